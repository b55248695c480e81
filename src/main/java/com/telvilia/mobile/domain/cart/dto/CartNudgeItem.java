/*
 * Carries the data for one nudge entry as mutable fields with plain getters and setters and no
 * other logic. Every field but selected may be null, and selected is a primitive that reads false
 * until set. Setters store the given list or object reference itself, so later changes to a passed
 * list show through the matching getter.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CartNudgeItem implements VO {
    @Nullable
    private List<TextAttributeVO> benefitDetail;
    @Nullable
    private List<SdpImageDescription> benefitInfos;
    @Nullable
    private ImageVO benefitWowImage;
    /**
     * Kept as a raw string; nothing here checks its form or that it is non-empty.
     */
    @Nullable
    private String cartBenefitWowSignUpUrl;
    /**
     * Separate from deleteMsg; neither getter falls back to the other when its own field is null.
     */
    @Nullable
    private String deleteConfirmMsg;
    @Nullable
    private String deleteMsg;

    @Nullable
    private ImageVO image;
    /**
     * The name is a list of text attributes rather than one string, and an empty list and null are
     * kept distinct.
     */
    @Nullable
    private List<TextAttributeVO> name;
    /**
     * Read through isSelected rather than a get-prefixed method, unlike every other field here.
     */
    private boolean selected;
    /**
     * Free-form string that this class does not check against any fixed set of values; the same
     * holds for type.
     */
    @Nullable
    private String style;
    /**
     * Prices are held as display text lists, not numbers, so nothing here computes or compares
     * them.
     */
    @Nullable
    private List<TextAttributeVO> totalFinalPriceText;
    @Nullable
    private List<TextAttributeVO> totalOriginalPriceText;
    @Nullable
    private String type;

    @Nullable
    public List<TextAttributeVO> getBenefitDetail() {
        return benefitDetail;
    }

    @Nullable
    public List<SdpImageDescription> getBenefitInfos() {
        return benefitInfos;
    }

    @Nullable
    public ImageVO getBenefitWowImage() {
        return benefitWowImage;
    }

    @Nullable
    public String getCartBenefitWowSignUpUrl() {
        return cartBenefitWowSignUpUrl;
    }

    @Nullable
    public String getDeleteConfirmMsg() {
        return deleteConfirmMsg;
    }

    @Nullable
    public String getDeleteMsg() {
        return deleteMsg;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    @Nullable
    public List<TextAttributeVO> getName() {
        return name;
    }

    @Nullable
    public String getStyle() {
        return style;
    }

    @Nullable
    public List<TextAttributeVO> getTotalFinalPriceText() {
        return totalFinalPriceText;
    }

    @Nullable
    public List<TextAttributeVO> getTotalOriginalPriceText() {
        return totalOriginalPriceText;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBenefitDetail(@Nullable List<TextAttributeVO> benefitDetail) {
        this.benefitDetail = benefitDetail;
    }

    public void setBenefitInfos(@Nullable List<SdpImageDescription> benefitInfos) {
        this.benefitInfos = benefitInfos;
    }

    public void setBenefitWowImage(@Nullable ImageVO benefitWowImage) {
        this.benefitWowImage = benefitWowImage;
    }

    public void setCartBenefitWowSignUpUrl(@Nullable String cartBenefitWowSignUpUrl) {
        this.cartBenefitWowSignUpUrl = cartBenefitWowSignUpUrl;
    }

    public void setDeleteConfirmMsg(@Nullable String deleteConfirmMsg) {
        this.deleteConfirmMsg = deleteConfirmMsg;
    }

    public void setDeleteMsg(@Nullable String deleteMsg) {
        this.deleteMsg = deleteMsg;
    }

    public void setImage(@Nullable ImageVO image) {
        this.image = image;
    }

    public void setName(@Nullable List<TextAttributeVO> name) {
        this.name = name;
    }

    /**
     * The only setter that takes a primitive, so unlike the others it cannot clear its field to
     * null.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStyle(@Nullable String style) {
        this.style = style;
    }

    public void setTotalFinalPriceText(@Nullable List<TextAttributeVO> totalFinalPriceText) {
        this.totalFinalPriceText = totalFinalPriceText;
    }

    public void setTotalOriginalPriceText(@Nullable List<TextAttributeVO> totalOriginalPriceText) {
        this.totalOriginalPriceText = totalOriginalPriceText;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }
}
