/*
 * Holds typed references to the views of cart_freebie_section_view, a section with a LinearLayout
 * root. It has a header LinearLayout, a HeaderUnit for extra items, separate containers for
 * regular and extra freebie items, two divider views and a bottom space view. inflate builds the
 * tree and hands its root to bind. bind requires all seven children by ID and throws a
 * NullPointerException naming the first one it cannot find. If every child is found, it passes
 * them to the constructor along with the root, cast to LinearLayout.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class CartFreebieSectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, while rdsDivider uses the Divider class, so only rdsDivider has Divider
   * methods without a cast.
   */
  @NonNull
  public final View cartFooterDivider;

  @NonNull
  public final HeaderUnit extraHeader;

  /**
   * A separate LinearLayout from freebieItemContainer. This class adds no children to either
   * container; it only holds the references.
   */
  @NonNull
  public final LinearLayout freebieExtraItemContainer;

  @NonNull
  public final LinearLayout freebieItemContainer;

  @NonNull
  public final LinearLayout freebieSectionHeader;

  @NonNull
  public final Divider rdsDivider;

  @NonNull
  public final View rluxBottomSpace;

  private CartFreebieSectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull View cartFooterDivider, @NonNull HeaderUnit extraHeader,
      @NonNull LinearLayout freebieExtraItemContainer, @NonNull LinearLayout freebieItemContainer,
      @NonNull LinearLayout freebieSectionHeader, @NonNull Divider rdsDivider,
      @NonNull View rluxBottomSpace) {
    this.rootView = rootView;
    this.cartFooterDivider = cartFooterDivider;
    this.extraHeader = extraHeader;
    this.freebieExtraItemContainer = freebieExtraItemContainer;
    this.freebieItemContainer = freebieItemContainer;
    this.freebieSectionHeader = freebieSectionHeader;
    this.rdsDivider = rdsDivider;
    this.rluxBottomSpace = rluxBottomSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true. parent must be non-null in that case, because addView is
   * called on it.
   */
  @NonNull
  public static CartFreebieSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_freebie_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFreebieSectionViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path names the one that failed. For example, if
    // cart_footer_divider and extra_header are found but freebie_extra_item_container is not, the
    // message names freebie_extra_item_container.
    int id;
    missingId: {
      id = R.id.cart_footer_divider;
      View cartFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (cartFooterDivider == null) {
        break missingId;
      }

      id = R.id.extra_header;
      HeaderUnit extraHeader = ViewBindings.findChildViewById(rootView, id);
      if (extraHeader == null) {
        break missingId;
      }

      id = R.id.freebie_extra_item_container;
      LinearLayout freebieExtraItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (freebieExtraItemContainer == null) {
        break missingId;
      }

      id = R.id.freebie_item_container;
      LinearLayout freebieItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (freebieItemContainer == null) {
        break missingId;
      }

      id = R.id.freebie_section_header;
      LinearLayout freebieSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (freebieSectionHeader == null) {
        break missingId;
      }

      id = R.id.rds_divider;
      Divider rdsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rdsDivider == null) {
        break missingId;
      }

      id = R.id.rlux_bottom_space;
      View rluxBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (rluxBottomSpace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all the lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new CartFreebieSectionViewBinding((LinearLayout) rootView, cartFooterDivider,
          extraHeader, freebieExtraItemContainer, freebieItemContainer, freebieSectionHeader,
          rdsDivider, rluxBottomSpace);
    }
    // Builds the exception message from the resource name of the ID that id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
