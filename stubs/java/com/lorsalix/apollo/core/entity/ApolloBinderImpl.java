// Stand-in for the Apollo event bus (lsxiao/Apollo 1.0.x, renamed com.lorsalix.apollo): the binder that holds
// the subscriptions of one bound object.
package com.lorsalix.apollo.core.entity;

import com.lorsalix.apollo.core.contract.ApolloBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ApolloBinderImpl implements ApolloBinder {
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final Object mSubscriber;

    public ApolloBinderImpl(Object subscriber) {
        mSubscriber = subscriber;
    }

    public Object getSubscriber() {
        return mSubscriber;
    }

    @Override
    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void unbind() {
        mDisposables.dispose();
    }

    @Override
    public boolean isUnbind() {
        return mDisposables.isDisposed();
    }
}
