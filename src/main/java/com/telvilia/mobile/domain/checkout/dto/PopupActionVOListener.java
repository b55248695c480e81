/*
 * Callback that receives a single ActionVO, annotated non-null, through onAction.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;

import org.jetbrains.annotations.NotNull;

public interface PopupActionVOListener {
    void onAction(@NotNull ActionVO<?> actionVO);
}
