/*
 * Keeps a LiveSubscriptionSelectedOptionView reference and returns it as the ViewBinding root, so
 * callers get that custom view type without a cast.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.livestream.widget.view.handlebar.LiveSubscriptionSelectedOptionView;

public final class LiveInterSubscriptionSelectedOptionViewBinding implements ViewBinding {
  @NonNull
  private LiveSubscriptionSelectedOptionView rootView;

  @Override
  @NonNull
  public LiveSubscriptionSelectedOptionView getRoot() {
    return rootView;
  }
}
