// Stand-in for the Apollo event bus (lsxiao/Apollo 1.0.x, renamed com.lorsalix.apollo): the @Receive marker.
// Only the annotation processor of the original build read it; the generated binder is committed.
package com.lorsalix.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Receive {
    String[] value();
}
