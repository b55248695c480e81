/*
 * Binds the product detail bottom button layout: thirteen required child views, ranging from the
 * button rows and quantity picker to the no-min-spend texts, a rolling badge view and a wish icon.
 * inflate puts the layout's views directly into the given parent, and bind then resolves each id
 * under that parent. The binding's root is the parent, not a separate inflated view. Lookups
 * happen in a fixed order, and the first one that returns null ends binding with a
 * NullPointerException naming that id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.BottomButtonRollingBadgesView;
import com.telvilia.mobile.rds.parts.Dropdown;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewBottomButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat bottomButtonsContainer;

  @NonNull
  public final FlexboxLayout buttonLayoutContainer;

  @NonNull
  public final ImageButton buttonOnLeft;

  @NonNull
  public final FlexboxLayout head;

  @NonNull
  public final FrameLayout hint;

  @NonNull
  public final LinearLayout noMinSpendContainer;

  /**
   * Bound to the view with id no_min_spend_end_text_tv. The field name drops the _tv suffix, so
   * search the layout by that id, not by the field name.
   */
  @NonNull
  public final TextView noMinSpendEndText;

  /**
   * Bound to id no_min_spend_tv, which is a different view from noMinSpendEndText above.
   */
  @NonNull
  public final TextView noMinSpendText;

  @NonNull
  public final FlexboxLayout pddFlexBox;

  /**
   * Bound to id quantity_dropdown_btn and typed as the Dropdown widget. The layout must declare
   * that view as a Dropdown or a subclass, or the unchecked generic assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Dropdown quantityDropdown;

  @NonNull
  public final LinearLayout quantityPickerContainer;

  @NonNull
  public final BottomButtonRollingBadgesView rollingBadgeView;

  @NonNull
  public final ImageView wish;

  /**
   * Each argument is a view that bind has already found non-null. The constructor is private, so
   * bind is the only way to get an instance, and all fields are final and fixed for the binding's
   * life.
   */
  private ProductDetailViewBottomButtonBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat bottomButtonsContainer,
      @NonNull FlexboxLayout buttonLayoutContainer, @NonNull ImageButton buttonOnLeft,
      @NonNull FlexboxLayout head, @NonNull FrameLayout hint,
      @NonNull LinearLayout noMinSpendContainer, @NonNull TextView noMinSpendEndText,
      @NonNull TextView noMinSpendText, @NonNull FlexboxLayout pddFlexBox,
      @NonNull Dropdown quantityDropdown, @NonNull LinearLayout quantityPickerContainer,
      @NonNull BottomButtonRollingBadgesView rollingBadgeView, @NonNull ImageView wish) {
    this.rootView = rootView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.buttonLayoutContainer = buttonLayoutContainer;
    this.buttonOnLeft = buttonOnLeft;
    this.head = head;
    this.hint = hint;
    this.noMinSpendContainer = noMinSpendContainer;
    this.noMinSpendEndText = noMinSpendEndText;
    this.noMinSpendText = noMinSpendText;
    this.pddFlexBox = pddFlexBox;
    this.quantityDropdown = quantityDropdown;
    this.quantityPickerContainer = quantityPickerContainer;
    this.rollingBadgeView = rollingBadgeView;
    this.wish = wish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order from bottom_buttons_container to wish. When several
    // views are missing, only the first in this order is reported, so fixing one may reveal the
    // next on the following run.
    missingId: {
      id = R.id.bottom_buttons_container;
      LinearLayoutCompat bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.button_layout_container;
      FlexboxLayout buttonLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutContainer == null) {
        break missingId;
      }

      id = R.id.button_on_left;
      ImageButton buttonOnLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnLeft == null) {
        break missingId;
      }

      id = R.id.head;
      FlexboxLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.hint;
      FrameLayout hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.no_min_spend_container;
      LinearLayout noMinSpendContainer = ViewBindings.findChildViewById(rootView, id);
      if (noMinSpendContainer == null) {
        break missingId;
      }

      id = R.id.no_min_spend_end_text_tv;
      TextView noMinSpendEndText = ViewBindings.findChildViewById(rootView, id);
      if (noMinSpendEndText == null) {
        break missingId;
      }

      id = R.id.no_min_spend_tv;
      TextView noMinSpendText = ViewBindings.findChildViewById(rootView, id);
      if (noMinSpendText == null) {
        break missingId;
      }

      id = R.id.pdd_flex_box;
      FlexboxLayout pddFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (pddFlexBox == null) {
        break missingId;
      }

      id = R.id.quantity_dropdown_btn;
      Dropdown quantityDropdown = ViewBindings.findChildViewById(rootView, id);
      if (quantityDropdown == null) {
        break missingId;
      }

      id = R.id.quantity_picker_container;
      LinearLayout quantityPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityPickerContainer == null) {
        break missingId;
      }

      id = R.id.rolling_badge_view;
      // findChildViewById returns a generic type. A view with this id that is not a
      // BottomButtonRollingBadgesView would fail here with ClassCastException rather than reaching
      // the missing-id message.
      BottomButtonRollingBadgesView rollingBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (rollingBadgeView == null) {
        break missingId;
      }

      id = R.id.wish;
      ImageView wish = ViewBindings.findChildViewById(rootView, id);
      if (wish == null) {
        break missingId;
      }

      return new ProductDetailViewBottomButtonBinding(rootView, bottomButtonsContainer,
          buttonLayoutContainer, buttonOnLeft, head, hint, noMinSpendContainer, noMinSpendEndText,
          noMinSpendText, pddFlexBox, quantityDropdown, quantityPickerContainer, rollingBadgeView,
          wish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Kept despite @NonNull, because annotations are not checked at runtime. Failing here gives
    // the message parent before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");

    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is handed
    // parent rather than the return value.
    inflater.inflate(R.layout.product_detail_view_bottom_button, parent);
    return bind(parent);
  }
}
