/*
 * Offers the ViewBinding interface but binds nothing: getRoot always throws
 * UnsupportedOperationException, so an instance never yields a view.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLiveRoomChatBubbleBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    throw new UnsupportedOperationException("viewBinding feature is required");
  }
}
