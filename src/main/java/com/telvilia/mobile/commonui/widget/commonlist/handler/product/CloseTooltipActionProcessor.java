/*
 * Action processor that turns a CloseTooltipActionVO into a closeTooltip call on an optional
 * TooltipStateProxy; the context argument is never read.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.CloseTooltipActionVO;
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipVO;
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor;

public final class CloseTooltipActionProcessor extends CommonActionProcessor<Object> {
    @Nullable
    private final TooltipStateProxy tooltipStateProxy;


    public CloseTooltipActionProcessor(@Nullable TooltipStateProxy tooltipStateProxy) {
        this.tooltipStateProxy = tooltipStateProxy;
    }


    @Override
    public void handleAction(@Nullable Context context,
                             @Nullable Object action) {
        // Any action that is not a CloseTooltipActionVO, including null, becomes null here and the
        // call ends without effect.
        CloseTooltipActionVO vo = action instanceof CloseTooltipActionVO ? (CloseTooltipActionVO)action : null;
        if(vo == null) return;

        CloseTooltipVO data = vo.getData();
        if(data == null) return;

        String tooltipId = data.getTooltipId();
        if(tooltipId == null) return;

        // The proxy is checked only after the payload is unpacked, so with no proxy the tooltip id
        // is extracted and then dropped.
        if(tooltipStateProxy == null) return;

        tooltipStateProxy.closeTooltip(tooltipId);
    }
}
