// Stand-in for the Apollo event bus (lsxiao/Apollo 1.0.x ipc module, renamed com.lorsalix.apollo): receives
// events broadcast by other processes of the app and re-emits them locally.
package com.lorsalix.apollo.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.entity.Event;

public class ApolloProcessEventReceiver extends BroadcastReceiver {
    public ApolloProcessEventReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        byte[] bytes = intent.getByteArrayExtra("event");
        if (bytes == null) {
            return;
        }
        Event event = Apollo.getSerializer().deserialize(bytes, Event.class);
        if (event == null || event.getPid() == Process.myPid()) {
            return;
        }
        Apollo.transfer(event);
    }
}
