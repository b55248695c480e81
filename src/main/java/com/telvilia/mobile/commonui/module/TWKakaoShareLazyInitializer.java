/*
 * Subclass of the default initializer that reports its lazy-initialized state from its own private
 * flag.
 */
package com.telvilia.mobile.commonui.module;

public final class TWKakaoShareLazyInitializer extends DefaultKakaoShareLazyInitializer {
    private boolean initialized2;

    @Override
    protected boolean getLazyInitialized() {
        return initialized2;
    }
}
