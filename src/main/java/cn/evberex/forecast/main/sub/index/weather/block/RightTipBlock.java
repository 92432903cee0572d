/*
 * Drives a speaker icon that reads the block's text aloud with a speech synthesizer over a quiet,
 * looping background track. initView creates the synthesizer, prepares the background player
 * asynchronously and subscribes to the event bus. destroy releases both and unsubscribes, so it
 * must be called when the block is done. Icon taps and events with code 1027 both go through
 * toggleSpeaking, which uses the paused flag to move between start, pause and resume. setInfo
 * supplies the text and shows the icon only when that text is non-empty.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.util.SpeechFactory;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;

import org.greenrobot.eventbus.Subscribe;

public class RightTipBlock extends AbsViewBlock implements EventApi.IBuiEvent {


    public ImageView broadcastIcon;
    public SpeechSynthesizer synthesizer;
    public String text;
    public Animation pulseAnim;

    public static final String TAG = "RightTipBlock";
    /**
     * Created along with the block and released in destroy; after release it cannot be started
     * again.
     */
    public MediaPlayer bgPlayer = new MediaPlayer();
    public static final String BG_AUDIO_FILE = "weather_broadcast_bg.aac";
    /**
     * True only between a pause in toggleSpeaking and the next resume, stop or completion.
     */
    public boolean paused = false;

    public RightTipBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() { }

    @Override
    public void initView() {
        broadcastIcon = (ImageView) getView(R.id.iv_broadcast);
        synthesizer = SpeechFactory.createSynthesizer(getContext(), new InitListener() {
            @Override
            public void onInit(int i) {
                LogUtils.debug(TAG, "#onInit=" + i);
            }
        });

        initBackgroundAudio();

        broadcastIcon.setOnClickListener(v -> toggleSpeaking());

        EventApi.register(this);
    }

    private void initBackgroundAudio() {
        try {
            AssetFileDescriptor assetFileDescriptor = getContext().getAssets().openFd(BG_AUDIO_FILE);
            // The start offset and length limit playback to this asset's bytes inside the package
            // file. The track loops at 0.15 volume on both channels.
            bgPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            bgPlayer.setLooping(true);
            bgPlayer.setVolume(0.15f, 0.15f);

            bgPlayer.setOnPreparedListener(mp -> LogUtils.debug(TAG, "#onPrepared"));

            bgPlayer.prepareAsync();
        } catch (Exception exception) {
            // A missing asset or a player error is logged, and the block carries on without
            // background audio.
            LogUtils.error(TAG, exception);
        }
    }

    public void destroy(){
        if (synthesizer != null){
            synthesizer.destroy();
        }

        bgPlayer.release();

        EventApi.unregister(this);
    }

    @Override
    @Subscribe
    public void onEvent(EventApi.EventMessage message) {
        if (message.what == 1027) {
            toggleSpeaking();
        }
    }

    public void setInfo(String info){
        this.text = info;

        if (!TextUtils.isEmpty(info)){
            ViewUtils.showViews(broadcastIcon);
        } else {
            ViewUtils.hideViews(broadcastIcon);
        }
    }

    /**
     * 停止播音
     */
    public void stopSpeaking(){
        if (synthesizer != null){
            synthesizer.stopSpeaking();
        }
        resetBackgroundPlayer();
        stopIconAnimation();
        paused = false;

    }

    /**
     * 切换播报
     */
    public boolean toggleSpeaking(){
        // Returns true only when it starts or resumes playback, and false when there is no text or
        // when it pauses. A first tap starts and returns true, a tap while speaking pauses and
        // returns false, and the next tap resumes and returns true.
        if (TextUtils.isEmpty(text)){
            return false;
        }

        if (synthesizer != null
            && synthesizer.isSpeaking()
            && !paused
        ){
            synthesizer.pauseSpeaking();
            bgPlayer.pause();
            paused = true;
            return false;
        }

        // Resume continues both the speech and the background track from where they paused rather
        // than starting over.
        if (paused){
            if (synthesizer != null){
                synthesizer.resumeSpeaking();
            }

            bgPlayer.start();

            paused = false;

        } else {
            // A fresh start begins the background track at once. The icon animation follows the
            // synthesizer's begin, pause and resume callbacks. Completion stops the animation,
            // resets the track and clears paused.
            bgPlayer.start();
            if (synthesizer != null){
                synthesizer.startSpeaking(text, new SpeechFactory.SilentSynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {
                        startIconAnimation();
                    }

                    @Override
                    public void onSpeakPaused() {
                        stopIconAnimation();
                    }

                    @Override
                    public void onSpeakResumed() {
                        startIconAnimation();
                    }

                    @Override
                    public void onCompleted(SpeechError speechError) {
                        stopIconAnimation();
                        resetBackgroundPlayer();

                        paused = false;
                    }
                });
            }
        }
        return true;
    }

    private void resetBackgroundPlayer(){
        // A stopped MediaPlayer must be prepared again before start can be called. This
        // synchronous prepare makes the track ready for the next broadcast.
        bgPlayer.stop();
        try {
            bgPlayer.prepare();
        }catch (Exception e){
            LogUtils.error(TAG, e.getMessage());
        }
    }

    private void startIconAnimation() {
        // The animation is loaded once and reused. Clearing it first makes each start play from
        // the beginning.
        if (pulseAnim == null){
            pulseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.broadcast_img_anim);
        }

        broadcastIcon.clearAnimation();
        broadcastIcon.startAnimation(pulseAnim);
    }

    private void stopIconAnimation() {
        broadcastIcon.clearAnimation();
    }

}
