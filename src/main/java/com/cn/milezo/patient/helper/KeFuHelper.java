/*
 * Loads the Udesk chat settings (secret, host domain, app key, app id) from the app's Api service
 * into static fields that all instances share. It then registers them with the Udesk SDK, together
 * with the saved user or a random visitor identity and the JPush registration id, and can open the
 * chat screen. It also builds signed HTTP calls to a ticket API for a page of tickets and for one
 * ticket's detail, and Gson parses the replies into the nested bean classes. The settings fetch
 * has to finish before init or any signed request, because both read the static fields.
 */
package com.cn.milezo.patient.helper;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.udesk.UdeskSDKManager;

import com.cn.milezo.patient.HttpRequest;
import com.cn.milezo.patient.base.BaseInitAppcation;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.UdesksettingBean;
import com.cn.milezo.patient.value.Api;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

public class KeFuHelper {
    /**
     * Holds the signing secret from the settings response. It is static and stays null until a
     * settings fetch succeeds.
     */
    private static String secret;
    /**
     * entryChat checks this field to decide whether the settings still need fetching.
     */
    public static String domain;
    /**
     * requestList checks this field to decide whether the settings still need fetching.
     */
    public static String appkey;
    public static String appid;
    /**
     * init uses this context to pass the push registration id, and openChat uses it to start the
     * chat screen.
     */
    public Context context;
    /**
     * requestList appends this path to the ticket host.
     */
    String action = "/api/v1/tickets/get";

    public KeFuHelper(Context context) {
        this.context = context;
    }

