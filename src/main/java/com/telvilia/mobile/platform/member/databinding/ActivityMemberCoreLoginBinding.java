/*
 * Exposes a LinearLayout root through getRoot, which returns the rootView field as held; there are
 * no child view fields.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMemberCoreLoginBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
