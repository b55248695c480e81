/*
 * Sub-data item registered as CHECKOUT_PAYINFO_INPUT_BOX holding the text lists, tooltip, alert,
 * button and icon of an input row, with an enable flag and padding per side. It only stores
 * values; businessAlert, icon and removeNativeSpace can be read but have no setters here.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_PAYINFO_INPUT_BOX")
public class CheckoutPayinfoInputBox extends CheckoutSubData implements VO {

    private List<TextAttributeVO> titleName;
    private List<TextAttributeVO> inputBox;
    private List<TextAttributeVO> inputBoxPre;
    /**
     * Defaults to true, so the box is enabled unless a value turns it off.
     */
    private boolean inputBoxEnable = true;
    /**
     * Null when no tooltip comes with the row.
     */
    @Nullable
    private TooltipVO tooltip;
    private List<TextAttributeVO> currencyUnit;
    private List<TextAttributeVO> remainInfo;
    @Nullable
    private PopupDataVO businessAlert;
    private CheckoutCommonButton commonBtn;
    @Nullable
    private ImageVO icon;
    /**
     * Null means no padding was given for this side, which stays distinct from 0; auto-unboxing a
     * null here into an int throws NullPointerException, so callers must check first.
     */
    @Nullable
    private Integer topPadding;
    @Nullable
    private Integer leftPadding;
    @Nullable
    private Integer rightPadding;
    @Nullable
    private Integer bottomPadding;
    /**
     * False until set; this class gives no setter for it.
     */
    private boolean removeNativeSpace = false;

    public List<TextAttributeVO> getTitleName() {
        return this.titleName;
    }

    public void setTitleName(List<TextAttributeVO> titleName) {
        this.titleName = titleName;
    }

    public List<TextAttributeVO> getInputBox() {
        return this.inputBox;
    }

    public void setInputBox(List<TextAttributeVO> inputBox) {
        this.inputBox = inputBox;
    }

    public List<TextAttributeVO> getInputBoxPre() {
        return this.inputBoxPre;
    }

    public void setInputBoxPre(List<TextAttributeVO> inputBoxPre) {
        this.inputBoxPre = inputBoxPre;
    }

    public boolean isInputBoxEnable() {
        return this.inputBoxEnable;
    }

    public void setInputBoxEnable(boolean inputBoxEnable) {
        this.inputBoxEnable = inputBoxEnable;
    }

    public List<TextAttributeVO> getCurrencyUnit() {
        return this.currencyUnit;
    }

    public void setCurrencyUnit(List<TextAttributeVO> currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public List<TextAttributeVO> getRemainInfo() {
        return this.remainInfo;
    }

    public void setRemainInfo(List<TextAttributeVO> remainInfo) {
        this.remainInfo = remainInfo;
    }

    @Nullable
    public TooltipVO getTooltip() {
        return tooltip;
    }

    public void setTooltip(@Nullable TooltipVO tooltip) {
        this.tooltip = tooltip;
    }

    @Nullable
    public PopupDataVO getBusinessAlert() {
        return this.businessAlert;
    }

    public CheckoutCommonButton getCommonBtn() {
        return this.commonBtn;
    }

    public void setCommonBtn(CheckoutCommonButton commonBtn) {
        this.commonBtn = commonBtn;
    }

    @Nullable
    public ImageVO getIcon() {
        return icon;
    }

    /**
     * Returns the boxed value as stored, null included, with no fallback to 0.
     */
    @Nullable
    public Integer getTopPadding() {
        return topPadding;
    }

    @Nullable
    public Integer getLeftPadding() {
        return leftPadding;
    }

    @Nullable
    public Integer getRightPadding() {
        return rightPadding;
    }

    @Nullable
    public Integer getBottomPadding() {
        return bottomPadding;
    }

    public void setTopPadding(@Nullable Integer topPadding) {
        this.topPadding = topPadding;
    }

    public void setLeftPadding(@Nullable Integer leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(@Nullable Integer rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setBottomPadding(@Nullable Integer bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public boolean isRemoveNativeSpace() {
        return removeNativeSpace;
    }
}
