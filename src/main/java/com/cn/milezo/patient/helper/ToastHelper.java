/*
 * Shows short, centred toasts built from a custom layout, reusing a single static Toast. init must
 * supply the Application before show works.
 */
package com.cn.milezo.patient.helper;

import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.milezo.patient.R;

public class ToastHelper {
    private static Toast toast;
    private static Application context;

    /**
     * Must run before show, because show inflates the layout with this context.
     */
    public static void init(Application app){
        context = app;
    }
    public static void show(String str){
        try{
            View view = LayoutInflater.from(context).inflate(R.layout.toast_dialog,null);
            TextView text = (TextView)view.findViewById(R.id.toast_text);
            text.setText(str);
            // The Toast is created once, so a new message replaces the view of the one still on
            // screen.
            if(toast==null){
                toast = new Toast(context);
            }
            toast.setDuration(Toast.LENGTH_SHORT);
            // Centres the toast and shifts it 17 pixels on each axis.
            toast.setGravity(Gravity.CENTER ,17,17);
            toast.setView(view);
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
