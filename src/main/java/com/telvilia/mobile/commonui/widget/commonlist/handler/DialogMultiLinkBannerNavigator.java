/*
 * Dialog controller that handles landing for a non-null banner entity, alongside the isShowing
 * check.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.widget.BannerEntity;

import org.jetbrains.annotations.NotNull;

public interface DialogMultiLinkBannerNavigator extends DialogController {
    void onLanding(@NotNull BannerEntity entity);
}
