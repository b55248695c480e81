/*
 * Contract that reports a float font scale and accepts configuration-change notifications.
 */
package com.telvilia.mobile.domain.advertising.view.widget;

import android.content.res.Configuration;

import org.jetbrains.annotations.NotNull;

public interface DcoFontScaleInfoProvider {

    float getFontScale();

    void onConfigurationChanged(@NotNull Configuration newConfig);
}
