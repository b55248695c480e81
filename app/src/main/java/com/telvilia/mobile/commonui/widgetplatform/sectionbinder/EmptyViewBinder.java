/*
 * Defines the three display states a section binder switches between: an error message, progress
 * and content. DefaultImpls lets Java callers use showErrorMessage's default argument by passing a
 * bit mask.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder;

import org.jetbrains.annotations.Nullable;

public interface EmptyViewBinder {
    void showErrorMessage(@Nullable
    java.lang.String errorMessage);
    void showProgress();
    void showContent();
    final class DefaultImpls {
        // mask 의 첫 비트가 켜져 있으면 기본값 null 로 호출함
        public static void showErrorMessageWithDefaults(EmptyViewBinder binder, String errorMessage, int mask, Object superCall) {
            // A non-null superCall is rejected, so this helper supports only plain calls on the
            // given binder.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorMessage");
            }
            binder.showErrorMessage((mask & 1) != 0 ? null : errorMessage);
        }
    }
}
