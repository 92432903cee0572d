/*
 * A title bar with a back image, left, centre and right texts, a loading spinner and a bottom
 * line, inflated from the layout returned by getLayoutId. init reads the center_text XML
 * attribute. bindView looks up the children and makes this view the click handler for the four
 * tappable ones. Setters return this, so calls can be chained. onClick routes taps: a left-text
 * tap always finishes the hosting Activity, a back-image tap goes to the optional
 * TitleClickListener or else finishes the Activity, and right and centre taps go only to the
 * listener.
 */
package com.dalnotra.easyuse.widget.title;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.AbsCustomViewGroup;
import com.dalnotra.easyuse.util.ViewUtils;

/**
 * 默认标题栏
 *
 */
public class TitleLayoutView extends AbsCustomViewGroup implements View.OnClickListener {

    public ImageView backImage;
    public TextView leftText;
    public TextView centerText;
    public TextView rightText;
    public ProgressBar loadingBar;
    public View bottomLine;

    public TitleClickListener listener;


    public TitleLayoutView(Context context) {
        super(context);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);

        // setCenterText dereferences centerText, so bindView must already have run by this point;
        // a missing attribute yields null and clears the text.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.TitleLayoutView, 0, 0);
        setCenterText(a.getString(R.styleable.TitleLayoutView_center_text));
        // recycle hands the TypedArray back for reuse, so it must not be read after this call.
        a.recycle();

    }

    @Override
    public View bindView(View view) {
        backImage = (ImageView) findView(R.id.title_back_img);
        leftText = (TextView) findView(R.id.title_left_text);
        centerText = (TextView) findView(R.id.title_center_text);
        rightText = (TextView) findView(R.id.title_right_text);
        loadingBar = (ProgressBar) findView(R.id.title_loading);
        bottomLine = findView(R.id.title_bottom_line);
        // Only these four children get this view as their click listener; the loading bar and the
        // bottom line get none.
        ViewUtils.setClickListeners(this, leftText, backImage, rightText, centerText);
        return view;
    }


    public TitleLayoutView setBackImage(int imgRes) {
        backImage.setImageResource(imgRes);
        // Any value of zero or more shows the image and any negative value hides it, but the
        // resource is set first in both cases.
        if (imgRes > -1) {
            ViewUtils.showViews(backImage);
        } else {
            ViewUtils.hideViews(backImage);
        }
        return this;
    }

    public TitleLayoutView setCenterText(CharSequence text) {
        centerText.setText(text);
        return this;
    }

    public TitleLayoutView setCenterText(@StringRes int res) {
        // Resolves the string resource through the context and delegates to the CharSequence
        // overload; the other int overloads work the same way.
        return setCenterText(getContext().getString(res));
    }

    public TitleLayoutView setLeftText(CharSequence text) {
        leftText.setText(text);
        // Null or empty text hides the left text, which also removes its tap area.
        if (!TextUtils.isEmpty(text)) {
            ViewUtils.showViews(leftText);
        } else {
            ViewUtils.hideViews(leftText);
        }
        return this;
    }

    public TitleLayoutView setLeftText(@StringRes int res) {
        return setLeftText(getContext().getString(res));
    }

    public TitleLayoutView setRightText(CharSequence text) {
        // Unlike setLeftText, this does not change visibility; showRightText and hideRightText
        // control that.
        rightText.setText(text);
        return this;
    }

    public TitleLayoutView setRightText(@StringRes int res) {
        return setRightText(getContext().getString(res));
    }

    public TitleLayoutView showLoading() {
        ViewUtils.showViews(loadingBar);
        return this;
    }

    public TitleLayoutView hideLoading() {
        ViewUtils.hideViews(loadingBar);
        return this;
    }

    public TitleLayoutView showRightText() {
        ViewUtils.showViews(rightText);
        return this;
    }

    public TitleLayoutView hideRightText() {
        ViewUtils.hideViews(rightText);
        return this;
    }

    public TitleLayoutView hideLeftArea() {
        // Hides both left-side controls together, so neither back path can be tapped.
        ViewUtils.hideViews(backImage, leftText);
        return this;
    }

    public TitleLayoutView hideBottomLine() {
        ViewUtils.hideViews(bottomLine);
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_title_layout;
    }


    @Override
    public void onClick(View v) {
        if (v == backImage || v == leftText) {
            // The left text is handled before the listener check and always finishes an Activity
            // context, whether or not a listener is set.
            if (leftText == v) {
                // 左侧区域点击，直接走finished
                if (v.getContext() instanceof Activity) {
                    ((Activity) v.getContext()).finish();
                }
                return;
            }

            // When a listener is set, the back tap is handed to it and this view does not finish
            // the Activity itself.
            if (null != listener) {
                listener.onBackClick(v);
            } else {
                if (v.getContext() instanceof Activity) {
                    ((Activity) v.getContext()).finish();
                }
            }

        } else if (v == rightText) {
            // Right and centre taps do nothing when no listener is set.
            if (null != listener) {
                listener.onRightClick(v);
            }

        } else if (v == centerText) {
            if (null != listener) {
                listener.onCenterClick(v);
            }
        }

    }

    /**
     * Callbacks for title bar taps; onClick dispatches back, right and centre taps to them.
     */
    public interface TitleClickListener {
        void onLeftClick(View v);

        void onBackClick(View v);

        void onRightClick(View v);

        void onCenterClick(View v);
    }


    /**
     * Listener whose back callback finishes the Activity, matching the behaviour when no listener
     * is set; its other callbacks do nothing.
     */
    public static class DefaultTitleClickListener implements TitleClickListener {

        @Override
        public void onLeftClick(View v) {

        }

        @Override
        public void onBackClick(View v) {
            // A context that is not an Activity makes the back tap do nothing.
            if (v.getContext() instanceof Activity) {
                ((Activity) v.getContext()).finish();
            }
        }

        @Override
        public void onRightClick(View v) {

        }

        @Override
        public void onCenterClick(View v) {

        }
    }


    public TitleLayoutView setListener(TitleClickListener listener) {
        // Replaces any previous listener; passing null restores the finish-on-back behaviour in
        // onClick.
        this.listener = listener;
        return this;
    }


    public TitleLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
