/*
 * Turns a number into a JPush alias with a fixed prefix and hands setting or deleting that alias
 * to JPushTools.
 */
package jpush;

import android.app.Application;

//极光推送动作
public class JPushHelper {

    public static void setAlias(Application app,String number){
        String alias = "dev_message_" +number;
        JPushTools.setAlias(app,alias);
    }

    public static void deleteAlias(Application app){
        JPushTools.deleterAlias(app);
    }

}
