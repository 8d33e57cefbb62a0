/*
 * Sets up crash capture and remote logging for an Android app. A Builder collects the app's
 * identity and crash-dialog settings, and build copies them into a WizzyLog. install must then be
 * called: it sets the default uncaught exception handler, initialises the database and Config,
 * creates the Retrofit Api, publishes the object as the static instance and fetches remote flags.
 * The static logging methods do nothing until instance is set; they build one LogEntity and hand
 * it to sendLog, which writes it to a JSON file in the documents "log" folder when the server
 * rejects it. sendLogFromLocal later uploads those files as one batch and deletes them on success.
 */
package com.zaldaren.wizzylogger;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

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

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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

/**
 * Holds the settings copied from the Builder plus the Config and Api that install creates; the
 * static methods reach all of it through the single published instance.
 */
public class WizzyLog {

    /**
     * Serves as the Context for the database, Config, DeviceInfo and the external files folder,
     * and as the Activity that launches ErrorActivity from the crash handler.
     */
    Activity startActivity;
    /**
     * Created in install; the static methods read the logError, sendDebug and identifier values
     * from it, and both sync methods update it.
     */
    Config config;
    private Api api;
    /**
     * Stays null until install finishes its setup, so every static entry point checks it and
     * silently does nothing before then.
     */
    private static WizzyLog instance;
    private String crashTitle = "Application crashed";
    private String crashMessage = "an error has occurred when using this application";
    /**
     * Stays 0 when the two-argument Builder constructor is used, and is passed unchanged to
     * ErrorActivity as the "theme" extra.
     */
    private int dialogTheme;
    private String appVersion;
    private int appVersionCode;
    private String appCode;
    private String packageName;
    /**
     * When null, the remote config keys are used bare; otherwise "_" plus the suffix is appended
     * to each key.
     */
    private String appSuffix;
    private boolean sendDebug;
    private boolean sendError;

