/*
 * Started service that plays one local audio file at a time with a single MediaPlayer, driven by
 * Intents whose msg_flag picks play, pause, stop or resume. handleIntent updates the stored path
 * and loop flag. startPlayback then resets the player and prepares it asynchronously;
 * PreparedListener starts playback, seeks to a saved offset and posts a started event. Completion
 * posts a completed event, and both events go through EventApi with the file path. isPaused and
 * position carry the paused offset from a pause Intent to the next resume Intent.
 */
package com.dalnotra.easyuse.music.core;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.util.LogUtils;

public class MusicPlayerService extends Service {
    private static final String TAG = "MusicPlayerService";
    private MediaPlayer player = new MediaPlayer();
    private String fileUrl;
    private boolean isPaused = false;
    private int position = 0;
    private boolean loop = false;

    public MusicPlayerService() {
    }

    private final class PreparedListener implements MediaPlayer.OnPreparedListener {
        private int startPosition;

        public PreparedListener(int startPosition) {
            this.startPosition = startPosition;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            player.start();

            // A resume passes the offset saved by pausePlayback, so playback starts and then jumps
            // there; a fresh play passes 0 and skips the seek.
            if (startPosition > 0) {
                player.seekTo(startPosition);
            }

            isPaused = false;

            notifyStarted();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.stop();
            player.release();
        }
        position = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // replay a lost command.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // msg_flag: 0 play, 1 pause, 2 stop, 3 resume
    private void handleIntent(Intent intent) {

        String fileUrl = intent.getStringExtra("file_url");

        // An Intent without a path keeps the previous one, which is how pause, stop and resume
        // Intents act on the current file.
        if (!TextUtils.isEmpty(fileUrl)) {
            this.fileUrl = fileUrl;
        }

        if (intent.hasExtra("loop_play")) {
            loop = intent.getBooleanExtra("loop_play", false);
        }

        // A missing msg_flag defaults to 0, which restarts playback from the beginning.
        int flag = intent.getIntExtra("msg_flag", 0);

        switch (flag) {
            case 0:
                position = 0;
                startPlayback(position);
                break;
            case 1:
                if (!isPaused) {
                    pausePlayback();
                }
                break;
            case 2:
                stopPlayback();
                break;
            case 3:
                if (isPaused) {
                    startPlayback(position);
                }
                break;
        }
    }

    private void startPlayback(int startPosition) {

        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }

        try {
            // reset returns the player to the idle state, where setDataSource is accepted; if any
            // step throws, the error is only printed and no started event is posted.
            player.reset();

            player.setLooping(loop);

            player.setDataSource(fileUrl);

            player.setOnCompletionListener(completionListener);

            player.setOnPreparedListener(new PreparedListener(startPosition));

            // Asynchronous prepare; onPrepared runs the PreparedListener that starts playback.
            player.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            notifyCompleted();
        }
    };

    private void pausePlayback() {
        if (player != null) {
            player.pause();
            isPaused = true;
            position = player.getCurrentPosition();
        }
    }

    private void stopPlayback() {
        if (player != null) {
            if (loop) {
                player.setLooping(false);
                player.pause();
            }
            player.stop();

            try {
                // After stop, the player has to be prepared again before it can start; this
                // prepare call blocks until it finishes.
                player.prepare();
            } catch (Exception e) {
                LogUtils.log(TAG, e.getMessage());
            }
        }

        position = 0;

        // stopSelf ends the service, and onDestroy then stops and releases the player.
        this.stopSelf();
    }

    private void notifyStarted() {
        EventApi.post(new EventApi.EventMessage(0, fileUrl));
    }

    private void notifyCompleted() {
        EventApi.post(new EventApi.EventMessage(1, fileUrl));
    }
}
