/*
 * Binds a layout made of a FlexboxLayout, prefix and suffix TextViews and a
 * PromotionTimerComponentView, inflating it into the caller's parent and binding with that parent
 * as root. bind finds flexbox, prefix_title, suffix_title and timer_component in that order and
 * throws naming the first one missing. The timerComponent field is the custom view class itself,
 * not a nested binding, so its inner views are reached through that class.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.PromotionTimerComponentView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewPromotionTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView prefixTitle;

  @NonNull
  public final TextView suffixTitle;

  /**
   * The view under timer_component must be a PromotionTimerComponentView; a view of another type
   * makes bind throw ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public final PromotionTimerComponentView timerComponent;

  private ViewPromotionTimerBinding(@NonNull View rootView, @NonNull FlexboxLayout flexbox,
      @NonNull TextView prefixTitle, @NonNull TextView suffixTitle,
      @NonNull PromotionTimerComponentView timerComponent) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.prefixTitle = prefixTitle;
    this.suffixTitle = suffixTitle;
    this.timerComponent = timerComponent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. A second call on the same parent adds another copy,
    // and bind may then resolve the first copy's views.
    inflater.inflate(R.layout.view_promotion_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPromotionTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.prefix_title;
      TextView prefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefixTitle == null) {
        break missingId;
      }

      id = R.id.suffix_title;
      TextView suffixTitle = ViewBindings.findChildViewById(rootView, id);
      if (suffixTitle == null) {
        break missingId;
      }

      id = R.id.timer_component;
      PromotionTimerComponentView timerComponent = ViewBindings.findChildViewById(rootView, id);
      if (timerComponent == null) {
        break missingId;
      }

      return new ViewPromotionTimerBinding(rootView, flexbox, prefixTitle, suffixTitle,
          timerComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
