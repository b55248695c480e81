/*
 * Callback contract for showing a dialog built from a non-null PopupTemplateVO template.
 */
package com.telvilia.mobile.domain.webview.common.view;

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;

import org.jetbrains.annotations.NotNull;

public interface RdsDialogListener {
    void showDialog(@NotNull PopupTemplateVO templateVO);
}
