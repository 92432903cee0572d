/*
 * Queues download tasks, runs at most three at once, and removes each task when it ends or is
 * aborted. The tasks list holds started tasks before nextIndex and queued ones after it, and
 * runningCount counts those holding a live call. addTask, cancelTask and startPendingTasks all
 * lock on the manager, and cancelTask re-enters startPendingTasks to fill a freed slot. Notifiers
 * reach the manager's fields through the static accessors. The context, handler and app config
 * must be set before the first addTask.
 */
package com.vallavan.lib.leto.api.i;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.vallavan.lib.leto.api.AbsModule;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.vallavan.lib.leto.interfaces.ILetoContainerProvider;
import com.pelnefen.game.base.util.FileUtil;
import com.pelnefen.game.base.util.OkHttpUtil;
import com.pelnefen.game.base.util.StorageUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * 下载任务管理
 */
public class DownloadTaskManager {

    /**
     * All notifier runnables and onDownloadTaskDone posts go through this handler.
     */
    public Handler handler;
    public Context context;
    public AppConfig appConfig;
    /**
     * This is fetched once from appConfig on the first start and then reused for every later task.
     */
    public String tempPath;
    public List<DownloadTask> tasks = new ArrayList<DownloadTask>();
    public int nextIndex = 0;
    /**
     * Only tasks whose call was created count here, so a rejected task never takes a slot.
     */
    public int runningCount = 0;

    public static Handler handlerOf(DownloadTaskManager manager) {
        return manager.handler;
    }

    public static Context contextOf(DownloadTaskManager manager) {
        return manager.context;
    }

    public static ILetoContainer containerOf(DownloadTaskManager manager) {
        return manager.getLetoContainer();
    }

    public static AppConfig appConfigOf(DownloadTaskManager manager) {
        return manager.appConfig;
    }

    /**
     * Notifiers end a task through this route, which shares cancelTask with JS aborts.
     */
    public static void abortTaskOf(DownloadTaskManager manager, int taskId) {
        manager.cancelTask(taskId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * The new task starts at once if fewer than three are running; otherwise it waits at the tail
     * of the list.
     */
    public void addTask(DownloadTask downloadTask) {
        synchronized (this) {
            tasks.add(downloadTask);
            startPendingTasks();
        }
    }

    public void abortTask(int taskId) {
        cancelTask(taskId);
    }

    // 最多同时进行 3 个下载任务
    private void startPendingTasks() {
        synchronized (this) {
            // For example, with three running and two queued, nothing starts until a cancelTask
            // lowers runningCount to 2, after which exactly one more starts.
            while (runningCount < 3 && nextIndex < tasks.size()) {
                // A refused start calls cancelTask, which removes the task and starts the queue
                // again; it takes no slot here. The lock is re-entrant, so this does not deadlock.
                DownloadTask task = tasks.get(nextIndex);
                startDownload(task);
                // After a refused start, the same index now holds the next task, so nextIndex is
                // not advanced.
                if (task.call == null)
                    continue;
                runningCount++;
                nextIndex++;
            }
        }
    }

    private void startDownload(DownloadTask task) {
        if (tempPath == null)
            tempPath = appConfig.getMiniAppTempPath(context);

        // Rejected tasks are removed by cancelTask and take no slot.
        if (TextUtils.isEmpty(tempPath) || TextUtils.isEmpty(task.url)) {
            // An empty temp directory or URL fails the task with code 1 and a null payload.
            task.callback.onResult(AbsModule.packageResultData("downloadFile", 1, null));
            cancelTask(task.taskId);
            return;
        }

        // 去掉文件路径中的查询参数
        if (!TextUtils.isEmpty(task.filePath)) {
            // For example, "img/a.png?v=2" becomes "img/a.png".
            int posExt = task.filePath.indexOf("?");
            if (posExt != -1)
                task.filePath = task.filePath.substring(0, posExt);
        }

        // Any ".." segment, split on either slash, rejects the task before a file name is used;
        // for example "../x" or "a\\..\\b".
        if (!TextUtils.isEmpty(task.filePath) && hasParentSegment(task.filePath)) {
            task.callback.onResult(AbsModule.packageResultData("downloadFile", 1, null));
            cancelTask(task.taskId);
            return;
        }

        if (TextUtils.isEmpty(task.filePath))
            task.filePath = StorageUtil.generateTmpUrlWithExt(FileUtil.getExtension(task.url));

        final String tempName = task.filePath;

        try {
            Headers headers = Headers.of(OkHttpUtil.parseJsonToMap(task.header));
            // A non-null call is what marks the task as started for startPendingTasks.
            task.call = OkHttpUtil.downLoadFile(new Request.Builder().headers(headers).url(task.url).build(), new DownloadCallback(this, task, tempName));
        } catch (Exception e) {
            // Any exception while building or sending the request fails the task the same way as a
            // rejected path.
            task.callback.onResult(AbsModule.packageResultData("downloadFile", 1, null));
            cancelTask(task.taskId);
        }
    }

    // 移除任务，继续排队中的任务，并通知 onDownloadTaskDone
    private void cancelTask(final int taskId) {
        synchronized (this) {
            // The size is captured once; this is sound because the loop breaks right after
            // removing an element. An unknown id does nothing.
            for (int i = 0, size = tasks.size(); i < size; i++) {
                final DownloadTask downloadTask = tasks.get(i);
                if (downloadTask.taskId == taskId) {
                    tasks.remove(i);
                    // This keeps nextIndex on the same queued task; for example, with [A,B,C,D]
                    // and nextIndex 3, removing B gives nextIndex 2, which still points at D.
                    if (nextIndex > i)
                        nextIndex--;

                    // Only a started task gives its slot back; a queued task is simply dropped.
                    if (downloadTask.call != null) {
                        downloadTask.call.cancel();
                        runningCount--;
                    }

                    startPendingTasks();

                    final JSONObject object = new JSONObject();
                    try {
                        object.put("taskId", taskId);
                    } catch (Exception e) {
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The context is assumed to be an Activity, and the notice is skipped
                            // once it is destroyed.
                            if (context == null || ((Activity) context).isDestroyed())
                                return;
                            // The payload is {"taskId": id}; it is sent once per removal, whether
                            // the task completed, failed or was aborted.
                            getLetoContainer().notifyServiceSubscribeHandler("onDownloadTaskDone", object.toString(), 0);
                        }
                    });
                    break;
                }
            }
        }
    }

    private static boolean hasParentSegment(String path) {
        // The pattern splits on both '/' and '\\', so either separator style is checked.
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment))
                return true;
        }
        return false;
    }

    private ILetoContainer getLetoContainer() {
        // The context either is the container itself or provides one.
        if (context instanceof ILetoContainer)
            return (ILetoContainer) context;
        else
            return ((ILetoContainerProvider) context).getLetoContainer();
    }
}
