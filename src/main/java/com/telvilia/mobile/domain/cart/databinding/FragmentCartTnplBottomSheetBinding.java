/*
 * Binds the cart TNPL bottom sheet layout: a LinearLayout root holding a header, a negative text
 * button, a positive container button, a product list container and a top description text. The
 * inflate methods create the layout and hand it to bind. bind looks up every child view by id and
 * fails fast when any one is missing.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class FragmentCartTnplBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final TextButton negativeButton;

  @NonNull
  public final ContainerButton positiveButton;

  @NonNull
  public final LinearLayout tnplProductList;

  @NonNull
  public final TextView topDescription;

  private FragmentCartTnplBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderUnit header, @NonNull TextButton negativeButton,
      @NonNull ContainerButton positiveButton, @NonNull LinearLayout tnplProductList,
      @NonNull TextView topDescription) {
    this.rootView = rootView;
    this.header = header;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tnplProductList = tnplProductList;
    this.topDescription = topDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartTnplBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartTnplBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then calls addView by hand. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_cart_tnpl_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartTnplBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break it names the first view that
    // was not found.
    int id;
    // Each lookup that returns null leaves this labelled block early and skips the constructor.
    // Control then reaches the exception below.
    missingId: {
      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.negative_button;
      TextButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      ContainerButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tnpl_product_list;
      LinearLayout tnplProductList = ViewBindings.findChildViewById(rootView, id);
      if (tnplProductList == null) {
        break missingId;
      }

      id = R.id.top_description;
      TextView topDescription = ViewBindings.findChildViewById(rootView, id);
      if (topDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only works on a view whose root is that type.
      return new FragmentCartTnplBottomSheetBinding((LinearLayout) rootView, header, negativeButton,
          positiveButton, tnplProductList, topDescription);
    }
    // getResourceName gives the full resource name of the missing id, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
