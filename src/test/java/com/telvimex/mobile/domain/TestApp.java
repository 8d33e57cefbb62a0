/*
 * Prepares the device state that App.onCreate depends on, then calls it. The order matters. The
 * Retrofit check runs first, and the database reset happens before any provider runs. Providers
 * are attached before super.onCreate, the same order a device uses.
 */
package com.telvimex.mobile.domain;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.telvimex.mobile.data.room.AppDatabase;

import java.lang.reflect.Field;
import java.util.Arrays;

import retrofit2.Retrofit;

/**
 * The application Robolectric runs in tests (it picks Test + the manifest's class by name). It does
 * the device's part that Robolectric leaves out: the process name, Retrofit's main-thread callbacks,
 * each provider that the manifest declares, created in initOrder before App.onCreate, and a new
 * process's database instance (the sandbox keeps statics, so the activities of earlier tests would
 * otherwise share it with this one).
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // Left unset otherwise. On a device, an app's default process name is its package name.
        getApplicationInfo().processName = getPackageName();
        // On a device Retrofit hands its callbacks to the main thread. It tells a device by the
        // VM's name, once, when its first builder is made.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        // Restored right after the first builder is made, so other code that reads the property
        // sees the real VM name.
        System.setProperty("java.vm.name", vmName);
        try {
            // Sets AppDatabase's static field named instance to null by reflection before App or
            // any provider can read it.
            Field database = AppDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                // Sorted by descending initOrder, so a provider with a higher order is attached
                // first; for example, orders 5 and 0 run 5, then 0.
                Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
                // Each provider is made with its no-argument constructor. attachInfo binds it to
                // this application and runs its onCreate.
                for (ProviderInfo info : providers) {
                    ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance())
                            .attachInfo(this, info);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // A missing field, class or constructor, or a package that cannot be found, stops the
            // application from starting.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
