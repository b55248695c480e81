/*
 * Implements the tooltip controller by holding a TooltipManager fixed at construction and
 * returning it unchanged, including null if null was passed in.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;

public final class TooltipManagerUIControllerImpl implements TooltipManagerUIController {

    private final TooltipManager tooltipManager;

    public TooltipManagerUIControllerImpl(TooltipManager tooltipManager) {
        this.tooltipManager = tooltipManager;
    }

    @Override
    public TooltipManager getTooltipManager() {
        return tooltipManager;
    }
}
