/*
 * Contract exposing an optional filter type and value, three item counts, and an updateItemCounts
 * call.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import org.jetbrains.annotations.Nullable;

public interface ReviewMediaMetricsProvider {
   @Nullable
   String getFilterType();

   @Nullable
   String getFilterValue();

   long getSizeTaggedImageCount();

   long getScrolledItemCount();

   long getVisibleItemCount();

   void updateItemCounts();

   public static final class DefaultImpls {
   }
}
