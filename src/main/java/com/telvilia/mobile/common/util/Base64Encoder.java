/*
 * Base64 encoding abstraction: one method turns bytes and an int flags value into a non-null
 * string.
 */
package com.telvilia.mobile.common.util;

import org.jetbrains.annotations.NotNull;

public interface Base64Encoder {
   @NotNull
   String encodeToString(@NotNull byte[] bytes, int flags);

   public static final class DefaultImpls {
      /**
       * Applies Kotlin's default argument convention. If bit 2 of mask is set, flags was omitted
       * and becomes 2; for example, mask 2 with flags 0 encodes with 2, while mask 0 with flags 8
       * keeps 8. A non-null handler means a super call, which is rejected.
       */
      public static String encodeToStringWithDefaults(Base64Encoder encoder, byte[] bytes, int flags, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encodeToString");
         } else {
            if ((mask & 2) != 0) {
               flags = 2;
            }

            return encoder.encodeToString(bytes, flags);
         }
      }
   }
}
