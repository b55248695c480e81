/*
 * Hilt entry point installed in the fragment component; Hilt_ShortFormHomeFragment casts its
 * component to this interface and calls injectShortFormHomeFragment to set the fragment's injected
 * fields.
 */
package com.telvilia.mobile.domain.livestream.shortform;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = ShortFormHomeFragment.class
)
public interface ShortFormHomeFragment_GeneratedInjector {
   void injectShortFormHomeFragment(ShortFormHomeFragment fragment);
}
