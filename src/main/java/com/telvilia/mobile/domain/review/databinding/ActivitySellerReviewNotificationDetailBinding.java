/*
 * Binds the seller notification-detail layout, a RelativeLayout root with a fragment container, a
 * TabMenu and a title container, to final typed fields. inflate builds the views from the layout
 * resource, attaches them to parent only when asked, and delegates to bind. bind looks up the
 * three children in order and either returns a full binding or throws NullPointerException naming
 * the first missing id.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.review.R;

public final class ActivitySellerReviewNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabMenu tabMenu;

  @NonNull
  public final FrameLayout titleContainer;

  private ActivitySellerReviewNotificationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TabMenu tabMenu,
      @NonNull FrameLayout titleContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabMenu = tabMenu;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerReviewNotificationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root is inflated without container layout params
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerReviewNotificationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; addView below does it only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_seller_review_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerReviewNotificationDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // A failed lookup breaks to the code after this block, so the constructor runs only when all
    // three views were found.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivitySellerReviewNotificationDetailBinding((RelativeLayout) rootView,
          fragmentContainer, tabMenu, titleContainer);
    }
    // id still holds the failed lookup; for example, a missing title_container puts that view's
    // full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
