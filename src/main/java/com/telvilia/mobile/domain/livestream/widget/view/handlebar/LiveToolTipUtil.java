/*
 * Shows and removes tooltip views inside a parent, using the "TOOL_TIP" tag to find an existing
 * tooltip, so each call replaces any previous one instead of stacking.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipView;

public class LiveToolTipUtil {
    public static void removeToolTip(ViewGroup viewGroup) {
        // A null group is ignored.
        if(viewGroup == null) return;

        View oldToolTip = viewGroup.findViewWithTag("TOOL_TIP");
        if(oldToolTip != null) {
            viewGroup.removeView(oldToolTip);
        }
    }

    public static void showToolTip(ToolTipVO toolTipVO, View anchor, final ViewGroup parent) {
        if(parent == null) return;
        // An existing tooltip is removed first, so a parent holds at most one tooltip added here.
        View oldToolTip = parent.findViewWithTag("TOOL_TIP");
        if(oldToolTip != null) {
            parent.removeView(oldToolTip);
        }

        final ToolTipView toolTipView = new ToolTipView(parent.getContext());
        toolTipView.bindToolTip(toolTipVO, anchor);
        toolTipView.setTag("TOOL_TIP");
        // Tapping the tooltip removes it from the parent.
        ClickHookDispatcher.setOnClickListener(toolTipView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.removeView(toolTipView);
            }
        });
        parent.addView(toolTipView);
    }
}
