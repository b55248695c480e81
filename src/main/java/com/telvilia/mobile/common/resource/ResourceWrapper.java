/*
 * Gives app-wide access to resources, package data and device details through the application
 * context that appContext yields. Concrete methods call appContext.get() on every use and delegate
 * to Resources, PackageManager or the util classes. The abstract getters for app name, base URL,
 * locale, device and user-agent values are left to subclasses.
 */
package com.telvilia.mobile.common.resource;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.device.AppInfoUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

public abstract class ResourceWrapper {
    /**
     * The context comes from CommonModule.APPLICATION_CONTEXT through ModuleLazy, and every method
     * below reads it through get() instead of keeping its own copy.
     */
    private final ModuleLazy<Context> appContext = new ModuleLazy<>(CommonModule.APPLICATION_CONTEXT);

    public abstract String getAppName();

    public String getAppVersion() {
        return AppInfoUtil.getVersionName(appContext.get());
    }

    public abstract String getBaseUrl();

    public abstract String getCountry();

    public abstract String getCurrencyCode();

    public abstract String getDeviceId();

    /**
     * densityDpi is the screen's dots-per-inch bucket, for example 160 for a baseline screen or
     * 480 for an extra-extra-high one.
     */
    public int getDensityDpi() {
        return getResources().getDisplayMetrics().densityDpi;
    }

    public int getColor(@ColorRes int i) {
        return this.getResources().getColor(i);
    }

    public int getDimensionPixelSize(@DimenRes int i) {
        return this.getResources().getDimensionPixelSize(i);
    }

    public abstract String getInstallerName();

    public abstract String getLanguage();

    public abstract String getLocalizedString(int i);

    public abstract String getPackageName();

    public Resources getResources() {
        return this.appContext.get().getResources();
    }

    public String getString(@StringRes int i) {
        return this.appContext.get().getString(i);
    }

    public String[] getStringArray(int resId) {
        return this.getResources().getStringArray(resId);
    }

    /**
     * Only Resources.NotFoundException is caught, so an unknown id gives an empty string while any
     * other runtime error still reaches the caller.
     */
    public String getStringSafe(@StringRes int i) {
        try {
            return this.getString(i);
        } catch (Resources.NotFoundException e) {
            L.log("ResourceWrapper", "get Resource String failed and resource id :" + i);
            return "";
        }
    }

    public abstract String getUserAgent();

    public boolean isPackageInstalled(@NonNull final String str) {
        return DeviceInfoUtil.isPackageInstalled(this.appContext.get(), str);
    }

    /**
     * Because flags are 0, activities outside the default category can also match, and
     * PackageManager returns null when no activity handles the intent.
     */
    public ResolveInfo resolveActivity(Intent intent) {
        return this.appContext.get().getPackageManager().resolveActivity(intent, 0);
    }
}
