/*
 * Entry point in the fragment component; Hilt_RouletteFragment casts the component to it and calls
 * its one method to inject a RouletteFragment.
 */
package com.telvilia.mobile.domain.livestream.livehome.roulette;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RouletteFragment.class)
public interface RouletteFragment_GeneratedInjector {
    void injectRouletteFragment(RouletteFragment unsafeCasted);
}
