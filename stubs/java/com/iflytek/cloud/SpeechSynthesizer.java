// Stand-in for iFlytek's speech synthesizer: the engine is not rebuilt; it speaks nothing and reports
// begin and completion through the listener on the main thread, with pause/resume/stop on a flag.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private boolean speaking;
    private boolean paused;

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            if (paused) {
                return;
            }
            speaking = false;
            listener.onCompleted(null);
        }
    };

    /**
     * Null until SpeechUtility.createUtility was called.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        if (SpeechUtility.utility == null) {
            return null;
        }
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return new SpeechSynthesizer();
    }

    public void setParameter(String key, String value) {
    }

    /**
     * No sound is made and the text is ignored, unlike iFlytek's synthesizer, which speaks it.
     * Begin and then completion are posted to the main thread at once, and no buffer or progress
     * callback ever comes.
     */
    public void startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        this.listener = listener;
        speaking = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
            }
        });
        handler.post(complete);
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            paused = true;
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (paused) {
            paused = false;
            listener.onSpeakResumed();
            handler.removeCallbacks(complete);
            handler.post(complete);
        }
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        speaking = false;
        paused = false;
    }

    public void destroy() {
        stopSpeaking();
    }
}
