/*
 * Pulls CheckoutFragmentModule into the fragment component through includes. OriginatingElement
 * links this holder class back to that interface.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
    includes = CheckoutFragmentModule.class
)
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = CheckoutFragmentModule.class
)
public final class HiltWrapper_CheckoutFragmentModule {
}
