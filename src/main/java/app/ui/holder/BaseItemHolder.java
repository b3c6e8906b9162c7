/*
 * Declares an empty generic abstract class with type parameter T and no members.
 */
package app.ui.holder;

public abstract class BaseItemHolder<T> {
}
