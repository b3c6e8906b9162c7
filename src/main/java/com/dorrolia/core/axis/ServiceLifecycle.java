/*
 * Optional service hooks: init runs after a service is built and before it is cached, and unInit
 * runs after it is removed.
 */
package com.dorrolia.core.axis;

public interface ServiceLifecycle {
    void init();

    void unInit();
}
