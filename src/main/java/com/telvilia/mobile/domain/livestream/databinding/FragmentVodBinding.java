/*
 * Binds a layout whose root is a WidgetMediaView. bind casts that root and stores it both as
 * rootView and as mediaView, without looking up any child views.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.livestream.media.framework.WidgetMediaView;

public final class FragmentVodBinding implements ViewBinding {
  @NonNull
  private final WidgetMediaView rootView;

  @NonNull
  public final WidgetMediaView mediaView;

  private FragmentVodBinding(@NonNull WidgetMediaView rootView, @NonNull WidgetMediaView mediaView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public WidgetMediaView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException with the message "rootView", despite the
    // @NonNull marker.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast, not a lookup: mediaView is the root itself. Any other root class throws
    // ClassCastException.
    WidgetMediaView mediaView = (WidgetMediaView) rootView;

    return new FragmentVodBinding((WidgetMediaView) rootView, mediaView);
  }
}
