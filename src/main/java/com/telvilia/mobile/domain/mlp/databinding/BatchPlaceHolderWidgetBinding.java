/*
 * Binds the placeholder layout: a FrameLayout root holding one required progress bar. inflate
 * creates the layout and passes its root to bind, which looks up the progress bar and either
 * builds the binding or throws naming the missing id.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.mlp.R;

/**
 * Holds the inflated root and the progress bar found inside it; both are fixed once bind succeeds.
 */
public final class BatchPlaceHolderWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoupangProgressBar progressBar;

  private BatchPlaceHolderWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull CoupangProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchPlaceHolderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout's own root, not
    // the parent; attaching, if asked, is done separately by addView.
    View root = inflater.inflate(R.layout.batch_place_holder_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchPlaceHolderWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can report it.
    missingId: {
      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails here with ClassCastException.
      return new BatchPlaceHolderWidgetBinding((FrameLayout) rootView, progressBar);
    }
    // Turns the failing id into its full resource name for the message, for example the name of
    // R.id.progress_bar when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
