/*
 * Lists three snackbar message kinds, each carrying a lowercase string value.
 */
package com.telvilia.mobile.domain.cart.domain.impl.addtocart;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AddToCartSnackBarMessageType {
   ADD("add"),
   LIMIT("limit"),
   STOCK("stock");

   /**
    * A Kotlin EnumEntries view built once from values(), which getEntries returns without building
    * a new one.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   @NotNull
   private final String value;

   AddToCartSnackBarMessageType(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   @NotNull
   public static EnumEntries<AddToCartSnackBarMessageType> getEntries() {
      return $ENTRIES;
   }
}
