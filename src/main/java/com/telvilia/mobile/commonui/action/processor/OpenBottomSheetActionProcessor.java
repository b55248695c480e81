/*
 * Shows a bottom sheet described by an OpenBottomSheetVO by wrapping the data back into an action
 * VO and passing it to CommonBottomSheetHandler.
 */
package com.telvilia.mobile.commonui.action.processor;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.mobile.commonui.action.CommonBottomSheetHandler;

public final class OpenBottomSheetActionProcessor extends CommonActionProcessor<OpenBottomSheetVO> {
    @Override
    public void handleAction(
            @Nullable final Context context,
            @Nullable final OpenBottomSheetVO data
    ) {
        if (context == null) {
            return;
        }
        if (data == null) {
            return;
        }
        // showUWidgetBottomSheet takes the full action VO, so the bare data from process is
        // rewrapped with the type string "OPEN_BOTTOM_SHEET", the same name as the matching
        // provider constant.
        final OpenBottomSheetActionVO vo = new OpenBottomSheetActionVO("OPEN_BOTTOM_SHEET", data);
        CommonBottomSheetHandler.INSTANCE.showUWidgetBottomSheet(context, vo);
    }
}
