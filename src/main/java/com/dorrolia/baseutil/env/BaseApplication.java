/*
 * Application subclass whose onCreate, after the framework's own setup, initializes the shared
 * AppRuntime with itself.
 */
package com.dorrolia.baseutil.env;

import android.app.Application;

import app.runtime.AppRuntime;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppRuntime.INSTANCE.init(this);
    }
}
