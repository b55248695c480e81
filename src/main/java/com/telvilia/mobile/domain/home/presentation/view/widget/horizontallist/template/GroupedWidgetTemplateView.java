/*
 * Reports the visible inner item count, the header height and the per-row heights. The row heights
 * array may be null.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template;

import org.jetbrains.annotations.Nullable;

public interface GroupedWidgetTemplateView {
   int getVisibleInnerItemCount();

   @Nullable
   int[] getRowHeights();

   int getHeaderHeight();

   final class DefaultImpls {
   }
}
