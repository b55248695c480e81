/*
 * Binds a sponsored badge layout whose root is a LinearLayout. inflate delegates to
 * inflateAttached with no parent, which builds the view from its resource and hands it to bind.
 * bind finds the background image, the badge image, the inner badge layout and the text by ID, and
 * records the root itself twice, as rootView and as rootLayout. Any missing child aborts with an
 * exception naming that child's ID.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ItemSponsoredBadgeInDoubleGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeBg;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView badgeText;

  private ItemSponsoredBadgeInDoubleGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeBg, @NonNull ImageView badgeImage,
      @NonNull LinearLayout badgeLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.badgeBg = badgeBg;
    this.badgeImage = badgeImage;
    this.badgeLayout = badgeLayout;
    this.rootLayout = rootLayout;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsoredBadgeInDoubleGridViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is never
    // attached.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemSponsoredBadgeInDoubleGridViewBinding inflateAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attachToParent then decides whether addView adds it to
    // parent.
    View root = inflater.inflate(R.layout.item_sponsored_badge_in_double_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsoredBadgeInDoubleGridViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (background, image, layout, text), and the first failure
    // decides which ID the error reports.
    missingId: {
      id = R.id.sponsored_badge_bg;
      ImageView badgeBg = ViewBindings.findChildViewById(rootView, id);
      if (badgeBg == null) {
        break missingId;
      }

      id = R.id.sponsored_badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.sponsored_badge_layout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      // rootLayout is the root view itself rather than a looked-up child, so no ID is checked for
      // it, and it is the same object that getRoot returns.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sponsored_badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Both root arguments are the same cast of rootView, so a root that is not a LinearLayout
      // fails with a ClassCastException at the earlier cast, before this point.
      return new ItemSponsoredBadgeInDoubleGridViewBinding((LinearLayout) rootView, badgeBg,
          badgeImage, badgeLayout, rootLayout, badgeText);
    }
    // id names the last view tried. For example, if sponsored_badge_layout is missing, both images
    // were found, id is R.id.sponsored_badge_layout, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
