/*
 * Bottom sheet constants: a three-column image grid span, alpha 1.0 when enabled, 0.3 for disabled
 * buttons and 0.8 for a disabled footer.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter;

public final class HorizontalFilterBottomSheetDialogKt {
   public static final int IMAGE_GRID_SPAN = 3;
   public static final float ENABLED_ALPHA = 1.0F;
   public static final float BUTTON_DISABLED_ALPHA = 0.3F;
   public static final float FOOTER_DISABLE_ALPHA = 0.8F;
}
