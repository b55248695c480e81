/*
 * The presenter uses these calls to drive the coupon sheet. It can set and refresh the coupon
 * items, show loading or feedback, open links or schemes, and close the sheet.
 */
package com.telvilia.mobile.domain.sdp.view;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.vo.CouponDisplayItemVO;

import java.util.List;

public interface CouponBarInterface extends SdpView {
    void showToast(@NonNull String message);

    void openLink(String link);

    void openScheme(@NonNull String shareUrl);

    void showSnackBar(List<TextAttributeVO> message, String actionLink, List<TextAttributeVO> actionName);

    void setCouponItems(@NonNull List<CouponDisplayItemVO> items);

    void setDownloadAllEnabled(boolean enabled);

    void refreshAdapter();

    void refreshItem(int position);

    void showLoading(final boolean isLoading);

    /**
     * In the sheet, this closing call also resumes the presenter's load.
     */
    void dismiss();
}
