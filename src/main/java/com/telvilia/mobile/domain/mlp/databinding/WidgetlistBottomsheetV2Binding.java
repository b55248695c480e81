/*
 * Binds the widgetlist_bottomsheet_v2 layout's close button, containers, list, progress bar, snack
 * bar host, title and divider to typed fields. Both inflate overloads inflate a standalone root,
 * optionally add it to a parent, and pass that root to bind. bind finds all eight ids under the
 * root in a fixed order and either returns a fully populated binding or throws, naming the first
 * id it could not find. The root must be a FrameLayout, because bind casts it to one.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;
import com.telvilia.mobile.rds.parts.Divider;

public final class WidgetlistBottomsheetV2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root; a root of any other class throws
   * ClassCastException when the binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageComponentView closeButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final LabelComponentView title;

  @NonNull
  public final Divider topDivider;

  private WidgetlistBottomsheetV2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageComponentView closeButton, @NonNull FrameLayout contentContainer,
      @NonNull RecyclerView contentList, @NonNull FrameLayout headerContainer,
      @NonNull CoupangProgressBar progressBar, @NonNull CoordinatorLayout snackBarContainer,
      @NonNull LabelComponentView title, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.headerContainer = headerContainer;
    this.progressBar = progressBar;
    this.snackBarContainer = snackBarContainer;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetlistBottomsheetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the caller sets them
    // when it later adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetlistBottomsheetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root, while
    // attaching stays a separate step. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.widgetlist_bottomsheet_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on the parent, so lookups are confined to this layout's
    // own views.
    return bind(root);
  }

  @NonNull
  public static WidgetlistBottomsheetV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so after a break id names the missing view. For
    // example, a layout that has close_button and content_container but no content_list breaks at
    // the third check.
    missingId: {
      id = R.id.close_button;
      // findChildViewById has a generic return type, so a view with this id but another class
      // throws ClassCastException here instead of yielding null.
      ImageComponentView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.title;
      LabelComponentView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new WidgetlistBottomsheetV2Binding((FrameLayout) rootView, closeButton, contentContainer,
          contentList, headerContainer, progressBar, snackBarContainer, title, topDivider);
    }
    // The full resource name, in the form package:id/entry, goes into the message. An id unknown
    // to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
