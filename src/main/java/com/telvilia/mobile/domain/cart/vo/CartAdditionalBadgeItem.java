/*
 * Describes one badge shown on a cart item: text content, background and border colors, images,
 * link, logging data and coupon popup details.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.dto.CartCashBackVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class CartAdditionalBadgeItem implements DTO {
    /**
     * benefitId is the one public field and imageVO has the one setter; within this class every
     * other field is written only by transformFrom.
     */
    @Nullable
    public String benefitId;
    @Nullable
    private String link;
    @Nullable
    private String logging;
    @Nullable
    private String backgroundColor;
    @Nullable
    private String borderColor;
    @Nullable
    private List<TextAttributeVO> content;
    @Nullable
    private String badgeType;
    @Nullable
    private ImageVO imageVO;
    @Nullable
    private ImageVO preImage;
    @Nullable
    private CartCouponPopupVO couponPopupInfo;

    @NonNull
    public static CartAdditionalBadgeItem transformFrom(@NonNull final CartCashBackVO cashBackVO) {
        CartAdditionalBadgeItem badgeItem = new CartAdditionalBadgeItem();
        badgeItem.badgeType = cashBackVO.getBadgeType();
        badgeItem.content = cashBackVO.getCashReward();
        badgeItem.backgroundColor = "#FFFFFF";
        badgeItem.borderColor = "#CCCCCC";
        return badgeItem;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public String getBadgeType() {
        return badgeType;
    }

    @Nullable
    public String getBenefitId() {
        return benefitId;
    }

    @Nullable
    public String getBorderColor() {
        return borderColor;
    }

    @Nullable
    public List<TextAttributeVO> getContent() {
        return content;
    }


    @Nullable
    public CartCouponPopupVO getCouponPopupInfo() {
        return couponPopupInfo;
    }

    @Nullable
    public ImageVO getImageVO() {
        return imageVO;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    @Nullable
    public String getLogging() {
        return logging;
    }

    @Nullable
    public ImageVO getPreImage() {
        return preImage;
    }

    public void setImageVO(@Nullable ImageVO imageVO) {
        this.imageVO = imageVO;
    }
}
