/*
 * Models one radio-button option in checkout, tagged CHECKOUT_RADIO_BTN. It holds a selected flag,
 * title, optional subtitle, amount text, checking info, tooltip, background color, merged order
 * item info and previous images. The title can be carried in several forms side by side: plain
 * TextAttributeVO lists, a rich-text item list, a flex box, and two UWidgetVO widgets. This class
 * does not choose among these forms, and its accessors only store and return references.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_RADIO_BTN")
public class CheckoutRadioBtn extends Data implements VO {
    /**
     * A primitive, so an option reads as unselected until setSelected(true) is called.
     */
    private boolean isSelected;
    private List<TextAttributeVO> title; //결제원
    @Nullable
    private List<TextAttributeVO> subTitle; // 옵션
    private List<TextAttributeVO> cash; // 금액
    @Nullable
    private CheckoutCheckingInfo checkingInfo; //토스 페이 cc 아이콘
    @Nullable
    private String tooltipText; //툴팁 텍스트
    @Nullable
    private String backgroundColor; //배경색
    @Nullable
    private UWidgetVO sduiTitleExpression;  //title을 대체하는 SDUI
    /**
     * Uses a wildcard type, so the items may carry different payload types. A reader only gets
     * RichTextItemVO<?> and must inspect each item before using its value.
     */
    @Nullable
    private List<RichTextItemVO<?>> titleExpression;
    /**
     * Exposed by a getter but has no setter in this class, unlike the other title forms.
     */
    @Nullable
    private FlexBoxVO titleFlexBox;
    @Nullable
    private UWidgetVO sduiTitleFlexBox;
    @Nullable
    private List<ImageVO> previousImages;

    @Nullable
    private MergedOrderItemInfo mergedOrderedItemInfo;

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public List<TextAttributeVO> getCash() {
        return cash;
    }

    @Nullable
    public CheckoutCheckingInfo getCheckingInfo() {
        return checkingInfo;
    }

    @Nullable
    public MergedOrderItemInfo getMergedOrderedItemInfo() {
        return mergedOrderedItemInfo;
    }

    /**
     * Null and an empty list are distinct states here, and callers should handle both.
     */
    @Nullable
    public List<ImageVO> getPreviousImages() {
        return previousImages;
    }

    @Nullable
    public UWidgetVO getSduiTitleExpression() {
        return sduiTitleExpression;
    }

    @Nullable
    public UWidgetVO getSduiTitleFlexBox() {
        return sduiTitleFlexBox;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public List<RichTextItemVO<?>> getTitleExpression() {
        return titleExpression;
    }

    @Nullable
    public FlexBoxVO getTitleFlexBox() {
        return titleFlexBox;
    }

    @Nullable
    public String getTooltipText() {
        return tooltipText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCash(List<TextAttributeVO> cash) {
        this.cash = cash;
    }

    public void setCheckingInfo(@Nullable CheckoutCheckingInfo checkingInfo) {
        this.checkingInfo = checkingInfo;
    }

    public void setMergedOrderedItemInfo(@Nullable MergedOrderItemInfo mergedOrderedItemInfo) {
        this.mergedOrderedItemInfo = mergedOrderedItemInfo;
    }

    public void setPreviousImages(@Nullable List<ImageVO> previousImages) {
        this.previousImages = previousImages;
    }

    /**
     * Setting this widget does not clear title or the other title forms, so several of them can be
     * non-null at once.
     */
    public void setSduiTitleExpression(
            @Nullable UWidgetVO sduiTitleExpression) {
        this.sduiTitleExpression = sduiTitleExpression;
    }

    public void setSduiTitleFlexBox(@Nullable UWidgetVO sduiTitleFlexBox) {
        this.sduiTitleFlexBox = sduiTitleFlexBox;
    }

    /**
     * Changes only this object's flag. Nothing here unselects sibling options, so keeping to a
     * single selection is up to the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubTitle(@Nullable List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTitleExpression(
            @Nullable List<RichTextItemVO<?>> titleExpression) {
        this.titleExpression = titleExpression;
    }

    public void setTooltipText(@Nullable String tooltipText) {
        this.tooltipText = tooltipText;
    }
}
