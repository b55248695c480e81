/*
 * Implements ViewBinding with a RelativeLayout as its root type; getRoot returns the stored
 * rootView field as it is.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewHeaderAdultPromptBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
