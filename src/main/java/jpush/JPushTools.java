/*
 * Wraps JPush alias changes as TagAliasOperatorHelper requests. Each method fills a TagAliasBean
 * that is marked as an alias action and passes it, with the application context, to the shared
 * helper instance.
 */
package jpush;

import android.app.Application;

import org.jaltafen.utils.log.L;

public class JPushTools   {

    public static void setAlias(Application app,String alias){
        L.d("jpush:alias:"+alias);
        int ACTION_SET = 2;
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = ACTION_SET; //设置操作为增加
        tagAliasBean.isAliasAction = true; //设置此次操作为设置或删除别名操作
        tagAliasBean.alias = alias;
        //获取上下文对象
        TagAliasOperatorHelper.getInstance().handleAction(app.getApplicationContext(), 1, tagAliasBean);
    }



    /**
     * Mirrors setAlias, except that the action code is 3 instead of 2 and no alias is put on the
     * bean.
     */
    public static void deleterAlias(Application app){
        int ACTION_DELETE = 3;
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = ACTION_DELETE; //设置操作为删除
        tagAliasBean.isAliasAction = true; //设置此次操作为设置或删除别名操作
        //获取上下文对象
        TagAliasOperatorHelper.getInstance().handleAction(app.getApplicationContext(), 1, tagAliasBean);
    }



}
