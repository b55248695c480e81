/*
 * Binds the view_business_promotion_simple_timer layout to typed fields: a flexbox, a prefix and a
 * suffix title, and a simple timer component view. inflate adds the layout's views straight into
 * the caller's parent and then binds that parent, so the parent becomes the binding's root. bind
 * looks up the four child ids in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws, naming the first id it could not find.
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
import com.telvilia.mobile.commonui.widget.BusinessPromotionSimpleTimerComponentView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewBusinessPromotionSimpleTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView prefixTitle;

  @NonNull
  public final TextView suffixTitle;

  /**
   * Typed as the custom timer widget, so bind fails with a ClassCastException at the lookup below
   * if the view under timer_component is some other class.
   */
  @NonNull
  public final BusinessPromotionSimpleTimerComponentView timerComponent;

  private ViewBusinessPromotionSimpleTimerBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexbox, @NonNull TextView prefixTitle,
      @NonNull TextView suffixTitle, @NonNull BusinessPromotionSimpleTimerComponentView timerComponent) {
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
  public static ViewBusinessPromotionSimpleTimerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, past the constructor call, to the shared throw
    // below. When all four views are found, the return inside the block is taken and the throw is
    // never reached.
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
      BusinessPromotionSimpleTimerComponentView timerComponent = ViewBindings.findChildViewById(rootView, id);
      if (timerComponent == null) {
        break missingId;
      }

      return new ViewBusinessPromotionSimpleTimerBinding(rootView, flexbox, prefixTitle,
          suffixTitle, timerComponent);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBusinessPromotionSimpleTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // here, with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and the returned view is ignored. bind then
    // searches under parent itself, which is why parent, not a new child, is the root.
    inflater.inflate(R.layout.view_business_promotion_simple_timer, parent);
    return bind(parent);
  }
}
