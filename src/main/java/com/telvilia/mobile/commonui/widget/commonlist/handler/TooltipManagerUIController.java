/*
 * Declares a scoped UI controller that exposes a TooltipManager, which may be null when none is
 * available.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;

import org.jetbrains.annotations.Nullable;

public interface TooltipManagerUIController extends ScopedModule.UIController {
    @Nullable
    TooltipManager getTooltipManager();
}
