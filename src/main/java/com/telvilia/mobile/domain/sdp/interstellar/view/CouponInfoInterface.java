/*
 * Declares what a coupon view must accept: a visibility toggle, a download result with a flag, and
 * clearing the coupon.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface CouponInfoInterface extends SdpView {
    void setVisible(boolean isVisible);
    void showCouponDownloadResult(CouponDownloadEntity download, boolean rocketEvent);
    void clearCoupon();
}
