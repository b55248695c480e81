/*
 * Calls a coupon presenter makes on its view. They fill the header summary and the coupon rows,
 * refresh, hide or clear those rows, show a message, open a scheme, and update the new marker and
 * the download-all button.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;

import java.util.List;

public interface CouponViewInterface extends SdpView {
    /**
     * The first index is the promotion row's key and the second is the coupon position inside that
     * row.
     */
    void updateCouponItem(final int promotionIndex, final int couponIndex);

    void showCouponDownloads(final CouponDownloadEntity couponDownloadEntity);

    void handleScheme(final String scheme);

    void showSummary(final List<TextAttributeVO> columnText, final List<TextAttributeVO> maxDiscount, int expandState);

    void setNewIndicatorVisible(boolean isVisible);

    void clearCoupons();

    void showToast(final String message);

    void hideCoupons();

    void resetCouponSelection();

    void setDownloadAllButtonStatus(boolean isStatus);
}
