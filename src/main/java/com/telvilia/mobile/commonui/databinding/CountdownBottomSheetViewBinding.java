/*
 * Gives typed access to the countdown_bottom_sheet_view layout: a LinearLayout root holding a
 * ButtonComponentView, a TimerView and two TextViews. Either inflate overload inflates a detached
 * tree, optionally adds it to parent, and passes the tree's root to bind. bind resolves the four
 * child IDs in order and throws naming the first one that is absent. Otherwise it casts the root
 * to LinearLayout and builds the binding.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.countdown.TimerView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class CountdownBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the ID confirm_btn.
   */
  @NonNull
  public final ButtonComponentView confirmButton;

  @NonNull
  public final TimerView countDownTimer;

  @NonNull
  public final TextView countdownTitle;

  @NonNull
  public final TextView popupDescription;

  private CountdownBottomSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponentView confirmButton, @NonNull TimerView countDownTimer,
      @NonNull TextView countdownTitle, @NonNull TextView popupDescription) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.countDownTimer = countDownTimer;
    this.countdownTitle = countdownTitle;
    this.popupDescription = popupDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. The view is added below only
    // when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.countdown_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownBottomSheetViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_btn;
      ButtonComponentView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.count_down_timer;
      TimerView countDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimer == null) {
        break missingId;
      }

      id = R.id.countdown_title;
      TextView countdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitle == null) {
        break missingId;
      }

      id = R.id.popup_description;
      TextView popupDescription = ViewBindings.findChildViewById(rootView, id);
      if (popupDescription == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-ID exception.
      return new CountdownBottomSheetViewBinding((LinearLayout) rootView, confirmButton,
          countDownTimer, countdownTitle, popupDescription);
    }
    // id still holds the ID whose lookup returned null; for example, R.id.countdown_title when the
    // button and timer were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
