/*
 * Hilt entry point installed in the view component. Hilt_BottomNudgingWithCloseButtonView casts
 * its generated component to this interface to inject its members.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nudge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BottomNudgingWithCloseButtonView.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface BottomNudgingWithCloseButtonView_GeneratedInjector {
    void injectBottomNudgingWithCloseButtonView(BottomNudgingWithCloseButtonView bottomNudgingWithCloseButtonView);
}
