/*
 * Response to a wish change, returning the nullable change DTO as its payload in place of the
 * inherited type-based payload.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import org.jetbrains.annotations.Nullable;

public final class WishChangeResponseDTO extends WishUnitVO {
   @Nullable
   private WishChangeDTO rData;

   public final void setRdata(@Nullable WishChangeDTO rData) {
      this.rData = rData;
   }

   @Nullable
   public WishChangeDTO getRdata() {
      return this.rData;
   }
}
