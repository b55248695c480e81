/*
 * Immutable value holding two flags, earlyBounce and bounce. equals, hashCode and toString all use
 * both flags.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger;

public final class BounceStatus {
   private final boolean earlyBounce;
   private final boolean bounce;

   public BounceStatus(boolean earlyBounce, boolean bounce) {
      this.earlyBounce = earlyBounce;
      this.bounce = bounce;
   }

   public final boolean getEarlyBounce() {
      return this.earlyBounce;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BounceStatus)) {
         return false;
      } else {
         BounceStatus status = (BounceStatus)other;
         if (this.earlyBounce != status.earlyBounce) {
            return false;
         } else {
            return this.bounce == status.bounce;
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses Boolean.hashCode (1231 for true, 1237 for false); for example (true, false) gives
      // 1231*31+1237 = 39398.
      return Boolean.hashCode(this.earlyBounce) * 31 + Boolean.hashCode(this.bounce);
   }

   @Override
   public String toString() {
      // Output looks like "BounceStatus(earlyBounce=true, bounce=false)".
      StringBuilder builder = new StringBuilder();
      builder.append("BounceStatus(earlyBounce=");
      builder.append(this.earlyBounce);
      builder.append(", bounce=");
      builder.append(this.bounce);
      builder.append(')');
      return builder.toString();
   }
}
