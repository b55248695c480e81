/*
 * Controls for the global navigation bar: dimming, category, title-bar visibility, and its back,
 * close and left buttons.
 */
package com.telvilia.mobile.domain.webview.common.view;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.CategoryVO;

public interface WebViewGnbInterface {
    void gnbDim(boolean gnbDim);

    void setCategoryVO(@Nullable CategoryVO categoryVO);

    void showBackButton(boolean show);

    void showCloseButton(boolean show);

    /**
     * iconName may be null; the button type, visibility and layout type arrive as plain ints.
     */
    void showLeftIcon(@Nullable String iconName, int buttonType, int buttonVisibility, int buttonLayoutType);

    void showShadowLine(boolean show);

    void showTitleBar(boolean show);

    void showTitleBarCloseButton(boolean show);
}
