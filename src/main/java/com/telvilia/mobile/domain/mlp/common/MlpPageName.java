/*
 * Names the pages in the MLP flow, each tied to a lowercase string returned by getValue(), with
 * getEntries() listing them in declaration order.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MlpPageName {
   MLGW("mlgw"),
   /**
    * Values cannot always be derived from the constant names (LAPSED_MLGW is "mlgw_lapsed" and
    * GOLD_BOX is "mlp_goldbox"), so match strings against getValue(), not name().
    */
   LAPSED_MLGW("mlgw_lapsed"),
   MLSDP("mlsdp"),
   MLP("mlp"),
   CCM("ccm"),
   GOLD_BOX("mlp_goldbox"),
   HOME("home"),
   MLSRP("mlsrp"),
   MLP_HOME("mlp_home");

   @NotNull
   private final String value;

   private static final EnumEntries $ENTRIES;

   MlpPageName(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   static {
      MlpPageName[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<MlpPageName> getEntries() {
      return $ENTRIES;
   }
}
