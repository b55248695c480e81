/*
 * Describes a promotional message block in the cart with title, subtitle, badge, link, available
 * cash, card banner and rich section title. It takes one list row unless it is a placeholder, and
 * its view type is chosen from the section type. The logSent and visible flags are mutable state
 * changed from outside through their setters.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CardBannerInfoVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkVO;

import java.util.List;

public class PromotionMessageSection extends CartSection {
    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private List<TextAttributeVO> subTitle;
    @Nullable
    private String badgeType;
    @Nullable
    private LinkVO link;
    @Nullable
    private Long availableCash;
    @Nullable
    private List<RichTextItemVO<?>> sectionTitle;
    private boolean logSent;        // 로그 전송 여부
    private boolean visible;        // 화면에 보이는 경우 true
    /**
     * Defaults to true, and only setHasDivider changes it.
     */
    private boolean hasDivider = true;

    @Nullable
    private CardBannerInfoVO cardBannerInfo;

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    @Nullable
    public String getBadgeType() {
        return badgeType;
    }

    public boolean isLogSent() {
        return logSent;
    }

    public void setLogSent(boolean logSent) {
        this.logSent = logSent;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        // Only the PROMOTION_MESSAGE_WOW_CARD section type picks the wow-card view type; any other
        // type, including null, falls back to CART_PROMOTION_MESSAGE.
        return getType() == SectionType.PROMOTION_MESSAGE_WOW_CARD ?
                CommonViewType.CART_PROMOTION_MESSAGE_WOW_CARD : CommonViewType.CART_PROMOTION_MESSAGE;
    }

    @Override
    public int getNumberOfItems() {
        // A placeholder contributes no rows, and otherwise the section is exactly one row.
        return isPlaceholder() ? 0 : 1;
    }

    @Nullable
    public LinkVO getLink() {
        return link;
    }

    /**
     * Boxed, so it may be null, and callers must handle that apart from zero.
     */
    @Nullable
    public Long getAvailableCash() {
        return availableCash;
    }

    @Nullable
    public CardBannerInfoVO getCardBannerInfo() {
        return cardBannerInfo;
    }

    public void setCardBannerInfo(@Nullable CardBannerInfoVO cardBannerInfo) {
        this.cardBannerInfo = cardBannerInfo;
    }

    @Nullable
    public List<RichTextItemVO<?>> getSectionTitle() {
        return sectionTitle;
    }
}
