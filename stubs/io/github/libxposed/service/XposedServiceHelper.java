/*
 * Stand-in for io.github.libxposed:service, which no registry here serves, and for the framework
 * that it talks to. registerListener binds an XposedService running in this process on this
 * machine and reports it to the listener.
 */
package io.github.libxposed.service;

import android.app.ActivityThread;

public final class XposedServiceHelper {
    private XposedServiceHelper() {
    }

    public interface OnServiceListener {
        void onServiceBind(XposedService service);

        void onServiceDied(XposedService service);
    }

    public static void registerListener(OnServiceListener listener) {
        listener.onServiceBind(new XposedService(ActivityThread.currentApplication(), listener));
    }
}
