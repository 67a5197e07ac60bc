/*
 * Logs formatted messages to logcat under one tag and, once init has set the folder, to one file
 * per day; setLevel filters only debug lines, and list returns the stored files.
 */
package com.zenrelia.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes to logcat and, once init has run, appends to a daily file "yyyy-MM-dd.log" under the
 * app's logs folder, which list returns newest first.
 */
public class Logger {
    private static final String TAG = "FDM";
    private static LogLevel level = LogLevel.Debug;
    private static File logDir;

    public static void init(Context context) {
        logDir = new File(FileHelper.getAppDataPath(context) + "logs");
        logDir.mkdirs();
    }

    public static void setLevel(LogLevel logLevel) {
        level = logLevel;
    }


    public static List<File> list() {
        List<File> files = new ArrayList<>();
        // Before init the folder is null and the list stays empty; yyyy-MM-dd.log names sort in
        // date order as text, so the reversed comparison puts today first.
        File[] array = logDir == null ? null : logDir.listFiles((dir, name) -> name.endsWith(".log"));
        if (array != null) {
            Arrays.sort(array, (a, b) -> b.getName().compareTo(a.getName()));
            files.addAll(Arrays.asList(array));
        }
        return files;
    }

    public static void d(String format, Object... args) {
        // Debug is the lowest level, so debug lines pass only while the level is still Debug.
        if (level.compareTo(LogLevel.Debug) <= 0)
            write(LogLevel.Debug, format(format, args));
    }

    public static void e(String format, Object... args) {
        write(LogLevel.Error, format(format, args));
    }

    private static String format(String format, Object... args) {
        // With no arguments the text is kept as it is, so a literal % cannot throw; a null format
        // becomes "null", and a pattern that fails falls back to the raw text.
        if (format == null || args.length == 0)
            return String.valueOf(format);
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    /**
     * Appends one line to today's file; synchronized so lines from several threads stay whole.
     */
    public static synchronized void write(LogLevel logLevel, String message) {
        if (logLevel == LogLevel.Error)
            Log.e(TAG, message);
        else
            Log.d(TAG, message);
        if (logDir == null)
            return;

        Date now = new Date();
        // Day and time come from one instant, so a line written at midnight lands in the file its
        // timestamp names.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        // Opened in append mode, so earlier lines of the day are kept; a failed write reaches
        // logcat only.
        try (FileWriter writer = new FileWriter(new File(logDir, day + ".log"), true)) {
            writer.write(String.format("%s %s %s\n", time, logLevel, message));
        } catch (IOException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }
}
