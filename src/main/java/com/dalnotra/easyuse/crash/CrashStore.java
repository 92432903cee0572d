/*
 * Stores one file per crash under files/crash, writing it from the default uncaught-exception
 * handler and then passing the crash to the handler it replaced. getRecords lists the file names
 * newest first, because each name begins with a sortable timestamp. loadDetail reads one file on
 * its own thread and answers on the main thread, and clearRecords deletes them all.
 */
package com.dalnotra.easyuse.crash;

import com.dalnotra.easyuse.base.mark.MarkCallback;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.TaskUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Crash records kept as files under files/crash: the file name is the record's summary (time and
 * exception), the content its stack trace. install() records every uncaught exception.
 */
public class CrashStore implements Thread.UncaughtExceptionHandler {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    public static volatile CrashStore instance;
    /**
     * The handler installed before this one, if any. Every crash is passed on to it.
     */
    public Thread.UncaughtExceptionHandler previous;

    public static CrashStore getInstance() {
        if (instance == null) {
            synchronized (CrashStore.class) {
                if (instance == null) {
                    instance = new CrashStore();
                }
            }
        }
        return instance;
    }

    public File getDir() {
        // Calls mkdirs on every call, so callers can write into or list the folder without
        // creating it first.
        File dir = new File(AppContext2.getContext().getFilesDir(), "crash");
        dir.mkdirs();
        return dir;
    }

    public void install() {
        // Without this check, a second install() would store this object as previous and the
        // chained call would recurse forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Year-first, fixed-width fields make string order equal time order, which getRecords
        // relies on. Locale.US keeps the digits ASCII.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        // The file name is the time, a space and the exception class name. Two crashes of the same
        // class in the same second share a name.
        try (OutputStream out = new FileOutputStream(new File(getDir(), time + " " + e.getClass().getName()))) {
            out.write(trace.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }
        // With no previous handler, nothing more is done here.
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }

    /**
     * @return the summaries, newest first
     */
    public List<String> getRecords() {
        // File.list returns null on an I/O error or a missing folder, and that case becomes an
        // empty list.
        String[] names = getDir().list();
        List<String> records = new ArrayList<>(Arrays.asList(names == null ? new String[0] : names));
        // Reverse string order is newest first, because of the timestamp prefix.
        Collections.sort(records, Collections.reverseOrder());
        return records;
    }

    public void clearRecords() {
        File[] files = getDir().listFiles();
        // Each delete's result is not checked, so a file that fails to delete stays listed.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Reads the stack trace of one record off the main thread and hands it back on the main thread.
     */
    public void loadDetail(final String summary, final MarkCallback<String> callback) {
        // A new thread on every call: reading the file never blocks the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String detail;
                // The summary is used as the file name inside the crash folder.
                try (InputStream in = new FileInputStream(new File(getDir(), summary))) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Reads until read returns -1 at end of file. The 4096-byte buffer is never
                    // empty, so read never returns 0 here.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    detail = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    // A failed read turns the error text into the detail, so the callback is still
                    // always called.
                    detail = String.valueOf(e);
                }
                final String result = detail;
                TaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the read text together with the summary it was asked for.
                        callback.onUpdate(result, summary);
                    }
                });
            }
        }).start();
    }
}
