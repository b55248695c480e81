/*
 * Bundles the header data for a checkout delivery section: an expected delivery date box, a
 * selected fresh-bag box, two optional box-selection lists, vendor items, a bundle message and a
 * delivery option. It extends Data and adds a public clone that returns CloneUtil.deepCopy of the
 * instance. The other members only store and return references.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutHeaderWithIcon extends Data implements Serializable, VO {
    private DeliveryDateBox expectedDeliveryDateBox;
    private FreshBagSelectedBox selectedBox;
    @Nullable
    private List<FreshBagBoxSelection> freshBagSelections;
    @Nullable
    private List<FreshBagBoxSelection> boxSelections;
    private List<VenderItem> deliveryVendorItemBox;
    private FreshBagFollowingBundleMessage freshBagFollowingBundleMessage;
    private PDDDeliveryOpt deliveryOpt;

    /**
     * Widened to public so any caller can clone a header; it is built from CloneUtil.deepCopy
     * rather than super.clone().
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return CloneUtil.deepCopy(this);
    }

    @Nullable
    public List<FreshBagBoxSelection> getBoxSelections() {
        return boxSelections;
    }

    public PDDDeliveryOpt getDeliveryOpt() {
        return deliveryOpt;
    }

    public List<VenderItem> getDeliveryVendorItemBox() {
        return deliveryVendorItemBox;
    }

    public DeliveryDateBox getExpectedDeliveryDateBox() {
        return expectedDeliveryDateBox;
    }

    public FreshBagFollowingBundleMessage getFreshBagFollowingBundleMessage() {
        return freshBagFollowingBundleMessage;
    }

    @Nullable
    public List<FreshBagBoxSelection> getFreshBagSelections() {
        return freshBagSelections;
    }

    public FreshBagSelectedBox getSelectedBox() {
        return selectedBox;
    }

    public void setDeliveryOpt(PDDDeliveryOpt deliveryOpt) {
        this.deliveryOpt = deliveryOpt;
    }

    public void setDeliveryVendorItemBox(
            List<VenderItem> deliveryVendorItemBox) {
        this.deliveryVendorItemBox = deliveryVendorItemBox;
    }

    public void setExpectedDeliveryDateBox(
            DeliveryDateBox expectedDeliveryDateBox) {
        this.expectedDeliveryDateBox = expectedDeliveryDateBox;
    }

    public void setFreshBagFollowingBundleMessage(
            FreshBagFollowingBundleMessage freshBagFollowingBundleMessage) {
        this.freshBagFollowingBundleMessage = freshBagFollowingBundleMessage;
    }

    public void setSelectedBox(FreshBagSelectedBox selectedBox) {
        this.selectedBox = selectedBox;
    }
}
