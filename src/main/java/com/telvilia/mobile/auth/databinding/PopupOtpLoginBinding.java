/*
 * Gives typed, non-null references to the views of the OTP login popup layout so callers avoid
 * repeated ID lookups. Both inflate overloads end in bind, which also accepts an already inflated
 * root: it finds twenty child views by ID, stops at the first missing one, and passes the results
 * to the private constructor. The root must be a ConstraintLayout and is stored twice, as rootView
 * and as rootLayout. All fields are final, so the references never change after construction.
 */
package com.telvilia.mobile.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.auth.R;
import com.telvilia.mobile.rds.parts.InputField;

public final class PopupOtpLoginBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it and rootLayout is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnEmailLogin;

  @NonNull
  public final TextView btnSendVerification;

  @NonNull
  public final ConstraintLayout containerPromotion;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView crmArrow;

  @NonNull
  public final ConstraintLayout crmCoupon;

  @NonNull
  public final TextView crmCouponText;

  @NonNull
  public final ConstraintLayout crmLayout;

  @NonNull
  public final TextView crmTv;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final InputField edPhoneNumber;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Not looked up by ID like the other views: bind casts the root itself, so this equals rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView noCrmIcon;

  @NonNull
  public final ConstraintLayout noCrmLayout;

  @NonNull
  public final TextView noCrmTv;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null;
   * values are stored as given.
   */
  private PopupOtpLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnEmailLogin, @NonNull TextView btnSendVerification,
      @NonNull ConstraintLayout containerPromotion, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView crmArrow, @NonNull ConstraintLayout crmCoupon,
      @NonNull TextView crmCouponText, @NonNull ConstraintLayout crmLayout, @NonNull TextView crmTv,
      @NonNull View dividerLeft, @NonNull View dividerRight, @NonNull InputField edPhoneNumber,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView noCrmIcon, @NonNull ConstraintLayout noCrmLayout,
      @NonNull TextView noCrmTv, @NonNull ScrollView scrollContainer, @NonNull TextView tvDivider,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEmailLogin = btnEmailLogin;
    this.btnSendVerification = btnSendVerification;
    this.containerPromotion = containerPromotion;
    this.contentContainer = contentContainer;
    this.crmArrow = crmArrow;
    this.crmCoupon = crmCoupon;
    this.crmCouponText = crmCouponText;
    this.crmLayout = crmLayout;
    this.crmTv = crmTv;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.edPhoneNumber = edPhoneNumber;
    this.headerContainer = headerContainer;
    this.rootLayout = rootLayout;
    this.noCrmIcon = noCrmIcon;
    this.noCrmLayout = noCrmLayout;
    this.noCrmTv = noCrmTv;
    this.scrollContainer = scrollContainer;
    this.tvDivider = tvDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PopupOtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; with no parent the inflater ignores the
    // root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done below, so the returned root is
    // the inflated view itself, not parent.
    View root = inflater.inflate(R.layout.popup_otp_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, and ClassCastException if the root or
   * a found view has the wrong type.
   */
  @NonNull
  public static PopupOtpLoginBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    // Every failed check breaks out of this labeled block with id still holding the ID just tried,
    // skipping the return; e.g. if btn_close is found but btn_email_login is not, id equals
    // R.id.btn_email_login when control reaches the message below.
    missingId: {
      id = R.id.btn_close;
      // The generic lookup is typed by the receiving variable; a view with this ID but another
      // class throws ClassCastException at the assignment rather than reaching the null check.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_email_login;
      TextView btnEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailLogin == null) {
        break missingId;
      }

      id = R.id.btn_send_verification;
      TextView btnSendVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerification == null) {
        break missingId;
      }

      id = R.id.container_promotion;
      ConstraintLayout containerPromotion = ViewBindings.findChildViewById(rootView, id);
      if (containerPromotion == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.crm_arrow;
      ImageView crmArrow = ViewBindings.findChildViewById(rootView, id);
      if (crmArrow == null) {
        break missingId;
      }

      id = R.id.crm_coupon;
      ConstraintLayout crmCoupon = ViewBindings.findChildViewById(rootView, id);
      if (crmCoupon == null) {
        break missingId;
      }

      id = R.id.crm_coupon_text;
      TextView crmCouponText = ViewBindings.findChildViewById(rootView, id);
      if (crmCouponText == null) {
        break missingId;
      }

      id = R.id.crm_layout;
      ConstraintLayout crmLayout = ViewBindings.findChildViewById(rootView, id);
      if (crmLayout == null) {
        break missingId;
      }

      id = R.id.crm_tv;
      TextView crmTv = ViewBindings.findChildViewById(rootView, id);
      if (crmTv == null) {
        break missingId;
      }

      id = R.id.divider_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.ed_phone_number;
      InputField edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // The root itself, taken by cast instead of lookup, so it has no missing check; a root of
      // another type throws ClassCastException here, but only after the fourteen earlier lookups
      // succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.no_crm_icon;
      ImageView noCrmIcon = ViewBindings.findChildViewById(rootView, id);
      if (noCrmIcon == null) {
        break missingId;
      }

      id = R.id.no_crm_layout;
      ConstraintLayout noCrmLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCrmLayout == null) {
        break missingId;
      }

      id = R.id.no_crm_tv;
      TextView noCrmTv = ViewBindings.findChildViewById(rootView, id);
      if (noCrmTv == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found views; the root cast repeats the one above.
      return new PopupOtpLoginBinding((ConstraintLayout) rootView, btnClose, btnEmailLogin,
          btnSendVerification, containerPromotion, contentContainer, crmArrow, crmCoupon,
          crmCouponText, crmLayout, crmTv, dividerLeft, dividerRight, edPhoneNumber,
          headerContainer, rootLayout, noCrmIcon, noCrmLayout, noCrmTv, scrollContainer, tvDivider,
          tvTitle);
    }
    // id names the lookup that failed; getResourceName turns it into the package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
