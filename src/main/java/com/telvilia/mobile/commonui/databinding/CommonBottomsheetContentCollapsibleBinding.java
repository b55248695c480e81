/*
 * Binds a collapsible bottom-sheet content layout that is inflated straight into a parent. The
 * root of the binding is the parent itself, not a new view. inflate attaches the layout's children
 * to the parent and then runs bind on the parent. bind looks up the two error texts, the progress
 * bar and the list, and throws for the first one it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;

public final class CommonBottomsheetContentCollapsibleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorSubMessage;

  @NonNull
  public final CoupangProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  private CommonBottomsheetContentCollapsibleBinding(@NonNull View rootView,
      @NonNull TextView errorMessage, @NonNull TextView errorSubMessage,
      @NonNull CoupangProgressBar progressView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorSubMessage = errorSubMessage;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetContentCollapsibleBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit check, so that a null parent fails here with the message "parent" rather than
    // deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the views end up as the
    // parent's descendants.
    inflater.inflate(R.layout.common_bottomsheet_content_collapsible, parent);
    // Binding the parent rather than the inflated result makes the parent the root view. Any views
    // the parent already had can be matched by these IDs as well.
    return bind(parent);
  }

  @NonNull
  public static CommonBottomsheetContentCollapsibleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_sub_message;
      TextView errorSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorSubMessage == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CoupangProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No cast is applied, so any View type works as the root here.
      return new CommonBottomsheetContentCollapsibleBinding(rootView, errorMessage, errorSubMessage,
          progressView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
