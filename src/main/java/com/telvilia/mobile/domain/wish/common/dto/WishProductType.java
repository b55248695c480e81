/*
 * Wish product kinds, each mapped to a fixed view-type string; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import androidx.annotation.Keep;

@Keep
public enum WishProductType {
   DDP("PRODUCT"),
   SDP("PRODUCT_VITAMIN");

   private String viewType;

   private WishProductType(String viewType) {
      this.viewType = viewType;
   }

   public String getViewType() {
      return this.viewType;
   }
}
