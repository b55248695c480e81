/*
 * Entry point on the fragment component that injects ProductPidPickerFragment.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductPidPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductPidPickerFragment_GeneratedInjector {
  /**
   * Called by Hilt_ProductPidPickerFragment.injectFragment after it casts its generated component
   * to this interface.
   */
  void injectProductPidPickerFragment(ProductPidPickerFragment productPidPickerFragment);
}
