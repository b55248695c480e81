/*
 * Satisfies the ViewBinding interface; getRoot returns the plain View kept in rootView.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TravelFailedEmptyLayoutBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
