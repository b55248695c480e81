/*
 * Popup template value object that extends the shared popup template with an optional check-box
 * description and can copy itself. clone does not rely on Object.clone; it builds a new instance
 * and transfers each known property through the parent's setters, then copies the check-box
 * reference. The copy therefore holds only the properties named in clone.
 */
package com.telvilia.mobile.domain.mlp.dto;

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MlpPopupTemplateVO extends PopupTemplateVO implements Cloneable, VO {
    /**
     * Optional check-box description for the popup; null means none is set, and clone carries it
     * over as a shared reference.
     */
    @Nullable
    private MlpCheckBoxInfoVO checkBoxInfo;

    public final @Nullable MlpCheckBoxInfoVO getCheckBoxInfo() {
        return checkBoxInfo;
    }

    public final void setCheckBoxInfo(@Nullable MlpCheckBoxInfoVO mlpCheckBoxInfoVO) {
        this.checkBoxInfo = mlpCheckBoxInfoVO;
    }

    @Override
    @NotNull
    public MlpPopupTemplateVO clone() {
        // A fresh instance is built instead of calling super.clone(), so only the properties set
        // below reach the copy. A property added to PopupTemplateVO or to this class must also be
        // added here, or the copy keeps that property's default value.
        MlpPopupTemplateVO mlpPopupTemplateVO = new MlpPopupTemplateVO();
        mlpPopupTemplateVO.setTitle(getTitle());
        mlpPopupTemplateVO.setTitleExpression(getTitleExpression());
        mlpPopupTemplateVO.setMessage(getMessage());
        mlpPopupTemplateVO.setMessageExpression(getMessageExpression());
        mlpPopupTemplateVO.setHideCloseButton(getHideCloseButton());
        mlpPopupTemplateVO.setDismissOnTouchOutside(getDismissOnTouchOutside());
        mlpPopupTemplateVO.setButtonLayoutOrientation(getButtonLayoutOrientation());
        mlpPopupTemplateVO.setLogging(getLogging());
        mlpPopupTemplateVO.setPositiveButton(getPositiveButton());
        mlpPopupTemplateVO.setNegativeButton(getNegativeButton());
        mlpPopupTemplateVO.setMinHeight(getMinHeight());
        mlpPopupTemplateVO.setCloseButtonLogging(getCloseButtonLogging());
        mlpPopupTemplateVO.setTheme(getTheme());
        // Assigned directly, so the original and the clone point to the same MlpCheckBoxInfoVO
        // object, and a change made to it through one is seen through the other.
        mlpPopupTemplateVO.checkBoxInfo = this.checkBoxInfo;
        return mlpPopupTemplateVO;
    }
}
