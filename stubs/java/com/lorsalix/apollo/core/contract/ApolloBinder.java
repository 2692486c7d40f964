// Stand-in for the Apollo event bus (lsxiao/Apollo 1.0.x, renamed com.lorsalix.apollo): the binder contract.
package com.lorsalix.apollo.core.contract;

import io.reactivex.disposables.Disposable;

public interface ApolloBinder {
    void add(Disposable disposable);

    void unbind();

    boolean isUnbind();
}
