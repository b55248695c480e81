/*
 * Wraps a JSON response whose payload is a newly discounted wish item banner; both getters return
 * the same nullable field, so either spelling gives the same value.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class JsonWishDiscountBannerVO extends JsonResponse implements VO {
   @Nullable
   private NewlyDiscountedWishItemBannerVO rData;

   @Nullable
   public final NewlyDiscountedWishItemBannerVO getRData() {
      return this.rData;
   }

   @Nullable
   public NewlyDiscountedWishItemBannerVO getRdata() {
      return this.rData;
   }
}
