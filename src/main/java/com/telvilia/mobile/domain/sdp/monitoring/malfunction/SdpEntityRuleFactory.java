/*
 * Singleton with a private constructor; each call to createEntityCommonRule builds a new
 * SdpEntityCommonRule bound to the given page name.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction;

import org.jetbrains.annotations.NotNull;

public final class SdpEntityRuleFactory {
   @NotNull
   public static final SdpEntityRuleFactory INSTANCE = new SdpEntityRuleFactory();

   private SdpEntityRuleFactory() {
   }

   @NotNull
   public final SdpEntityCommonRule createEntityCommonRule(@NotNull String pageName) {
      return new SdpEntityCommonRule(pageName);
   }
}
