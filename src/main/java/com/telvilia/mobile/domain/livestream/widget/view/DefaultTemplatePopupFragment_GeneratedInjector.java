/*
 * A Hilt entry point in the fragment component that injects members into a
 * DefaultTemplatePopupFragment. Hilt_DefaultTemplatePopupFragment.inject casts its component to
 * this interface and calls it once.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = DefaultTemplatePopupFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface DefaultTemplatePopupFragment_GeneratedInjector {
   void injectDefaultTemplatePopupFragment(DefaultTemplatePopupFragment fragment);
}
