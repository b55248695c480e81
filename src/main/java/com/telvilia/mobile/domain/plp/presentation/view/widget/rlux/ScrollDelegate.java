/*
 * Callback for a scrolling target: one hook for color by percentage, one for full scroll, whose
 * helper default does nothing.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux;

public interface ScrollDelegate {

    void targetViewTotallyScrolled();

    final class DefaultImpls {

        public static void handleTargetViewTotallyScrolled(ScrollDelegate scrollDelegate) {}
    }

    void updateColor(float percentage);
}
