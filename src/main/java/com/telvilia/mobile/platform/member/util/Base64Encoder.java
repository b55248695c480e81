/*
 * Contract for encoding bytes to a Base64 string with caller-chosen flags. The nested DefaultImpls
 * helper substitutes flags 2 when the caller omitted them, then delegates to the encoder; a
 * super-call marker makes it throw instead.
 */
package com.telvilia.mobile.platform.member.util;

import org.jetbrains.annotations.NotNull;

public interface Base64Encoder {
    @NotNull
    String encodeToString(@NotNull byte[] value, int flags);

    public static final class DefaultImpls {
        // Bridge for the default "flags" argument: bit 2 of the mask means flags was omitted
        public static String encodeToStringDefault(Base64Encoder encoder, byte[] value, int flags, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encodeToString");
            } else {
                if ((mask & 2) != 0) {
                    flags = 2;
                }

                // Example: mask 2 forwards 2 whatever flags held, while mask 0 forwards the
                // caller's flags unchanged.
                return encoder.encodeToString(value, flags);
            }
        }
    }
}
