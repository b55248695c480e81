/*
 * Contract for the product detail title bar. It covers binding from a NavigationItemDTO, noting
 * whether a top banner exists and when it is shown, aligning the scroller's top margin to the
 * title bar bottom, updating the delimiter for a nullable HeaderType, and showing a store title
 * bar.
 */
package com.telvilia.mobile.domain.sdp.util;

import com.telvilia.mobile.domain.sdp.dto.HeaderType;
import com.telvilia.mobile.domain.sdp.dto.NavigationItemDTO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductDetailTitleBarManager {

    void bindTitleBar(@NotNull NavigationItemDTO navigationItem);

    void setTopBannerExist(boolean exist);

    void onTopBannerShown();

    void setScrollerLayoutTopMarginToTitleBarBottom();

    void updateDelimiterView(@Nullable HeaderType headerType);

    void showStoreTitleBar();
}
