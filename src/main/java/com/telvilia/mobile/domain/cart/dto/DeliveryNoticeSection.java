/*
 * Cart section for a delivery notice, given as an image description and a message box, with a
 * version number that starts at 1. It counts as one item, or none while it is a placeholder, and
 * update() merges a newer section into this one.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.common.dto.ImageDescriptionVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

public class DeliveryNoticeSection extends CartSection {
    @Nullable
    private ImageDescriptionVO deliveryNotice;
    @Nullable
    private MessageBoxVO messageBox;
    private int version = 1;

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_DELIVERY_NOTICE;
    }

    @Nullable
    public ImageDescriptionVO getDeliveryNotice() {
        return deliveryNotice;
    }

    @Nullable
    public MessageBoxVO getMessageBox() {
        return messageBox;
    }

    @Override
    public int getNumberOfItems() {
        // Placeholder sections report zero items; any other state reports one.
        return isPlaceholder() ? 0 : 1;
    }

    public int getVersion() {
        return version;
    }

    public void setDeliveryNotice(@Nullable ImageDescriptionVO deliveryNotice) {
        this.deliveryNotice = deliveryNotice;
    }

    public void setMessageBox(@Nullable MessageBoxVO messageBox) {
        this.messageBox = messageBox;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Merges field by field: a null argument does nothing, and a null notice, message box or
     * logging object in other leaves the current value in place. Version is never copied.
     */
    public void update(@Nullable DeliveryNoticeSection other) {
        if (other == null) {
            return;
        }

        if (other.getDeliveryNotice() != null) {
            deliveryNotice = other.getDeliveryNotice();
        }
        if (other.getMessageBox() != null) {
            messageBox = other.getMessageBox();
        }
        if (other.getLoggingVO() != null) {
            setLoggingVO(other.getLoggingVO());
        }
        // Copied unconditionally, so merging a non-placeholder section clears this section's
        // placeholder state even when other carried no notice.
        setPlaceholder(other.isPlaceholder());
    }
}
