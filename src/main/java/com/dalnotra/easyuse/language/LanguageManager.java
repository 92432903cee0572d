/*
 * Holds the app's language choice as an int code and switches the resource locale to match: 2
 * applies Locale.SIMPLIFIED_CHINESE, 3 applies Locale.ENGLISH, and any other code is saved but
 * changes no locale. Reads and writes go through LanguageSettings, so the choice persists between
 * runs; one shared instance comes from getInstance.
 */
package com.dalnotra.easyuse.language;

import android.content.Context;

import com.dalnotra.easyuse.language.core.LanguageSettings;
import com.dalnotra.easyuse.util.ResourceUtils;

import java.util.Locale;

public final class LanguageManager {
    private volatile static LanguageManager instance = null;
    private LanguageSettings settings = new LanguageSettings();

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        // Double-checked locking; the volatile field makes the built instance visible to threads
        // that skip the lock.
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager();
                }
            }
        }
        return instance;
    }

    /**
     * apply saved language.
     */
    public void applySavedLanguage(Context ctx) {
        // The ctx argument is not used. LanguageSettings falls back to 2, so only a stored -1
        // skips applying.
        int uLang = settings.getLanguage();
        if (-1 != uLang) {
            applyLocale(uLang);
        }
    }

    /**
     * apply and save language setting
     */
    public void setLanguage(int lan) {
        settings.setLanguage(lan);
        // apply
        applyLocale(lan);
    }

    /**
     * Whether the current language is Chinese
     */
    public boolean isChinese() {
        return 2 == getLanguage();
    }

    public int getLanguage() {
        return settings.getLanguage();
    }


    // 2: Chinese, 3: English
    private void applyLocale(int lan) {
        if (2 == lan) {
            ResourceUtils.setLocale(Locale.SIMPLIFIED_CHINESE);
        } else if (3 == lan) {
            ResourceUtils.setLocale(Locale.ENGLISH);
        }
    }
}
