/*
 * Binds the view_business_promotion_timer layout to a flexbox, prefix and suffix titles, and a
 * BusinessPromotionTimerComponentView. It has the same four ids and lookup order as the
 * simple-timer binding; only the timer widget's class differs. inflate merges the layout into the
 * caller's parent and binds the parent. bind either returns a binding with all four views or
 * throws with the resource name of the first missing one.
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
import com.telvilia.mobile.commonui.widget.BusinessPromotionTimerComponentView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewBusinessPromotionTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView prefixTitle;

  @NonNull
  public final TextView suffixTitle;

  /**
   * The layout's timer_component must be a BusinessPromotionTimerComponentView. A view of another
   * class under that id makes bind throw a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final BusinessPromotionTimerComponentView timerComponent;

  private ViewBusinessPromotionTimerBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexbox, @NonNull TextView prefixTitle, @NonNull TextView suffixTitle,
      @NonNull BusinessPromotionTimerComponentView timerComponent) {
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
  public static ViewBusinessPromotionTimerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Order here is flexbox, prefix_title, suffix_title, timer_component. Reordering changes which
    // id is reported when more than one is absent.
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
      BusinessPromotionTimerComponentView timerComponent = ViewBindings.findChildViewById(rootView, id);
      if (timerComponent == null) {
        break missingId;
      }

      return new ViewBusinessPromotionTimerBinding(rootView, flexbox, prefixTitle, suffixTitle,
          timerComponent);
    }
    // Reached only by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBusinessPromotionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail fast with a clear message, since the annotation alone does not stop
    // null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and binds parent, so getRoot returns the caller's
    // container rather than a view created here.
    inflater.inflate(R.layout.view_business_promotion_timer, parent);
    return bind(parent);
  }
}
