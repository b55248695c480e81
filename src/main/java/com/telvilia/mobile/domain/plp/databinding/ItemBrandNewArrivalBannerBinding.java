/*
 * Binds the item_brand_new_arrival_banner layout, which is inflated straight into a parent the
 * caller supplies rather than producing a standalone root. Because of that, the parent itself
 * becomes the binding's root. bind searches it for the highlight notice, the gradient title, the
 * notice icon, the notice text and the subtitle. If any of those five is missing, binding ends
 * with a NullPointerException naming its resource id.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.presentation.view.widget.GradientTextView;

public final class ItemBrandNewArrivalBannerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the layout was inflated into, not a view
   * declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout highlightNotice;

  @NonNull
  public final GradientTextView highlightTitle;

  @NonNull
  public final ImageView noticeLeftIcon;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView subTitle;

  private ItemBrandNewArrivalBannerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout highlightNotice, @NonNull GradientTextView highlightTitle,
      @NonNull ImageView noticeLeftIcon, @NonNull TextView noticeText, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.highlightNotice = highlightNotice;
    this.highlightTitle = highlightTitle;
    this.noticeLeftIcon = noticeLeftIcon;
    this.noticeText = noticeText;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandNewArrivalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails at once with the message "parent" instead of failing
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent. The view it returns is
    // not kept, so the children are found by searching parent.
    inflater.inflate(R.layout.item_brand_new_arrival_banner, parent);
    // Binding parent means getRoot returns the caller's own container, not a view this layout
    // created.
    return bind(parent);
  }

  @NonNull
  public static ItemBrandNewArrivalBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.highlight_notice;
      ConstraintLayout highlightNotice = ViewBindings.findChildViewById(rootView, id);
      if (highlightNotice == null) {
        break missingId;
      }

      id = R.id.highlight_title;
      GradientTextView highlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitle == null) {
        break missingId;
      }

      id = R.id.notice_left_icon;
      ImageView noticeLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeLeftIcon == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View is accepted here as long as all five ids are found
      // under it.
      return new ItemBrandNewArrivalBannerBinding(rootView, highlightNotice, highlightTitle,
          noticeLeftIcon, noticeText, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
