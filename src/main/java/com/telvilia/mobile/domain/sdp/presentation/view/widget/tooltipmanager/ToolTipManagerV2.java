/*
 * Declares the tooltip manager API. Layers are attached, or added under a tag. Tooltip wrappers
 * are created and removed per tag, and layer views and layout params are looked up by tag. The
 * nested helper forwards calls that leave out trailing arguments, setting each omitted one to null
 * before calling the real method.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ToolTipManagerV2 extends ScopedModule.UIController, TooltipStateProxy {
  void addExtraLayerLayout(@NotNull TooltipLayer layer, @NotNull String tag);

  void attach(@NotNull TooltipLayer layer);

  @NotNull
  TooltipWrapper create(@NotNull Context context, @Nullable FrameLayout.LayoutParams params, @Nullable String tag);

  @Nullable
  ViewGroup.LayoutParams getExtraTooltipLayerLayoutParams(@Nullable String tag);

  @Nullable
  ViewGroup.LayoutParams getTooltipLayerLayoutParams();

  @Nullable
  ViewGroup getTooltipLayerView(@Nullable String tag);

  void remove(@Nullable TooltipWrapper wrapper, @Nullable String tag);

  void removeAll();

  // Bridges that fill in Kotlin default arguments; bits in mask mark omitted arguments.
  final class DefaultImpls {
    public static ViewGroup getTooltipLayerView$default(ToolTipManagerV2 manager, String tag, int mask, Object handler) {
      // Any non-null handler throws before the mask is read, so these bridges serve direct calls
      // only.
      if (handler != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTooltipLayerView");
      // Bit 0x1 stands for the first parameter after the manager, so a mask of 1 turns tag into
      // null.
      if ((mask & 0x1) != 0)
        tag = null;
      return manager.getTooltipLayerView(tag);
    }

    public static void remove$default(ToolTipManagerV2 manager, TooltipWrapper widget, String tag, int mask, Object handler) {
      if (handler != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: remove");
      // Bit 0x2 is tag, the second parameter; the widget's bit 0x1 is never checked, so masks 2
      // and 3 both null only tag.
      if ((mask & 0x2) != 0)
        tag = null;
      manager.remove(widget, tag);
    }

    public static TooltipWrapper create$default(ToolTipManagerV2 manager, Context context, FrameLayout.LayoutParams params, String debugTag, int mask, Object handler) {
      if (handler != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: create");
      // Bits follow parameter position, and context's bit 0x1 is never cleared; a mask of 6 (0x2 |
      // 0x4) sets both params and debugTag to null before delegating.
      if ((mask & 0x2) != 0)
        params = null;
      if ((mask & 0x4) != 0)
        debugTag = null;
      return manager.create(context, params, debugTag);
    }
  }
}
