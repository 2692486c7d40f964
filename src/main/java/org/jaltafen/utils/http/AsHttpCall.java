/*
 * Observer base that hands each item to onSusscess after an unchecked cast to T. Errors,
 * completion and subscription are dropped, so subclasses see only items.
 */
package org.jaltafen.utils.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class AsHttpCall<T> implements Observer<T> {
    public abstract void onSusscess(T t);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        onSusscess((T) t);

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
