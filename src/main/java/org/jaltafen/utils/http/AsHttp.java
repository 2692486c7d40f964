package org.jaltafen.utils.http;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.jaltafen.utils.rxjava.EmptyObservable;

/**
 * Every request goes to the server named by the system property "milezo.server" (scheme, host and
 * port of any url are replaced by it). Answers are the envelope {"code":200,"msg":..,"data":..}:
 * data is the result, any other code becomes an HttpException(code, msg).
 * Work runs on the I/O scheduler, results arrive on the main thread.
 */
public class AsHttp {

    /**
     * Used only while the "milezo.server" property is unset.
     */
    public static final String SERVER = "https://api.patient-app.example/";

    /**
     * Observer that ignores everything.
     */
    public static final Observer EMPTYOBSERVABLE = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object o) {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    private static final Gson gson = new Gson();
    /**
     * Read at the moment an error arrives, so init also changes requests already running.
     */
    private static AsHttpInterceptor interceptor = DefaultInterceptor.getInstance();
    private static OkHttpClient client;

    private String url;
    private final FormBody.Builder parms = new FormBody.Builder();

    /**
     * Sets the hook that maps failures to HttpExceptions.
     */
    public static void init(AsHttpInterceptor asHttpInterceptor) {
        interceptor = asHttpInterceptor;
    }

    public static AsHttp create() {
        return new AsHttp();
    }

    private static HttpUrl server() {
        // HttpUrl.get throws on a malformed property value, which fails the request.
        return HttpUrl.get(System.getProperty("milezo.server", SERVER));
    }

    private static synchronized OkHttpClient client() {
        // One client for all callers, built on first use. synchronized keeps it to one.
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Read on every request, so the setting may change while the app runs.
                    HttpUrl server = server();
                    // Path and query are kept; only scheme, host and port change. Absolute urls
                    // end up at the server too.
                    HttpUrl url = chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                }
            }).build();
        }
        return client;
    }

    public <T> T retrofit(Class<T> service) {
        // A new Retrofit per call, all sharing the one client.
        return new Retrofit.Builder()
                .baseUrl(server())
                .client(client())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
                        return new Converter<ResponseBody, Object>() {
                            @Override
                            public Object convert(ResponseBody body) throws IOException {
                                // Every answer passes through the envelope, so service methods
                                // declare the data's type. A non-200 code throws HttpException
                                // here.
                                return data(body.string(), type);
                            }
                        };
                    }
                })
                // request bodies (@Body) only; answers go through the envelope converter above
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Absolute, or relative to the server.
     */
    public AsHttp url(String url) {
        this.url = url;
        return this;
    }

    /**
     * A form field; a null value is left out.
     */
    public AsHttp parms(String key, String value) {
        // A key added twice is sent twice.
        if (value != null) parms.add(key, value);
        return this;
    }

    /**
     * Posts the form and hands the data, parsed to observer.getType(), to the observer.
     */
    public <T> void subscribe(SuchObsever<T> observer) {
        // The observer's type decides the parse, so the data is read as the type accept takes.
        final Type type = observer.getType();
        final FormBody body = parms.build();
        schedule(Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // resolve keeps an absolute url and joins a relative one onto the server path. A
                // url it cannot parse gives null and fails the request.
                Request request = new Request.Builder().url(server().resolve(url)).post(body).build();
                // This is a blocking call; schedule moves it onto the I/O scheduler.
                return data(client().newCall(request).execute().body().string(), type);
            }
        })).subscribe(observer);
    }

    /**
     * Subscribes the upstream itself and emits its result, or its error, to Apollo under tag.
     * The returned Observable never signals.
     */
    public static <T> ObservableTransformer<T, T> transformer(final String tag) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Subscribes when the transformer is applied, not when the result is subscribed,
                // so the request starts even if nothing subscribes.
                schedule(upstream).subscribe(new ApolloSubscribe(tag, tag));
                // Downstream never sees the result. Listen on Apollo for tag instead.
                return new EmptyObservable();
            }
        };
    }

    private static <T> Observable<T> schedule(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) {
                        // A null from the hook keeps the original error.
                        HttpException mapped = interceptor.interceptor(throwable);
                        return Observable.error(mapped != null ? mapped : throwable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps the envelope. A String type gets the data's text as it is.
     */
    private static Object data(String json, Type type) {
        JsonObject envelope = new JsonParser().parse(json).getAsJsonObject();
        // An answer without code, or a non-200 answer without msg, fails with an exception other
        // than HttpException.
        int code = envelope.get("code").getAsInt();
        if (code != 200) throw new HttpException(code, envelope.get("msg").getAsString());
        JsonElement data = envelope.get("data");
        // The raw class decides the fallback: List<Foo> counts as a Collection.
        Class<?> raw = TypeToken.get(type).getRawType();
        if (data == null || data.isJsonNull()) {
            // Rx refuses null items, so no data becomes "" or an empty object or list.
            if (raw == String.class) return "";
            // For example, {"code":200,"data":null} for a List type gives an empty list.
            data = Collection.class.isAssignableFrom(raw) || raw.isArray() ? new JsonArray() : new JsonObject();
        }
        // A string value gives its text without quotes. An object or array gives its JSON text.
        if (raw == String.class) return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        // For type Object, Gson returns maps and lists, with numbers as Double.
        return gson.fromJson(data, type);
    }
}
