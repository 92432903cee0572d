package com.dalnotra.easyuse.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 常用动画工具类。
 * <p> 目前仅支持:
 *
 * <li> 淡入淡出 {@link #fadeIn(View)},{@link #fadeOut(View)};
 *
 * <li>平移属性动画 {@link #slideInFromLeft(View)},{@link #slideInFromRight(View)},
 * {@link #slideInFromTop(View)},{@link #slideInFromBottom(View)};
 *
 * <li>动画集合的顺序播放与同时播放。
 * </p>
 */
public final class AnimatorUtils {

    public static final long DEFAULT_DURATION = 800L;

    public static final String PROPERTY_ALPHA = "alpha";

    public static final float ALPHA_MIN = 0.f;

    public static final float ALPHA_MAX = 1.f;

    public static final String PROPERTY_TRANSLATION_X = "translationX";

    public static final String PROPERTY_TRANSLATION_Y = "translationY";

    /**
     * The offset is in pixels, so a slide covers 20 px before settling at translation 0.
     */
    public static final float SLIDE_OFFSET = 20.f;

    /**
     * @param view, 视图
     * @param duration, 动画持续时长
     *
     * @return 从顶部进入的属性动画。
     */
    public static ObjectAnimator slideInFromTop(View view, long duration) {
        // Starting at -20 and ending at 0 moves the view down from above into its laid-out
        // position.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, PROPERTY_TRANSLATION_Y, -SLIDE_OFFSET, 0.f);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * @param view, 视图
     * @param duration,动画持续时长
     *
     * @return 淡出属性动画。
     */
    public static ObjectAnimator fadeOut(View view, long duration) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, PROPERTY_ALPHA, ALPHA_MAX, ALPHA_MIN);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * @param view, 视图
     * @param duration,动画持续时长
     *
     * @return 从右侧进入的属性动画。
     */
    public static ObjectAnimator slideInFromRight(View view, long duration) {
        // Starting at +20 and ending at 0 moves the view left from the right side into place.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, PROPERTY_TRANSLATION_X, SLIDE_OFFSET, 0);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * @param view, 视图
     * @param duration,动画持续时长
     *
     * @return 从左侧进入的属性动画。
     */
    public static ObjectAnimator slideInFromLeft(View view, long duration) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, PROPERTY_TRANSLATION_X, -SLIDE_OFFSET, 0);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * @param view, 视图
     * @param duration,动画持续时长
     *
     * @return 淡入属性动画。
     */
    public static ObjectAnimator fadeIn(View view, long duration) {
        // The view must be visible first, otherwise the alpha change from 0 to 1 would not be
        // seen; alpha drops to 0 only once the animator starts.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, PROPERTY_ALPHA, ALPHA_MIN, ALPHA_MAX);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * @param view, 视图
     * @param duration,动画持续时长
     *
     * @return 从底部进入的属性动画。
     */
    public static ObjectAnimator slideInFromBottom(View view, long duration) {
        // Starting at +20 and ending at 0 moves the view up from below into place.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, PROPERTY_TRANSLATION_Y, SLIDE_OFFSET, 0.f);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * @param view 视图
     *
     * @return 从顶部进入的属性动画，持续时长为{@link #DEFAULT_DURATION}。
     */
    public static ObjectAnimator slideInFromTop(View view) {
        return slideInFromTop(view, DEFAULT_DURATION);
    }

    /**
     * @param view 视图
     *
     * @return 淡出属性动画，持续时长为{@link #DEFAULT_DURATION}。
     */
    public static ObjectAnimator fadeOut(View view) {
        return fadeOut(view, DEFAULT_DURATION);
    }

    /**
     * @param view, 视图
     *
     * @return 从右侧进入的属性动画，持续时长为{@link #DEFAULT_DURATION}。
     */
    public static ObjectAnimator slideInFromRight(View view) {
        return slideInFromRight(view, DEFAULT_DURATION);
    }

    /**
     * @param view 视图
     *
     * @return 从左侧进入的属性动画，持续时长为{@link #DEFAULT_DURATION}。
     */
    public static ObjectAnimator slideInFromLeft(View view) {
        return slideInFromLeft(view, DEFAULT_DURATION);
    }

    /**
     * @param view 视图
     *
     * @return 淡入属性动画，持续时长为{@link #DEFAULT_DURATION}。
     */
    public static ObjectAnimator fadeIn(View view) {
        return fadeIn(view, DEFAULT_DURATION);
    }

    /**
     * @param view 视图
     *
     * @return 从底部进入的属性动画，持续时长为{@link #DEFAULT_DURATION}。
     */
    public static ObjectAnimator slideInFromBottom(View view) {
        return slideInFromBottom(view, DEFAULT_DURATION);
    }

    /**
     * @param items 待顺序播放的动画
     *
     * @return 顺序播放动画集合。
     */
    public static AnimatorSet playSequentially(Animator... items) {
        final AnimatorSet animatorSet = new AnimatorSet();
        // Without a duration each child keeps its own length, so the total is the sum of the child
        // durations.
        animatorSet.playSequentially(items);
        return animatorSet;
    }

    /**
     * @param duration,动画持续时长
     * @param items, 待顺序播放的动画
     *
     * @return 顺序播放动画集合。
     */
    public static AnimatorSet playSequentially(long duration, Animator... items) {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(items);
        // setDuration on the set overrides every child's duration, so three items with 500 ms take
        // 1500 ms in total.
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * @param items, 待同时播放的动画
     *
     * @return 同时播放动画集合，持续时长为{@link #DEFAULT_DURATION}。
     */
    public static AnimatorSet playTogether(Animator... items) {
        return playTogether(DEFAULT_DURATION, items);
    }

    /**
     * @param duration, 动画持续时长
     * @param items, 待同时播放的动画
     *
     * @return 同时播放动画集合。
     */
    public static AnimatorSet playTogether(long duration, Animator... items) {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(items);
        // The set duration replaces each child's duration, so all children run for exactly this
        // long.
        animatorSet.setDuration(duration);
        return animatorSet;
    }
}
