/*
 * Kinds of content a wish page can list: products, brand shops and followed stores, with a Kotlin
 * entries list built once from values().
 */
package com.telvilia.mobile.domain.wish.common.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WishPageContentType {
   PRODUCT,
   BRAND_SHOP,
   STORE_FOLLOW;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<WishPageContentType> getEntries() {
      return entries;
   }
}
