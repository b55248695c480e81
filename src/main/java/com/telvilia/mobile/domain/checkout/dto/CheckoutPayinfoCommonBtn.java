/*
 * Sub-data item registered as CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN that describes a text row:
 * title, description, value and tips as TextAttributeVO lists, two icons, a button, an optional
 * click target, two kinds of alert, a value style, padding and vertical alignment. It only stores
 * values, leaving all rendering to its readers. Most fields have setters, but rdsAlert,
 * valueStyle, removeNativeSpace and verticalAlignment can only be read through this class.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN")
public class CheckoutPayinfoCommonBtn extends CheckoutSubData implements VO {

    /**
     * Value that verticalAlignment can be compared against; the field is nullable and may hold any
     * other string.
     */
    public static final String VERTICAL_ALIGNMENT_TOP = "TOP";

    private List<TextAttributeVO> titleName;
    @Nullable
    private List<TextAttributeVO> description;
    /**
     * Starts at -1, outside any real positive line count, so readers can tell that no limit was
     * set.
     */
    private int titleMaxLines = -1;
    @Nullable
    private PopupDataVO businessAlert;
    /**
     * Held apart from businessAlert and typed as a PopupTemplateVO; neither, either or both may be
     * present.
     */
    @Nullable
    private PopupTemplateVO rdsAlert;
    @Nullable
    private com.telvilia.mobile.common.dto.widget.StyleVO valueStyle;
    @Nullable
    private ClickableInfo clickableInfo;
    private CheckoutCommonButton commonBtn;
    private List<TextAttributeVO> value;
    private List<TextAttributeVO> tips;
    private CheckoutImageInfo icon;
    private CheckoutImageInfo prefixIcon;
    /**
     * Primitive ints default to 0, so an absent padding can't be told from an explicit 0, unlike
     * the nullable Integers in CheckoutPayinfoInputBox and the -1 defaults in
     * CheckoutPayinfoDiver.
     */
    private int topPadding;
    private int leftPadding;
    private int rightPadding;
    private int bottomPadding;
    /**
     * Primitive and false until set; this class has no setter for it.
     */
    private boolean removeNativeSpace;
    /**
     * Null when no alignment was given; compare with VERTICAL_ALIGNMENT_TOP rather than assuming a
     * value.
     */
    @Nullable
    private String verticalAlignment;

    public CheckoutImageInfo getIcon() {
        return this.icon;
    }

    public void setIcon(CheckoutImageInfo icon) {
        this.icon = icon;
    }

    public CheckoutImageInfo getPrefixIcon() {
        return prefixIcon;
    }

    public void setPrefixIcon(CheckoutImageInfo prefixIcon) {
        this.prefixIcon = prefixIcon;
    }

    public List<TextAttributeVO> getTitleName() {
        return this.titleName;
    }

    public void setTitleName(List<TextAttributeVO> titleName) {
        this.titleName = titleName;
    }

    /**
     * Gives -1 unless a limit was set, so callers must treat -1 as no limit, not as a line count.
     */
    public int getTitleMaxLines() {
        return this.titleMaxLines;
    }

    public void setTitleMaxLines(int titleMaxLines) {
        this.titleMaxLines = titleMaxLines;
    }

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return this.description;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    @Nullable
    public PopupDataVO getBusinessAlert() {
        return this.businessAlert;
    }

    public void setBusinessAlert(@Nullable PopupDataVO businessAlert) {
        this.businessAlert = businessAlert;
    }

    @Nullable
    public PopupTemplateVO getRdsAlert() {
        return rdsAlert;
    }

    @Nullable
    public com.telvilia.mobile.common.dto.widget.StyleVO getValueStyle() {
        return valueStyle;
    }

    /**
     * Null when the row has no click target, so callers check before using it.
     */
    @Nullable
    public ClickableInfo getClickableInfo() {
        return this.clickableInfo;
    }

    public void setClickableInfo(@Nullable ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public CheckoutCommonButton getCommonBtn() {
        return this.commonBtn;
    }

    public void setCommonBtn(CheckoutCommonButton commonBtn) {
        this.commonBtn = commonBtn;
    }

    public List<TextAttributeVO> getValue() {
        return this.value;
    }

    public void setValue(List<TextAttributeVO> value) {
        this.value = value;
    }

    public List<TextAttributeVO> getTips() {
        return this.tips;
    }

    public void setTips(List<TextAttributeVO> tips) {
        this.tips = tips;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public boolean isRemoveNativeSpace() { return removeNativeSpace; }

    @Nullable
    public String getVerticalAlignment() {
        return verticalAlignment;
    }
}
