/*
 * The field is never assigned in this class, so getShowRipple always returns false.
 */
package com.telvilia.mobile.paybox.foundation.config;

public final class DefaultDebugProvider implements DebugProvider {

    private boolean showRipple;

    @Override
    public boolean getShowRipple() {
        return showRipple;
    }
}
