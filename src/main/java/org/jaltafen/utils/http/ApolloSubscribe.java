/*
 * Forwards each stream item to the Apollo bus under the success tag, and a stream error under the
 * error tag. Subscription and completion are ignored.
 */
package org.jaltafen.utils.http;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ApolloSubscribe implements Observer {
    private String susscessTag, errorTag;

    public ApolloSubscribe(String susscessTag, String errorTag) {
        this.susscessTag = susscessTag;
        this.errorTag = errorTag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object t) {
        Apollo.emit(susscessTag, t);
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable itself is the emitted payload.
        Apollo.emit(errorTag, e);
    }

    @Override
    public void onComplete() {
    }
}
