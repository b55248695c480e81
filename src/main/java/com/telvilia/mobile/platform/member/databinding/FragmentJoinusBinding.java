/*
 * Holds direct references to the views of the fragment_joinus layout, so callers can reach them
 * without repeated lookups. Either inflate method builds the view tree from that layout and hands
 * it to bind. bind looks up ten required child views by id and throws if any one is absent. The
 * private constructor is reached only from bind after every lookup succeeded, so each public field
 * is set once and is never null afterwards. The layout's root must be a LinearLayout, because bind
 * casts it to that type.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.member.positionedbanner.view.PositionedBannerFrameLayout;
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBar;
import com.telvilia.mobile.platform.webview.view.progressbar.CoupangProgressBar;

public final class FragmentJoinusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the view a fragment returns or a
   * caller attaches.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout failOverLayout;

  @NonNull
  public final Button goMainButton;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final MemberTitleBar memberTitleBar;

  @NonNull
  public final PositionedBannerFrameLayout positionedBannerFrameLayout;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final TextView pwSettingInfoTextView;

  @NonNull
  public final TextView welcomeTextView;

  /**
   * Does no checks of its own; bind has already confirmed every argument is non-null before
   * calling it.
   */
  private FragmentJoinusBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout failOverLayout,
      @NonNull Button goMainButton, @NonNull ImageView mainImage,
      @NonNull MemberTitleBar memberTitleBar,
      @NonNull PositionedBannerFrameLayout positionedBannerFrameLayout,
      @NonNull CoupangProgressBar progressBar, @NonNull TextView pwSettingInfoTextView,
      @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.failOverLayout = failOverLayout;
    this.goMainButton = goMainButton;
    this.mainImage = mainImage;
    this.memberTitleBar = memberTitleBar;
    this.positionedBannerFrameLayout = positionedBannerFrameLayout;
    this.progressBar = progressBar;
    this.pwSettingInfoTextView = pwSettingInfoTextView;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // the result stays detached until some caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to build layout parameters for the root. Attaching
    // is left to addView below, so attachToRoot stays false. If attachToParent is true, parent
    // must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_joinus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id of the view
    // that was not found. For example, if close_button is found but content_layout is not, the
    // block exits at the second check with id equal to R.id.content_layout.
    missingId: {
      id = R.id.close_button;
      // Lookups run in a fixed order, and only the first missing view is reported even if several
      // are absent.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fail_over_layout;
      LinearLayout failOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (failOverLayout == null) {
        break missingId;
      }

      id = R.id.go_main_btn;
      Button goMainButton = ViewBindings.findChildViewById(rootView, id);
      if (goMainButton == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.member_titlebar_layout;
      MemberTitleBar memberTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleBar == null) {
        break missingId;
      }

      id = R.id.positioned_banner_below_welcome_button;
      PositionedBannerFrameLayout positionedBannerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionedBannerFrameLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pw_setting_info_text_view;
      TextView pwSettingInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (pwSettingInfoTextView == null) {
        break missingId;
      }

      id = R.id.welcome_text_view;
      TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentJoinusBinding((LinearLayout) rootView, closeButton, contentLayout,
          failOverLayout, goMainButton, mainImage, memberTitleBar, positionedBannerFrameLayout,
          progressBar, pwSettingInfoTextView, welcomeTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
