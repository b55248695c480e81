/*
 * Binds seven views of the install date layout: an arrow image, a date flexbox, three text views
 * and two constraint containers. inflate attaches the layout to the parent and then binds that
 * parent, so getRoot gives back the parent. bind checks the ids one by one in the order written
 * and returns an instance only if all seven resolve. Otherwise it throws a NullPointerException
 * naming the first one absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewRocketInstallDateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deliveryArrowImage;

  @NonNull
  public final FlexboxLayout deliveryDate;

  @NonNull
  public final TextView deliverySubTitle;

  @NonNull
  public final TextView deliveryTip;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final ConstraintLayout installDateContainer;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Takes the root plus seven views in the same order as the lookups. Since bind is the only
   * caller, each argument has already been checked.
   */
  private ProductDetailViewRocketInstallDateBinding(@NonNull View rootView,
      @NonNull ImageView deliveryArrowImage, @NonNull FlexboxLayout deliveryDate,
      @NonNull TextView deliverySubTitle, @NonNull TextView deliveryTip,
      @NonNull TextView deliveryTitle, @NonNull ConstraintLayout installDateContainer,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.deliveryArrowImage = deliveryArrowImage;
    this.deliveryDate = deliveryDate;
    this.deliverySubTitle = deliverySubTitle;
    this.deliveryTip = deliveryTip;
    this.deliveryTitle = deliveryTitle;
    this.installDateContainer = installDateContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRocketInstallDateBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_rocket_install_date, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewRocketInstallDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is delivery_arrow_img while the field is deliveryArrowImage, so searching the
      // layout for the field name will not find it. This is the first id tried, so it is the one
      // reported when the parent holds none of the layout's views.
      id = R.id.delivery_arrow_img;
      ImageView deliveryArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryArrowImage == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      // deliveryDate is a FlexboxLayout, not a text view, so a TextView with this id would fail
      // the cast here.
      FlexboxLayout deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_sub_title;
      TextView deliverySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverySubTitle == null) {
        break missingId;
      }

      id = R.id.delivery_tip;
      TextView deliveryTip = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTip == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.install_date_container;
      ConstraintLayout installDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (installDateContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ProductDetailViewRocketInstallDateBinding(rootView, deliveryArrowImage,
          deliveryDate, deliverySubTitle, deliveryTip, deliveryTitle, installDateContainer,
          titleContainer);
    }
    // For example, if the first four views resolve but delivery_title does not, id holds
    // R.id.delivery_title and the message ends with id/delivery_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
