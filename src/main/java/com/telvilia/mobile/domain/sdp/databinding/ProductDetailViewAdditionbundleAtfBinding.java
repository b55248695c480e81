/*
 * Binds the fifteen required child views of a product detail layout into final fields, so callers
 * reach them without repeated lookups. bind takes an already inflated view and resolves each child
 * id in a fixed order, stopping at the first one it cannot find. inflate first inflates the layout
 * directly into a parent and then binds that parent. The private constructor is reached only from
 * bind, after every view has been checked for null, so every public field is non-null once an
 * instance exists.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewAdditionbundleAtfBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate this is the caller's parent, not a view belonging to
   * this layout alone.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as plain View, so the layout may use any view class under this id without the
   * assignment in bind failing.
   */
  @NonNull
  public final View checkboxClickableOverlay;

  @NonNull
  public final CheckBox checkboxOption;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageIconNew;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView imageInfoNew;

  @NonNull
  public final FrameLayout layoutCheckbox;

  @NonNull
  public final FlowLayoutV2 layoutOption;

  @NonNull
  public final FlowLayoutV2 layoutOptionNew;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceNew;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleNew;

  /**
   * Private, so bind is the only path that fills these fields, and that keeps each one non-null.
   */
  private ProductDetailViewAdditionbundleAtfBinding(@NonNull View rootView, @NonNull View checkboxClickableOverlay,
      @NonNull CheckBox checkboxOption, @NonNull ImageView imageIcon, @NonNull ImageView imageIconNew, @NonNull ImageView imageInfo,
      @NonNull ImageView imageInfoNew, @NonNull FrameLayout layoutCheckbox, @NonNull FlowLayoutV2 layoutOption,
      @NonNull FlowLayoutV2 layoutOptionNew, @NonNull TextView textChange, @NonNull TextView textDescription, @NonNull TextView textPrice,
      @NonNull TextView textPriceNew, @NonNull TextView textTitle, @NonNull TextView textTitleNew) {
    this.rootView = rootView;
    this.checkboxClickableOverlay = checkboxClickableOverlay;
    this.checkboxOption = checkboxOption;
    this.imageIcon = imageIcon;
    this.imageIconNew = imageIconNew;
    this.imageInfo = imageInfo;
    this.imageInfoNew = imageInfoNew;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutOption = layoutOption;
    this.layoutOptionNew = layoutOptionNew;
    this.textChange = textChange;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textPriceNew = textPriceNew;
    this.textTitle = textTitle;
    this.textTitleNew = textTitleNew;
  }

  /**
   * Returns the view bind received, not a child; after inflate this is the parent container, which
   * may also hold other children the caller placed there.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewAdditionbundleAtfBinding bind(@NonNull View view) {
    // Holds the id being looked up; it is reassigned before each lookup so that, when the labeled
    // block is left early, it names the first child that was absent.
    int id;
    missingId: {
      id = R.id.checkbox_clickable_overlay;
      // Searches below the given view for the id and yields null when nothing matches; the generic
      // result is cast to the declared type on assignment, so a view of another class under a
      // typed id fails with a ClassCastException rather than a null.
      View checkboxClickableOverlay = ViewBindings.findChildViewById(view, id);
      if (checkboxClickableOverlay == null) {
        break missingId;
      }

      id = R.id.checkbox_option;
      CheckBox checkboxOption = ViewBindings.findChildViewById(view, id);
      if (checkboxOption == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(view, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_icon_new;
      ImageView imageIconNew = ViewBindings.findChildViewById(view, id);
      if (imageIconNew == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(view, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.image_info_new;
      ImageView imageInfoNew = ViewBindings.findChildViewById(view, id);
      if (imageInfoNew == null) {
        break missingId;
      }

      id = R.id.layout_checkbox;
      FrameLayout layoutCheckbox = ViewBindings.findChildViewById(view, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.layout_option;
      FlowLayoutV2 layoutOption = ViewBindings.findChildViewById(view, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_option_new;
      FlowLayoutV2 layoutOptionNew = ViewBindings.findChildViewById(view, id);
      if (layoutOptionNew == null) {
        break missingId;
      }

      id = R.id.text_change;
      TextView textChange = ViewBindings.findChildViewById(view, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(view, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(view, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_new;
      TextView textPriceNew = ViewBindings.findChildViewById(view, id);
      if (textPriceNew == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(view, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_new;
      TextView textTitleNew = ViewBindings.findChildViewById(view, id);
      if (textTitleNew == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ProductDetailViewAdditionbundleAtfBinding(view, checkboxClickableOverlay,
          checkboxOption, imageIcon, imageIconNew, imageInfo, imageInfoNew, layoutCheckbox,
          layoutOption, layoutOptionNew, textChange, textDescription, textPrice, textPriceNew,
          textTitle, textTitleNew);
    }
    // Example: if the first six ids resolve but layout_checkbox does not, id still holds that id,
    // and the message ends with its full resource name in package:type/entry form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewAdditionbundleAtfBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this explicit check turns a null parent into
    // a NullPointerException naming the parameter before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // A non-null root with no attach flag attaches the inflated views to parent, so parent becomes
    // the binding's root and bind searches all of parent's children, including any it held before.
    inflater.inflate(R.layout.product_detail_view_additionbundle_atf, parent);
    return bind(parent);
  }
}
