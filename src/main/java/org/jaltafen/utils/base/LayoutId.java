/*
 * Marks a type with one layout resource id, kept at runtime so reflection can read it from the
 * class.
 */
package org.jaltafen.utils.base;

import android.support.annotation.LayoutRes;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * classes for the layout ID
 */
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface LayoutId {
    @LayoutRes int value();
}
