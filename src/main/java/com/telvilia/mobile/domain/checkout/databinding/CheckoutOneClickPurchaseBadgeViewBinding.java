/*
 * Binds a layout whose ConstraintLayout root holds one icon image and one title text. inflate
 * creates the view tree from its layout resource and hands the layout root to bind. bind resolves
 * both children by ID and throws a NullPointerException naming the first missing ID, so any
 * binding it returns has every view field set.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutOneClickPurchaseBadgeViewBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the view it receives to ConstraintLayout only after both
   * child lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private CheckoutOneClickPurchaseBadgeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static CheckoutOneClickPurchaseBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root rather than parent,
    // while a non-null parent still supplies layout params; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.checkout_one_click_purchase_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneClickPurchaseBadgeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        // If icon was found but this lookup fails, id still holds R.id.title, so the exception
        // below names title.
        break missingId;
      }

      return new CheckoutOneClickPurchaseBadgeViewBinding((ConstraintLayout) rootView, icon,
          title);
    }
    // getResourceName gives the full package:type/entry name of whichever ID was last assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
