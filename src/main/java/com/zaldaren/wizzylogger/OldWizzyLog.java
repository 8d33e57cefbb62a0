/*
 * A static logging facade for an Android app that captures crashes, fetches remote settings and
 * ships log records to a web service. install must run first: it sets the crash handler, starts
 * Database and Config, and builds the Retrofit Api, and it assigns api and instance, which every
 * other call dereferences. The sync methods pull settings for an optional environment suffix into
 * Config, and the d/i/w/e methods read Config to decide whether to build and send a LogEntity. A
 * send that fails is stored through the DAO. sendLogFromLocal later uploads everything stored and
 * clears the store on success.
 */
package com.zaldaren.wizzylogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.zaldaren.wizzylogger.data.Config;
import com.zaldaren.wizzylogger.data.db.Database;
import com.zaldaren.wizzylogger.data.model.AdditionalInfo;
import com.zaldaren.wizzylogger.data.model.ConfigItem;
import com.zaldaren.wizzylogger.data.model.ConfigRequest;
import com.zaldaren.wizzylogger.data.model.ConfigResponse;
import com.zaldaren.wizzylogger.data.model.DeviceInfo;
import com.zaldaren.wizzylogger.data.model.LogEntity;
import com.zaldaren.wizzylogger.data.model.LogResponse;
import com.zaldaren.wizzylogger.data.model.LogType;
import com.zaldaren.wizzylogger.networking.Api;
import com.zaldaren.wizzylogger.ui.ErrorActivity;
import com.zaldaren.wizzylogger.utils.AnnotationExclusionStrategy;
import com.zaldaren.wizzylogger.utils.AppExecutors;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OldWizzyLog {
    /**
     * The Activity given to install; the logging methods hand it to DeviceInfo when building each
     * record.
     */
    private Context context;
    /**
     * Assigned only by install. The logging methods read instance.context, so calling them before
     * install throws a NullPointerException.
     */
    private static OldWizzyLog instance;
    /**
     * Built once in install and shared by both sync methods, sendLog and sendLogFromLocal.
     */
    private static Api api;

    private OldWizzyLog(Context context) {
        this.context = context;
    }

    /**
     * Replaces the process-wide uncaught exception handler, so any crash on any thread goes to
     * ErrorActivity. The theme, title, message, appCode, appVersion, packageName and sendError
     * values are captured here and passed to it as intent extras.
     */
    public static void install(Activity context, String appCode, String appVersion, String packageName, String title, String message, int theme, boolean sendError) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // If the Activity that installed the handler is ErrorActivity itself, the process is
            // killed at once. Otherwise a crash on the error screen would open another error
            // screen.
            if (context instanceof ErrorActivity) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                return;
            }

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            String name;
            // A RuntimeException that wraps a cause is reported through that cause. For example, a
            // RuntimeException wrapping an IllegalStateException sends the inner trace and the
            // type "IllegalStateException".
            if (e instanceof RuntimeException && e.getCause() != null) {
                e.getCause().printStackTrace(pw);
                name = e.getCause().getClass().getSimpleName();
            } else {
                e.printStackTrace(pw);
                name = e.getClass().getSimpleName();
            }

            Intent errorActivityIntent = new Intent(context, ErrorActivity.class);
            String errorMessage = message;
            // For OutOfMemoryError the caller's message is swapped for a resource string; every
            // other error keeps the message given to install.
            if(e instanceof OutOfMemoryError){
                errorMessage = context.getResources().getString(R.string.memory_error_message);
            }
            errorActivityIntent
                    .putExtra("theme", theme)
                    .putExtra("title", title)
                    .putExtra("message", errorMessage)
                    .putExtra("error", sw.toString())
                    .putExtra("appCode", appCode)
                    .putExtra("appVersion", appVersion)
                    .putExtra("package", packageName)
                    .putExtra("sendError", sendError)
                    .putExtra("type", name);
            // ErrorActivity is started before the current process is killed with exit status 10,
            // so the error screen runs as a fresh launch rather than inside the crashed state.
            context.startActivity(errorActivityIntent);

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        });

        // Database and Config must be ready before the first log call, because the logging methods
        // read Config.get() and the DAO.
        Database.init(context);
        Config.init(context, appCode, appVersion, 0, packageName, sendError);

        // The BODY level logs the full request and response bodies of every call, including
        // uploaded stack traces.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();

        // The exclusion strategy applies only to serialization through Retrofit's converter. The
        // plain Gson used for AdditionalInfo in the logging methods does not use it.
        GsonBuilder builder = new GsonBuilder()
                .addSerializationExclusionStrategy(new AnnotationExclusionStrategy());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://log-ws.example/log/")
                .addConverterFactory(GsonConverterFactory.create(builder.create()))
                .client(client)
                .build();
        api = retrofit.create(Api.class);

        instance = new OldWizzyLog(context);
    }

    public static void setLatestView(Activity activity) {
        Config.get().setLatestView(activity.getClass().getSimpleName());
    }

    public static void setLatestView(Fragment fragment) {
        Config.get().setLatestView(fragment.getClass().getSimpleName());
    }

    public static void setLatestView(String tag) {
        Config.get().setLatestView(tag);
    }

    /**
     * Key names come from env: "DEV" gives SEND_REPORT_DEV, LOG_ERROR_DEV and MANUAL_DEV, and null
     * gives the bare names. A network failure does nothing, so Config keeps its earlier values,
     * while a bad answer resets it.
     */
    public static void sync(String env) {
        ConfigRequest configRequest = new ConfigRequest(Config.get().getAppCode());
        final String stringSendReport = env == null ? "SEND_REPORT" : "SEND_REPORT_" + env;
        final String stringLogError = env == null ? "LOG_ERROR" : "LOG_ERROR_" + env;
        final String stringManual = env == null ? "MANUAL" : "MANUAL_" + env;

        api.getConfig(configRequest).enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(@NonNull Call<ConfigResponse> call, @NonNull Response<ConfigResponse> response) {
                // Parsing and the Config update run on the networkIO executor, not on the thread
                // Retrofit delivers the callback on.
                AppExecutors.getInstance().networkIO().execute(() -> {
                    // Each of the three keys must be present in data as an object with a "Value"
                    // member; data without them resets Config like an unusable answer.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200 && response.body().getData() != null) {
                        JsonObject jsonObject = response.body().getData();

                        try {
                            boolean sendReport = jsonObject.getAsJsonObject(stringSendReport).get("Value").getAsBoolean();
                            boolean logError = jsonObject.getAsJsonObject(stringLogError).get("Value").getAsBoolean();
                            String manual = jsonObject.getAsJsonObject(stringManual).get("Value").getAsString();

                            ConfigItem cfg = new ConfigItem(sendReport, logError, manual);
                            Config.get().sync(cfg.isSendReport(), cfg.isLogError(), cfg.getManual());
                        } catch (RuntimeException e) {
                            Config.get().reset();
                        }
                    } else {
                        Config.get().reset();
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<ConfigResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Same request and key naming as the other sync, but a bad answer only reports failure and
     * leaves Config untouched instead of resetting it. onLoading(true) is sent first, and each
     * path ends with onLoading(false) after onSuccess or onFailed.
     */
    public static void sync(String env, LogCallback callback) {
        callback.onLoading(true);

        ConfigRequest configRequest = new ConfigRequest(Config.get().getAppCode());
        final String stringSendReport = env == null ? "SEND_REPORT" : "SEND_REPORT_" + env;
        final String stringLogError = env == null ? "LOG_ERROR" : "LOG_ERROR_" + env;
        final String stringManual = env == null ? "MANUAL" : "MANUAL_" + env;

        api.getConfig(configRequest).enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(@NonNull Call<ConfigResponse> call, @NonNull Response<ConfigResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200 && response.body().getData() != null) {
                    JsonObject jsonObject = response.body().getData();

                    try {
                        boolean sendReport = jsonObject.getAsJsonObject(stringSendReport).get("Value").getAsBoolean();
                        boolean logError = jsonObject.getAsJsonObject(stringLogError).get("Value").getAsBoolean();
                        String manual = jsonObject.getAsJsonObject(stringManual).get("Value").getAsString();

                        ConfigItem cfg = new ConfigItem(sendReport, logError, manual);
                        Config.get().sync(cfg.isSendReport(), cfg.isLogError(), cfg.getManual());
                    } catch (RuntimeException e) {
                        // the data lacks an entry for the env or its "Value" member
                        callback.onFailed("Failed to get config");
                        callback.onLoading(false);
                        // Returning here keeps onSuccess from firing and keeps onLoading(false)
                        // from being sent twice.
                        return;
                    }

                    callback.onSuccess();
                } else {
                    callback.onFailed("Failed to get config");
                }
                callback.onLoading(false);
            }

            @Override
            public void onFailure(@NonNull Call<ConfigResponse> call, @NonNull Throwable t) {
                // A transport failure such as no connection gets its own message, so callers can
                // tell it apart from a server answer they could not use.
                callback.onFailed("Failed to connect");
                callback.onLoading(false);
            }
        });
    }

    public static void setIdentifier(String identifier) {
        Config.get().setIdentifier(identifier);
    }

    /**
     * log is the record stored when the upload fails, and logs is the body that is sent. Every
     * caller passes a single-item list holding that same record, so a failed send stores it for
     * sendLogFromLocal to retry.
     */
    private static void sendLog(LogEntity log, List<LogEntity> logs) {
        Log.d("LOG", "sendLog fired");
        // Send log to server
        api.sendLog(logs).enqueue(new Callback<List<LogResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<LogResponse>> call, @NonNull Response<List<LogResponse>> response) {
                Log.d("LOG", "onResponse fired");
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty() || response.body().get(0) == null || response.body().get(0).getStatus() != 200) {
                    // Save error to database if
                    // 1) response is not successful
                    // 2) response body is null
                    // 3) response body size is empty
                    // 4) status in response body is not 200
                    AppExecutors.getInstance().diskIO().execute(() -> Database.getInstance().logDao().insert(log));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<LogResponse>> call, @NonNull Throwable t) {
                Log.d("LOG", "onFailure fired: " + t.getMessage());
                // Save error to database if connection error occurred
                AppExecutors.getInstance().diskIO().execute(() -> Database.getInstance().logDao().insert(log));
            }
        });
    }

    /**
     * The identifier is the throwable's simple class name and the payload is its full printed
     * stack trace. The i, w and d Throwable overloads work the same way.
     */
    public static void e(Throwable tr) {
        e(tr.getClass().getSimpleName(), getException(tr));
    }

    /**
     * Nothing is built or sent unless Config says errors should be logged. The timestamp is the
     * current time converted to UTC in ISO-8601 form with milliseconds.
     */
    public static void e(String identifier, String stackTrace) {
        Log.d("LOG", ""+Config.get().isLogError());
        if (Config.get().isLogError()) {
            AdditionalInfo additionalInfo = new AdditionalInfo(
                    DateTime.now().toDateTime(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()),
                    Config.get().getAppVersion(),
                    new DeviceInfo(instance.context),
                    LogType.ERROR,
                    Config.get().getLatestView()
            );
            // AdditionalInfo travels as a JSON string inside the LogEntity, so the server gets it
            // as one string field rather than a nested object.
            String jsonAdditionalInfo = new Gson().toJson(additionalInfo);

            LogEntity log = new LogEntity(
                    Config.get().getAppCode(),
                    identifier,
                    Config.get().getAppVersion(),
                    Config.get().getAppVersionCode(),
                    "osVersion",
                    "endPoint",
                    Config.get().getIdentifier(),
                    Config.get().getPackageName(),
                    stackTrace,
                    jsonAdditionalInfo
            );

            // The same object serves as both the stored fallback and the only element sent.
            sendLog(log, Collections.singletonList(log));
        }
    }

    public static void i(Throwable tr) {
        i(tr.getClass().getSimpleName(), getException(tr));
    }

    /**
     * Same flow as e but tagged LogType.INFO. It is also gated on isLogError, so disabling error
     * logging silences every level.
     */
    public static void i(String identifier, String stackTrace) {
        if (Config.get().isLogError()) {
            AdditionalInfo additionalInfo = new AdditionalInfo(
                    DateTime.now().toDateTime(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()),
                    Config.get().getAppVersion(),
                    new DeviceInfo(instance.context),
                    LogType.INFO,
                    Config.get().getLatestView()
            );
            String jsonAdditionalInfo = new Gson().toJson(additionalInfo);

            LogEntity log = new LogEntity(
                    Config.get().getAppCode(),
                    identifier,
                    Config.get().getAppVersion(),
                    Config.get().getAppVersionCode(),
                    "osVersion",
                    "endPoint",
                    Config.get().getIdentifier(),
                    Config.get().getPackageName(),
                    stackTrace,
                    jsonAdditionalInfo
            );

            sendLog(log, Collections.singletonList(log));
        }
    }

    public static void w(Throwable tr) {
        w(tr.getClass().getSimpleName(), getException(tr));
    }

    /**
     * Same flow as e but tagged LogType.WARNING, under the same isLogError gate.
     */
    public static void w(String identifier, String stackTrace) {
        if (Config.get().isLogError()) {
            AdditionalInfo additionalInfo = new AdditionalInfo(
                    DateTime.now().toDateTime(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()),
                    Config.get().getAppVersion(),
                    new DeviceInfo(instance.context),
                    LogType.WARNING,
                    Config.get().getLatestView()
            );
            String jsonAdditionalInfo = new Gson().toJson(additionalInfo);

            LogEntity log = new LogEntity(
                    Config.get().getAppCode(),
                    identifier,
                    Config.get().getAppVersion(),
                    Config.get().getAppVersionCode(),
                    "osVersion",
                    "endPoint",
                    Config.get().getIdentifier(),
                    Config.get().getPackageName(),
                    stackTrace,
                    jsonAdditionalInfo
            );

            sendLog(log, Collections.singletonList(log));
        }
    }

    public static void d(Throwable tr) {
        d(tr.getClass().getSimpleName(), getException(tr));
    }

    /**
     * Same flow as e but tagged LogType.DEBUG, under the same isLogError gate.
     */
    public static void d(String identifier, String stackTrace) {
        if (Config.get().isLogError()) {
            AdditionalInfo additionalInfo = new AdditionalInfo(
                    DateTime.now().toDateTime(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()),
                    Config.get().getAppVersion(),
                    new DeviceInfo(instance.context),
                    LogType.DEBUG,
                    Config.get().getLatestView()
            );
            String jsonAdditionalInfo = new Gson().toJson(additionalInfo);

            LogEntity log = new LogEntity(
                    Config.get().getAppCode(),
                    identifier,
                    Config.get().getAppVersion(),
                    Config.get().getAppVersionCode(),
                    "osVersion",
                    "endPoint",
                    Config.get().getIdentifier(),
                    Config.get().getPackageName(),
                    stackTrace,
                    jsonAdditionalInfo
            );

            sendLog(log, Collections.singletonList(log));
        }
    }

    /**
     * Reads all stored records on the diskIO executor, then moves to the main thread to start the
     * upload. Here onLoading(false) is sent before onSuccess or onFailed, unlike the callback form
     * of sync. An empty or null result sends no request and fails with "No Report found".
     */
    public static void sendLogFromLocal(LogCallback callback) {
        callback.onLoading(true);
        AppExecutors.getInstance().diskIO().execute(() -> {
            List<LogEntity> list = Database.getInstance().logDao().getAll();

            AppExecutors.getInstance().mainThread().execute(() -> {
                if (list != null && !list.isEmpty()) {
                    api.sendLog(list).enqueue(new Callback<List<LogResponse>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<LogResponse>> call, @NonNull Response<List<LogResponse>> response) {
                            callback.onLoading(false);
                            if (response.isSuccessful() && response.body() != null) {
                                // A 2xx reply still counts as failure unless its first element
                                // exists and has status 200; an empty list [] fails.
                                if (response.body().isEmpty() || response.body().get(0) == null || response.body().get(0).getStatus() != 200) {
                                    callback.onFailed("Failed to send report");
                                } else {
                                    // The DAO delete is queued on diskIO and onSuccess fires
                                    // without waiting for it. A caller that reads the store right
                                    // after success may still see the old records.
                                    AppExecutors.getInstance().diskIO().execute(() -> Database.getInstance().logDao().delete());
                                    callback.onSuccess();
                                }
                            } else {
                                // Non-2xx replies and empty bodies pass the HTTP reason phrase
                                // from Retrofit's Response.message.
                                callback.onFailed(response.message());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<List<LogResponse>> call, @NonNull Throwable t) {
                            callback.onLoading(false);
                            callback.onFailed("Connection Problem");
                        }
                    });
                } else {
                    callback.onLoading(false);
                    callback.onFailed("No Report found");
                }
            });
        });
    }

    /**
     * printStackTrace also writes each cause, so the returned text covers the whole cause chain.
     */
    private static String getException(Throwable er) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        er.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Reads the flag last set by sync, or left by Config.reset when the settings answer was
     * unusable.
     */
    public static boolean isSendReport() {
        return Config.get().isSendReport();
    }

    /**
     * Progress and outcome hooks for sync and sendLogFromLocal. Each run reports exactly one of
     * onSuccess or onFailed.
     */
    public interface LogCallback {
        void onLoading(boolean isLoading);

        void onSuccess();

        void onFailed(String message);
    }
}
