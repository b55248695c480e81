/*
 * UI controller contract for cart tooltips. It attaches a parent view, exposes a TooltipManager,
 * and reads or replaces the set of tooltip types currently visible.
 */
package com.telvilia.mobile.domain.cart.util;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public interface CartTooltipUIController extends ScopedModule.UIController {

    void attachParentView();
    @NotNull
    TooltipManager getTooltipManager();
    @NotNull
    HashSet<CartToolTipVO.CartToolTipType> getVisibleTooltipSet();
    void setVisibleTooltipSet(@NotNull HashSet<CartToolTipVO.CartToolTipType> hashSet);
}
