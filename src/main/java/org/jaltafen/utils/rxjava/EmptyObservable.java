/*
 * Observable whose subscribers get no callbacks at all, not even onSubscribe.
 */
package org.jaltafen.utils.rxjava;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class EmptyObservable extends Observable {
    @Override
    protected void subscribeActual(Observer observer) {

    }
}
