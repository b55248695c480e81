/*
 * Keeps one lazily created preference store named COUPANG_PREF. It is built on the application
 * context from ModuleManager unless the first caller passes its own context.
 */
package com.telvilia.mobile.common.files.preference;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.foundation.cache.SharedPref;

public class CoupangSharedPref extends SharedPref {
    private static volatile CoupangSharedPref instance;

    private CoupangSharedPref(Context context) {
        super(context, "COUPANG_PREF");
    }

    public static CoupangSharedPref getInstance() {
        return getInstanceWithContext(null);
    }

    public static CoupangSharedPref getInstanceWithContext(@Nullable Context context) {
        // Only the context given on the first call matters; once the instance exists, later
        // contexts are ignored.
        if (instance == null) {
            instance = new CoupangSharedPref(context == null ? ModuleManager.get(CommonModule.APPLICATION_CONTEXT) : context);
        }
        return instance;
    }
}
