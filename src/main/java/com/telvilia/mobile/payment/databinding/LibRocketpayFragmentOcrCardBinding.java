/*
 * Binds the card-OCR fragment layout. Given an already inflated LinearLayout root, bind looks up
 * six TextViews by resource ID: four card-number groups, plus the expiry month and the expiry
 * year. It then hands them to a private constructor. Callers reach the views through the public
 * final fields and the root through getRoot. bind is the only way to get an instance.
 */
package com.telvilia.mobile.payment.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.payment.R;

public final class LibRocketpayFragmentOcrCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cardNum1;

  @NonNull
  public final TextView cardNum2;

  @NonNull
  public final TextView cardNum3;

  @NonNull
  public final TextView cardNum4;

  @NonNull
  public final TextView expDateMonth;

  @NonNull
  public final TextView expDateYear;

  private LibRocketpayFragmentOcrCardBinding(@NonNull LinearLayout root,
      @NonNull TextView cardNum1, @NonNull TextView cardNum2, @NonNull TextView cardNum3,
      @NonNull TextView cardNum4, @NonNull TextView expDateMonth,
      @NonNull TextView expDateYear) {
    this.root = root;
    this.cardNum1 = cardNum1;
    this.cardNum2 = cardNum2;
    this.cardNum3 = cardNum3;
    this.cardNum4 = cardNum4;
    this.expDateMonth = expDateMonth;
    this.expDateYear = expDateYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks each ID in a fixed order and stops at the first null result, so later IDs are never
   * looked up.
   */
  @NonNull
  public static LibRocketpayFragmentOcrCardBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, the error message names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.tv_card_num_1;
      TextView cardNum1 = ViewBindings.findChildViewById(rootView, id);
      if (cardNum1 == null) {
        break missingId;
      }

      id = R.id.tv_card_num_2;
      TextView cardNum2 = ViewBindings.findChildViewById(rootView, id);
      if (cardNum2 == null) {
        break missingId;
      }

      id = R.id.tv_card_num_3;
      TextView cardNum3 = ViewBindings.findChildViewById(rootView, id);
      if (cardNum3 == null) {
        break missingId;
      }

      id = R.id.tv_card_num_4;
      TextView cardNum4 = ViewBindings.findChildViewById(rootView, id);
      if (cardNum4 == null) {
        break missingId;
      }

      id = R.id.tv_exp_date_month;
      TextView expDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (expDateMonth == null) {
        break missingId;
      }

      id = R.id.tv_exp_date_year;
      TextView expDateYear = ViewBindings.findChildViewById(rootView, id);
      if (expDateYear == null) {
        break missingId;
      }

      // The root is cast, not looked up. It must itself be a LinearLayout, or this throws
      // ClassCastException instead of the missing-view error.
      return new LibRocketpayFragmentOcrCardBinding((LinearLayout) rootView, cardNum1, cardNum2,
          cardNum3, cardNum4, expDateMonth, expDateYear);
    }
    // Reached only through a break. getResourceName turns the failed numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
