/*
 * Gives typed access to thirteen child views of the checkout package item layout, plus the view it
 * was bound to. Creation has one path. inflate adds the layout's views straight into the given
 * parent and hands that parent to bind. bind looks up each required child by id in a fixed order,
 * then either returns a binding holding all of them or throws naming the first id it could not
 * find. Every field is final and set once by the private constructor, so a binding reflects
 * exactly one lookup over one root.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class RluxCheckoutPacakgeItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. For bindings made by inflate this is the caller's parent
   * container, not a view created from the layout, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout authenticityFlexbox;

  @NonNull
  public final ImageView brandEndImage;

  @NonNull
  public final TextView brandEndImageRichText;

  @NonNull
  public final TextView brandInfo;

  @NonNull
  public final LinearLayout brandInfoLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LegoContainerView sduiBrandEndImage;

  @NonNull
  public final LegoContainerView sduiTitleEndImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleEndImage;

  @NonNull
  public final TextView titleEndImageRichText;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded. It stores
   * the references without checking them again.
   */
  private RluxCheckoutPacakgeItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout authenticityFlexbox, @NonNull ImageView brandEndImage,
      @NonNull TextView brandEndImageRichText, @NonNull TextView brandInfo,
      @NonNull LinearLayout brandInfoLayout, @NonNull TextView description,
      @NonNull ImageView productImage, @NonNull LegoContainerView sduiBrandEndImage,
      @NonNull LegoContainerView sduiTitleEndImage, @NonNull TextView title,
      @NonNull ImageView titleEndImage, @NonNull TextView titleEndImageRichText,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.authenticityFlexbox = authenticityFlexbox;
    this.brandEndImage = brandEndImage;
    this.brandEndImageRichText = brandEndImageRichText;
    this.brandInfo = brandInfo;
    this.brandInfoLayout = brandInfoLayout;
    this.description = description;
    this.productImage = productImage;
    this.sduiBrandEndImage = sduiBrandEndImage;
    this.sduiTitleEndImage = sduiTitleEndImage;
    this.title = title;
    this.titleEndImage = titleEndImage;
    this.titleEndImageRichText = titleEndImageRichText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxCheckoutPacakgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time. This check fails fast with the
    // parameter name before the inflater is used, because the layout must be added into a real
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent. Afterwards parent holds the
    // layout's children and serves as the root, so the return value is not needed.
    inflater.inflate(R.layout.rlux_checkout_pacakge_item, parent);
    // Binding the parent rather than a newly created view means the returned binding's getRoot is
    // the same parent the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static RluxCheckoutPacakgeItemBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    // Each step assigns id before searching, so when a break leaves the block, id still names the
    // view that was missing. Lookups run in field order and stop at the first miss, so only one id
    // is reported even when several views are absent. For example, if description is absent, the
    // first five lookups succeed, id is set to R.id.description, the sixth returns null, and the
    // error names that id.
    missingId: {
      id = R.id.authenticity_flexbox;
      FlexboxLayout authenticityFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (authenticityFlexbox == null) {
        break missingId;
      }

      id = R.id.brand_end_image;
      ImageView brandEndImage = ViewBindings.findChildViewById(rootView, id);
      if (brandEndImage == null) {
        break missingId;
      }

      id = R.id.brand_end_image_rich_text;
      TextView brandEndImageRichText = ViewBindings.findChildViewById(rootView, id);
      if (brandEndImageRichText == null) {
        break missingId;
      }

      id = R.id.brand_info;
      TextView brandInfo = ViewBindings.findChildViewById(rootView, id);
      if (brandInfo == null) {
        break missingId;
      }

      id = R.id.brand_info_layout;
      LinearLayout brandInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The two LegoContainerView children are required like the plain widgets, so a layout
      // without them fails here rather than yielding a partial binding.
      id = R.id.sdui_brand_end_image;
      LegoContainerView sduiBrandEndImage = ViewBindings.findChildViewById(rootView, id);
      if (sduiBrandEndImage == null) {
        break missingId;
      }

      id = R.id.sdui_title_end_image;
      LegoContainerView sduiTitleEndImage = ViewBindings.findChildViewById(rootView, id);
      if (sduiTitleEndImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_end_image;
      ImageView titleEndImage = ViewBindings.findChildViewById(rootView, id);
      if (titleEndImage == null) {
        break missingId;
      }

      id = R.id.title_end_image_rich_text;
      TextView titleEndImageRichText = ViewBindings.findChildViewById(rootView, id);
      if (titleEndImageRichText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. rootView is passed uncast because
      // this binding's root type is plain View.
      return new RluxCheckoutPacakgeItemBinding(rootView, authenticityFlexbox, brandEndImage,
          brandEndImageRichText, brandInfo, brandInfoLayout, description, productImage,
          sduiBrandEndImage, sduiTitleEndImage, title, titleEndImage, titleEndImageRichText,
          topDivider);
    }
    // Reachable only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same exception type the null-parent
    // check in inflate uses.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
