/*
 * Binds the checkout_view_item_header_title_with_icon layout, whose ConstraintLayout root holds
 * seven required children: two icons, three text views and two LinearLayouts. inflate creates the
 * tree detached and, on request, adds it to the parent, then delegates to bind. bind resolves
 * every child by id in a fixed order and builds the binding only if all seven are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id that was
 * not found.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemHeaderTitleWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerRegionIcon;

  @NonNull
  public final TextView headerRegionTv;

  @NonNull
  public final TextView headerSubTitleTv;

  @NonNull
  public final ImageView headerTitleIcon;

  @NonNull
  public final TextView headerTitleTv;

  @NonNull
  public final LinearLayout layoutContents;

  @NonNull
  public final LinearLayout layoutHeaderTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CheckoutViewItemHeaderTitleWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerRegionIcon, @NonNull TextView headerRegionTv,
      @NonNull TextView headerSubTitleTv, @NonNull ImageView headerTitleIcon,
      @NonNull TextView headerTitleTv, @NonNull LinearLayout layoutContents,
      @NonNull LinearLayout layoutHeaderTitle) {
    this.rootView = rootView;
    this.headerRegionIcon = headerRegionIcon;
    this.headerRegionTv = headerRegionTv;
    this.headerSubTitleTv = headerSubTitleTv;
    this.headerTitleIcon = headerTitleIcon;
    this.headerTitleTv = headerTitleTv;
    this.layoutContents = layoutContents;
    this.layoutHeaderTitle = layoutHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemHeaderTitleWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the child is added at most once, by the explicit addView
    // when attachToParent is true. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_view_item_header_title_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemHeaderTitleWithIconBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and each one writes id first, so the id reported on failure
    // is the earliest missing one. For example, if header_sub_title_tv and layout_contents are
    // both absent, the message names header_sub_title_tv, because the block breaks there before
    // layout_contents is searched.
    missingId: {
      id = R.id.header_region_icon;
      ImageView headerRegionIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerRegionIcon == null) {
        break missingId;
      }

      id = R.id.header_region_tv;
      TextView headerRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (headerRegionTv == null) {
        break missingId;
      }

      id = R.id.header_sub_title_tv;
      TextView headerSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTitleTv == null) {
        break missingId;
      }

      id = R.id.header_title_icon;
      ImageView headerTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleIcon == null) {
        break missingId;
      }

      id = R.id.header_title_tv;
      TextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTv == null) {
        break missingId;
      }

      id = R.id.layout_contents;
      LinearLayout layoutContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutContents == null) {
        break missingId;
      }

      id = R.id.layout_header_title;
      LinearLayout layoutHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTitle == null) {
        break missingId;
      }

      // The root is cast here, after all seven lookups succeed, so a non-ConstraintLayout root
      // with every child present ends in ClassCastException rather than the missing-view message.
      return new CheckoutViewItemHeaderTitleWithIconBinding((ConstraintLayout) rootView,
          headerRegionIcon, headerRegionTv, headerSubTitleTv, headerTitleIcon, headerTitleTv,
          layoutContents, layoutHeaderTitle);
    }
    // Only the break path reaches this; id still holds the failed lookup's value when the message
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
