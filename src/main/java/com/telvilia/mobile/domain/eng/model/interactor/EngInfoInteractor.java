/*
 * Builds the mode and version strings the engineering screen shows, from stored preferences and
 * the installed package info. getVersionLabel joins a localized prefix, the stored app version,
 * and the package version code.
 */
package com.telvilia.mobile.domain.eng.model.interactor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telvilia.mobile.common.application.preference.AppInfoSharedPref;
import com.telvilia.mobile.domain.eng.R;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.foundation.util.L;

public class EngInfoInteractor {
    private final Context context;

    public EngInfoInteractor(Context context) {
        this.context = context;
    }

    public String getSavedMode() {
        return EngSharedPref.getSavedMode();
    }

    public String getVersionLabel() {
        StringBuilder versionInfo = new StringBuilder(context.getString(R.string.eng_current_ver) + AppInfoSharedPref.getCurrentVersion());

        try {
            // Looks up this app's own package with flag 0, so no extra package details are
            // requested.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // For prefix "Ver ", version 5.1 and version code 320, the result is "Ver 5.1 (320)".
            versionInfo.append(" (");
            versionInfo.append(packageInfo.versionCode);
            versionInfo.append(")");
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the error is logged and the label is returned without the
            // parenthesised code.
            L.e(getClass().getSimpleName(), e);
        }

        return versionInfo.toString();
    }
}
