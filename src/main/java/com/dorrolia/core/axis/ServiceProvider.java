/*
 * Factory interface that the generated proxy class must implement to build the service for the
 * given interface.
 */
package com.dorrolia.core.axis;

public interface ServiceProvider<T> {
    T buildService(Class<T> cls);
}
