/*
 * Lazily creates one shared preference store under a fixed preference name and hands the same
 * instance to later callers.
 */
package com.telvilia.mobile.common.application.preference;

import android.content.Context;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.foundation.cache.SharedPref;

public class CoupangSharedPref extends SharedPref {
    private static volatile CoupangSharedPref instance;

    private CoupangSharedPref(Context context) {
        super(context, "COUPANG_PREF");
    }

    public static CoupangSharedPref getInstance() {
        return getInstance(null);
    }

    /**
     * The context is used only on the first call, with the application context from ModuleManager
     * when it is null; later calls ignore the argument.
     */
    public static CoupangSharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new CoupangSharedPref(context == null ? ModuleManager.get(CommonModule.APPLICATION_CONTEXT) : context);
        }

        return instance;
    }
}
