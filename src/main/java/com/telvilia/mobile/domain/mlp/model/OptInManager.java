/*
 * Singleton over shared preferences that stores one long, the time opt-in was switched off, with 0
 * meaning opted in. setOptIn writes 0 or the current time, and isOptedIn and shouldRemindOptIn
 * read that value back.
 */
package com.telvilia.mobile.domain.mlp.model;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

import org.jetbrains.annotations.NotNull;

public final class OptInManager extends BaseSharedPref {
   @NotNull
   public static final OptInManager INSTANCE = new OptInManager();

   private OptInManager() {
   }

   public final long getOptInOffTime() {
      return BaseSharedPref.getSharedPref().getLong("MLP_OPT_IN_OFF_TIME", 0L);
   }

   public final boolean isOptedIn() {
      return this.getOptInOffTime() == 0L;
   }

   public final void setOptIn(boolean optIn) {
      if (optIn) {
         this.setOptInOffTime(0L);
      } else if (this.getOptInOffTime() == 0L) {
         this.setOptInOffTime(System.currentTimeMillis());
      }

   }

   public final void setOptInOffTime(long offTime) {
      BaseSharedPref.getSharedPref().putLong("MLP_OPT_IN_OFF_TIME", offTime);
   }

   // 604800000 ms = 7 days
   public final boolean shouldRemindOptIn() {
      // While opted in, the off time is 0, so the difference is the whole epoch time and this
      // returns true.
      return System.currentTimeMillis() - this.getOptInOffTime() >= 604800000L;
   }
}
