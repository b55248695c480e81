/*
 * Hilt entry point in the activity component; the generated base activity casts its component to
 * this type to inject IspSchemeActivity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = IspSchemeActivity.class)
@InstallIn({ActivityComponent.class})
public interface IspSchemeActivity_GeneratedInjector {
    // Fills the @Inject fields of IspSchemeActivity; the base class's inject calls it at most
    // once.
    void injectIspSchemeActivity(IspSchemeActivity ispSchemeActivity);
}
