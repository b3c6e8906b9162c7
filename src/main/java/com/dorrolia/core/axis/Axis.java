/*
 * Static entry point for services: getService and destroyService pass straight through to
 * ServiceCenter, which builds, caches and tears down one instance per service interface, so
 * callers never touch the cache directly.
 */
package com.dorrolia.core.axis;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Axis {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public final <T> T getService(Class<T> serviceInterface) {
            return ServiceCenter.Companion.getAxisPoint(serviceInterface);
        }

        public final <T> void destroyService(Class<T> serviceInterface) {
            ServiceCenter.Companion.removeAxisPoint(serviceInterface);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
