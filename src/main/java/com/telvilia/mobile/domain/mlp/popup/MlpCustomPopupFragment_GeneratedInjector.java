/*
 * Hilt entry point installed in FragmentComponent. The fragment's base class casts its component
 * to this interface and calls injectMlpCustomPopupFragment to fill its injected fields.
 */
package com.telvilia.mobile.domain.mlp.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = MlpCustomPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MlpCustomPopupFragment_GeneratedInjector {
   void injectMlpCustomPopupFragment(MlpCustomPopupFragment fragment);
}
