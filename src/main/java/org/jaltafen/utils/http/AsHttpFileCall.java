/*
 * Abstract Observer with no methods of its own, so concrete subclasses implement every callback.
 */
package org.jaltafen.utils.http;

import io.reactivex.Observer;

public abstract class AsHttpFileCall<T> implements Observer<T> {
}
