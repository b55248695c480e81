/*
 * Declares the click callback for a ListItemEntity, and a DefaultImpls helper that fills in
 * omitted arguments, marked in a bit mask, before forwarding to the handler.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListItemEntityClickHandler {

  void onListItemEntityClicked(
      @Nullable ListItemEntity sourceData,
      @NotNull View clickedView,
      boolean isRecommendedProduct,
      @Nullable String originRank,
      @Nullable ImageNavArgs imageNavArgs,
      @Nullable SDPRequestParams sdpRequestParams
  );


  final class DefaultImpls {
    // Applies the default argument values selected by the bit mask.
    public static void onListItemEntityClicked(ListItemEntityClickHandler handler, ListItemEntity sourceData, View clickedView, boolean isRecommendedProduct, String originRank, ImageNavArgs imageNavArgs, SDPRequestParams sdpRequestParams, int defaultMask, Object superMarker) {
      // A non-null superMarker always throws, before any default is applied.
      if (superMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onListItemEntityClicked");
      } else if ((defaultMask & 4) != 0) {
        isRecommendedProduct = true;
      }
      // Bits 8, 16 and 32 replace originRank, imageNavArgs and sdpRequestParams with null; for
      // example, mask 12 forwards true and a null rank, with the other arguments unchanged.
      handler.onListItemEntityClicked(sourceData, clickedView, isRecommendedProduct, (defaultMask & 8) != 0 ? null : originRank, (defaultMask & 16) != 0 ? null : imageNavArgs, (defaultMask & 32) != 0 ? null : sdpRequestParams);
    }
  }
}