    /**
     * Must run once before any logging call. The order matters: instance is assigned only after
     * api exists, and sync reads instance.config, so it has to come last.
     */
    public void install() {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // If the Activity handed in is ErrorActivity itself, the process is ended at once
            // instead of opening the error screen again.
            if (startActivity instanceof ErrorActivity) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            } else {
                // A RuntimeException that wraps a cause reports the cause's class name; for
                // example, a RuntimeException wrapping an IOException gives "IOException", while a
                // NullPointerException with no cause gives "NullPointerException".
                String type = throwable instanceof RuntimeException && throwable.getCause() != null ?
                        throwable.getCause().getClass().getSimpleName() :
                        throwable.getClass().getSimpleName();
                String error = Log.getStackTraceString(throwable);
                Intent intent = new Intent(startActivity, ErrorActivity.class);
                String msg = crashMessage;
                // An OutOfMemoryError replaces the configured crash message with the library's own
                // string resource; the title stays as configured.
                if (throwable instanceof OutOfMemoryError) {
                    msg = startActivity.getResources().getString(R.string.memory_error_message);
                }

                // Everything ErrorActivity needs travels as extras, because this process is killed
                // right after the Activity is started.
                intent
                    .putExtra("theme", dialogTheme)
                    .putExtra("title", crashTitle)
                    .putExtra("message", msg)
                    .putExtra("error", error)
                    .putExtra("appCode", appCode)
                    .putExtra("appVersion", appVersion)
                    .putExtra("appVersionCode", appVersionCode)
                    .putExtra("package", packageName)
                    .putExtra("sendError", sendError)
                    .putExtra("type", type)
                    .putExtra("sendDebug", sendDebug)
                    .putExtra("suffix", appSuffix)
                    .putExtra("identifier", config.getIdentifier())
                    .putExtra("endPoint", getEndPoint(throwable));
                // The error screen is started first and the process is killed afterwards, with
                // exit status 10 on both branches.
                startActivity.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        });

        Database.init(startActivity);
        // Config receives the values copied from the Builder, and sendDebug is applied separately
        // through its setter.
        config = new Config(startActivity, appCode, appVersion, appVersionCode, packageName, sendError);
        config.setSendDebug(sendDebug);

        // Logs the full request and response bodies of every call made through this client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addNetworkInterceptor(logging);

        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://logs.example/log/")
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                // Skip annotated fields when serializing
                .addSerializationExclusionStrategy(new AnnotationExclusionStrategy())
                .create()))
            .client(httpClient.build())
            .build();

        api = retrofit.create(Api.class);

        // Publishing the instance here lets both sync and the static logging methods reach config
        // and api.
        instance = this;
        sync();
    }

    /**
     * Fetches the remote flags without reporting progress. A reply that is not successful, has no
     * body, has a status other than 200, has no data, or has data missing a key resets the config.
     * A failed connection leaves the config untouched.
     */
    private void sync(){
        ConfigRequest body = new ConfigRequest(instance.config.getAppCode());

        // With appSuffix "PRO", the keys become "SEND_REPORT_PRO", "LOG_ERROR_PRO" and
        // "MANUAL_PRO".
        String sendReportKey = appSuffix == null ? "SEND_REPORT" : "SEND_REPORT_" + appSuffix;
        String logErrorKey = appSuffix == null ? "LOG_ERROR" : "LOG_ERROR_" + appSuffix;
        String manualKey = appSuffix == null ? "MANUAL" : "MANUAL_" + appSuffix;

        api.getConfig(body).enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(@NonNull Call<ConfigResponse> call, @NonNull Response<ConfigResponse> response) {
                // The config update runs on the networkIO executor rather than inside Retrofit's
                // callback.
                AppExecutors.getInstance().networkIO().execute(() -> {
                    if (response.isSuccessful() && response.body() != null) {
                        // This checks the status field inside the reply body, which is separate
                        // from the HTTP status checked on the line above.
                        if (response.body().getStatus() == 200 && response.body().getData() != null) {
                            JsonObject data = response.body().getData();

                            // data must hold an object under each key, each with a "Value" member:
                            // boolean for the first two, string for the manual. Data without them
                            // resets the config like a reply without data.
                            try {
                                boolean sendReport = data.getAsJsonObject(sendReportKey).get("Value").getAsBoolean();
                                boolean logError = data.getAsJsonObject(logErrorKey).get("Value").getAsBoolean();
                                String manual = data.getAsJsonObject(manualKey).get("Value").getAsString();

                                ConfigItem configItem = new ConfigItem(sendReport, logError, manual);
                                WizzyLog.this.config.sync(configItem.isSendReport(), configItem.isLogError(), configItem.getManual());
                            } catch (RuntimeException e) {
                                WizzyLog.this.config.reset();
                            }
                        } else {
                            WizzyLog.this.config.reset();
                        }
                    } else WizzyLog.this.config.reset();
                });
            }

            // A transport failure keeps whatever flags Config already holds.
            @Override
            public void onFailure(@NonNull Call<ConfigResponse> call, @NonNull Throwable t) { }
        });
    }

    /**
     * Same fetch as the private sync, but it runs in Retrofit's callback and reports the outcome
     * instead of resetting config. Every path calls onLoading(true) once at the start and
     * onLoading(false) once at the end.
     */
    public void sync(OldWizzyLog.LogCallback logCallback) {
        logCallback.onLoading(true);
        ConfigRequest body = new ConfigRequest(instance.config.getAppCode());

        String sendReportKey = appSuffix == null ? "SEND_REPORT" : "SEND_REPORT_" + appSuffix;
        String logErrorKey = appSuffix == null ? "LOG_ERROR" : "LOG_ERROR_" + appSuffix;
        String manualKey = appSuffix == null ? "MANUAL" : "MANUAL_" + appSuffix;

        api.getConfig(body).enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(@NonNull Call<ConfigResponse> call, @NonNull Response<ConfigResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 200 && response.body().getData() != null) {
                        JsonObject data = response.body().getData();

                        try {
                            boolean sendReport = data.getAsJsonObject(sendReportKey).get("Value").getAsBoolean();
                            boolean logError = data.getAsJsonObject(logErrorKey).get("Value").getAsBoolean();
                            String manual = data.getAsJsonObject(manualKey).get("Value").getAsString();

                            ConfigItem configItem = new ConfigItem(sendReport, logError, manual);
                            WizzyLog.this.config.sync(configItem.isSendReport(), configItem.isLogError(), configItem.getManual());
                        } catch (RuntimeException e) {
                            // data lacks an entry for the suffix or its "Value" member
                            logCallback.onFailed("Failed to get config");
                            logCallback.onLoading(false);
                            // Returning here skips onSuccess and the shared onLoading(false)
                            // below, which this branch has already called itself.
                            return;
                        }
                        logCallback.onSuccess();
                    } else logCallback.onFailed("Failed to get config");
                } else logCallback.onFailed("Failed to get config");
                logCallback.onLoading(false);
            }

            @Override
            public void onFailure(@NonNull Call<ConfigResponse> call, @NonNull Throwable t) {
                logCallback.onFailed("Failed to connect");
                logCallback.onLoading(false);
            }
        });
    }

    /**
     * Calls made before install are dropped, so an identifier set too early never reaches Config.
     */
    public static void setIdentifier(String identifier) {
        if (instance != null) instance.config.setIdentifier(identifier);
    }

    /**
     * Needs sendDebug here and then logError in the three-argument method, so both flags must be
     * on. The title is "ERROR" and the endpoint is empty.
     */
    public static void e(String message) {
        if (instance != null && instance.config.isSendDebug()) {
            e("ERROR", message, "");
        }
    }

    /**
     * Uses the throwable's simple class name as the title and its full stack trace as the message.
     * Unlike the String overload, this one is not gated on sendDebug.
     */
    public static void e(Throwable throwable) {
        if (instance != null) {
            e(throwable.getClass().getSimpleName(), instance.getException(throwable), instance.getEndPoint(throwable));
        }
    }

    /**
     * Writes the logError flag to logcat, then, if it is set, stamps the entry in UTC in ISO 8601
     * form with LogType.ERROR and the latest view from Config.
     */
    public static void e(String title, String message, String endPoint) {
        if (instance != null) {
            Log.d("LOG", instance.config.isLogError() + "");
            if (instance.config.isLogError()) {
                DeviceInfo deviceInfo = new DeviceInfo(instance.startActivity);
                AdditionalInfo additionalInfo = new AdditionalInfo(DateTime.now().toDateTime(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()), instance.config.getAppVersion(), deviceInfo, LogType.ERROR, instance.config.getLatestView());
                String ai = new Gson().toJson(additionalInfo);
                LogEntity log = new LogEntity(instance.config.getAppCode(), title, instance.config.getAppVersion(), instance.config.getAppVersionCode(), deviceInfo.getOsVersion(), endPoint, instance.config.getIdentifier(), instance.config.getPackageName(), message, ai);
                // sendLog receives the single entity so it can save it to a file, and a
                // one-element list for the upload body.
                List<LogEntity> logs = Collections.singletonList(log);
                instance.sendLog(log, logs);
            }
        }
    }

    /**
     * Builds the same ERROR entry as the three-argument e, but also needs the Builder's sendError
     * flag.
     */
    public static void crash(String title, String message, String endPoint) {
        if (instance != null) {
            Log.d("LOG", instance.config.isLogError() + "");
            if (instance.config.isLogError() && instance.sendError) {
                DeviceInfo deviceInfo = new DeviceInfo(instance.startActivity);
                AdditionalInfo additionalInfo = new AdditionalInfo(DateTime.now().toDateTime(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()), instance.config.getAppVersion(), deviceInfo, LogType.ERROR, instance.config.getLatestView());
                String ai = new Gson().toJson(additionalInfo);
                LogEntity log = new LogEntity(instance.config.getAppCode(), title, instance.config.getAppVersion(), instance.config.getAppVersionCode(), deviceInfo.getOsVersion(), endPoint, instance.config.getIdentifier(), instance.config.getPackageName(), message, ai);
                List<LogEntity> logs = Collections.singletonList(log);
                instance.sendLog(log, logs);
            }
        }
    }

    /**
     * Needs both sendDebug and logError, and sends "INFO" as the title with an empty endpoint.
     */
    public static void i(String message) {
        if (instance != null && instance.config.isSendDebug()) {
            i("INFO", message, "");
        }
    }

    /**
     * Derives the title, stack trace and endpoint the same way as the other Throwable overloads.
     */
    public static void i(Throwable throwable) {
        if (instance != null) {
            i(throwable.getClass().getSimpleName(), instance.getException(throwable), instance.getEndPoint(throwable));
        }
    }

    /**
     * Sent only while logError is on, tagged LogType.INFO.
     */
    public static void i(String title, String message, String endPoint) {
        if (instance != null && instance.config.isLogError()) {
            DeviceInfo deviceInfo = new DeviceInfo(instance.startActivity);
            AdditionalInfo additionalInfo = new AdditionalInfo(DateTime.now().toDateTime(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()), instance.config.getAppVersion(), deviceInfo, LogType.INFO, instance.config.getLatestView());
            String ai = new Gson().toJson(additionalInfo);
            LogEntity log = new LogEntity(instance.config.getAppCode(), title, instance.config.getAppVersion(), instance.config.getAppVersionCode(), deviceInfo.getOsVersion(), endPoint, instance.config.getIdentifier(), instance.config.getPackageName(), message, ai);
            List<LogEntity> logs = Collections.singletonList(log);
            instance.sendLog(log, logs);
        }
    }

    /**
     * Needs both sendDebug and logError, and sends "WARNING" as the title with an empty endpoint.
     */
    public static void w(String message) {
        if (instance != null && instance.config.isSendDebug()) {
            w("WARNING", message, "");
        }
    }

    /**
     * Derives the title, stack trace and endpoint the same way as the other Throwable overloads.
     */
    public static void w(Throwable throwable) {
        if (instance != null) {
            w(throwable.getClass().getSimpleName(), instance.getException(throwable), instance.getEndPoint(throwable));
        }
    }

    /**
     * Sent only while logError is on, tagged LogType.WARNING.
     */
    public static void w(String title, String message, String endPoint) {
        if (instance != null && instance.config.isLogError()) {
            DeviceInfo deviceInfo = new DeviceInfo(instance.startActivity);
            AdditionalInfo additionalInfo = new AdditionalInfo(DateTime.now().toDateTime(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()), instance.config.getAppVersion(), deviceInfo, LogType.WARNING, instance.config.getLatestView());
            String ai = new Gson().toJson(additionalInfo);
            LogEntity log = new LogEntity(instance.config.getAppCode(), title, instance.config.getAppVersion(), instance.config.getAppVersionCode(), deviceInfo.getOsVersion(), endPoint, instance.config.getIdentifier(), instance.config.getPackageName(), message, ai);
            List<LogEntity> logs = Collections.singletonList(log);
            instance.sendLog(log, logs);
        }
    }

    /**
     * Needs both sendDebug and logError, and sends "DEBUG" as the title with an empty endpoint.
     */
    public static void d(String message) {
        if (instance != null && instance.config.isSendDebug()) {
            d("DEBUG", message, "");
        }
    }

    /**
     * Derives the title, stack trace and endpoint the same way as the other Throwable overloads.
     */
    public static void d(Throwable throwable) {
        if (instance != null) {
            d(throwable.getClass().getSimpleName(), instance.getException(throwable), instance.getEndPoint(throwable));
        }
    }

    /**
     * Sent only while logError is on, tagged LogType.DEBUG.
     */
    public static void d(String title, String message, String endPoint) {
        if (instance != null && instance.config.isLogError()) {
            DeviceInfo deviceInfo = new DeviceInfo(instance.startActivity);
            AdditionalInfo additionalInfo = new AdditionalInfo(DateTime.now().toDateTime(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime()), instance.config.getAppVersion(), deviceInfo, LogType.DEBUG, instance.config.getLatestView());
            String ai = new Gson().toJson(additionalInfo);
            LogEntity log = new LogEntity(instance.config.getAppCode(), title, instance.config.getAppVersion(), instance.config.getAppVersionCode(), deviceInfo.getOsVersion(), endPoint, instance.config.getIdentifier(), instance.config.getPackageName(), message, ai);
            List<LogEntity> logs = Collections.singletonList(log);
            instance.sendLog(log, logs);
        }
    }

    /**
     * Uploads the list and keeps a copy on disk only when the server answers but does not accept
     * it. A transport failure just writes to logcat and stores nothing.
     */
    private void sendLog(LogEntity log, List<LogEntity> logs) {
        // A new pool is created for each log entry.
        ExecutorService executorService = Executors.newFixedThreadPool(4);

        executorService.submit(() -> {
            Log.d("LOG", "sendLog fired");
            api.sendLog(logs).enqueue(new Callback<List<LogResponse>>() {
                @Override
                public void onResponse(@NonNull Call<List<LogResponse>> call, @NonNull Response<List<LogResponse>> response) {
                    Log.d("LOG", "onResponse fired");
                    // Keep rejected logs on disk so sendLogFromLocal can upload them later
                    if (!(response.isSuccessful() && response.body() != null && !response.body().isEmpty() && response.body().get(0) != null && response.body().get(0).getStatus() == 200)) {
                        File externalDir = startActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                        File folder = new File(externalDir, "log");
                        if (!folder.exists()) {
                            folder.mkdir();
                        }

                        try {
                            // createTempFile adds a unique part to the name, such as "log_" plus
                            // digits and ".json", so repeated rejected entries never overwrite one
                            // another.
                            File file = File.createTempFile("log_", ".json", folder);
                            try (FileWriter writer = new FileWriter(file)) {
                                // The single entity is saved with a plain Gson, without the
                                // exclusion strategy, in the shape that sendLogFromLocal reads
                                // back with LogEntity.class.
                                new Gson().toJson(log, writer);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<LogResponse>> call, @NonNull Throwable t) {
                    Log.d("LOG", "onFailure fired: " + t.getMessage());
                }
            });
        });
        // The pool runs only this task: its thread ends once the call is queued.
        executorService.shutdown();
    }

    /**
     * Does nothing before install, and calls no callback then. Otherwise it reads every stored
     * file, uploads the parsed entries in one request, and reports back through the callback.
     */
    public static void sendLogFromLocal(OldWizzyLog.LogCallback logCallback) {
        if (instance != null) {
            logCallback.onLoading(true);
            File externalDir = instance.startActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            File folder = new File(externalDir, "log");
            // listFiles returns null when the path is not a readable directory, so both null and
            // an empty folder report "No Report found".
            if (folder.exists() && folder.listFiles() != null && folder.listFiles().length != 0) {
                List<LogEntity> logs = new ArrayList<>();
                // This snapshot is the exact set deleted after a successful upload, so files
                // written during the request are kept.
                File[] stored = folder.listFiles();
                for (File file : stored) {
                    // Each file is parsed on its own; a file that cannot be read or parsed is
                    // skipped and the rest still go out.
                    try (FileReader reader = new FileReader(file)) {
                        LogEntity log = new Gson().fromJson(reader, LogEntity.class);
                        logs.add(log);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Reached empty only when every stored file failed to parse.
                if (!logs.isEmpty()) {
                    instance.api.sendLog(logs).enqueue(new Callback<List<LogResponse>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<LogResponse>> call, @NonNull Response<List<LogResponse>> response) {
                            // Loading ends before the result is reported, on every reply.
                            logCallback.onLoading(false);
                            if (response.isSuccessful() && response.body() != null) {
                                if (!response.body().isEmpty() && response.body().get(0) != null && response.body().get(0).getStatus() == 200) {
                                    // After success, every file read for this batch is deleted,
                                    // including ones that were left out because they failed to
                                    // parse; logs stored since stay. The folder goes once empty.
                                    if (folder.exists()) {
                                        if (stored != null) {
                                            for (File storedFile : stored) {
                                                storedFile.delete();
                                            }
                                        }
                                        folder.delete();
                                    }

                                    logCallback.onSuccess();
                                } else logCallback.onFailed("Failed to send report");
                            } else logCallback.onFailed(response.message());
                        }

                        @Override
                        public void onFailure(@NonNull Call<List<LogResponse>> call, @NonNull Throwable t) {
                            logCallback.onLoading(false);
                            logCallback.onFailed("Connection Problem");
                        }
                    });
                } else {
                    logCallback.onLoading(false);
                    logCallback.onFailed("No Report found");
                }
            } else {
                logCallback.onLoading(false);
                logCallback.onFailed("No Report found");
            }
        }
    }

    /**
     * Returns "file:line" for the last frame whose class name starts with packageName. For a
     * wrapped RuntimeException, the cause's trace is used. For the frames Integer.parseInt,
     * com.app.Foo.bar at Foo.java:12 and com.app.Main.onCreate at Main.java:40, with packageName
     * "com.app", the result is "Main.java:40".
     */
    private String getEndPoint(Throwable e) {
        // When no frame matches, this default element produces ":0".
        StackTraceElement lastStack = new StackTraceElement("", "", "", 0);
        StackTraceElement[] stackTrace = e instanceof RuntimeException && e.getCause() != null ? e.getCause().getStackTrace() : e.getStackTrace();

        // Each matching frame overwrites the last one, so the deepest-listed app frame in the
        // trace wins.
        for(StackTraceElement element : stackTrace) {
            if(element.getClassName().startsWith(packageName)) {
                lastStack = element;
            }
        }
        return String.format("%s:%s", lastStack.getFileName(), lastStack.getLineNumber());
    }

    /**
     * Returns the full stack trace, including causes, as a single string.
     */
    private String getException(Throwable e) {
        return Log.getStackTraceString(e);
    }

    /**
     * Collects the settings for a WizzyLog. The crash title and message have defaults; the app
     * code, version, version code and package name stay null or 0 unless set.
     */
    public static final class Builder {

        private Activity startActivity;
        private String crashTitle = "Application crashed";
        private String crashMessage = "an error has occurred when using this application";
        private int dialogTheme;
        private boolean sendError;
        private String appVersion;
        private int appVersionCode;
        private String appCode;
        private String packageName;
        private String appSuffix;
        private boolean sendDebug;

        /**
         * Used when the crash dialog needs a specific style resource; the suffix selects which
         * remote config keys apply.
         */
        public Builder(Activity activity, @StyleRes int dialogTheme, String suffix) {
            startActivity = activity;
            this.dialogTheme = dialogTheme;
            this.appSuffix = suffix;
        }

        /**
         * Leaves dialogTheme at 0.
         */
        public Builder(Activity activity, String suffix) {
            startActivity = activity;
            this.appSuffix = suffix;
        }

        /**
         * Each setter returns the Builder so calls can be chained.
         */
        public Builder setAppCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        /**
         * Used as the class-name prefix that getEndPoint matches stack frames against.
         */
        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setCrashTitle(String title) {
            this.crashTitle = title;
            return this;
        }

        public Builder setCrashMessage(String message) {
            this.crashMessage = message;
            return this;
        }

        /**
         * Must be true for crash to send anything; it is also passed to Config and to the crash
         * screen.
         */
        public Builder setSendError(boolean sendError) {
            this.sendError = sendError;
            return this;
        }

        public Builder setSendDebug(boolean sendDebug) {
            this.sendDebug = sendDebug;
            return this;
        }

        /**
         * Copies every field into a new WizzyLog but neither installs it nor publishes the static
         * instance; the caller must call install on the result.
         */
        public WizzyLog build() {
            WizzyLog wizzyLog = new WizzyLog();
            wizzyLog.crashTitle = this.crashTitle;
            wizzyLog.crashMessage = this.crashMessage;
            wizzyLog.dialogTheme = this.dialogTheme;
            wizzyLog.sendError = this.sendError;
            wizzyLog.appVersion = this.appVersion;
            wizzyLog.appCode = this.appCode;
            wizzyLog.startActivity = this.startActivity;
            wizzyLog.packageName = this.packageName;
            wizzyLog.appSuffix = this.appSuffix;
            wizzyLog.appVersionCode = this.appVersionCode;
            wizzyLog.sendDebug = this.sendDebug;
            return wizzyLog;
        }
    }
}
