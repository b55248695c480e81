/*
 * Binds the fragment_sdp_video layout. inflate builds the view tree and hands its root to bind.
 * bind looks up the retry button, the close image, the error layout and the video media view by
 * id, then stores them with the ConstraintLayout root in one immutable holder. Callers read the
 * public final fields instead of repeating lookups, and getRoot returns the top view. If any view
 * is absent, bind throws before an instance exists, so every field of a built instance is set.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.videolist.presentation.view.widget.SdpVideoMediaView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class FragmentSdpVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton buttonRetry;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final SdpVideoMediaView sdpVideoMediaView;

  private FragmentSdpVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton buttonRetry, @NonNull ImageView close,
      @NonNull LinearLayout errorView, @NonNull SdpVideoMediaView sdpVideoMediaView) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.close = close;
    this.errorView = errorView;
    this.sdpVideoMediaView = sdpVideoMediaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSdpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater then builds layout params from
    // the parent without adding the view, which leaves attaching to this method. With a null
    // parent, the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.fragment_sdp_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSdpVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is assigned before each lookup. After a break it still holds the id of the view that came
    // back null.
    missingId: {
      id = R.id.button_retry;
      ContainerButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.sdp_video_media_view;
      SdpVideoMediaView sdpVideoMediaView = ViewBindings.findChildViewById(rootView, id);
      if (sdpVideoMediaView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentSdpVideoBinding((ConstraintLayout) rootView, buttonRetry, close, errorView,
          sdpVideoMediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
