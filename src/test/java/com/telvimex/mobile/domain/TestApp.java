package com.telvimex.mobile.domain;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.Arrays;

/**
 * The application Robolectric runs in tests (it picks Test + the manifest's class by name). It does
 * the device's part that Robolectric leaves out: the process name, and each provider that the
 * manifest declares, created in initOrder before App.onCreate.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        getApplicationInfo().processName = getPackageName();
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
                for (ProviderInfo info : providers) {
                    ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance())
                            .attachInfo(this, info);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
