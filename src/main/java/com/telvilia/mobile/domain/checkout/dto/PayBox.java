/*
 * Describes one checkout pay box. It holds a container of payment type entries with its colors, an
 * info block of styled texts and a description message box. It also holds optional coupon nudge,
 * home fitting and message box parts. Each getter returns exactly what its setter stored, with no
 * checks or copying. The class is tagged with the type string CHECKOUT_PAY_BOX and extends Data.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

@SubData(type = "CHECKOUT_PAY_BOX")
public class PayBox extends Data implements VO {
    private PayBoxContainer payBoxContainer;
    private PayBoxInfo payboxInfo;
    private CheckoutMsgBox wowCcidDescription;
    /**
     * The three annotated fields below may be null and must be checked before use. The unannotated
     * fields above also start null until their setters run.
     */
    @Nullable
    private CheckoutWowCouponNudgeVO wowCouponNudge;
    @Nullable
    private CheckoutWardrobeDTO homeFittingInfo;
    @Nullable
    private MessageBoxVO messageBox;

    @Nullable
    public CheckoutWardrobeDTO getHomeFittingInfo() {
        return homeFittingInfo;
    }

    @Nullable
    public MessageBoxVO getMessageBox() {
        return messageBox;
    }

    public PayBoxContainer getPayBoxContainer() {
        return payBoxContainer;
    }

    public PayBoxInfo getPayboxInfo() {
        return payboxInfo;
    }

    public CheckoutMsgBox getWowCcidDescription() {
        return wowCcidDescription;
    }

    @Nullable
    public CheckoutWowCouponNudgeVO getWowCouponNudge() {
        return wowCouponNudge;
    }

    public void setHomeFittingInfo(@Nullable CheckoutWardrobeDTO homeFittingInfo) {
        this.homeFittingInfo = homeFittingInfo;
    }

    public void setPayBoxContainer(PayBoxContainer payBoxContainer) {
        this.payBoxContainer = payBoxContainer;
    }

    public void setPayboxInfo(PayBoxInfo payboxInfo) {
        this.payboxInfo = payboxInfo;
    }

    public void setWowCcidDescription(CheckoutMsgBox wowCcidDescription) {
        this.wowCcidDescription = wowCcidDescription;
    }

    public void setWowCouponNudge(@Nullable CheckoutWowCouponNudgeVO wowCouponNudge) {
        this.wowCouponNudge = wowCouponNudge;
    }
}
