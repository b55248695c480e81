/*
 * Binds a banner layout under a FrameLayout root that holds a content TextView, a link-button
 * TextView and an inner LinearLayout. inflate creates the tree and delegates to bind. bind fetches
 * the three children in a fixed order and builds the binding only once all of them are present,
 * exposing them as public fields.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelViewRecommndationBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView recommendationBannerContent;

  @NonNull
  public final TextView recommendationBannerLinkButton;

  @NonNull
  public final LinearLayout recommendationBannerViewLayout;

  private TravelViewRecommndationBannerBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView recommendationBannerContent,
      @NonNull final TextView recommendationBannerLinkButton,
      @NonNull final LinearLayout recommendationBannerViewLayout) {
    this.rootView = rootView;
    this.recommendationBannerContent = recommendationBannerContent;
    this.recommendationBannerLinkButton = recommendationBannerLinkButton;
    this.recommendationBannerViewLayout = recommendationBannerViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TravelViewRecommndationBannerBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in the order content, link button, view layout, and the exception reports only
    // the first one missing. If both the link button and the view layout are absent, the message
    // names recommendation_banner_link_button.
    missingId: {
      id = R.id.recommendation_banner_content;
      final TextView recommendationBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendationBannerContent == null) {
        break missingId;
      }

      id = R.id.recommendation_banner_link_button;
      final TextView recommendationBannerLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendationBannerLinkButton == null) {
        break missingId;
      }

      // The inner LinearLayout is found by searching below the root, so it has to be a descendant
      // of the FrameLayout rather than the root itself.
      id = R.id.recommendation_banner_view_layout;
      final LinearLayout recommendationBannerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendationBannerViewLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new TravelViewRecommndationBannerBinding((FrameLayout) rootView,
          recommendationBannerContent, recommendationBannerLinkButton,
          recommendationBannerViewLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelViewRecommndationBannerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the banner root. addView then
    // attaches it when asked, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.travel_view_recommndation_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
