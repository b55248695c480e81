/*
 * Wraps a cutoff reminder tooltip whose LinearLayout root holds an arrow, a content text, a
 * countdown text, a primary text, a rounded product image and a container. Callers get an instance
 * from either inflate overload, and both end in bind. bind resolves all six children by ID and
 * throws if one is missing. The single-argument inflate leaves the view unattached, so the caller
 * decides where it is shown.
 */
package com.telvilia.mobile.domain.cart.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;

public final class CartViewCutoffReminderTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final RelativeLayout reminderContainer;

  private CartViewCutoffReminderTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView content, @NonNull TextView countDown,
      @NonNull TextView primaryText, @NonNull RoundedImageView productImage,
      @NonNull RelativeLayout reminderContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.countDown = countDown;
    this.primaryText = primaryText;
    this.productImage = productImage;
    this.reminderContainer = reminderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater ignores the root's layout_ attributes, so the caller
   * must supply layout parameters when placing the view.
   */
  @NonNull
  public static CartViewCutoffReminderTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call so that the binding wraps the new root.
   * Attaching, when asked, is done afterwards with addView, which needs a non-null parent.
   */
  @NonNull
  public static CartViewCutoffReminderTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_view_cutoff_reminder_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in a fixed order, arrow first and reminder container last, and the error
   * names only the first one missing.
   */
  @NonNull
  public static CartViewCutoffReminderTooltipBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cutoff_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cutoff_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cutoff_count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.cutoff_primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.product_image;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.reminder_container;
      RelativeLayout reminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all six views were found.
      return new CartViewCutoffReminderTooltipBinding((LinearLayout) rootView, arrow, content,
          countDown, primaryText, productImage, reminderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
