/*
 * Finds the progress bar with id simple_player_progressbar and keeps it with a root view. inflate
 * puts layout_simple_player_loading directly into the parent and binds the parent, so the parent
 * is what getRoot returns.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;

public final class LayoutSimplePlayerLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CoupangProgressBar progressBar;

  private LayoutSimplePlayerLoadingBinding(@NonNull View rootView,
      @NonNull CoupangProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimplePlayerLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the progress bar is absent, id still holds simple_player_progressbar when control
      // leaves the block, and that resource name goes into the exception.
      id = R.id.simple_player_progressbar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutSimplePlayerLoadingBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSimplePlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The null check above runs before this call, so a missing parent fails with the parent
    // message and not somewhere inside the inflater.
    inflater.inflate(R.layout.layout_simple_player_loading, parent);
    return bind(parent);
  }
}
