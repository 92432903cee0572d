/*
 * Downloads an APK over HTTP on a background thread into a temp file, then renames it to the final
 * path and reports progress, completion or error to one listener. The constructor derives both
 * paths from the URL and creates the thread, which deletes any old temp file and opens a fresh
 * one. run() first asks the server for the content length, then opens a second connection and
 * streams the body into the temp file, scaling progress to progressMax. The listener field is read
 * on the download thread at each event, so all callbacks run on that thread.
 */
package com.pelnefen.game.base.download;

import android.content.Context;

import com.pelnefen.game.base.config.FileConfig;
import com.pelnefen.game.base.util.FileUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader {
    public String url;
    public String apkPath;
    public DownloadThread downloadThread;
    /**
     * Upper end of the progress scale; onProgress values run from 0 up to this value.
     */
    public int progressMax;

    /**
     * Byte counts. totalLength stays 0 if the length request fails and is -1 when the server sends
     * no length; both cases take the end-of-stream completion path.
     */
    public int totalLength;
    public int downloadedLength;

    public DownloadListener listener;

    public interface DownloadListener {
        void onProgress(int progress);

        void onError(String msg);

        void onComplete();
    }

    public ApkDownloader(Context context, String url, int progressMax) {
        this.url = url;
        this.apkPath = FileConfig.getApkFilePath(context,url);

        String apkTempPath = FileConfig.getApkFileTempPath(context, url);
        this.progressMax = progressMax;

        downloadThread = new DownloadThread(url, apkPath, apkTempPath, progressMax);
    }

    /**
     * A Thread can be started only once, so each ApkDownloader performs a single download.
     */
    public void start() {
        downloadThread.start();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Checked after each chunk is written. Setting it ends the read loop early, with no completion
     * callback unless that last chunk reached totalLength.
     */
    public boolean stopped;

    public class DownloadThread extends Thread {
        public String url;
        public String apkPath;
        public String tempPath;
        public int maxProgress;

        public HttpURLConnection connection;
        public InputStream inputStream;

        public RandomAccessFile tempFileAccess;
        public File tempFile;

        public DownloadThread(String url, String apkPath, String tempPath, int maxProgress) {
            this.url = url;
            this.maxProgress = maxProgress;

            this.apkPath = apkPath;
            this.tempPath = tempPath;

            tempFile = new File(this.tempPath);

            // Deleting the old temp file makes each download start at byte 0, with no leftover
            // bytes past the new end.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }

            // If opening fails here, run() tries again before downloading.
            try {
                tempFileAccess = new RandomAccessFile(tempFile, "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            try {
                // This first connection is used only for the length header. An IOException here
                // leaves totalLength at 0, and the download goes on.
                HttpURLConnection lengthConnection = (HttpURLConnection) new URL(url).openConnection();
                lengthConnection.setRequestMethod("GET");
                lengthConnection.setReadTimeout(3000);
                totalLength = lengthConnection.getContentLength();
                lengthConnection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (tempFileAccess == null) {
                    tempFileAccess = new RandomAccessFile(tempFile, "rw");
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                connection.setReadTimeout(5000);
                connection.connect();
                inputStream = connection.getInputStream();
                DataInputStream dis = new DataInputStream(inputStream);
                try { // 强行sleep1.8秒
                    Thread.sleep(1000 + 800);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                // Only 200 and 206 are streamed; any other status ends the thread without calling
                // the listener.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK
                        || connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {

                    byte[] buff = new byte[4096];
                    int len = 0;
                    long time = System.currentTimeMillis();
                    while ((len = dis.read(buff)) != -1) {
                        tempFileAccess.write(buff, 0, len);
                        downloadedLength += len;

                        // Progress is sent at most every 100 ms. The long cast keeps the product
                        // from overflowing: 5,000,000 of 10,000,000 bytes with maxProgress 1000
                        // gives 5,000,000,000 / 10,000,000 = 500.
                        if (System.currentTimeMillis() - time >= 1000 / 10) {
                            time = System.currentTimeMillis();
                            if (listener != null && totalLength > 0) {
                                listener.onProgress((int) ((long) downloadedLength * maxProgress / totalLength));
                            }
                        }
                        // With a known length, reaching it sends the final progress, renames the
                        // temp file to the APK path and reports completion.
                        if (totalLength > 0 && downloadedLength >= totalLength) {
                            if (listener != null) {
                                listener.onProgress(maxProgress);
                            }
                            FileUtil.renameFile(tempPath, apkPath);
                            if (listener != null) {
                                listener.onComplete();
                            }
                        }

                        if (stopped) {
                            break;
                        }
                    }

                    // With no usable length, the download counts as complete when the stream
                    // reaches its end.
                    if (totalLength <= 0 && len == -1) {
                        if (listener != null) {
                            listener.onProgress(maxProgress);
                        }
                        FileUtil.renameFile(tempPath, apkPath);
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }

                    inputStream.close();
                    connection.disconnect();
                }

            } catch (IOException e) {
                // Failures of the download connection, reads or writes are reported through
                // onError; failures of the length request were only printed.
                e.printStackTrace();
                if (listener != null) {
                    listener.onError(e.getLocalizedMessage());
                }
            }
        }

    }
}
