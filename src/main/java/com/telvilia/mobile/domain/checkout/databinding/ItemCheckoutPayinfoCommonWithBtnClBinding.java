/*
 * Holds typed references to the fifteen child views of the
 * item_checkout_payinfo_common_with_btn_cl layout, so callers can reach them without their own
 * lookups. inflate puts that layout straight into the supplied parent and then calls bind on the
 * parent, so the parent becomes the binding's root instead of a separately inflated view. bind
 * looks up every child by id in a fixed order and builds the instance only when all fifteen are
 * found. If any is missing, it throws and names the first id it could not find. Every field is
 * final once built and refers to a view inside the root's tree.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemCheckoutPayinfoCommonWithBtnClBinding implements ViewBinding {
  /**
   * The view given to bind; when the binding comes from inflate, this is the caller's parent
   * group, and getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView buttonFontScale;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentAlignDummy;

  @NonNull
  public final TextView contentFontScale;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconFontScale;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconRightFontScale;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAlignDummy;

  @NonNull
  public final TextView titleAlignDummyLegacy;

  @NonNull
  public final FlexboxLayout titleContainer;

  @NonNull
  public final TextView titleFontScale;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found before calling here.
   */
  private ItemCheckoutPayinfoCommonWithBtnClBinding(@NonNull View rootView, @NonNull TextView button,
      @NonNull TextView buttonFontScale, @NonNull ConstraintLayout container,
      @NonNull TextView content, @NonNull TextView contentAlignDummy,
      @NonNull TextView contentFontScale, @NonNull ImageView icon, @NonNull ImageView iconFontScale,
      @NonNull ImageView iconRight, @NonNull ImageView iconRightFontScale, @NonNull TextView title,
      @NonNull TextView titleAlignDummy, @NonNull TextView titleAlignDummyLegacy,
      @NonNull FlexboxLayout titleContainer, @NonNull TextView titleFontScale) {
    this.rootView = rootView;
    this.button = button;
    this.buttonFontScale = buttonFontScale;
    this.container = container;
    this.content = content;
    this.contentAlignDummy = contentAlignDummy;
    this.contentFontScale = contentFontScale;
    this.icon = icon;
    this.iconFontScale = iconFontScale;
    this.iconRight = iconRight;
    this.iconRightFontScale = iconRightFontScale;
    this.title = title;
    this.titleAlignDummy = titleAlignDummy;
    this.titleAlignDummyLegacy = titleAlignDummyLegacy;
    this.titleContainer = titleContainer;
    this.titleFontScale = titleFontScale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches only beneath rootView, because ViewBindings.findChildViewById walks the
   * root's children and does not match rootView itself. The first null result breaks out of the
   * labelled block with id still holding that lookup's id.
   */
  @NonNull
  public static ItemCheckoutPayinfoCommonWithBtnClBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after it can report which lookup failed.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_font_scale;
      TextView buttonFontScale = ViewBindings.findChildViewById(rootView, id);
      if (buttonFontScale == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_align_dummy;
      TextView contentAlignDummy = ViewBindings.findChildViewById(rootView, id);
      if (contentAlignDummy == null) {
        break missingId;
      }

      id = R.id.content_font_scale;
      TextView contentFontScale = ViewBindings.findChildViewById(rootView, id);
      if (contentFontScale == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_font_scale;
      ImageView iconFontScale = ViewBindings.findChildViewById(rootView, id);
      if (iconFontScale == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.icon_right_font_scale;
      ImageView iconRightFontScale = ViewBindings.findChildViewById(rootView, id);
      if (iconRightFontScale == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_align_dummy;
      TextView titleAlignDummy = ViewBindings.findChildViewById(rootView, id);
      if (titleAlignDummy == null) {
        break missingId;
      }

      id = R.id.title_align_dummy_legacy;
      TextView titleAlignDummyLegacy = ViewBindings.findChildViewById(rootView, id);
      if (titleAlignDummyLegacy == null) {
        break missingId;
      }

      id = R.id.title_container;
      FlexboxLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_font_scale;
      TextView titleFontScale = ViewBindings.findChildViewById(rootView, id);
      if (titleFontScale == null) {
        break missingId;
      }

      return new ItemCheckoutPayinfoCommonWithBtnClBinding(rootView, button, buttonFontScale,
          container, content, contentAlignDummy, contentFontScale, icon, iconFontScale, iconRight,
          iconRightFontScale, title, titleAlignDummy, titleAlignDummyLegacy, titleContainer,
          titleFontScale);
    }
    // Example: if button and buttonFontScale are found but container is not, id equals
    // R.id.container here, and the message ends with that resource's full name in
    // package:type/entry form, as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes parent as the root so the layout's views are added straight into it. Because bind then
   * receives parent, its lookups cover the parent's whole subtree, so a view already in the parent
   * with one of these ids can be matched first.
   */
  @NonNull
  public static ItemCheckoutPayinfoCommonWithBtnClBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent and parent becomes the binding's root, so a null parent
    // is rejected up front with an exception whose message is parent.
    if (parent == null) { throw new NullPointerException("parent"); }
    inflater.inflate(R.layout.item_checkout_payinfo_common_with_btn_cl, parent);
    return bind(parent);
  }
}
