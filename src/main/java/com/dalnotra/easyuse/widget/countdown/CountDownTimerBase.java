/*
 * Runs a countdown on the main thread: a Handler posts itself a tick message every intervalMillis,
 * and each tick subtracts one interval from remainingMillis and reports it through onTick. The
 * first tick that finds nothing left marks the timer finished and calls onFinish. start, pause,
 * resume, reset and cancel only flip the paused and finished flags and add or remove queued tick
 * messages, so all progress lives in remainingMillis between calls.
 */
package com.dalnotra.easyuse.widget.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * @desc 倒计时
 */
public abstract class CountDownTimerBase {

    public static final String TAG = "CountDownTimeExt";

    public static final int MSG_TICK = 1;

    public long remainingMillis; // 剩余总毫秒数
    public long totalMillis; // 总毫秒数
    public long intervalMillis; // 间隔毫秒数
    public boolean paused = false;
    public boolean finished = false;

    public CountDownTimerBase(long millis, long interval) {
        totalMillis = millis;
        intervalMillis = interval;
        remainingMillis = totalMillis;
    }

    /**
     * Ticks are handled on the main looper, so onTick and onFinish run on the UI thread. With 1000
     * ms total and a 300 ms interval, onTick sees 700, 400, 100 and -200, and the fifth tick calls
     * onFinish.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if (MSG_TICK == msg.what) {
                if (paused || finished) {
                    return;
                }
                if (remainingMillis <= 0) {
                    finished = true;
                    onFinish();
                    return;
                }

                remainingMillis -= intervalMillis;
                onTick(remainingMillis, totalMillis);

                // 发送下一次消息
                handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), intervalMillis);
            } else {
                super.handleMessage(msg);
            }
        }
    };

    public synchronized void start() {

        if (remainingMillis <= 0) {
            finished = true;
            onFinish();
            return;
        }
        finished = false;
        paused = false;

        // 立即发送第一次消息
        handler.sendEmptyMessage(MSG_TICK);
    }

    public void resume() {
        paused = false;

        // 移除以前的
        handler.removeMessages(MSG_TICK);
        // Unlike start, which ticks at once, the first tick after resume waits a full interval.
        handler.sendEmptyMessageDelayed(MSG_TICK, intervalMillis);
    }

    public void reset() {
        pause();
        remainingMillis = totalMillis;
    }

    public void pause() {
        paused = true;
        handler.removeMessages(MSG_TICK);
    }

    public void cancel() {
        pause();
        onFinish();
    }

    public boolean isFinished() {
        return finished;
    }

    public abstract void onTick(long remainingMillis, long totalMillis);

    public abstract void onFinish();
}
