/*
 * ViewBinding whose getRoot returns rootView typed as ActionView from the gnbbar action package,
 * not as a plain View.
 */
package com.telvilia.mobile.rds.units.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.units.gnbbar.base.view.action.ActionView;

public final class RdsGnbbarActionBtnBinding implements ViewBinding {
  private ActionView rootView;

  @Override
  public ActionView getRoot() {
    return rootView;
  }
}
