/*
 * Shows a lunar-calendar card for a date and can swap it for a tip text. setDate first looks in a
 * static map keyed by the date string; on a miss it fetches the lunar endpoint and passes the
 * response to bindData, which fills the date, weekday, lunar date and yi and ji texts. Responses
 * with success set and a non-null result are cached and set hasContent. A hint event from the
 * event bus reads hasContent to decide between the card and the tip. The constructor registers
 * with the bus, so onRecycle must be called to unregister.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.WeatherApp;
import com.dalnotra.easyuse.config.ConfigCenter;
import cn.evberex.forecast.base.event.WeatherHintEvent;
import cn.evberex.forecast.base.model.YiJiResponse;
import cn.evberex.forecast.base.statistics.PageStatistics;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.HttpRequester;
import com.dalnotra.easyuse.base.mark.RequestCallback;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class HuangliBlock extends AbsViewBlock implements EventApi.IBuiEvent {
    /**
     * The single %s is replaced by the date string given to setDate exactly as passed, with no
     * encoding.
     */
    public static final String LUNAR_URL = "http://api.weather.example:8987/weather/api/v1/lunar?date=%s";
    /**
     * Static, so cached responses are shared by every instance; keys are the exact strings passed
     * to setDate, and nothing in this class removes entries.
     */
    public static Map<String, YiJiResponse> cache = new HashMap<>();
    public TextView dateView;
    public TextView weekView;
    public TextView yingliView;
    public TextView yiView;
    public TextView jiView;
    public ViewGroup rootView;
    /**
     * Set true when bindData shows the card and false when it hides it; the hint event uses it to
     * decide whether the card may reappear.
     */
    public boolean hasContent = false;
    /**
     * One requester per block; its callbacks bind data only while the block's view context is not
     * destroyed.
     */
    public HttpRequester requester = new HttpRequester();
    public TextView manTipView;

    public HuangliBlock(@NonNull Context context) {
        super(context);
        // Registered here and unregistered in onRecycle; events can still arrive after the host
        // is destroyed, so the handler checks for that first.
        EventApi.register(this);
    }

    public void onRecycle() {
        EventApi.unregister(this);
    }

    @Subscribe
    @Override
    public void onEvent(EventApi.EventMessage baseEvent) {
        // Only this event id is handled, and it always carries a WeatherHintEvent with Boolean
        // data.
        if (1029 == baseEvent.what) {
            if (AppContext2.isDestroyed(getContext())) return;
            final WeatherHintEvent eventInfo = (WeatherHintEvent) baseEvent;
            // The tip is chosen when the event flag is true and info is present. For example, flag
            // false with hasContent true brings the card back, while flag false before any content
            // has been bound still takes the tip branch, showing the default text when info is
            // absent.
            boolean hasManualForecast = ((Boolean) baseEvent.data).booleanValue() && eventInfo.info != null;
            if (!hasManualForecast && hasContent) {
                ViewUtils.showViews(rootView);
                ViewUtils.hideViews(manTipView);
            } else {
                ViewUtils.hideViews(rootView);
                ViewUtils.showViews(manTipView);
                // An event without info shows the default tip.
                String tip = eventInfo.info == null || TextUtils.isEmpty(eventInfo.info.text) ? "天天快乐" : eventInfo.info.text;
                // The listener is replaced on every event, so a click opens the url of the latest
                // event's info and does nothing when that info or its url is missing.
                if (manTipView != null) {
                    manTipView.setText(tip);
                    manTipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (eventInfo.info != null && !TextUtils.isEmpty(eventInfo.info.url))
                                Router.getInstance().open(eventContextOf(HuangliBlock.this), eventInfo.info.url);
                        }
                    });
                }
            }
        }
    }

    /**
     * A cache hit binds immediately; a miss binds later from the request callback, so the views
     * only change once the response arrives.
     */
    public void setDate(final String date) {
        YiJiResponse response = cache.get(date);
        if (response != null) {
            bindData(date, response);
        } else {
            final String url = String.format(LUNAR_URL, date);
            requester.request("", url, YiJiResponse.class, new RequestCallback<YiJiResponse>() {
                @Override
                public void onFailure(int errorCode, Object obj) {
                    // A failure still goes through bindData with null, which hides the card and
                    // clears hasContent, and the failure is then reported.
                    if (AppContext2.isDestroyed(hostViewOf(HuangliBlock.this).getContext()))
                        return;
                    applyResponse(HuangliBlock.this, date, null);
                    PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
                }

                @Override
                public void onSuccess(int errorCode, YiJiResponse yiJiResponse) {
                    // The response is bound first; the report below classifies it with the same
                    // test bindData uses, so hidden cards and reported failures match.
                    if (AppContext2.isDestroyed(contentViewOf(HuangliBlock.this).getContext()))
                        return;
                    applyResponse(HuangliBlock.this, date, yiJiResponse);
                    if (yiJiResponse != null && yiJiResponse.success && yiJiResponse.result != null)
                        PageStatistics.reportApiSuccess(WeatherApp.getInstance(), url);
                    else
                        PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
                }
            });
        }


    }

    @Override
    public void initView() {
        dateView = (TextView) getView(R.id.tv_date);
        weekView = (TextView) getView(R.id.tv_week);
        yingliView = (TextView) getView(R.id.tv_yingli);
        yiView = (TextView) getView(R.id.tv_yi);
        jiView = (TextView) getView(R.id.tv_ji);
        manTipView = (TextView) getView(R.id.tv_man_tip);
        rootView = (ViewGroup) getView(R.id.rl_huangli_root);
    }

    private void bindData(String date, final YiJiResponse response) {
        // A null response, success set to false, or a null result hides the card and leaves the
        // cache untouched, so a later setDate for that date requests again.
        if (response == null || !response.success || response.result == null) {
            ViewUtils.hideViews(rootView);
            hasContent = false;
            return;
        } else {
            hasContent = true;
            show();
            // The response is stored before the date below is parsed, so a later setDate for the
            // same date reuses it without a request whether or not the parse succeeds.
            cache.put(date, response);
        }
        ViewUtils.showViews(rootView);
        hasContent = true;
        final YiJiResponse.YiJiItem result = response.result;
        // New formatters are made on each call. The server's yangli is read as yyyy-MM-dd and
        // shown as its MM-dd part plus the full weekday name in the default locale.
        SimpleDateFormat commingFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
        // A click only routes when the hw_hidden config flag is false (it defaults to true) and
        // the card is visible; it then opens the response's url.
        blockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConfigCenter.getInstance().getBoolean("hw_hidden", true) && rootGroupOf(HuangliBlock.this).getVisibility() == View.VISIBLE)
                    Router.getInstance().open(contextOf(HuangliBlock.this), response.url);
            }
        });
        try {
            Date realDate = commingFormat.parse(result.yangli);
            dateView.setText(dateFormat.format(realDate));
            weekView.setText(weekFormat.format(realDate));
            yingliView.setText(result.yinli);
            yiView.setText(result.yi);
            jiView.setText(result.ji);
        } catch (ParseException e) {
            LogUtils.error(e);
            ViewUtils.hideViews(rootView);
            hasContent = false;
        }

    }

    /**
     * Adds a click span that opens the link's url through the Router and draws no underline; the
     * original URLSpan stays on the builder.
     */
    private void makeSpanClickable(SpannableStringBuilder builder, final URLSpan span) {
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        LogUtils.debug("HuangliBlock :", "start : " + start + " end :" + end + " flags :" + flags);
        ClickableSpan myClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                String originUrl = span.getURL();
                Router.getInstance().open(spanContextOf(HuangliBlock.this), originUrl);
                LogUtils.info("HuangliBlock :", "originUrl : " + originUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The new span runs from position 0 to the link's end and reuses the link's flags; start
        // is only logged.
        builder.setSpan(myClickSpan, 0, end, flags);
    }

    /**
     * Works on a copy of the spanned text and handles each URLSpan in it; text without links comes
     * back as a plain copy.
     */
    private CharSequence makeLinksClickable(Spanned spanned) {
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        URLSpan[] originCharSequence = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : originCharSequence) {
            makeSpanClickable(builder, span);
        }
        return builder;
    }

    /**
     * These static helpers give the anonymous callbacks access to the block. hostViewOf and
     * contentViewOf both return blockView, and each of the three context helpers returns
     * getContext().
     */
    public static View hostViewOf(HuangliBlock huangliBlock) {
        return huangliBlock.blockView; // inner class call
    }

    public static View contentViewOf(HuangliBlock huangliBlock) {
        return huangliBlock.blockView; // inner class call
    }

    public static void applyResponse(HuangliBlock huangliBlock, String date, YiJiResponse response) {
        huangliBlock.bindData(date, response); // inner class call
    }

    public static ViewGroup rootGroupOf(HuangliBlock huangliBlock) {
        return huangliBlock.rootView; // inner class call
    }

    public static Context contextOf(HuangliBlock huangliBlock) {
        return huangliBlock.getContext(); // inner class call
    }

    public static Context eventContextOf(HuangliBlock huangliBlock) {
        return huangliBlock.getContext(); // inner class call
    }

    public static Context spanContextOf(HuangliBlock huangliBlock) {
        return huangliBlock.getContext(); // inner class call
    }
}
