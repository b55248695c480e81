/*
 * Hilt entry point installed in the fragment component; the component implements injectCvsFragment
 * to fill a CvsFragment's fields.
 */
package com.telvilia.mobile.domain.address.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = CvsFragment.class
)
public interface CvsFragment_GeneratedInjector {
  void injectCvsFragment(CvsFragment cvsFragment);
}
