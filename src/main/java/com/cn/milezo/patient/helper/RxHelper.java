/*
 * Provides an RxJava transformer that puts a stream's work on the io scheduler and its results on
 * the main thread. It forwards each event to overridable hooks so a subclass can handle items,
 * errors and completion without writing an Observer.
 */
package com.cn.milezo.patient.helper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jaltafen.utils.log.D;

public class RxHelper {

    /**
     * Raw ObservableTransformer: apply has to be invoked through compose, and the hooks take
     * effect only for items of type T.
     */
    public static class SimpleListen<T> implements ObservableTransformer {

        protected void onNext(T t) {
            // An item that is a Throwable goes to onError instead of onAccept. An exception thrown
            // by onAccept is caught and also goes to onError, so the stream keeps running.
            if(t instanceof  Throwable){
                onError((Throwable) t);
            }else{
                try{
                    onAccept(t);
                }catch (Exception e){
                    e.printStackTrace();
                    onError(e);
                }
            }

        }

        public void onAccept(T t) {
        }

        public void onError(Throwable e) {
        }

        public void onComplete() {

        }

        @Override
        public ObservableSource apply(@NonNull Observable upstream) {
            // Because observeOn comes before the doOn hooks, onAccept, onError and onComplete all
            // run on the main thread. Errors are also shown through D before onError is called.
            return upstream.unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            D.show(throwable.toString());
                            onError(throwable);
                        }
                    }).doOnNext(new Consumer<T>() {
                        @Override
                        public void accept(@NonNull T t) throws Exception {
                            onNext(t);
                        }
                    }).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            onComplete();
                        }
                    })
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
