/*
 * Front end for audio playback. play, pause, resume and stop each build an explicit Intent for
 * MusicPlayerService and send it with startService, choosing the action through the msg_flag extra
 * (0 play, 1 pause, 3 resume, 2 stop). The service reports back by posting EventApi messages. The
 * constructor registers this instance with EventApi, so onEvent receives those messages and
 * forwards them to the one registered PlayingListener. getInstance creates the instance lazily
 * with double-checked locking.
 */
package com.dalnotra.easyuse.music;

import android.content.Intent;
import android.text.TextUtils;

import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.music.core.MusicPlayerService;
import com.dalnotra.easyuse.util.AppContext2;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

public final class MusicApi implements EventApi.IBuiEvent {
    private volatile static MusicApi instance = null;
    private PlayingListener playingListener = null;

    private MusicApi() {
        EventApi.register(this);
    }

    public static MusicApi getInstance() {
        if (instance == null) {
            synchronized (MusicApi.class) {
                if (instance == null) {
                    instance = new MusicApi();
                }
            }
        }
        return instance;
    }

    public interface PlayingListener {
        void onStarted(String musicPath);

        void onCompleted(String musicPath);
    }

    /**
     * Register a PlayingListener
     */
    public void registerPlayingListener(PlayingListener playingListener) {
        // Only one listener is kept; a later call replaces the earlier one, and null clears it.
        this.playingListener = playingListener;
    }

    /**
     * @param loop set true to loop play. else for single time play
     */
    public void play(File file, boolean loop) {
        // A null or missing file is ignored silently, so no Intent is sent and no onStarted
        // follows.
        if (file != null && file.exists()) {
            Intent service = new Intent();
            service.setClass(AppContext2.getContext(), MusicPlayerService.class);
            service.putExtra("file_url", file.getAbsolutePath());
            service.putExtra("msg_flag", 0);
            service.putExtra("loop_play", loop);
            AppContext2.getContext().startService(service);
        }
    }

    public void play(String musicFileUrl, boolean loop) {
        if (!TextUtils.isEmpty(musicFileUrl)) {
            play(new File(musicFileUrl), loop);
        }
    }

    public void pause() {
        // No file_url is sent, so the service acts on the path from the last play call; the same
        // holds for resume and stop.
        Intent service = new Intent();
        service.setClass(AppContext2.getContext(), MusicPlayerService.class);
        service.putExtra("msg_flag", 1);
        AppContext2.getContext().startService(service);
    }

    public void resume() {
        Intent service = new Intent();
        service.setClass(AppContext2.getContext(), MusicPlayerService.class);
        service.putExtra("msg_flag", 3);
        AppContext2.getContext().startService(service);
    }

    public void stop() {
        Intent service = new Intent();
        service.setClass(AppContext2.getContext(), MusicPlayerService.class);
        service.putExtra("msg_flag", 2);
        AppContext2.getContext().startService(service);
    }

    @Override
    @Subscribe
    public void onEvent(EventApi.EventMessage message) {
        if (message == null) {
            return;
        }

        // 0: playback started, 1: playback completed
        switch (message.what) {
            case 1:
                if (playingListener != null) {
                    // String concatenation turns a null data field into the text "null" instead of
                    // passing null.
                    playingListener.onCompleted("" + message.data);
                }
                break;
            case 0:
                if (playingListener != null) {
                    playingListener.onStarted("" + message.data);
                }
                break;
        }
    }
}
