/*
 * Declares the MVP view for the top banner: it is set up with an optional group id, receives
 * nullable banner data, opens a scheme URL, and exposes a nullable logging map.
 */
package com.telvilia.mobile.domain.sdp.business.toparea.topbanner.presentation.view.widget;

import com.telvilia.mobile.domain.advertising.dto.SdpProductBannerEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 배너 presentation
 */
public interface TopBannerInterface extends MvpView {
    void initView(@Nullable String groupId);
    void setTopBannerData(@Nullable SdpProductBannerEntity data);
    void redirectByScheme(@NotNull String url);

    @Nullable HashMap<String, Object> getLogging();
}
