/*
 * Marks a type with view ids, kept at runtime so reflection can read them.
 */
package org.jaltafen.utils.base;

import android.support.annotation.IdRes;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RxJavaOnClick {
    // Without an explicit value the array is {-1}.
    @IdRes int[] value() default -1;
}
