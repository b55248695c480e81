/*
 * Base class for deep-link handlers. accepts lets a caller pick a handler for a Uri. dispatch then
 * runs a fixed order: set the theme from the Uri, read the isOrganic flag, then let the subclass
 * act on the Uri and then on the Context.
 */
package com.telvilia.mobile.common.landing.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.util.ApplicationThemeUtilKt;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.util.ThemeHelperKt;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.Unit;

public abstract class SchemeAction {
    private Theme theme;

    /**
     * Defaults to true and is overwritten on every dispatch.
     */
    private boolean organic = true;

    public abstract boolean accepts(Uri uri);

    protected abstract void handleUri(Uri uri);

    protected abstract void handleContext(Context context);

    /**
     * Theme and organic are set before handleUri and handleContext run, so subclasses can read
     * getTheme and isOrganic inside them.
     */
    public void dispatch(Context context, Uri uri) {
        initTheme(context, uri);
        parseOrganicParam(uri);
        handleUri(uri);
        handleContext(context);
    }

    public Theme getTheme() {
        return theme;
    }

    /**
     * Parses the theme query parameter. If a context is given and runIfRlux invokes the callback
     * for the app theme provider, the theme is replaced with RLUX. Any exception from this lookup
     * is swallowed and the parsed theme is kept.
     */
    private void initTheme(Context context, Uri uri) {
        theme = ThemeHelperKt.parseThemeSafely(uri.getQueryParameter("theme"));

        if (context != null) {
            try {
                ApplicationThemeUtilKt.runIfRlux(
                        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getApplicationThemeProvider(),
                        this::resetThemeToRlux
                );
            } catch (Exception e) {
            }
        }
    }

    private Unit resetThemeToRlux() {
        theme = Theme.RLUX;
        // Returns null where the callback's Unit result is expected.
        return null;
    }

    private void parseOrganicParam(Uri uri) {
        // A missing isOrganic parameter gives true. Android's getBooleanQueryParameter reads
        // "false" and "0" as false and any other value as true.
        organic = uri.getBooleanQueryParameter("isOrganic", true);
    }

    protected boolean isOrganic() {
        return organic;
    }

}
