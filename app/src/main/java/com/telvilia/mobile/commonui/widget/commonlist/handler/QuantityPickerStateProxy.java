/*
 * Declares a scoped proxy for quantity picker state events, plus a static helper that fills in an
 * omitted collapse duration and then calls the given proxy.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface QuantityPickerStateProxy extends ScopedModule.Proxy {
    void isQuantityPickerEnabled();
    void onQuantityPickerExpanded();
    void onQuantityPickerCollapsing(long duration);

    final class DefaultImpls {
        // Uses a duration of 0 when bit 0 of the mask marks the argument as omitted.
        public static void onQuantityPickerCollapsing(QuantityPickerStateProxy quantityPickerStateProxy, long duration, int mask, Object marker) {
            // A non-null marker is rejected with UnsupportedOperationException before the mask is
            // read.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onQuantityPickerCollapsing");
            }
            // Other mask bits are ignored, so mask 1 with duration 300 forwards 0, while mask 0 or
            // 2 forwards 300.
            if ((mask & 1) != 0) {
                duration = 0;
            }
            quantityPickerStateProxy.onQuantityPickerCollapsing(duration);
        }
    }
}
