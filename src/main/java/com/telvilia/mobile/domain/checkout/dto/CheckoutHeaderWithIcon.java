/*
 * Holds the data for a delivery header section: a delivery option and expected date box, vendor
 * item lists with their thumbnails and styles, a detail list button, a change button, benefit rich
 * texts, import tax info and the fresh bag box selection state. Some fields have both getter and
 * setter, several have only a getter, and deliveryVendorItemBoxStyle is public with no accessor at
 * all.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

@SubData(type= "CHECKOUT_HEADER_WITH_ICON")
public class CheckoutHeaderWithIcon extends Data implements Serializable, VO {
    /**
     * Package-private with a getter but no setter, so only code in this package can assign it
     * directly; deliveryVendorItemListStyle below is exposed the same way.
     */
    @Nullable
    ButtonVO pddChangeButton;
    @Nullable
    private List<RichTextItemVO<?>> benefitRichTexts;
    private boolean hidePddTitleBottomDivider;
    /**
     * This MessageBoxVO is the common.dto.widget type, a different class from the front datamodel
     * MessageBoxVO used by CheckoutEgiftReceiveInfo.
     */
    @Nullable
    private MessageBoxVO deliveryItemMsgBox;
    private PDDDeliveryOpt deliveryOpt;
    /**
     * Boxed Boolean with three states: true, false, or null when unset. isExpandVendorItemList
     * returns it as is, so unboxing the result straight into a boolean throws NullPointerException
     * when it is null.
     */
    @Nullable
    private Boolean expandVendorItemList;
    private List<VenderItem> deliveryVendorItemBox;
    /**
     * Public and reachable only by direct field access, since the class has no getter or setter
     * for it.
     */
    @Nullable
    public com.telvilia.mobile.common.dto.widget.StyleVO deliveryVendorItemBoxStyle;
    @Nullable
    DeliveryVendorItemListStyleVO deliveryVendorItemListStyle;
    @Nullable
    private List<DeliveryVendorItemThumbnailsVO> deliveryVendorItemThumbnails;
    private DeliveryDateBox expectedDeliveryDateBox;
    @Nullable
    private DeliveryItemDetailListButtonVO itemDetailListButton;
    private FreshBagFollowingBundleMessage freshBagFollowingBundleMessage;
    /**
     * freshBagSelections and selectedBox are separate fields; setSelectedBox does not check that
     * the box is among the selections.
     */
    @Nullable
    private List<FreshBagBoxSelection> freshBagSelections;
    private FreshBagSelectedBox selectedBox;
    /**
     * Primitive flag with a getter only, so it reads as false unless assigned from outside this
     * class's accessors.
     */
    private boolean showFreshBagBoxSelection;
    @Nullable
    private CheckoutImportTaxInfo taxInfo;

    @Nullable
    public List<RichTextItemVO<?>> getBenefitRichTexts() {
        return this.benefitRichTexts;
    }

    @Nullable
    public MessageBoxVO getDeliveryItemMsgBox() {
        return this.deliveryItemMsgBox;
    }

    public PDDDeliveryOpt getDeliveryOpt() { return this.deliveryOpt; }

    public List<VenderItem> getDeliveryVendorItemBox() { return this.deliveryVendorItemBox; }

    @Nullable
    public DeliveryVendorItemListStyleVO getDeliveryVendorItemListStyle() { return this.deliveryVendorItemListStyle; }

    @Nullable
    public List<DeliveryVendorItemThumbnailsVO> getDeliveryVendorItemThumbnails() {
        return this.deliveryVendorItemThumbnails;
    }

    public DeliveryDateBox getExpectedDeliveryDateBox() {
        return this.expectedDeliveryDateBox;
    }

    public FreshBagFollowingBundleMessage getFreshBagFollowingBundleMessage() { return this.freshBagFollowingBundleMessage; }

    @Nullable
    public List<FreshBagBoxSelection> getFreshBagSelections() {
        return this.freshBagSelections;
    }

    @Nullable
    public DeliveryItemDetailListButtonVO getItemDetailListButton() {
        return this.itemDetailListButton;
    }

    @Nullable
    public ButtonVO getPddChangeButton() { return this.pddChangeButton; }

    public FreshBagSelectedBox getSelectedBox() {
        return this.selectedBox;
    }

    @Nullable
    public CheckoutImportTaxInfo getTaxInfo() {
        return this.taxInfo;
    }

    @Nullable
    public Boolean isExpandVendorItemList() {
        return this.expandVendorItemList;
    }

    public boolean isHidePddTitleBottomDivider() { return this.hidePddTitleBottomDivider; }

    public boolean isShowFreshBagBoxSelection() {
        return this.showFreshBagBoxSelection;
    }

    public void setDeliveryOpt(final PDDDeliveryOpt deliveryOpt) { this.deliveryOpt = deliveryOpt; }

    public void setDeliveryVendorItemBox(final List<VenderItem> deliveryVendorItemBox) { this.deliveryVendorItemBox = deliveryVendorItemBox; }

    public void setExpandVendorItemList(@Nullable final Boolean expandVendorItemList) {
        this.expandVendorItemList = expandVendorItemList;
    }

    public void setExpectedDeliveryDateBox(final DeliveryDateBox expectedDeliveryDateBox) { this.expectedDeliveryDateBox = expectedDeliveryDateBox; }

    public void setFreshBagFollowingBundleMessage(final FreshBagFollowingBundleMessage freshBagFollowingBundleMessage) { this.freshBagFollowingBundleMessage = freshBagFollowingBundleMessage; }

    public void setItemDetailListButton(final @Nullable DeliveryItemDetailListButtonVO itemDetailListButton) { this.itemDetailListButton = itemDetailListButton; }

    public void setSelectedBox(final FreshBagSelectedBox selectedBox) { this.selectedBox = selectedBox; }

    public void setTaxInfo(@Nullable final CheckoutImportTaxInfo taxInfo) { this.taxInfo = taxInfo; }
}
