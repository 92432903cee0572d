/*
 * Shows one forecast day: an icon, the condition, the temperature, a tappable spoken tip, three
 * info cards, sunrise and sunset times, and a HuangliBlock for the date. initViews creates the
 * HuangliBlock and the speech synthesizer and wires the tip click. initData then reads the day
 * under "p-data-key" and fills the views, so initViews must run first because updateViews calls
 * huangliBlock. Tapping the tip moves speech through start, pause and resume, tracked in paused.
 * Speech stops when the fragment is hidden or paused, and the synthesizer is destroyed with the
 * fragment.
 */
package cn.evberex.forecast.weatherdetail;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.RealWeatherResponse;
import cn.evberex.forecast.base.widget.SunriseView;
import cn.evberex.forecast.util.AirLevelLookup;
import cn.evberex.forecast.util.DateTimeUtils;
import cn.evberex.forecast.util.SpeechFactory;
import cn.evberex.forecast.util.WeatherIconUtils;
import cn.evberex.forecast.util.WindLevelUtils;
import cn.evberex.forecast.weatherdetail.blocks.HuangliBlock;
import cn.evberex.forecast.weatherdetail.widget.WeatherInfoCardView;

import com.dalnotra.easyuse.app.BuiFragment;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.dalnotra.easyuse.util.ScreenUtils;

/**
 * 天气数据
 */

public class WeatherDetailFragment extends BuiFragment {
    public static final String TAG = "WeatherDetailFragment";
    @BindView(R.id.iv_weather)
    public ImageView mIvWeather;
    @BindView(R.id.tv_weather)
    public TextView mTvWeather;
    @BindView(R.id.tv_temperature)
    public TextView mTvTemperature;
    @BindView(R.id.tv_tip)
    public TextView tvTip;

    @BindView(R.id.ll_line_info)
    public LinearLayout mLlLineInfo;
    @BindView(R.id.sv_sun)
    public SunriseView mSunriseView;

    /**
     * Stays null when the argument is missing or the cast throws. updateViews then only shows a
     * toast and fills nothing.
     */
    public RealWeatherResponse weather;

    public HuangliBlock huangliBlock;

    public SpeechSynthesizer speechSynthesizer;

    public String voiceText;

    @Override
    public void initData() {
        try {
            weather = (RealWeatherResponse) getArguments().getSerializable("p-data-key");
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
        }
        updateViews();
    }

    private void updateViews() {
        if (weather == null) {
            ToastUtils.showToast("数据异常");
            return;
        }

        // isNight takes no date, so the choice between day and night icons does not depend on
        // weather.date.
        int iconId = WeatherIconUtils.getWeatherIcon(weather.condTxt, DateTimeUtils.isNight());

        mIvWeather.setImageResource(iconId);
        mTvWeather.setText(weather.condTxt);
        mTvTemperature.setText(weather.tmp + "℃");

        tvTip.setText(weather.voice);
        voiceText = weather.voice;
        // An empty voice text hides the tip, and onVoiceClick also returns early on empty text, so
        // no speech can start.
        if (TextUtils.isEmpty(voiceText)) {
            ViewUtils.hideViews(tvTip);
        } else {
            ViewUtils.showViews(tvTip);
        }

        // 湿度
        addInfoCard(mLlLineInfo, "湿度", withUnit(weather.hum, "%"), AirLevelLookup.getHumidityText(weather.hum), false);
        // 气压
        addInfoCard(mLlLineInfo, "气压", withUnit(weather.pres, "hPa"), "默认", false);
        // 风向
        addInfoCard(mLlLineInfo, weather.windDir, withUnit(weather.windSc, "级"), WindLevelUtils.getWindLevelName(weather.windSc), true);
        // 日出日落
        mSunriseView.setTimes(weather.sunrise, weather.sunset);

        mSunriseView.setShowSun(false);

        // Loads the HuangliBlock for this page's day. huangliBlock must already exist from
        // initViews.
        huangliBlock.loadDate(weather.date);

    }

