/*
 * Looks up seventeen required children of a title bar layout and holds them in public final
 * fields. The children include buttons, images, custom rolling and flexbox views, and
 * ConstraintLayout helpers. inflate adds the layout's views into the given parent and binds that
 * parent, which becomes the root. bind can also be run directly on a view tree that already
 * contains these IDs. Only bind calls the private constructor, and it does so only after every
 * lookup succeeds. A layout change that drops or renames any of these IDs therefore makes binding
 * throw NullPointerException naming the first missing ID in lookup order.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.presentation.view.widget.header.CrossFadeRollingBubbleView;
import com.telvilia.mobile.domain.home.presentation.view.widget.header.RollingBubbleView;
import com.telvilia.mobile.domain.home.presentation.view.widget.header.RollingFlexBoxView;
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.RefreshFlexBoxView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

public final class HomeTitleBarBinding implements ViewBinding {
  /**
   * This is either the parent passed to inflate or the view given to bind. It is stored as a plain
   * View, so any container type works as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton loginButton;

  @NonNull
  public final ImageButton notiButton;

  @NonNull
  public final ImageView coupangLogo;

  @NonNull
  public final CrossFadeRollingBubbleView crossFadeRollingBubbleView;

  /**
   * Guideline is a ConstraintLayout helper view that positions other views. It is still required
   * here, so removing it from the layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView familyAppDropDown;

  @NonNull
  public final RelativeLayout notiLayout;

  @NonNull
  public final ConstraintLayout leftFlexboxContainer;

  @NonNull
  public final View leftFlexboxHighlight;

  @NonNull
  public final FlexboxLayout leftFlexboxView;

  @NonNull
  public final RefreshFlexBoxView refreshFlexBoxView;

  /**
   * Barrier is also a ConstraintLayout helper view. Like the guideline, it must be present under
   * the root for binding to succeed.
   */
  @NonNull
  public final Barrier rightControlsBarrier;

  @NonNull
  public final RollingBubbleView rollingBubbleView;

  @NonNull
  public final RollingFlexBoxView rollingFlexBox;

  @NonNull
  public final View rollingFlexBoxBackground;

  @NonNull
  public final ConstraintLayout rollingFlexBoxContainer;

  @NonNull
  public final TextView notiBadgeText;

  /**
   * The constructor is private, so every instance comes from bind with all references non-null.
   * Several parameters share a type, such as ImageView, View and ConstraintLayout. The argument
   * order in bind must therefore match exactly, because a swap would still compile but wire the
   * wrong views.
   */
  private HomeTitleBarBinding(@NonNull View rootView, @NonNull ContainerButton loginButton,
      @NonNull ImageButton notiButton, @NonNull ImageView coupangLogo,
      @NonNull CrossFadeRollingBubbleView crossFadeRollingBubbleView,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView familyAppDropDown,
      @NonNull RelativeLayout notiLayout, @NonNull ConstraintLayout leftFlexboxContainer,
      @NonNull View leftFlexboxHighlight, @NonNull FlexboxLayout leftFlexboxView,
      @NonNull RefreshFlexBoxView refreshFlexBoxView, @NonNull Barrier rightControlsBarrier,
      @NonNull RollingBubbleView rollingBubbleView, @NonNull RollingFlexBoxView rollingFlexBox,
      @NonNull View rollingFlexBoxBackground, @NonNull ConstraintLayout rollingFlexBoxContainer,
      @NonNull TextView notiBadgeText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.notiButton = notiButton;
    this.coupangLogo = coupangLogo;
    this.crossFadeRollingBubbleView = crossFadeRollingBubbleView;
    this.horizontalGuideline = horizontalGuideline;
    this.familyAppDropDown = familyAppDropDown;
    this.notiLayout = notiLayout;
    this.leftFlexboxContainer = leftFlexboxContainer;
    this.leftFlexboxHighlight = leftFlexboxHighlight;
    this.leftFlexboxView = leftFlexboxView;
    this.refreshFlexBoxView = refreshFlexBoxView;
    this.rightControlsBarrier = rightControlsBarrier;
    this.rollingBubbleView = rollingBubbleView;
    this.rollingFlexBox = rollingFlexBox;
    this.rollingFlexBoxBackground = rollingFlexBoxBackground;
    this.rollingFlexBoxContainer = rollingFlexBoxContainer;
    this.notiBadgeText = notiBadgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at run time despite the @NonNull annotation, because the attaching
    // inflate below needs a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null parent, this inflate overload attaches the inflated views to parent and
    // returns parent. bind is then run on parent, which becomes the root.
    inflater.inflate(R.layout.home_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeTitleBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // Each break jumps past the return to the throw below, with id still set to the ID just tried.
    // For example, if layout_noti is missing, the first six lookups succeed, id equals
    // R.id.layout_noti, and the ten later IDs are never checked. If several views are missing,
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.button_login;
      ContainerButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.button_noti;
      ImageButton notiButton = ViewBindings.findChildViewById(rootView, id);
      if (notiButton == null) {
        break missingId;
      }

      id = R.id.coupang_logo;
      ImageView coupangLogo = ViewBindings.findChildViewById(rootView, id);
      if (coupangLogo == null) {
        break missingId;
      }

      id = R.id.cross_fade_rolling_bubble_view;
      CrossFadeRollingBubbleView crossFadeRollingBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (crossFadeRollingBubbleView == null) {
        break missingId;
      }

      // The guideline is looked up by ID exactly like a visible view.
      id = R.id.guideline_h;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.image_family_app_drop_down;
      ImageView familyAppDropDown = ViewBindings.findChildViewById(rootView, id);
      if (familyAppDropDown == null) {
        break missingId;
      }

      id = R.id.layout_noti;
      RelativeLayout notiLayout = ViewBindings.findChildViewById(rootView, id);
      if (notiLayout == null) {
        break missingId;
      }

      id = R.id.left_flexbox_container;
      ConstraintLayout leftFlexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftFlexboxContainer == null) {
        break missingId;
      }

      id = R.id.left_flexbox_highlight;
      View leftFlexboxHighlight = ViewBindings.findChildViewById(rootView, id);
      if (leftFlexboxHighlight == null) {
        break missingId;
      }

      id = R.id.left_flexbox_view;
      FlexboxLayout leftFlexboxView = ViewBindings.findChildViewById(rootView, id);
      if (leftFlexboxView == null) {
        break missingId;
      }

      id = R.id.refresh_flexbox_view;
      RefreshFlexBoxView refreshFlexBoxView = ViewBindings.findChildViewById(rootView, id);
      if (refreshFlexBoxView == null) {
        break missingId;
      }

      // The barrier must be found like any other child, or bind throws.
      id = R.id.right_controls_barrier;
      Barrier rightControlsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightControlsBarrier == null) {
        break missingId;
      }

      id = R.id.rolling_bubble_view;
      RollingBubbleView rollingBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (rollingBubbleView == null) {
        break missingId;
      }

      id = R.id.rolling_flexbox;
      RollingFlexBoxView rollingFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (rollingFlexBox == null) {
        break missingId;
      }

      id = R.id.rolling_flexbox_background;
      View rollingFlexBoxBackground = ViewBindings.findChildViewById(rootView, id);
      if (rollingFlexBoxBackground == null) {
        break missingId;
      }

      id = R.id.rolling_flexbox_container;
      ConstraintLayout rollingFlexBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (rollingFlexBoxContainer == null) {
        break missingId;
      }

      id = R.id.text_noti_badge;
      TextView notiBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (notiBadgeText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new HomeTitleBarBinding(rootView, loginButton, notiButton, coupangLogo,
          crossFadeRollingBubbleView, horizontalGuideline, familyAppDropDown, notiLayout,
          leftFlexboxContainer, leftFlexboxHighlight, leftFlexboxView, refreshFlexBoxView,
          rightControlsBarrier, rollingBubbleView, rollingFlexBox, rollingFlexBoxBackground,
          rollingFlexBoxContainer, notiBadgeText);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form. For example,
    // the message ends in id/text_noti_badge when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
