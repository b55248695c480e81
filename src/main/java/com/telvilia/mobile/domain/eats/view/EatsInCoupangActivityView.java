/*
 * MVP view contract for the eats web activity. It configures the centre, left and right navigation
 * items, where any argument may be null. It also shows an install popup flagged by which parse
 * failed, closes the page, opens the pincode page for a scheme and reports whether the eats app is
 * installed.
 */
package com.telvilia.mobile.domain.eats.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public interface EatsInCoupangActivityView extends MvpView {
    void cartPageReady() throws JSONException;

    void setNavCenter(@Nullable String icon1, @Nullable String text, @Nullable String icon2, @Nullable Boolean isVisible);

    void setNavLeft(@Nullable String icon, @Nullable Boolean isVisible);

    void setNavRight(@Nullable String icon, @Nullable Boolean isVisible);

    void showInstallPopup(boolean eatsStoreListParseError, boolean cartParseError);

    void closeWebPage();

    void openPincodePage(@NotNull String eatsScheme);

    boolean isEatsAppInstalled();
}
