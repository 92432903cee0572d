/*
 * Sets up the speech SDK: creates the utility with an app id and builds a synthesizer with fixed
 * cloud voice parameters. It also offers a listener whose callbacks all do nothing.
 */
package cn.evberex.forecast.util;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.io.File;

public class SpeechFactory {

    public static SpeechUtility createSpeechUtility(Context context) {
        // The app id is passed inside a "key=value" parameter string.
        SpeechUtility speechUtility = SpeechUtility.createUtility(context, "appid=YOUR_APP_ID");
        return speechUtility;
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, initListener);
        // Creation can return null, and callers must check for it before speaking.
        if (mTts == null) {
            return null;
        }
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("tts_data_notify", "1");
        // 设置在线合成发音人
        mTts.setParameter("voice_name", "xiaoyan");
        //设置合成语速
        mTts.setParameter("speed", "50");
        //设置合成音调
        mTts.setParameter("pitch", "50");
        //设置合成音量
        mTts.setParameter("volume", "50");
        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 播放合成音频时不打断音乐播放
        mTts.setParameter("request_audio_focus", "false");
        // 设置音频保存格式和路径
        mTts.setParameter("audio_format", "wav");
        // Synthesized audio is saved under the app's cache directory, at msc/tts.pcm.
        mTts.setParameter("tts_audio_path",
                new File(context.getCacheDir(), "msc/tts.pcm").getAbsolutePath());
        return mTts;
    }

    /**
     * Lets callers start synthesis when they need no progress or completion callbacks; every
     * method is empty.
     */
    public static class SilentSynthesizerListener implements SynthesizerListener {
        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    }
}
