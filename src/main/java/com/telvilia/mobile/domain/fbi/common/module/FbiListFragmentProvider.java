/*
 * Creates the list screen Fragment and takes three optional no-argument callbacks. DefaultImpls
 * lets a caller omit any of the callbacks by passing a bit mask, which it turns into nulls before
 * delegating to the provider.
 */
package com.telvilia.mobile.domain.fbi.common.module;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FbiListFragmentProvider {

    @NotNull
    Fragment createNewFbiListFragment(@Nullable Function0<Unit> firstCallback, @Nullable Function0<Unit> secondCallback, @Nullable Function0<Unit> thirdCallback);

    public final static class DefaultImpls {

        // Each set bit of mask replaces the matching argument with its default (null)
        public static Fragment createNewFbiListFragmentWithDefaults(final FbiListFragmentProvider provider, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, final int mask, Object superCallMarker) {
            // A non-null marker means a super call, which this path does not support, so the
            // method throws UnsupportedOperationException before changing any argument.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createNewFbiListFragment");
            }
            // Each bit is checked on its own. Mask 5 (binary 101) nulls the first and third
            // callbacks and passes the second through unchanged, while mask 0 passes all three as
            // given.
            if((mask & 1) != 0) {
                firstCallback = null;
            }
            if((mask & 2) != 0) {
                secondCallback = null;
            }
            if((mask & 4) != 0) {
                thirdCallback = null;
            }
            return provider.createNewFbiListFragment(firstCallback, secondCallback, thirdCallback);
        }
    }
}
