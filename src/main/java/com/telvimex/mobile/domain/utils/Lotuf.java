/*
 * Appends timestamped lines to one text file per day under the app's external
 * Documents/<appName>/log folder. prepare must run first, because addLog goes through the static
 * instance it sets. Each addLog call opens the day's file in append mode, writes a line of the
 * form "dd-MM-yyyy HH:mm:ss - tag - text", and closes the file.
 */
package com.telvimex.mobile.domain.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import org.joda.time.DateTime;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class Lotuf {
    private static Lotuf instance;
    private final File logFolder;

    /**
     * @param logFolder -> dir to save log file (must already exist)
     */
    public Lotuf(File logFolder) {
        this.logFolder = logFolder;
    }

    public static void prepare(Context context, String appName) {
        File documentdir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File folder = new File(documentdir, appName);
        File logFolder = new File(folder, "log");
        // mkdirs creates the app folder and the log folder in one step; its result is ignored.
        if (!logFolder.exists()) logFolder.mkdirs();
        instance = new Lotuf(logFolder);
    }

    public static void addLog(String tag, String text) {
        DateTime date = DateTime.now();
        try {
            // The file name is the current local date in yyyyMMdd form, so a new file starts at
            // local midnight.
            File file = new File(instance.logFolder, date.toString("yyyyMMdd") + ".txt");
            if (!file.exists()) file.createNewFile();
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
                writer.append(date.toString("dd-MM-yyyy HH:mm:ss"))
                        .append(" - ")
                        .append(tag).append(" - ")
                        .append(text);
                writer.newLine();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
