/*
 * Entry point in the fragment component; Hilt_HomeSpecialFragment casts the component to it and
 * calls its single method to inject a HomeSpecialFragment.
 */
package com.telvilia.mobile.domain.livestream.livehome.special;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = HomeSpecialFragment.class)
@GeneratedEntryPoint
public interface HomeSpecialFragment_GeneratedInjector {
    void injectHomeSpecialFragment(HomeSpecialFragment unsafeCasted);
}
