/*
 * One shared instance wraps whatever default handler is installed before init. When a thread dies
 * uncaught, the trace is first written to the log at Error level. Then control passes to the
 * earlier handler, which normally ends the process.
 */
package com.zenrelia.fdm.ui.common;

import android.content.Context;

import com.zenrelia.common.LogLevel;
import com.zenrelia.common.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes an uncaught exception's stack trace to the log file, then hands it to the handler that
 * was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // Without this guard, a second init would store this instance as its own predecessor.
        // Forwarding would then loop into itself.
        if (Thread.getDefaultUncaughtExceptionHandler() == this)
            return;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        // The full stack trace, including causes, is rendered to a string first, so the log line
        // holds the whole trace next to the thread name.
        Logger.write(LogLevel.Error, String.format("Crash in %s: %s", thread.getName(), trace));
        // If no handler existed before init, the crash is only logged.
        if (defaultHandler != null)
            defaultHandler.uncaughtException(thread, ex);
    }
}
