/*
 * Binds the checkout_view_item_radio_btn_with_icon layout to typed fields. The layout is a
 * ConstraintLayout root with five children found by id: an icon container, an RdsRadioButtonV2 and
 * three TextViews. inflate builds the tree and passes its root to bind. bind either hands every
 * view to the private constructor or throws a NullPointerException naming the first missing id.
 * contentLayout is not a child but the root itself.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

public final class CheckoutViewItemRadioBtnWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRadioActionText;

  private CheckoutViewItemRadioBtnWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout iconsContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull RdsRadioButtonV2 radioButton, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView tvRadioActionText) {
    this.rootView = rootView;
    this.iconsContainer = iconsContainer;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.subTitle = subTitle;
    this.title = title;
    this.tvRadioActionText = tvRadioActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemRadioBtnWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is deferred to addView, so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.checkout_view_item_radio_btn_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemRadioBtnWithIconBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in `id`.
    int id;
    missingId: {
      id = R.id.icons_container;
      LinearLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      // The root is cast right after the first lookup. A non-ConstraintLayout root therefore fails
      // with ClassCastException unless icons_container was already missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // This id is spelled radioButton, in camel case, unlike the snake_case ids around it, so
      // R.id.radioButton must keep that exact spelling.
      id = R.id.radioButton;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_radio_action_text;
      TextView tvRadioActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioActionText == null) {
        break missingId;
      }

      // contentLayout and the cast rootView are the same object. The three TextViews must stay in
      // the constructor's order, because swapping them would still compile.
      return new CheckoutViewItemRadioBtnWithIconBinding((ConstraintLayout) rootView,
          iconsContainer, contentLayout, radioButton, subTitle, title, tvRadioActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
