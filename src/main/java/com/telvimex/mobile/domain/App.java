/*
 * Sets up process-wide state when Android creates the application. onCreate records the singleton
 * and initializes time4j and the session, ask and download helpers. It then builds one
 * OkHttpClient, binds five Retrofit instances with different base URLs to it, and finally
 * initializes prayer times and the app database. Other code reaches the network through
 * App.getInstance() and the getters, which turn a Retrofit instance into a typed proxy. instance
 * is assigned only in onCreate, so getInstance returns null to code that runs earlier.
 */
package com.telvimex.mobile.domain;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.telvimex.mobile.data.room.AppDatabase;
import com.telvimex.mobile.domain.api.Service;
import com.telvimex.mobile.domain.api.SoundCloudService;
import com.telvimex.mobile.domain.utils.AskManager;
import com.telvimex.mobile.domain.utils.DownloadUtils;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;

import java.util.concurrent.TimeUnit;

import net.time4j.android.ApplicationStarter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends MultiDexApplication {

    private Retrofit khbService;
    private Retrofit driveService;
    private Retrofit firebaseService;
    private Retrofit srbJsonService;
    private Retrofit soundCloudService;

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // time4j must be initialized before its first use, such as the Umm al-Qura branch of
        // DateHelper.getHijrahDate; true asks it to prefetch its data on a background thread.
        ApplicationStarter.initialize(this, true);
        // Request and response bodies carry credentials, so only request lines are logged
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Every Retrofit below shares this one client, so they share its connection pool and its
        // 10 second connect, write and read limits. The khb and srbJson base URLs can be replaced
        // through the telvimex.khbBaseUrl and telvimex.srbJsonBaseUrl system properties, which
        // must be set before onCreate. Retrofit rejects a base URL whose path does not end in a
        // slash.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(httpLoggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        // AskManager.getInstance returns null until init has run, and DateHelper calls
        // SessionManager.getInstance, so these inits run before any activity can use them.
        SessionManager.init(this);
        AskManager.init(this);
        DownloadUtils.init();

        // Create KHB Service
        khbService = new Retrofit.Builder()
                .baseUrl(System.getProperty("telvimex.khbBaseUrl", "https://www.kajian.example"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create Soundcloud Service
        soundCloudService = new Retrofit.Builder()
                .baseUrl("https://api.soundcloud.com/users/USER_ID/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create Firebase Service
        firebaseService = new Retrofit.Builder()
                .baseUrl("https://firebasestorage.googleapis.com/v0/b/PROJECT_ID.appspot.com/o/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create Drive Service
        driveService = new Retrofit.Builder()
                .baseUrl("https://www.googleapis.com/drive/v2/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create SrbJson Service
        srbJsonService = new Retrofit.Builder()
                .baseUrl(System.getProperty("telvimex.srbJsonBaseUrl", "https://files.studio.example/app/mobile/official/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        PrayerTimeManager.init(this);
        AppDatabase.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate touches them.
        MultiDex.install(this);
    }

    /**
     * Each call asks Retrofit for a fresh proxy; relative paths in Service then resolve against
     * the khb base URL.
     */
    public Service getKhbService() {
        return khbService.create(Service.class);
    }

    public Service getFirebaseService() {
        return firebaseService.create(Service.class);
    }

    public Service getSrbJsonService() {
        return srbJsonService.create(Service.class);
    }

    public SoundCloudService getSoundCloudService() {
        return soundCloudService.create(SoundCloudService.class);
    }

    public static synchronized App getInstance() {
        return instance;
    }

}
