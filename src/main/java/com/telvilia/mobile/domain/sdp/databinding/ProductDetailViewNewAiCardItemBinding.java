/*
 * Binds nine named children of the product_detail_view_new_ai_card_item layout to typed final
 * fields. These include two FlexboxLayout containers, a TextButton and three ConstraintLayouts.
 * inflate attaches the layout to the caller's parent and then binds that parent, so the parent is
 * the root. bind checks ids in a fixed order and throws a NullPointerException naming the first
 * missing one; otherwise every field is non-null.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewNewAiCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout bottomFlexbox;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FlexboxLayout contentFlexbox;

  @NonNull
  public final TextButton headerEndButton;

  @NonNull
  public final ConstraintLayout layoutOptionTitle;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ConstraintLayout unselectedContainer;

  /**
   * Three ConstraintLayout and two FlexboxLayout parameters share types, so a reordering here
   * compiles silently while pointing fields at the wrong views.
   */
  private ProductDetailViewNewAiCardItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout bottomFlexbox, @NonNull LinearLayout buttonLayout,
      @NonNull FlexboxLayout contentFlexbox, @NonNull TextButton headerEndButton,
      @NonNull ConstraintLayout layoutOptionTitle, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView titleDescription, @NonNull ImageView titleIcon,
      @NonNull ConstraintLayout unselectedContainer) {
    this.rootView = rootView;
    this.bottomFlexbox = bottomFlexbox;
    this.buttonLayout = buttonLayout;
    this.contentFlexbox = contentFlexbox;
    this.headerEndButton = headerEndButton;
    this.layoutOptionTitle = layoutOptionTitle;
    this.layoutRoot = layoutRoot;
    this.titleDescription = titleDescription;
    this.titleIcon = titleIcon;
    this.unselectedContainer = unselectedContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewNewAiCardItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the code after the labeled block can name it when a
    // lookup fails.
    int id;
    missingId: {
      id = R.id.bottom_flexbox;
      FlexboxLayout bottomFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlexbox == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_flexbox;
      FlexboxLayout contentFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (contentFlexbox == null) {
        break missingId;
      }

      id = R.id.header_end_button;
      TextButton headerEndButton = ViewBindings.findChildViewById(rootView, id);
      if (headerEndButton == null) {
        break missingId;
      }

      id = R.id.layout_option_title;
      ConstraintLayout layoutOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionTitle == null) {
        break missingId;
      }

      // layout_root is looked up under rootView like any other id; when bind is reached through
      // inflate, rootView is the parent, so this field need not be the same view that getRoot
      // returns.
      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.title_description;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.unselected_container;
      ConstraintLayout unselectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (unselectedContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every @NonNull field is filled.
      return new ProductDetailViewNewAiCardItemBinding(rootView, bottomFlexbox, buttonLayout,
          contentFlexbox, headerEndButton, layoutOptionTitle, layoutRoot, titleDescription,
          titleIcon, unselectedContainer);
    }
    // id still holds the value that failed; for example, if title_icon is missing, the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewNewAiCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because the annotation alone does not stop a null parent at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_new_ai_card_item, parent);
    // bind receives parent rather than the inflated view, because the views were added into
    // parent.
    return ProductDetailViewNewAiCardItemBinding.bind(parent);
  }
}
