/*
 * Exposes a reflected Type; SuchObsever returns its own type argument.
 */
package org.jaltafen.utils.http;

import java.lang.reflect.Type;

public interface TypeAdapter {
    Type getType();
}
