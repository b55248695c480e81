/*
 * View contract a banner presenter uses to clear the banner list and to add banners, either with a
 * compact flag or without one.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface BannerListViewInterface extends SdpView {

    void clearBanners();

    /**
     * compact affects how grid text banners are laid out by the banner list.
     */
    void addBanner(@NonNull final SdpResourceVO bannerItem, boolean compact);

    void appendBanner(@NonNull final SdpResourceVO bannerItem);
}
