/*
 * Holds only a RelativeLayout root field, returned by getRoot; the class declares no constructor
 * or factory.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CommonViewNameValueSlotBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
