/*
 * Looks up resources through the global AppContext2 context. getResources logs and returns null
 * when that context is absent. The other getters turn that null, or a resource ID of 0, into a
 * fallback: black, "", or null. SettingsUtils version checks pick Context methods on newer
 * platforms. setLocale, inflate and inflateLayout call the global context directly.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 资源工具类。
 * <br>通过全局Context获取Resources实例，全局Context未初始化时各方法返回默认值。
 */
public final class ResourceUtils {

    /**
     * Log tag for the missing-context error.
     */
    public final static String TAG = "ResUtils";

    /**
     * @return 获取全局Context的Resources对象。
     */
    public static final Resources getResources() {
        final Context sCurrentContext = AppContext2.getContext();
        if (null == sCurrentContext) {
            // Each getter that calls this checks for null and returns its own fallback.
            LogUtils.logError(TAG, "BuiApplication or BuiApplication.initWithOutInstance() should be called at least!");
            return null;
        }
        return sCurrentContext.getResources();
    }

    /**
     * @param colorId
     *
     * @return 返回颜色ID对应的颜色值。
     *
     * @throws Resources.NotFoundException,if the given ID does not exist.
     */
    public static final int getColor(int colorId) {
        // Resource ID 0 is never valid on Android, so it short-circuits to opaque black instead of
        // throwing NotFoundException.
        if (colorId == 0)
            return Color.parseColor("#000000");
        // On API 23 or later, Context.getColor is used. Older devices use Resources.getColor(int).
        if (SettingsUtils.isMarshmallowOrLater()) {
            return AppContext2.getContext().getColor(colorId);
        } else {
            final Resources resources = getResources();
            return resources != null ? resources.getColor(colorId) : Color.parseColor("#000000");
        }
    }

    /**
     * @param drawableId
     *
     * @return 返回drawableId对应的drawable实例
     */
    public static final Drawable getDrawable(int drawableId) {
        if (drawableId == 0)
            return null;
        if (SettingsUtils.isLollipopOrLater()) {
            // Context.getDrawable exists from API 21 and loads the drawable with the context's
            // theme.
            return AppContext2.getContext().getDrawable(drawableId);
        } else {
            final Resources resources = getResources();
            return resources != null ? resources.getDrawable(drawableId) : null;
        }
    }

    /**
     * @param layoutId
     *
     * @return 返回layoutId对应的View
     */
    public static View inflate(int layoutId) {
        // With no parent and no attach, the layout_ attributes on the root of the XML are not
        // applied to the returned view.
        return inflateLayout(layoutId, null, false);
    }

    /**
     * @param stringId 字符串资源id
     *
     * @return 字符串id对应的字符串
     *
     */
    public static String getString(int stringId) {
        // ID 0 returns "" here, while getStringArray returns null for the same input.
        if (stringId == 0)
            return "";
        final Resources resources = getResources();
        return resources != null ? resources.getString(stringId) : "";
    }

    /**
     * @param arrayId 字符串数组id
     *
     * @return 返回字符串数组
     */
    public static final String[] getStringArray(int arrayId) {
        if (arrayId == 0)
            return null;
        final Resources resources = getResources();
        return resources != null ? resources.getStringArray(arrayId) : null;
    }

    /**
     * @param formatId 带占位符的字符串资源id
     * @param formatArgs 占位符参数值
     *
     * @return 格式化后的字符串
     *
     * @see Resources#getString(int, Object...)
     * @see String#format(Locale, String, Object...)
     */
    public static final String getFormattedString(int formatId, Object... formatArgs) {
        if (formatId == 0)
            return "";
        final Resources resources = getResources();
        // Placeholders are filled with the configured locale. A format "%1$d items" with argument
        // 3 gives "3 items".
        return resources != null ? resources.getString(formatId, formatArgs) : "";
    }

    /**
     * 根据资源Id创建Bitmap。
     *
     * @param drawableId
     *
     * @return 与drawableId 对应的Bitmap.
     *
     */
    public static final Bitmap getBitmap(int drawableId) {
        if (drawableId == 0)
            return null;
        final Resources resources = getResources();
        // BitmapFactory returns null when the resource is not a decodable bitmap.
        return resources != null ? BitmapFactory.decodeResource(resources, drawableId) : null;
    }

    /**
     * 设置语言
     *
     * @param pLocale 待设置语言
     */
    public static final void setLocale(Locale pLocale) {
        // Only display languages are compared, so a change that keeps the language does nothing.
        // For example, en_US to en_GB both give "English".
        if (Locale.getDefault().getDisplayLanguage().equalsIgnoreCase(pLocale.getDisplayLanguage())) {
            return;
        }
        Locale.setDefault(pLocale);
        Configuration config = AppContext2.getContext().getResources().getConfiguration();
        config.locale = pLocale;
        // Updates both the JVM default and the global context's configuration. Later lookups use
        // the new locale, but views that already exist keep their text.
        AppContext2.getContext().getResources().updateConfiguration(config, AppContext2.getContext().getResources().getDisplayMetrics());
    }

    /**
     * 由id获取颜色值的快速方法
     *
     * @param id , 颜色资源的id。
     *
     * @return 对应id的颜色值。
     */
    public static int[] getColors(int... id) {
        // Null or empty input gives null, not an empty array. Each ID goes through getColor, so
        // getColors(0) gives one black entry.
        if (id == null || id.length < 1)
            return null;
        int[] colors = new int[id.length];
        for (int i = 0; i < id.length; i++) {
            colors[i] = getColor(id[i]);
        }
        return colors;
    }

    /**
     * @param id
     * @param parent
     * @param attachRoot
     *
     * @return view
     *
     * @see #inflate(int)
     * @see LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    public static View inflateLayout(int id, @Nullable ViewGroup parent, boolean attachRoot) {
        // The inflater uses the global context's theme. When attachRoot is true and a parent is
        // given, the parent is returned instead of the new view.
        return LayoutInflater.from(AppContext2.getContext()).inflate(id, parent, attachRoot);
    }
}
