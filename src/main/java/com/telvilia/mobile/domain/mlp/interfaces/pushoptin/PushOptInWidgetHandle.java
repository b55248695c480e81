/*
 * Handle that pairs a view with a bind step taking a JSON model and optional success and error
 * callbacks. DefaultImpls.bind$default lets callers leave out callbacks by setting bits in a mask.
 */
package com.telvilia.mobile.domain.mlp.interfaces.pushoptin;

import android.view.View;

import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushOptInWidgetHandle extends VO {
    void bind(@Nullable JsonElement model, @Nullable Function0<Unit> onSuccess, @Nullable Function1<? super String, Unit> onError);

    @NotNull
    View getView();

    final class DefaultImpls {
        // Calls bind, replacing callbacks flagged in the mask with null
        public static void bind$default(PushOptInWidgetHandle handle, JsonElement model, Function0 onSuccess,
                Function1 onError, int mask, Object marker) {
            // A non-null marker means a super call, which this form cannot serve, so it throws.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
            }
            // Bit 2 drops onSuccess and bit 4 drops onError, while the model is always passed on.
            // For example, mask 6 calls bind(model, null, null), and mask 2 keeps onError.
            handle.bind(model, (mask & 2) != 0 ? null : onSuccess, (mask & 4) != 0 ? null : onError);
        }
    }
}
