/*
 * Maps ten views of a single video product item onto final fields, including a video player,
 * pricing unit and an uninflated rating stub. inflate builds the view tree and calls bind. bind
 * finds each id in turn below a ConstraintLayout root and throws a NullPointerException naming the
 * first view it cannot find.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.PricingUnit;
import com.telvilia.mobile.video.player.VideoPlayerView;

/**
 * A view binding for the item layout XML file item_single_video_product.xml, 
 * provides type-safe reference to the views in the layout.
 */
public final class ItemSingleVideoProductBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View foregroundProductInfo;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final PricingUnit pricingUnit;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final LinearLayout ratingStarView;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Kept as the stub itself; once the stub is inflated it removes itself from the hierarchy, so
   * this field then refers to a view no longer on screen.
   */
  @NonNull
  public final ViewStub viewstubRdsStarRating;

  /**
   * Private, so only bind creates instances, and every argument comes from a lookup already
   * checked against null.
   */
  private ItemSingleVideoProductBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View foregroundProductInfo, @NonNull FrameLayout header,
      @NonNull LinearLayout layoutRating, @NonNull PricingUnit pricingUnit,
      @NonNull AppCompatTextView productName, @NonNull TextView ratingCount,
      @NonNull LinearLayout ratingStarView, @NonNull VideoPlayerView videoPlayerView,
      @NonNull ViewStub viewstubRdsStarRating) {
    this.rootView = rootView;
    this.divider = divider;
    this.foregroundProductInfo = foregroundProductInfo;
    this.header = header;
    this.layoutRating = layoutRating;
    this.pricingUnit = pricingUnit;
    this.productName = productName;
    this.ratingCount = ratingCount;
    this.ratingStarView = ratingStarView;
    this.videoPlayerView = videoPlayerView;
    this.viewstubRdsStarRating = viewstubRdsStarRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleVideoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the item root; parent, if given, still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.item_single_video_product, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must run before the rating stub is inflated, because an inflated ViewStub leaves the
   * hierarchy, its lookup then returns null, and bind throws.
   */
  @NonNull
  public static ItemSingleVideoProductBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and goes to the throw.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.foreground_product_info;
      View foregroundProductInfo = rootView.findViewById(id);
      if (foregroundProductInfo == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.pricing_unit;
      PricingUnit pricingUnit = rootView.findViewById(id);
      if (pricingUnit == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = rootView.findViewById(id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      LinearLayout ratingStarView = rootView.findViewById(id);
      if (ratingStarView == null) {
        // For example, if rating_star_view is missing, the video player and stub are never
        // searched, and the message names rating_star_view.
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = rootView.findViewById(id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.viewstub_rds_star_rating;
      ViewStub viewstubRdsStarRating = rootView.findViewById(id);
      if (viewstubRdsStarRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a ConstraintLayout.
      return new ItemSingleVideoProductBinding((ConstraintLayout) rootView, divider,
          foregroundProductInfo, header, layoutRating, pricingUnit, productName, ratingCount,
          ratingStarView, videoPlayerView, viewstubRdsStarRating);
    }
    // getResourceName gives the full package:type/name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
