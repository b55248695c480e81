/*
 * Holds a notification: message text plus an optional button, snackbar, start icon and placement
 * data. Only some fields have setters, and each getter returns its field unchanged.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class NotificationVO implements VO, Serializable {
    private List<TextAttributeVO> message;
    @Nullable private CheckoutCommonButton btnInfo;
    @Nullable private SnackbarVO snackbarVO;

    @Nullable private ImageVO startIcon;
    /**
     * A boxed Boolean with three states: true, false, or null when not supplied. Unboxing a null
     * into a boolean throws NullPointerException, so callers must check for null first.
     */
    @Nullable private Boolean positionAtBottom;

    /**
     * Primitive flag that defaults to false; isShowAboveBottomButton returns it unchanged.
     */
    private boolean showAboveBottomButton;

    @Nullable
    public CheckoutCommonButton getBtnInfo() {
        return btnInfo;
    }

    @Nullable
    public Boolean getPositionAtBottom() {
        return positionAtBottom;
    }

    public List<TextAttributeVO> getMessage() {
        return message;
    }

    public void setMessage(List<TextAttributeVO> message) {
        this.message = message;
    }

    /**
     * Fills the btnInfo field that getBtnInfo reads, so the setter and the getter use different
     * names for the same value.
     */
    public void setLink(@Nullable CheckoutCommonButton link) {
        this.btnInfo = link;
    }

    public void setPositionAtBottom(@Nullable Boolean positionAtBottom) {
        this.positionAtBottom = positionAtBottom;
    }

    @Nullable
    public SnackbarVO getSnackbarVO() {
        return snackbarVO;
    }

    @Nullable
    public ImageVO getStartIcon() {
        return startIcon;
    }

    public boolean isShowAboveBottomButton() {
        return showAboveBottomButton;
    }

    public void setStartIcon(@Nullable ImageVO startIcon) {
        this.startIcon = startIcon;
    }

}
