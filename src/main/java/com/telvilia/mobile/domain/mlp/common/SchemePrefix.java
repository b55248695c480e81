/*
 * Holds URI strings for the mlp and mlp_web hosts, each with a target query parameter, returned
 * whole by getValue(); getEntries() keeps declaration order.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SchemePrefix {
   MLP_MLSDP("exampleshop://mlp?target=MLSDP"),
   MLP_MLGW("exampleshop://mlp?target=MLGW"),
   MLP_LAPSED_MLGW("exampleshop://mlp?target=LAPSED_MLGW"),
   MLP_ORGANIC_LANDING("exampleshop://mlp?target=MLP_ORGANIC_LANDING"),
   /**
    * MLP_CCM uses lowercase "ccm" as its target while the others use upper case, so case-sensitive
    * comparisons must match each value exactly.
    */
   MLP_CCM("exampleshop://mlp?target=ccm"),
   /**
    * Shares the MLSDP target with MLP_MLSDP but uses the mlp_web host.
    */
   MLP_WEB_MLSDP("exampleshop://mlp_web?target=MLSDP");

   @NotNull
   private final String value;

   private static final EnumEntries $ENTRIES;

   SchemePrefix(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   static {
      SchemePrefix[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<SchemePrefix> getEntries() {
      return $ENTRIES;
   }
}
