/*
 * Contract the presenter uses to drive the product media view: media list, thumbnails, overlay
 * text, e-gift and share panels, video state and the image viewer.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpMediaVO;
import com.telvilia.mobile.domain.sdp.interstellar.vo.VideoConfigVO;

import java.util.List;

public interface SdpMediaViewInterface extends PreloadView {

    void showThumbnail(@Nullable SdpImageVO sdpMainImageVO);

    void setEGiftVisible(boolean eGift);

    /**
     * In SdpMediaView a null or empty list leaves the shown items unchanged.
     */
    void setMediaList(@Nullable List<SdpMediaVO> sdpMediaList);

    void showThumbnailUrl(@NonNull String url);

    void hideThumbnail();

    void showEGiftInfo(@NonNull EGiftInfoVO eGiftInfo);

    void resetMediaList();

    /**
     * Thumbnails are passed as preview URLs and images as original URLs to the viewer, opened at
     * position.
     */
    void openImageViewer(@Nullable List<String> thumbnails, @Nullable List<String> images, int position);

    void showOverlayText(@NonNull List<TextAttributeVO> text);

    void onVideoConfigChanged(@NonNull VideoConfigVO video);

    void showShareInfo(@NonNull ShareInfoVO shareInfoVO);

    void hideOverlay();
}
