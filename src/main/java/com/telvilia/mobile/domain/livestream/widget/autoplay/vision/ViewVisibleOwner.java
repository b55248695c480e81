/*
 * Adds visibility to view ownership: a flag turns visibility calculation on, isVisibleToUser
 * reports the current state, and dispatchViewHintVisibleChanged pushes a hint with an optional
 * callback that the nested helper lets callers omit.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public interface ViewVisibleOwner extends ViewOwner, ViewVisibleListener, ViewVisibleRegister {

    public boolean getEnableCalculateVisible();

    public void setEnableCalculateVisible(boolean enabled);

    public boolean isVisibleToUser();

    public boolean dispatchViewHintVisibleChanged(boolean visible, @Nullable Function0<Unit> callback);

    public static final class DefaultImpls {
        // Applies the default callback (null) when bit 2 of the mask is set
        public static boolean dispatchViewHintVisibleChanged$default(ViewVisibleOwner owner, boolean visible, Function0 callback, int mask, Object marker) {
            // A non-null marker is rejected, because this helper serves only direct calls that use
            // defaults, not super calls.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dispatchViewHintVisibleChanged");
            }
            // For example, mask 2 passes null whatever callback was given, while mask 0 forwards
            // the given callback unchanged.
            return owner.dispatchViewHintVisibleChanged(visible, (mask & 2) != 0 ? null : callback);
        }
    }
}
