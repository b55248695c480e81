/*
 * Hilt entry point installed in the fragment component; Hilt_ShortVideoSwipeFragment casts its
 * component to this interface and calls injectShortVideoSwipeFragment to set the fragment's
 * fields.
 */
package com.telvilia.mobile.domain.livestream.shortvideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = ShortVideoSwipeFragment.class
)
public interface ShortVideoSwipeFragment_GeneratedInjector {
   void injectShortVideoSwipeFragment(ShortVideoSwipeFragment fragment);
}
