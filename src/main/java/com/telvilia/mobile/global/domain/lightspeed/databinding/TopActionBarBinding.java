/*
 * Binds a top action bar that is inflated straight into a caller-supplied parent, with left and
 * right image buttons, a title and a divider. inflate() adds the layout's views to the parent and
 * then binds the parent itself, so the parent becomes this binding's root. bind() looks up the
 * four views in a fixed order and throws on the first one missing. The constructor's parameter
 * order differs from the field order below, and the call in bind() follows the constructor.
 */
package com.telvilia.mobile.global.domain.lightspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.global.domain.lightspeed.R;

public final class TopActionBarBinding implements ViewBinding {
  /**
   * After inflate() this is the caller's parent, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes leftButton, rightButton, divider and then toolbarTitle, unlike the field order. Keep any
   * caller in this order.
   */
  private TopActionBarBinding(@NonNull View rootView, @NonNull ImageView leftButton,
      @NonNull ImageView rightButton, @NonNull View divider, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null parent into an
    // immediate exception named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated views to parent directly,
    // with no separate attach step.
    inflater.inflate(R.layout.top_action_bar, parent);
    // Binds parent rather than an inflated root, so the lookups search everything under parent.
    // Views from this layout are then found among any other children with the same IDs.
    return bind(parent);
  }

  @NonNull
  public static TopActionBarBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.btnLeft;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the field order.
      return new TopActionBarBinding(rootView, leftButton, rightButton, divider, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btnLeft is absent, the message ends with ":id/btnLeft".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
