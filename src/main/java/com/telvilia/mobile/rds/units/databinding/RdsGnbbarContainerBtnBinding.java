/*
 * ViewBinding whose getRoot returns rootView as the parts package's ContainerButton, a narrower
 * type than View.
 */
package com.telvilia.mobile.rds.units.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.ContainerButton;

public final class RdsGnbbarContainerBtnBinding implements ViewBinding {
  private ContainerButton rootView;

  @Override
  public ContainerButton getRoot() {
    return rootView;
  }
}
