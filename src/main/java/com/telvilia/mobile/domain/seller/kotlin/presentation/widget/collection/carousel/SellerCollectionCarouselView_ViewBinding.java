/*
 * Finds the title area, icon, arrow button, shadow and tag images, recycler view and dot page
 * indicator of a SellerCollectionCarouselView in a source view and assigns them to its fields.
 * Unbind nulls the same ten fields. The constructor runs on the UI thread, and unbind may be
 * called only once.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.design.button.ArrowButton;
import com.telvilia.mobile.design.pagination.PageIndicator;
import com.telvilia.mobile.domain.seller.R;

public final class SellerCollectionCarouselView_ViewBinding implements Unbinder {
  private SellerCollectionCarouselView target;

  @UiThread
  public SellerCollectionCarouselView_ViewBinding(SellerCollectionCarouselView target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // titleLayout and rdsTitleLayout are separate lookups. The first accepts any view type, and
    // the second must be a FrameLayout.
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.rdsTitleLayout = Utils.findRequiredViewAsType(source, R.id.rds_title_layout, "field 'rdsTitleLayout'", FrameLayout.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'iconImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // ArrowButton and PageIndicator come from the design package. The views under these IDs must
    // be of those classes for the type-checked lookup to succeed.
    target.moreInfoArrowButton = Utils.findRequiredViewAsType(source, R.id.more_info_arrow_button, "field 'moreInfoArrowButton'", ArrowButton.class);
    target.shadowImage = Utils.findRequiredViewAsType(source, R.id.shadow_image, "field 'shadowImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.frontTagImage = Utils.findRequiredViewAsType(source, R.id.front_tag_image, "field 'frontTagImage'", ImageView.class);
    // The ID is carousel_dot_page_indicator while the field is dotPageIndicator, so renaming
    // either side must keep this mapping.
    target.dotPageIndicator = Utils.findRequiredViewAsType(source, R.id.carousel_dot_page_indicator, "field 'dotPageIndicator'", PageIndicator.class);
  }

  @Override
  public void unbind() {
    SellerCollectionCarouselView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first lets a second call fail at the check.
    this.target = null;

    target.layout = null;
    target.titleLayout = null;
    target.rdsTitleLayout = null;
    target.iconImage = null;
    target.titleText = null;
    target.moreInfoArrowButton = null;
    target.shadowImage = null;
    target.recyclerView = null;
    target.frontTagImage = null;
    target.dotPageIndicator = null;
  }
}
