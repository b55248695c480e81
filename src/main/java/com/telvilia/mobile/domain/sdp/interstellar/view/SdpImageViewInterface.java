/*
 * Commands the image section's presenter can issue to its view, which SdpImageView implements; the
 * interface extends PreloadView.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;

import java.util.List;

public interface SdpImageViewInterface extends PreloadView {
    void showThumbnail(@Nullable SdpImageVO imageVO);
    void setEGiftVisible(boolean isVisible);
    void showThumbnailUrl(@NonNull String thumbnailUrl);
    void hideThumbnail();
    void showEGift(@NonNull EGiftInfoVO eGiftInfoVO);
    void resetImageList();
    /**
     * Both URL lists may be null; position is the index to open first.
     */
    void openImageDetail(@Nullable List<String> thumbnails, @Nullable List<String> images, int position);
    void showOverlayText(@NonNull List<TextAttributeVO> collection);
    /**
     * A null or empty list is ignored by SdpImageView, which leaves the previous images in place.
     */
    void setImageList(@Nullable List<SdpImageVO> images);
    void showShare(@NonNull ShareInfoVO shareInfoVO);
    void hideOverlay();
}
