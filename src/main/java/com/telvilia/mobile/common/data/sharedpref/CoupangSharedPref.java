/*
 * Lazily created, process-wide preference store that uses one fixed file name. getInstance uses
 * the given Context only on the first call; later calls return the existing instance and ignore
 * their argument. getDefaultInstance passes null, which falls back to the application context
 * obtained from the module manager.
 */
package com.telvilia.mobile.common.data.sharedpref;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.cache.SharedPref;

public class CoupangSharedPref extends SharedPref {
    @NonNull
    public static final String PREFERENCE_NAME = "COUPANG_PREF";

    private static volatile CoupangSharedPref instance;

    private CoupangSharedPref(Context context) {
        super(context, PREFERENCE_NAME);
    }

    public static CoupangSharedPref getDefaultInstance() {
        return getInstance(null);
    }

    public static CoupangSharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new CoupangSharedPref(context == null ? (Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT) : context);
        }

        return instance;
    }
}
