/*
 * Combines a TabLayout with an IndicateView drawn beneath it and keeps both in step with a
 * ViewPager, enlarging the selected tab's title and shrinking the others. bindView looks up the
 * two views and registers this class as the tab listener. setupWithViewPager links the pager and
 * registers for page events, then setTabData labels the existing tabs and places the indicator
 * after layout. During a swipe, onPageScrolled moves the indicator and blends two titles' sizes.
 * onTabSelected and onPageScrollStateChanged maintain currentTab and the selecting flag, which
 * turns the blending off for jumps of more than one tab.
 */
package com.dalnotra.easyuse.widget.indicator;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.AbsCustomViewGroup;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 标题+指示器
 */
public class ScTitleWithIndicator extends AbsCustomViewGroup implements ViewPager.OnPageChangeListener,
        TabLayout.OnTabSelectedListener {
    public static final float DEFAULT_SCALE = 2.0f; // 默认的缩放比例

    public TabLayout tabLayout;
    public IndicateView indicateView;

    public List<TabInfo> tabInfos = new ArrayList<>();

    public ViewPager viewPager;
    /**
     * Maps each configured tab to the title view inside its custom layout. Tabs left out of
     * setTabData have no entry here and are never recoloured or resized.
     */
    public Map<TabLayout.Tab, TextView> tabViews = new HashMap<>();

    public int normalColor = Color.parseColor("#CC333333");
    public int selectedColor = Color.parseColor("#333333");
    public int indicatorColor = Color.parseColor("#333333");
    public int normalTextSize = 14;
    public int selectedTextSize = 18;

    /**
     * The size gap in sp between the selected and normal titles, 4 by default. setTextSizes keeps
     * it in step with the two sizes.
     */
    public int textSizeDelta = selectedTextSize - normalTextSize;
    /**
     * Index of the tab that the text-size blending treats as selected. It changes on a jump in
     * onTabSelected or when the pager reaches a page boundary.
     */
    public int currentTab = 0;
    public boolean enableChangeSize = true; // 是否允许改变字号

    public int scrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * True while a jump of more than one tab is under way, from onTabSelected until the pager goes
     * idle. While set, it stops onPageScrolled from resizing titles and stops
     * onPageScrollStateChanged from reading currentTab.
     */
    public boolean selecting = false;
    /**
     * The tab that was last unselected, kept so a jump can shrink its title at once.
     */
    public TabLayout.Tab selectedTabItem = null;

    public ScTitleWithIndicator(Context context) {
        super(context);
    }

    public ScTitleWithIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @SuppressWarnings("unused")
    public ScTitleWithIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScTitleWithIndicator(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCurrentPosition(int position) {
        indicateView.setCurrentPosition(position);
    }

    public void setTextSize(int textSize) {
        setTextSizes(textSize, textSize);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        indicateView.setColor(indicatorColor);
    }

    public void setTabColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public void setTextSizes(int normalSize, int selectedSize) {
        normalTextSize = normalSize;
        selectedTextSize = selectedSize;
        textSizeDelta = selectedTextSize - normalTextSize;
        ViewCompat.postInvalidateOnAnimation(this);

    }

    public void setEnableChangeSize(boolean enableChangeSize) {
        this.enableChangeSize = enableChangeSize;
    }

    public void setEnableScroll(boolean b) {
        tabLayout.setTabMode(b ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }

    public void setIndicatorHeight(int indicatorHeight) {
        indicateView.setHeight(indicatorHeight);
    }

    /**
     * Only the first min(tabCount, list size) tabs are configured, so the tabs must already exist,
     * for example from setupWithViewPager. A null list leaves tabViews empty.
     */
    public void setTabData(List<TabInfo> tabInfos) {

        this.tabInfos.clear();

        selectedTabItem = null;

        if (null != tabInfos) {
            this.tabInfos.addAll(tabInfos);
        }
        tabViews.clear();
        final int tabItemCount = this.tabInfos.size();
        final int tabCount = tabLayout.getTabCount();

        for (int i = 0; i < tabCount && i < tabItemCount; i++) {
            if (null != this.tabInfos.get(i)) {
                // 更新标题
                configureTab(i, tabLayout.getTabAt(i), this.tabInfos.get(i));
            }
        }
        // 第一次直接设定指示器的位置，后续有滑动动画效果(在onPageScrolled中处理)
        post(new Runnable() {
            @Override
            public void run() {
                indicateView.snapToCurrent();
            }
        });
    }

    /**
     * Call this before setTabData, which reads the pager's current item to pick each title's
     * initial size and colour.
     */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        this.viewPager = viewPager;
    }

    @Override
    public View bindView(View convertView) {

        tabLayout = (TabLayout) findView(R.id.wm_sc_tablayout);
        tabLayout.addOnTabSelectedListener(this);

        indicateView = (IndicateView) findView(R.id.wm_sc_indicator);
        // The indicator is 3 dp thick and 20 dp wide. The height is set before attachTabLayout so
        // that any fallback to TabLayout's own indicator uses it.
        indicateView.setHeight(ScreenUtils.dp2pxRounded(getContext(), 3));
        indicateView.setColor(indicatorColor);
        indicateView.attachTabLayout(tabLayout);
        indicateView.setWidth(ScreenUtils.dp2pxRounded(getContext(), 20));

        return convertView;
    }

    @Override
    public int getLayoutId() {

        return R.layout.title_with_indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        indicateView.onPageScrolled(selecting, positionOffset, position);

        // 当前已经是前一个的时候（完成后一个的选择），逐步恢复前一个
        if (enableChangeSize && !selecting && positionOffset > 0.00001 && positionOffset < 1) {

            if (currentTab == position) {
                updateTabTextSize(currentTab, 1 - positionOffset);
                updateTabTextSize(position + 1, positionOffset);

            } else {
                updateTabTextSize(currentTab, positionOffset);
                updateTabTextSize(position, 1 - positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

        // i = 0 空闲；i = 1 拖动中；i = 2 松手后滑向目标页
        if (i == ViewPager.SCROLL_STATE_IDLE
                || (scrollState == ViewPager.SCROLL_STATE_SETTLING && i == ViewPager.SCROLL_STATE_DRAGGING)) {

            if (null != viewPager && !selecting) {
                currentTab = viewPager.getCurrentItem();
                indicateView.setCurrentPosition(currentTab);
            }
        }

        scrollState = i;
        if (i == ViewPager.SCROLL_STATE_IDLE) {
            selecting = false; // 选择结束
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        TextView textView = tabViews.get(tab);
        if (null != textView) {
            textView.setTextColor(normalColor);
            // Remembered so that a jump in the next onTabSelected can shrink this title at once.
            selectedTabItem = tab;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView textView = tabViews.get(tab);
        if (null != textView) {
            textView.setTextColor(selectedColor);
        }

        // Distance from the tab the sizes last settled on; for example, tapping tab 4 from tab 1
        // gives 3, which counts as a jump.
        int distance = Math.abs(currentTab - tab.getPosition());

        if (distance > 1) { // 相隔大于1将使用动画
            selecting = true;

            // 使点击时大小立即生效
            if (null != textView) {
                // A jump skips the gradual blending, so the new title takes the selected size here
                // and the previous one takes the normal size below.
                textView.setTextSize(selectedTextSize);
            }
            currentTab = tab.getPosition();
            indicateView.setCurrentPosition(currentTab);

            if (!CollectionUtils.hasNullOrEmpty(selectedTabItem)) {
                TextView textViewPre = tabViews.get(selectedTabItem);
                if (!CollectionUtils.hasNullOrEmpty(textViewPre)) {
                    textViewPre.setTextSize(normalTextSize);
                }
            }

        } else {// 相隔不超过1将不使用动画，否则动画会变成追赶而导致不正常
            selecting = false;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private TabLayout.Tab configureTab(final int position, @Nullable TabLayout.Tab tab,
                                     @NonNull final TabInfo tabInfo) {
        if (tab == null || tabInfo == null) {
            return tab;
        }

        tab.setTag(tabInfo.getTag());

        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.title_with_indicator_text);
        }

        View customView = tab.getCustomView();
        if (customView == null) {
            return tab;
        } else {

            // Two ACTION_DOWN events on this tab less than 500 ms apart report a double click with
            // the position captured here. Each tab's listener keeps its own last touch time, and
            // returning false lets the tab still handle the touch as a normal tap.
            customView.setOnTouchListener(new OnTouchListener() {

                private long lastTouchTime = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (System.currentTimeMillis() - lastTouchTime < 500 && null != dbClickListener) {
                            dbClickListener.onTabDoubleClick(v, position);
                        }
                        lastTouchTime = System.currentTimeMillis();
                    }
                    return false;
                }

            });

            TextView textView = customView.findViewById(R.id.tab_item_text);

            if (textView != null) {
                textView.setText(tabInfo.getTitle());
                tabViews.put(tab, textView);

                // Without a pager, the title keeps the layout's default size and colour until a
                // selection change or swipe restyles it.
                if (null != viewPager) {
                    if (position == viewPager.getCurrentItem()) {
                        textView.setTextSize(selectedTextSize);
                        textView.setTextColor(selectedColor);
                    } else {
                        textView.setTextSize(normalTextSize);
                        textView.setTextColor(normalColor);
                    }
                }
            }
        }

        return tab;
    }

    public OnTabDoubleClickListener dbClickListener = null;

    public void setOnDbClickListener( OnTabDoubleClickListener dbClickListener) {
        this.dbClickListener = dbClickListener;
    }


    private void updateTabTextSize(int position, float offset) {

        // Positions past the last tab are ignored, which covers position + 1 on the last page.
        if (position >= tabLayout.getTabCount()) {
            return;
        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        TextView textView = tabViews.get(tab);
        if (null != textView) {

            final float sizeDensity = getContext().getResources().getDisplayMetrics().density;
            float currentSize = textView.getTextSize();

            // The target size in sp from the blend factor, converted to pixels by screen density
            // plus half a pixel. For example, normal 14, delta 4 and offset 0.5 give 16 sp, or
            // 32.5 px at density 2.
            float targetSize = normalTextSize + textSizeDelta * 1.0f * offset;
            // 像素最小作用单位，肯定会有误差，浮点才OK
            targetSize = targetSize * sizeDensity + 0.5f;

            float delta = Math.abs(targetSize - currentSize);
            // 当高度变化较少时，不做动画
            int countAnim = (int) (delta / 2.0f);
            for (int i = 0; i < countAnim; i++) {
                textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        (currentSize + i * 2.0f * (targetSize > currentSize ? 1 : -1))
                                * sizeDensity + 0.5f);

            }

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
        }

    }

    public IndicateView getIndicateView() {
        return indicateView;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public interface OnTabDoubleClickListener {
        void onTabDoubleClick(View tabView, int position);
    }
}
