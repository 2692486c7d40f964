/*
 * Empty abstract generic base with no members; it carries only its type parameter.
 */
package org.jaltafen.utils.http;

public abstract class $<T> {
}
