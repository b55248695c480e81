/*
 * Binds a layout holding a ConstraintLayout, an error message TextView, a ProgressBar and a
 * ModularWidgetUWidgetCarousel, inflated straight into the caller's parent, which then serves as
 * root. bind checks the four IDs in field order and throws a NullPointerException with the
 * resource name of the first one missing. Callers therefore get either a fully populated binding
 * or an exception.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetUWidgetCarousel;

public final class ViewModularUwidgetEmptyViewCaruselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Named after its recycler_view ID but typed as ModularWidgetUWidgetCarousel. The found view is
   * cast to that class, so a view of another class under that ID makes bind throw
   * ClassCastException instead of the missing-ID NullPointerException.
   */
  @NonNull
  public final ModularWidgetUWidgetCarousel recyclerView;

  private ViewModularUwidgetEmptyViewCaruselBinding(@NonNull View rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView errorMessage,
      @NonNull ProgressBar progressBar, @NonNull ModularWidgetUWidgetCarousel recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.errorMessage = errorMessage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModularUwidgetEmptyViewCaruselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent immediately; parent, not a new view, becomes the root
    // passed to bind.
    inflater.inflate(R.layout.view_modular_uwidget_empty_view_carusel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewModularUwidgetEmptyViewCaruselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ModularWidgetUWidgetCarousel recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewModularUwidgetEmptyViewCaruselBinding(rootView, emptyLayout, errorMessage,
          progressBar, recyclerView);
    }
    // Converts the int ID to its resource name so the message identifies the view; getResourceName
    // itself throws if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
