/*
 * Hilt entry point in the fragment component; Hilt_ImageSearchFragment casts its generated
 * component to this interface and calls injectImageSearchFragment to fill the fragment's fields.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImageSearchFragment_GeneratedInjector {
  void injectImageSearchFragment(ImageSearchFragment imageSearchFragment);
}
