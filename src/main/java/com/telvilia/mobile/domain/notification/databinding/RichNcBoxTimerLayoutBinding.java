/*
 * View binding for the RichNc box timer layout, whose LinearLayout root is its only exposed view.
 */
package com.telvilia.mobile.domain.notification.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RichNcBoxTimerLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
