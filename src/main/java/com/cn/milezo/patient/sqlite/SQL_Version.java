/*
 * Row type holding a version string under an @Id-annotated int key; both setters return this, so
 * calls chain as in setId(1).setVersion(v).
 */
package com.cn.milezo.patient.sqlite;

import org.kymjs.aframe.database.annotate.Id;

public class SQL_Version{
    @Id
    public int id;//有一个int 型 的 id 来自动生成
    public String version;

    public int getId() {
        return id;
    }

    public SQL_Version setId(int id) {
        this.id = id;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public SQL_Version setVersion(String version) {
        this.version = version;
        return this;
    }
}
