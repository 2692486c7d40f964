/*
 * Observer that passes each item to its own accept method and routes any exception thrown there to
 * onError. Through TypeAdapter it reports its type argument, read from the runtime class's direct
 * generic superclass. For example, an anonymous new SuchObsever<User>(){...} reports User.
 */
package org.jaltafen.utils.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class SuchObsever<T> implements Observer, TypeAdapter, Consumer<T> {

    @Override
    public Type getType() {
        // If the direct superclass is not parameterized, the helper returns null and indexing it
        // throws a NullPointerException.
        return getParameterizedTypes(this)[0];
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        try {
            accept((T) t);
        } catch (Exception e) {
            onError(e);
        }

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * 反射方法，获取到泛型的字节码
     */
    private static Type[] getParameterizedTypes(Object object) {
        Type superclassType = object.getClass().getGenericSuperclass();
        if (!(superclassType instanceof ParameterizedType)) {
            return null;
        }
        return ((ParameterizedType) superclassType).getActualTypeArguments();
    }


}
