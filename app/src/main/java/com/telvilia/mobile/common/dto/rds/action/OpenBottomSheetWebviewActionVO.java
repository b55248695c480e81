/*
 * Defines the bottom sheet web view action. The constructor fixes the
 * OPEN_BOTTOM_SHEET_WEBVIEW_ACTION type and forwards the nullable payload to ActionVO.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class OpenBottomSheetWebviewActionVO extends ActionVO<OpenBottomSheetWebviewDataVO> implements VO {
    /**
     * BottomSheet 형태로서 서버에서 내려보낸 WebView 화면을 그린다.
     */
    public OpenBottomSheetWebviewActionVO(@Nullable OpenBottomSheetWebviewDataVO data) {
        super("OPEN_BOTTOM_SHEET_WEBVIEW_ACTION", data);
    }
}
