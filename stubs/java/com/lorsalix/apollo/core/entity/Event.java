// Stand-in for the Apollo event bus (lsxiao/Apollo 1.0.x, renamed com.lorsalix.apollo): one emitted event.
package com.lorsalix.apollo.core.entity;

import java.io.Serializable;

public class Event implements Serializable {
    private String tag;
    private Object data;
    private int pid;
    private boolean sticky;

    public Event() {
    }

    public Event(String tag, Object data, int pid, boolean sticky) {
        this.tag = tag;
        this.data = data;
        this.pid = pid;
        this.sticky = sticky;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }

    public int getPid() {
        return pid;
    }

    public boolean isSticky() {
        return sticky;
    }
}
