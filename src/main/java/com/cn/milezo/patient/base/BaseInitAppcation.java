package com.cn.milezo.patient.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cn.milezo.patient.bean.SystemText;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.DefaultInterceptor;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;
import org.kymjs.aframe.database.KJDB;

import java.util.UUID;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import jpush.JPushHelper;

/**
 * The application: sets up the toasts, storage, HTTP, event bus, image loader, push and database.
 * Umeng needs no set-up here: the umeng wrappers take their context from getInitAppcation().
 */
public class BaseInitAppcation extends Application {

    private static BaseInitAppcation initAppcation;

    /**
     * Anonymous id of this install, kept in DataShare.
     */
    public static String randomId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInitAppcation() returns this for anything the later init calls reach.
        initAppcation = this;
        D.init(this);
        DataShare.init(this);
        AsHttp.init(DefaultInterceptor.getInstance());
        Apollo.init(AndroidSchedulers.mainThread(), ApolloBinderGeneratorImpl.instance(), this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // Called only to set the database up at start. The returned KJDB is not kept.
        getDb(this);
        // DataShare.init above must run first. On the first launch this is null, so a new UUID is
        // made and stored. Later launches reuse it.
        randomId = DataShare.get("randomId");
        if (randomId == null) {
            randomId = UUID.randomUUID().toString();
            DataShare.put("randomId", randomId);
        }
    }

    public static BaseInitAppcation getInitAppcation() {
        return initAppcation;
    }

    public static KJDB getDb(Context context) {
        return KJDB.create(context, "milezo_patient.db", false);
    }

    /**
     * Opens the dialler with the number.
     */
    public static void tel(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // A context that is not an activity, such as the application, needs NEW_TASK to start an
        // activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Dials the service hotline from the saved system settings; nothing happens while it is unknown.
     */
    public static void tel(Context context) {
        SystemText systemText = DataShare.getSerializableObject(SystemText.class);
        // With no saved settings or an empty number, this returns without opening the dialler.
        if (systemText == null || TextUtils.isEmpty(systemText.service_telephone)) return;
        tel(context, systemText.service_telephone);
    }

    public void jpushLogOut() {
        JPushHelper.deleteAlias(this);
    }
}
