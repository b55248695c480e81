package com.telvilia.mobile.domain.advertising.lifecycle;

/**
 *     App lifecycle observer
 */
public interface AppLifecycleObserver {
    void onForeground();
    void onBackground();
    void onDestroy();

    /**
     * A static helper that takes the observer and does nothing.
     */
    final class DefaultImpls {
        // Default implementation that does nothing
        public static void noOp(AppLifecycleObserver observer) {}
    }
}
