/*
 * Binds a RelativeLayout-rooted sign-up nudge layout to eleven typed children: containers for
 * cashback info, header, title and subtitle; start and end icons around the title and subtitle
 * texts; and a ContainerButton. inflate builds R.layout.view_wow_signup_nudge_with_cashback,
 * attaches it to parent on request and passes it to bind. bind resolves each child by id in field
 * order. It either returns a binding with every field set or throws a NullPointerException naming
 * the first missing id.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewWowSignupNudgeWithCashbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cashbackInfoContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LinearLayout subTitleContainer;

  @NonNull
  public final ImageView subTitleEndIcon;

  @NonNull
  public final ImageView subTitleStartIcon;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final FlexboxLayout titleContainer;

  @NonNull
  public final ImageView titleEndIcon;

  @NonNull
  public final ImageView titleStartIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ContainerButton wowSignupButton;

  /**
   * Private; only bind constructs it, after checking each of the eleven views for null.
   */
  private ViewWowSignupNudgeWithCashbackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cashbackInfoContainer, @NonNull ConstraintLayout headerContainer,
      @NonNull LinearLayout subTitleContainer, @NonNull ImageView subTitleEndIcon,
      @NonNull ImageView subTitleStartIcon, @NonNull TextView subTitleText,
      @NonNull FlexboxLayout titleContainer, @NonNull ImageView titleEndIcon,
      @NonNull ImageView titleStartIcon, @NonNull TextView titleText,
      @NonNull ContainerButton wowSignupButton) {
    this.rootView = rootView;
    this.cashbackInfoContainer = cashbackInfoContainer;
    this.headerContainer = headerContainer;
    this.subTitleContainer = subTitleContainer;
    this.subTitleEndIcon = subTitleEndIcon;
    this.subTitleStartIcon = subTitleStartIcon;
    this.subTitleText = subTitleText;
    this.titleContainer = titleContainer;
    this.titleEndIcon = titleEndIcon;
    this.titleStartIcon = titleStartIcon;
    this.titleText = titleText;
    this.wowSignupButton = wowSignupButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWowSignupNudgeWithCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so it only shapes the root's layout params; the
    // returned root is therefore the nudge itself, not parent.
    View root = inflater.inflate(R.layout.view_wow_signup_nudge_with_cashback, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, as the final cast requires, and must contain all eleven ids
   * among its children.
   */
  @NonNull
  public static ViewWowSignupNudgeWithCashbackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any null lookup jumps past the constructor call to the error path, with id naming that view.
    missingId: {
      id = R.id.cashback_info_container;
      LinearLayout cashbackInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackInfoContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.sub_title_container;
      LinearLayout subTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContainer == null) {
        break missingId;
      }

      // The end icon is looked up before the start icon, so if both are absent the error names
      // sub_title_end_icon.
      id = R.id.sub_title_end_icon;
      ImageView subTitleEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (subTitleEndIcon == null) {
        break missingId;
      }

      id = R.id.sub_title_start_icon;
      ImageView subTitleStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (subTitleStartIcon == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title_container;
      FlexboxLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_end_icon;
      ImageView titleEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleEndIcon == null) {
        break missingId;
      }

      id = R.id.title_start_icon;
      ImageView titleStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleStartIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all eleven children were found.
      id = R.id.wow_signup_button;
      ContainerButton wowSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (wowSignupButton == null) {
        break missingId;
      }

      return new ViewWowSignupNudgeWithCashbackBinding((RelativeLayout) rootView,
          cashbackInfoContainer, headerContainer, subTitleContainer, subTitleEndIcon,
          subTitleStartIcon, subTitleText, titleContainer, titleEndIcon, titleStartIcon, titleText,
          wowSignupButton);
    }
    // Example: with title_text missing, the first nine lookups pass, id becomes R.id.title_text,
    // the break skips the wowSignupButton lookup, and the message is the fixed prefix followed by
    // title_text's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
