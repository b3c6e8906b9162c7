/*
 * Keeps one lazily built instance per service interface in a static ConcurrentHashMap shared by
 * all callers. getAxisPoint looks the interface up, and on a miss loads a provider class named
 * after it, asks that provider to build the service, runs init if the service has a lifecycle,
 * then caches it. removeAxisPoint drops the entry and runs unInit, so a later lookup builds a
 * fresh instance.
 */
package com.dorrolia.core.axis;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceCenter {
    private static final String TAG = "AxisCenter";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final ConcurrentHashMap<Class<?>, Object> mCenter = new ConcurrentHashMap<>();

    public static final class Companion {
        private Companion() {
        }

        public final <T> T getAxisPoint(Class<T> clazz) {
            Object value;
            Object cached = ServiceCenter.mCenter.get(clazz);
            if (cached == null) {
                // Double-checked locking on the Class object itself: two threads that miss the
                // same interface build it only once, while different interfaces do not block each
                // other, and the second get inside the lock picks up an instance a racing thread
                // already stored.
                synchronized (clazz) {
                    value = ServiceCenter.mCenter.get(clazz);
                    if (value == null) {
                        try {
                            // The provider is a generated class named after the service interface.
                            StringBuilder sb = new StringBuilder();
                            // Example: for com.x.Foo the class loaded is com.x.Foo$$Proxy, and
                            // newInstance needs it to have an accessible no-arg constructor.
                            sb.append(clazz.getCanonicalName());
                            sb.append("$$Proxy");
                            Object newInstance = Class.forName(sb.toString()).newInstance();
                            ServiceProvider serviceProvider = newInstance instanceof ServiceProvider ? (ServiceProvider) newInstance : null;
                            if (serviceProvider != null) {
                                value = serviceProvider.buildService(clazz);
                            } else {
                                value = null;
                            }
                            ServiceLifecycle serviceLifecycle = value instanceof ServiceLifecycle ? (ServiceLifecycle) value : null;
                            if (serviceLifecycle != null) {
                                serviceLifecycle.init();
                            }
                            ServiceCenter.mCenter.put(clazz, value);
                        } catch (Exception e) {
                            Log.e(ServiceCenter.TAG, "newInstance Axis Service fail, " + e);
                            return null;
                        }
                    }
                }
            } else {
                value = cached;
            }
            return (T) value;
        }

        /**
         * Removing an interface that was never built changes nothing; unInit runs only for
         * instances that implement ServiceLifecycle.
         */
        public final <T> void removeAxisPoint(Class<T> clazz) {
            Object remove = ServiceCenter.mCenter.remove(clazz);
            ServiceLifecycle serviceLifecycle = remove instanceof ServiceLifecycle ? (ServiceLifecycle) remove : null;
            if (serviceLifecycle != null) {
                serviceLifecycle.unInit();
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
