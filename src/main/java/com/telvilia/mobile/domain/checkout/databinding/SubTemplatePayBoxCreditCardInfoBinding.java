/*
 * Binds an inflated sub_template_pay_box_credit_card_info tree, whose RelativeLayout root holds an
 * edit TextView, an RdsRadioButtonV2, an icon and three more TextViews. inflate inflates the
 * layout and delegates to bind. bind checks six child ids in a fixed order, casts the root after
 * the first one, and throws a NullPointerException naming the first absent id. The ids rb_radio
 * and tv_title are also bound by SubTemplatePayBoxRadioButtonBinding, but each search is confined
 * to the root passed in, so the two layouts stay separate.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

public final class SubTemplatePayBoxCreditCardInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editButton;

  /**
   * Refers to the same RelativeLayout object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  @NonNull
  public final ImageView subTitlePreIcon;

  /**
   * Bound as a TextView, so the view under titleImageList must be a TextView or this assignment
   * throws ClassCastException.
   */
  @NonNull
  public final TextView titleImageList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private SubTemplatePayBoxCreditCardInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editButton, @NonNull RelativeLayout containerLayout,
      @NonNull RdsRadioButtonV2 radioButton, @NonNull ImageView subTitlePreIcon,
      @NonNull TextView titleImageList, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.containerLayout = containerLayout;
    this.radioButton = radioButton;
    this.subTitlePreIcon = subTitlePreIcon;
    this.titleImageList = titleImageList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplatePayBoxCreditCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the addView below attaches the view, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_template_pay_box_credit_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplatePayBoxCreditCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break reports the first missing view. For example,
    // if edit_button and rb_radio are found but sub_title_pre_icon is not, the message names
    // sub_title_pre_icon and the three later ids are never searched.
    missingId: {
      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // The cast comes right after edit_button is found, so a root that is not a RelativeLayout
      // throws ClassCastException before any of the other five ids is searched.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.rb_radio;
      // The lookup takes its type from this assignment, so a view under rb_radio that is not an
      // RdsRadioButtonV2 throws ClassCastException instead of the missing-view exception.
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.sub_title_pre_icon;
      ImageView subTitlePreIcon = ViewBindings.findChildViewById(rootView, id);
      if (subTitlePreIcon == null) {
        break missingId;
      }

      id = R.id.titleImageList;
      TextView titleImageList = ViewBindings.findChildViewById(rootView, id);
      if (titleImageList == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubTemplatePayBoxCreditCardInfoBinding((RelativeLayout) rootView, editButton,
          containerLayout, radioButton, subTitlePreIcon, titleImageList, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
