/*
 * View binding for the first RichNc text layout, where the whole layout is one TextView root.
 */
package com.telvilia.mobile.domain.notification.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RichNcTextLayout1Binding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
