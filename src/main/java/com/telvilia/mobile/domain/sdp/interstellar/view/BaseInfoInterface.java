/*
 * Calls a presenter can make on the product header view: setters for name, attributes, rating,
 * authors, badges and pick info, paired visibility toggles, margin and padding adjustments, and
 * navigation to reviews.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAuthorVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPickInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseInfoVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface BaseInfoInterface extends SdpView {

    void setNameText(String text);

    void setBaseAttribute(String key, String value);

    void setSecondAttribute(String key, String value);

    void setRating(double rating, int ratingCount);

    void setAuthors(List<SdpAuthorVO> authorVOs, String vendorItemId);

    void setAuthorsVisible(boolean visible);

    /**
     * Implementations choose the spacing from both flags together; BaseInfoView uses the wider
     * review margin when either flag is true.
     */
    void setReviewTopMargin(boolean isAuthorsVisible, boolean isBadgeVisible);

    void openReview(ReviewProductIdInfoVO vo);

    void setBrandBadge(List<TextAttributeVO> texts);

    void setBrandBadgeVisible(boolean visible);

    void setPurchaseInfoBadge(SdpPurchaseInfoVO vo);

    void setPreOrder(SdpPreOrderInfoVO vo);

    void setPickInfo(SdpPickInfoVO vo);

    /**
     * The flag decides whether the implementation also reports a tooltip click, as BaseInfoView
     * does.
     */
    void updatePickInfoTooltip(ToolTipVO toolTipVO, boolean logClick);

    void hidePickInfo();

    void setPickInfoVisible(boolean visible);

    void setExtraBottomPadding(boolean visible);
}