    /**
     * Returns "" for an empty value so a unit never shows alone. Otherwise the unit is drawn at
     * 10dp. For example, "65" and "%" give "65%", with the span covering index 2 to 3.
     */
    private CharSequence withUnit(String value, String unit) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        SpannableString ss = new SpannableString(value + unit);
        ss.setSpan(new AbsoluteSizeSpan(10, true), value.length(), (value + unit).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * updateViews adds three cards in order: humidity, pressure (with a fixed status text) and
     * wind (titled by the wind direction). Each card has width 0 and weight 1, so the three share
     * the width equally. Every card gets a 16dp left margin and only the last gets a right margin,
     * which gives 16dp on both outer edges and between cards.
     */
    private void addInfoCard(ViewGroup container, CharSequence title, CharSequence value, CharSequence status, boolean last) {
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This cast always holds because lp was built as LinearLayout.LayoutParams. The weight
        // only applies if the container is a LinearLayout.
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) lp;
        lp2.weight = 1;
        lp2.leftMargin = ScreenUtils.dp2px(getContext(), 16f);
        if (last) {
            lp2.rightMargin = ScreenUtils.dp2px(getContext(), 16f);
        }
        WeatherInfoCardView infoCardView = new WeatherInfoCardView(getContext());
        infoCardView.setInfo(title, value, status);
        container.addView(infoCardView, lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_detail;
    }

    @Override
    public void initViews(View rootView) {

        huangliBlock = new HuangliBlock(getHostActivity());
        huangliBlock.controllView(findView(R.id.ll_huangli));

        // The init code is only logged. Every later use of speechSynthesizer checks it for null
        // first.
        speechSynthesizer = SpeechFactory.createSynthesizer(getContext(), new InitListener() {
            @Override
            public void onInit(int code) {
                LogUtils.debug(TAG, "#onInit=" + code);
            }
        });

        ViewUtils.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVoiceClick();
            }
        }, tvTip);
    }

    /**
     * True from a tap that pauses speech until the next tap resumes it or the onCompleted callback
     * runs.
     */
    public boolean paused = false;

    /**
     * Empty text returns false. Speaking and not paused pauses and returns false. Paused resumes
     * and returns true. Anything else starts speaking the tip and returns true. The click listener
     * ignores the return value.
     */
    private boolean onVoiceClick() {
        // 播放语音
        if (TextUtils.isEmpty(voiceText)) {
            return false;
        }
        if (speechSynthesizer != null
                && speechSynthesizer.isSpeaking()
                && !paused) {
            // 正在说话，没有暂停过，则暂停
            speechSynthesizer.pauseSpeaking();
            paused = true;
            return false;
        }
        if (paused) {
            // 继续播放
            if (speechSynthesizer != null) {
                speechSynthesizer.resumeSpeaking();
            }
            paused = false;
            return true;
        }

        // 开始播放
        if (speechSynthesizer != null) {
            speechSynthesizer.startSpeaking(voiceText, new SpeechFactory.SilentSynthesizerListener() {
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
                public void onCompleted(SpeechError error) {
                    // Clearing paused on completion makes the next tap start the text again
                    // instead of calling resume.
                    paused = false;
                }
            });
        }
        return true;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Stops speech when the page is hidden, for example when the pager moves to another day,
        // so only the visible page speaks.
        if (!visible) {
            // 停止播放
            if (speechSynthesizer != null) {
                speechSynthesizer.stopSpeaking();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the synthesizer created in initViews. It is not used again after this.
        if (speechSynthesizer != null) {
            speechSynthesizer.destroy();
        }
    }

    @Override
    public void onPause() {
        // Speech also stops when the fragment pauses, for example when the app goes to the
        // background.
        super.onPause();
        // 停止播放
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
        }
    }
}
