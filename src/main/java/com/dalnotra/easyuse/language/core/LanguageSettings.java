/*
 * Persists the language code through SpHelper under one int key, returning 2 when nothing is
 * stored.
 */
package com.dalnotra.easyuse.language.core;

import com.dalnotra.easyuse.sp.SpHelper;

/**
 * model: 管理语言设置
 */
public final class LanguageSettings {
    private static final String NOW_LANG_KEY = "now_lang";

    public int getLanguage() {
        return SpHelper.getInstance().getInt(NOW_LANG_KEY, 2);
    }

    public void setLanguage(int lang) {
        SpHelper.getInstance().putInt(NOW_LANG_KEY, lang);
    }
}
