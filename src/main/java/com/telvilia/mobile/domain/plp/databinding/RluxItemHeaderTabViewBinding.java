/*
 * Binds a header tab item made of an indicator, a red dot, a title TextView and the
 * ConstraintLayout around the title, inflated straight into a parent. inflate adds the layout's
 * children to the parent and binds the parent, so getRoot returns the caller's view. bind resolves
 * the four children in the order indicator, red dot, title, title layout and stops at the first
 * one missing.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;

public final class RluxItemHeaderTabViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so callers get plain View operations, such as visibility or background,
   * and need a cast for anything more.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  private RluxItemHeaderTabViewBinding(@NonNull View rootView, @NonNull View indicator,
      @NonNull View redDot, @NonNull TextView title, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.redDot = redDot;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxItemHeaderTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new RluxItemHeaderTabViewBinding(rootView, indicator, redDot, title, titleLayout);
    }
    // id still holds the value set just before the failed lookup. For example, if the title is
    // absent, the message names the title id even when the title layout is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RluxItemHeaderTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rlux_item_header_tab_view, parent);
    return bind(parent);
  }
}
