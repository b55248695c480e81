/*
 * Binds nine required views of a delivery-date layout: four TextViews, a cut-off image and
 * LinearLayout, two FlexboxLayouts and a ProductUnitRegionMarkView. inflate attaches the layout's
 * views straight into the supplied parent and binds on it, so the parent is the binding root. bind
 * resolves the ids in a fixed sequence, overwriting id before each lookup, and builds the binding
 * only once every view is found. The first missing view stops the sequence and is named in a
 * NullPointerException; later ids are not checked.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.widget.ProductUnitRegionMarkView;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductUnitGroupPddBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView falconDeliveryDate;

  @NonNull
  public final ImageView pddCutOffImage;

  @NonNull
  public final LinearLayout pddCutOffLayout;

  @NonNull
  public final TextView pddCutOffMessage;

  @NonNull
  public final TextView promiseDeliveryDate;

  /**
   * Both this field and promiseDeliveryDateLayout are FlexboxLayouts from the Google flexbox
   * library, looked up by separate ids.
   */
  @NonNull
  public final FlexboxLayout promiseDeliveryDateFlexbox;

  @NonNull
  public final FlexboxLayout promiseDeliveryDateLayout;

  @NonNull
  public final TextView promiseDeliveryDateNextLine;

  @NonNull
  public final ProductUnitRegionMarkView regionMarkView;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ProductUnitGroupPddBinding(@NonNull View rootView, @NonNull TextView falconDeliveryDate,
      @NonNull ImageView pddCutOffImage, @NonNull LinearLayout pddCutOffLayout,
      @NonNull TextView pddCutOffMessage, @NonNull TextView promiseDeliveryDate,
      @NonNull FlexboxLayout promiseDeliveryDateFlexbox,
      @NonNull FlexboxLayout promiseDeliveryDateLayout,
      @NonNull TextView promiseDeliveryDateNextLine,
      @NonNull ProductUnitRegionMarkView regionMarkView) {
    this.rootView = rootView;
    this.falconDeliveryDate = falconDeliveryDate;
    this.pddCutOffImage = pddCutOffImage;
    this.pddCutOffLayout = pddCutOffLayout;
    this.pddCutOffMessage = pddCutOffMessage;
    this.promiseDeliveryDate = promiseDeliveryDate;
    this.promiseDeliveryDateFlexbox = promiseDeliveryDateFlexbox;
    this.promiseDeliveryDateLayout = promiseDeliveryDateLayout;
    this.promiseDeliveryDateNextLine = promiseDeliveryDateNextLine;
    this.regionMarkView = regionMarkView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupPddBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check so a missing parent is reported as "parent" rather than failing inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_group_pdd, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupPddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if pdd_cut_off_layout is absent, the first two lookups succeed, the third breaks
      // out, and the message names pdd_cut_off_layout even if region_mark_view is also absent.
      id = R.id.falcon_delivery_date;
      TextView falconDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (falconDeliveryDate == null) {
        break missingId;
      }

      id = R.id.pdd_cut_off_image;
      ImageView pddCutOffImage = ViewBindings.findChildViewById(rootView, id);
      if (pddCutOffImage == null) {
        break missingId;
      }

      id = R.id.pdd_cut_off_layout;
      LinearLayout pddCutOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (pddCutOffLayout == null) {
        break missingId;
      }

      id = R.id.pdd_cut_off_message;
      TextView pddCutOffMessage = ViewBindings.findChildViewById(rootView, id);
      if (pddCutOffMessage == null) {
        break missingId;
      }

      id = R.id.promise_delivery_date;
      TextView promiseDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDate == null) {
        break missingId;
      }

      id = R.id.promise_delivery_date_flexbox;
      FlexboxLayout promiseDeliveryDateFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDateFlexbox == null) {
        break missingId;
      }

      id = R.id.promise_delivery_date_layout;
      FlexboxLayout promiseDeliveryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDateLayout == null) {
        break missingId;
      }

      id = R.id.promise_delivery_date_next_line;
      TextView promiseDeliveryDateNextLine = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDateNextLine == null) {
        break missingId;
      }

      id = R.id.region_mark_view;
      ProductUnitRegionMarkView regionMarkView = ViewBindings.findChildViewById(rootView, id);
      if (regionMarkView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the two FlexboxLayouts and the
      // four TextViews share types, so swapping any pair would still compile but bind each to the
      // other's field.
      return new ProductUnitGroupPddBinding(rootView, falconDeliveryDate, pddCutOffImage,
          pddCutOffLayout, pddCutOffMessage, promiseDeliveryDate, promiseDeliveryDateFlexbox,
          promiseDeliveryDateLayout, promiseDeliveryDateNextLine, regionMarkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
