/*
 * Binds a discount-info layout in merge style: inflate adds the layout's children to the given
 * parent and binds that parent as root. bind resolves ten required children in a fixed sequence,
 * including a Divider widget, a spacer, a ConstraintLayout container, text views for the header,
 * title, date, discount and condition, a divider view and an info icon. It throws a
 * NullPointerException naming the first missing ID. The private constructor runs only after all
 * ten lookups succeed, so every public field is final and non-null.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CheckoutWowDiscountInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as the Divider widget, while discountDivider is a plain View; each must match its
   * declared class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountCondition;

  @NonNull
  public final View discountDivider;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView title;

  private CheckoutWowDiscountInfoViewBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull View bottomSpace,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView date,
      @NonNull TextView discount, @NonNull TextView discountCondition,
      @NonNull View discountDivider, @NonNull TextView header, @NonNull ImageView infoIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomSpace = bottomSpace;
    this.contentContainer = contentContainer;
    this.date = date;
    this.discount = discount;
    this.discountCondition = discountCondition;
    this.discountDivider = discountDivider;
    this.header = header;
    this.infoIcon = infoIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutWowDiscountInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once with the message parent; without a parent the layout's children
    // would have nowhere to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching the children to parent makes parent the root that bind searches and getRoot
    // returns.
    inflater.inflate(R.layout.checkout_wow_discount_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutWowDiscountInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The resource names here mix camelCase (bottomDivider, bottomSpace, discountCondition,
      // discountDivider) and snake_case (content_container, info_icon); each lookup must use the
      // exact name the layout declares.
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
      if (bottomDivider == null) {
        id = R.id.bottomDivider;
        break missingId;
      }

      View bottomSpace = ViewBindings.findChildViewById(rootView, R.id.bottomSpace);
      if (bottomSpace == null) {
        id = R.id.bottomSpace;
        break missingId;
      }

      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.content_container);
      if (contentContainer == null) {
        id = R.id.content_container;
        break missingId;
      }

      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }

      TextView discount = ViewBindings.findChildViewById(rootView, R.id.discount);
      if (discount == null) {
        id = R.id.discount;
        break missingId;
      }

      TextView discountCondition = ViewBindings.findChildViewById(rootView, R.id.discountCondition);
      if (discountCondition == null) {
        id = R.id.discountCondition;
        break missingId;
      }

      View discountDivider = ViewBindings.findChildViewById(rootView, R.id.discountDivider);
      if (discountDivider == null) {
        id = R.id.discountDivider;
        break missingId;
      }

      TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      ImageView infoIcon = ViewBindings.findChildViewById(rootView, R.id.info_icon);
      if (infoIcon == null) {
        id = R.id.info_icon;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Reached only after all ten lookups pass; rootView is the view given to bind, which after
      // inflate is the caller's parent.
      return new CheckoutWowDiscountInfoViewBinding(rootView, bottomDivider, bottomSpace,
          contentContainer, date, discount, discountCondition, discountDivider, header, infoIcon,
          title);
    }
    // Example: if date and title are both missing, the lookups stop after date and the message
    // names date's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
