/*
 * Keeps at most one tool tip, tagged "TOOL_TIP", inside a container. showToolTip removes any
 * existing tagged view, then adds a new ToolTipView built from the data and the target view; a tap
 * on that view removes it. removeToolTip only removes the tagged view. Both calls do nothing when
 * the container is null. findViewWithTag returns the first match, so only one tagged view is
 * removed per call.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.domain.sdp.common.widget.ToolTipView;

public class SdpToolTipUtil {

    public static void removeToolTip(@Nullable ViewGroup container) {
        if (container == null) {
            return;
        }

        View toolTip = container.findViewWithTag("TOOL_TIP");

        if (toolTip != null) {
            container.removeView(toolTip);
        }
    }

    public static void showToolTip(@NonNull ToolTipVO toolTipVO, @NonNull View targetView, @Nullable ViewGroup container) {
        if (container == null) {
            return;
        }

        View toolTip = container.findViewWithTag("TOOL_TIP");

        if (toolTip != null) {
            container.removeView(toolTip);
        }

        final ToolTipView toolTipView = new ToolTipView(container.getContext());
        toolTipView.setData(toolTipVO, targetView);
        toolTipView.setTag("TOOL_TIP");
        toolTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                container.removeView(toolTipView);
            }
        });

        container.addView(toolTipView);
    }

}
