/*
 * Wraps a FrameLayout root behind ViewBinding; getRoot returns the root field, and the class holds
 * no references to child views.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TravelListItemTypeWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