    /**
     * The network call runs on the io scheduler and onNext runs on the main thread, so init and
     * openChat run there. If the fetch fails, only the error text is shown and no chat opens.
     */
    public void entryChat() {
        if (domain == null) {
            Api.service().udesksetting().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UdesksettingBean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull UdesksettingBean udesksettingBean) {
                            secret = udesksettingBean.Secret;
                            domain = udesksettingBean.HostDomain;
                            appkey = udesksettingBean.APPKey;
                            appid = udesksettingBean.APPID;
                            // init must run after all four fields are assigned, because it passes
                            // domain, appkey and appid to the SDK.
                            init();
                            openChat(); 
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            D.show(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            openChat();
        }

    }

    /**
     * Runs the same fetch as entryChat but only initialises the SDK without opening chat. It
     * fetches every time, even when the settings are already loaded, and overwrites the static
     * fields.
     */
    public void initConfig() {
        Api.service().udesksetting().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UdesksettingBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UdesksettingBean udesksettingBean) {
                        secret = udesksettingBean.Secret;
                        domain = udesksettingBean.HostDomain;
                        appkey = udesksettingBean.APPKey;
                        appid = udesksettingBean.APPID;
                        init();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        D.show(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Returns a cold Observable that makes a blocking GET each time it is subscribed. No scheduler
     * is applied here, so it runs on whatever thread the subscriber picks. It reads the static
     * secret as it stands and never fetches the settings itself.
     */
    public Observable<WorkOrderDetailBean> getOrderDetail(final String id) {
        return new Observable<WorkOrderDetailBean>() {
            @Override
            protected void subscribeActual(Observer<? super WorkOrderDetailBean> observer) {
                try {
                    // Only this fixed query is signed, not the ticket path. For example, id 42
                    // gives .../tickets/42.json?no_value=0&sign=md5("no_value=0&" + secret).
                    String params = "no_value=0";
                    String url = "http://support.example/api/v1/tickets/" + id + ".json?" + params;
                    String sign = md5QueryAndSecret(params, secret);
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(url);
                    stringBuffer.append("&sign=");
                    stringBuffer.append(sign);


                    Log.d("http->", stringBuffer.toString());
                    String result = HttpRequest.sendGet(stringBuffer.toString());
                    Gson gson = new Gson();
                    WorkOrderDetailBean bean = gson.fromJson(result, WorkOrderDetailBean.class);
                    observer.onNext(bean);
                    observer.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed request or a Gson parse error lands here and reaches the subscriber
                    // as onError.
                    observer.onError(e);
                }
            }
        };
    }

    /**
     * Gives visitors with no saved user an id built from the app-wide random id. init uses it as
     * the Udesk token and nick name, and it also serves as the local part of the e-mail.
     */
    public String getRandomUserID() {
        return "android未注册用户:" + BaseInitAppcation.randomId;
    }

    /**
     * Fetches one page of tickets. If appkey is null, it first loads the settings and runs init,
     * then chains the signed request through flatMap and passes its result on to the subscriber.
     * Otherwise it sends the request directly inside subscribeActual, which blocks the subscribing
     * thread.
     */
    public Observable<WorkOrderBean> requestList(final int page, final  int per_page) {
        return new Observable<WorkOrderBean>() {
            @Override
            protected void subscribeActual(final Observer<? super WorkOrderBean> observer) {
                if (appkey == null) {
                    Api.service().udesksetting().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<UdesksettingBean, ObservableSource<WorkOrderBean>>() {
                                @Override
                                public ObservableSource<WorkOrderBean> apply(@NonNull UdesksettingBean udesksettingBean) throws Exception {
                                    secret = udesksettingBean.Secret;
                                    domain = udesksettingBean.HostDomain;
                                    appkey = udesksettingBean.APPKey;
                                    appid = udesksettingBean.APPID;
                                    init();
                                    return new Observable<WorkOrderBean>() {
                                        @Override
                                        protected void subscribeActual(Observer<? super WorkOrderBean> observer) {
                                            try {
                                                String params = "";
                                                String url = "http://support.example" + action + "?";

                                                RegisterUserBean userBean = (RegisterUserBean) DataShare.getSerializableObject(RegisterUserBean.class);
                                                if (userBean == null) {
                                                    // Both branches build the same query, so the saved
                                                    // user only changes the e-mail below. For example,
                                                    // page 1 with per_page 20 gives
                                                    // "page=1&per_page=20", signed as
                                                    // md5("page=1&per_page=20&" + secret).
                                                    params = "page=" + page + "&per_page=" + per_page;
                                                } else {
                                                    params = "page=" + page + "&per_page=" + per_page;
                                                }

                                                Log.d("http->", "parmas:" + params);
                                                String sign = md5QueryAndSecret(params, secret);
                                                StringBuffer stringBuffer = new StringBuffer();
                                                stringBuffer.append(url);
                                                stringBuffer.append(params);
                                                stringBuffer.append("&sign=");
                                                stringBuffer.append(sign);
                                                String user = "";
                                                // The e-mail passed as sendPost's second argument
                                                // comes from the saved user's _id, or from the
                                                // random visitor id when no user is saved.
                                                if (userBean != null) {
                                                    user = "email=" + userBean._id + "@users.example";
                                                } else {
                                                    user = "email=" + getRandomUserID() + "@users.example";
                                                }
                                                String result = HttpRequest.sendPost(stringBuffer.toString(), user);
                                                Log.d("http->", "result:" + result);
                                                Gson gson = new Gson();
                                                WorkOrderBean bean = gson.fromJson(result, WorkOrderBean.class);
                                                Log.d("http->", result);
                                                // If the parse result is null, neither onNext nor
                                                // onComplete is called.
                                                if (bean != null) {
                                                    observer.onNext(bean);
                                                    observer.onComplete();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                observer.onError(e);
                                            }
                                        }
                                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                }
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<WorkOrderBean>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull WorkOrderBean o) {
                                    // Passes the page on and completes the outer observer after
                                    // the first item.
                                    observer.onNext(o);
                                    observer.onComplete();
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // Errors from both the settings fetch and the inner request
                                    // reach the caller here.
                                    observer.onError(e);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // The settings are already loaded, so the request runs synchronously on the
                    // subscribing thread, which the caller chooses through its own subscribeOn.
                    try {
                        String params = "";
                        String url = "http://support.example" + action + "?";
                        RegisterUserBean userBean = (RegisterUserBean) DataShare.getSerializableObject(RegisterUserBean.class);
                        if (userBean == null) {
                            params = "page=" + page + "&per_page=" + per_page;
                        } else {
                            params = "page=" + page + "&per_page=" + per_page;
                        }

                        Log.d("http->", "parmas:" + params);
                        String sign = md5QueryAndSecret(params, secret);
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(url);
                        stringBuffer.append(params);
                        stringBuffer.append("&sign=");
                        stringBuffer.append(sign);
                        String user = "";
                        if (userBean != null) {
                            user = "email=" + userBean._id + "@users.example";
                        } else {
                            user = "email=" + getRandomUserID() + "@users.example";
                        }

                        String result = HttpRequest.sendPost(stringBuffer.toString(), user);
                        Log.d("http->", "result:" + result);
                        Gson gson = new Gson();
                        WorkOrderBean bean = gson.fromJson(result, WorkOrderBean.class);

                        Log.d("http->", result);
                        if (bean != null) {
                            observer.onNext(bean);
                            observer.onComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        observer.onError(e);
                    }
                }
            }
        };
    }

    /**
     * Needs domain, appkey and appid set first. A saved RegisterUserBean supplies the token,
     * e-mail, phone and name. Without one, the random visitor id serves as both token and nick
     * name, and no phone is set.
     */
    public void init() {
        UdeskSDKManager.getInstance().initApiKey(BaseInitAppcation.getInitAppcation(), domain, appkey, appid);

        RegisterUserBean userBean = (RegisterUserBean) DataShare.getSerializableObject(RegisterUserBean.class);
        String sdk_token = "";
        String email = "";
        Map<String, String> info = new HashMap<String, String>();
        if (userBean != null) {
            sdk_token = userBean._id;
            email = userBean._id + "@users.example";
            info.put("email", email);
            info.put("cellphone", userBean.mobile);
            info.put("nick_name", userBean.name);
        } else {
            sdk_token = getRandomUserID();
            email = sdk_token + "@users.example";
            info.put("email", email);
            info.put("nick_name", sdk_token);
        }
        info.put("sdk_token", sdk_token);//设置用户唯一ID 必填
        Log.d("http->", email);
        UdeskSDKManager.getInstance().setUserInfo(BaseInitAppcation.getInitAppcation(), sdk_token, info);//设置用户信息


        String rid = JPushInterface.getRegistrationID(BaseInitAppcation.getInitAppcation());
        UdeskSDKManager.getInstance().setRegisterId(context, rid);//设置极光推送的RegisterId
    }


    public void openChat() {
        UdeskSDKManager.getInstance().entryChat(context);
    }


    /**
     * This overload hashes its argument alone and does not append the secret field.
     */
    public String md5QueryAndSecret(String secret) {
        return md5(secret);
    }

    public String md5QueryAndSecret(String query, String secret) {
        Log.d("http->", "sign:" + query);
        // The signature is md5 of the query, "&", then the secret. For example, query "a=1" with
        // secret "s" hashes "a=1&s". A null secret is joined as the text "null".
        return md5(query + "&" + secret);
    }


    private String md5(String str) {
        return Md5.encode(str);
    }


    /**
     * Gson target for the ticket list response, with one Contents entry per ticket. Field names
     * must match the JSON keys.
     */
    public class WorkOrderBean implements Serializable {
        public int total;
        public int size;
        public int status;
        public String message;
        public int total_pages;
        public List<Contents> contents;

        public class Contents implements Serializable {
            public String id;
            public String user;
            public String user_email;
            public String user_group_id;
            public String user_group_name;
            public String user_cellphone;
            public String platform;
            public String assignee;
            public String updated_at;
            public String subject;
            public String priority;
            public String created_at;
            public String status;
            public String assignee_id;
            public String content_type;
            public String content;
        }
    }


    /**
     * Gson target for a single ticket from getOrderDetail, including its replies. Here id and
     * assignee_id are ints, while the list bean holds them as strings.
     */
    public class WorkOrderDetailBean implements Serializable {
        public int status;
        public Contents contents;
        public String message;

        public class Contents implements Serializable {
            public String user;
            public String user_email;
            public String user_group_id;
            public String user_group_name;
            public String user_cellphone;
            public String platform;

            public Custom_fields custom_fields;
            public String updated_at;
            public String subject;
            public String priority;
            public String created_at;
            public String status;
            public int id;
            public String content_type;
            public String content;
            public String assignee;
            public int assignee_id;

            public List<Replies> replies;

            /**
             * Custom_fields declares no members, so any values under custom_fields are dropped
             * during parsing.
             */
            public class Custom_fields implements Serializable {
            }

            public class Replies implements Serializable {
                public String reply_user_type;
                public String reply_updated_at;
                public String reply_content;
                public String reply_created_at;
                public String reply_user;
                public String reply_content_type;
                public String reply_type;
            }
        }

    }

    /**
     * Wraps a typed payload whose data carries the customer, the agent and a list of message
     * items.
     */
    public class Content implements Serializable {
        public String type;
        public Data data;

        @Override
        public String toString() {
            return "Content{" +
                    "type='" + type + '\'' +
                    ", data=" + data +
                    '}';
        }

        public class Data implements Serializable {
            public String created_at;
            public Customer customer;
            public Agent agent;
            public List<Items> items;

            @Override
            public String toString() {
                // Renders only the items list and leaves out created_at, customer and agent. The
                // items list must be non-null here.
                return items.toString();
            }

            public class Agent implements Serializable {
                public int id;
                public String nick_name;
            }

            public class Customer implements Serializable {
                public int id;
                public String nick_name;

            }

            public class Items implements Serializable {
                public String log_type;
                public String updated_at;
                public int agent_id;
                public String agent_nick_name;
                public String sender;
                public String created_at;
                public String message_id;
                public int id;
                public String agent_avatar;
                public int customer_id;
                public String content;

                @Override
                public String toString() {
                    return "Items{" +
                            "log_type='" + log_type + '\'' +
                            ", updated_at='" + updated_at + '\'' +
                            ", agent_id=" + agent_id +
                            ", agent_nick_name='" + agent_nick_name + '\'' +
                            ", sender='" + sender + '\'' +
                            ", created_at='" + created_at + '\'' +
                            ", message_id='" + message_id + '\'' +
                            ", id=" + id +
                            ", agent_avatar='" + agent_avatar + '\'' +
                            ", customer_id=" + customer_id +
                            ", content='" + content + '\'' +
                            '}';
                }
            }
        }


    }
}
