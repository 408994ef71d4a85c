/*
 * Stand-in for the framework service of io.github.libxposed:service, which no registry here
 * serves. Remote preferences are this app's SharedPreferences, named "xposed_" and the group. The
 * scope is a stored list of package names; a request adds the packages that are installed on this
 * device and fails, adding nothing, when one isn't. die() ends the service as a lost binder would:
 * the listener hears onServiceDied and every later call throws.
 */
package io.github.libxposed.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XposedService {
    private static final String SCOPE = "scope";

    public interface OnScopeEventListener {
        void onScopeRequestApproved(List<String> approved);

        void onScopeRequestFailed(String message);
    }

    private final Context context;
    private final XposedServiceHelper.OnServiceListener listener;
    private boolean dead;

    XposedService(Context context, XposedServiceHelper.OnServiceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public SharedPreferences getRemotePreferences(String group) {
        checkAlive();
        return context.getSharedPreferences("xposed_" + group, Context.MODE_PRIVATE);
    }

    public List<String> getScope() {
        String stored = getRemotePreferences(SCOPE).getString(SCOPE, "");
        return stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split("\n")));
    }

    public void requestScope(List<String> packages, OnScopeEventListener callback) {
        List<String> scope = getScope();
        for (String name : packages) {
            try {
                context.getPackageManager().getPackageInfo(name, 0);
            } catch (PackageManager.NameNotFoundException e) {
                callback.onScopeRequestFailed(name + " is not installed");
                return;
            }
            if (!scope.contains(name)) scope.add(name);
        }
        getRemotePreferences(SCOPE).edit().putString(SCOPE, String.join("\n", scope)).commit();
        callback.onScopeRequestApproved(packages);
    }

    public void die() {
        dead = true;
        listener.onServiceDied(this);
    }

    private void checkAlive() {
        if (dead) throw new IllegalStateException("The framework service died");
    }
}
