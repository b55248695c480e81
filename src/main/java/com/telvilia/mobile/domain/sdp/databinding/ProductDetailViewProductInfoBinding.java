/*
 * Wraps a product info layout so callers reach its fourteen child views through typed, final
 * fields instead of repeated id lookups. inflate fills a caller-supplied parent with the layout
 * and hands that parent to bind. bind looks up each required child by id in a fixed order and only
 * then calls the private constructor. Because every instance comes from bind, each field holds a
 * found view and the object never changes after construction. A missing child stops binding at the
 * first absent id and raises a NullPointerException naming that id's resource name.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AiUniqueSellingPointView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo.EllipsizeWithArrowTextView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo.ProxyExpandableAttributesView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.sizereview.ReviewAttributesView;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewProductInfoBinding implements ViewBinding {
  /**
   * The view getRoot returns; when built through inflate it is the caller's parent, not a view
   * created here, so the layout's views sit inside it next to anything the parent already held.
   */
  @NonNull
  private final View rootView;

  /**
   * Public final view fields are set once by the constructor and never reassigned, so holders can
   * keep them for the life of the binding.
   */
  @NonNull
  public final AiUniqueSellingPointView aiUniqueSellingPointView;

  @NonNull
  public final FlexboxLayout attributeFlexbox;

  @NonNull
  public final FlexboxLayout badgesAboveTitle;

  @NonNull
  public final FlexboxLayout couponMetaphor;

  @NonNull
  public final EllipsizeWithArrowTextView ellipsizeText;

  @NonNull
  public final ProxyExpandableAttributesView expandableAttributesLayout;

  @NonNull
  public final FlexboxLayout imageAttributesLayout;

  @NonNull
  public final FrameLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final FlexboxLayout rankingLayout;

  @NonNull
  public final ReviewAttributesView reviewAttribute;

  @NonNull
  public final FlexboxLayout shortProductRelevance;

  @NonNull
  public final FlexboxLayout textAttributesLayout;

  @NonNull
  public final AppCompatTextView textSubtitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing and just stores each reference.
   */
  private ProductDetailViewProductInfoBinding(@NonNull View rootView,
      @NonNull AiUniqueSellingPointView aiUniqueSellingPointView,
      @NonNull FlexboxLayout attributeFlexbox, @NonNull FlexboxLayout badgesAboveTitle,
      @NonNull FlexboxLayout couponMetaphor, @NonNull EllipsizeWithArrowTextView ellipsizeText,
      @NonNull ProxyExpandableAttributesView expandableAttributesLayout,
      @NonNull FlexboxLayout imageAttributesLayout, @NonNull FrameLayout nameLayout,
      @NonNull TextView nameText, @NonNull FlexboxLayout rankingLayout,
      @NonNull ReviewAttributesView reviewAttribute, @NonNull FlexboxLayout shortProductRelevance,
      @NonNull FlexboxLayout textAttributesLayout, @NonNull AppCompatTextView textSubtitle) {
    this.rootView = rootView;
    this.aiUniqueSellingPointView = aiUniqueSellingPointView;
    this.attributeFlexbox = attributeFlexbox;
    this.badgesAboveTitle = badgesAboveTitle;
    this.couponMetaphor = couponMetaphor;
    this.ellipsizeText = ellipsizeText;
    this.expandableAttributesLayout = expandableAttributesLayout;
    this.imageAttributesLayout = imageAttributesLayout;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.rankingLayout = rankingLayout;
    this.reviewAttribute = reviewAttribute;
    this.shortProductRelevance = shortProductRelevance;
    this.textAttributesLayout = textAttributesLayout;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout straight into parent, attaching it, and then binds against parent itself,
   * so the returned binding's getRoot is parent.
   */
  @NonNull
  public static ProductDetailViewProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Java callers can ignore the annotation, so null is rejected explicitly, before any
    // inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_product_info, parent);
    return bind(parent);
  }

  /**
   * Builds a binding for an already inflated hierarchy under rootView. Each required id is looked
   * up in turn, and the first one not found ends the search, so when several are missing only the
   * earliest in this order is reported. For example, if name_text and ranking_layout are both
   * absent, the first eight lookups succeed, id is left holding R.id.name_text, and the exception
   * names only that id.
   */
  @NonNull
  public static ProductDetailViewProductInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the construction and falls
    // through to the error code below, where id still holds the id that was not found.
    missingId: {
      id = R.id.ai_unique_selling_point_view;
      // findChildViewById is generic, so its result is cast to the declared type here; a view
      // found under this id but of another class fails with ClassCastException rather than the
      // missing-view error.
      AiUniqueSellingPointView aiUniqueSellingPointView = ViewBindings.findChildViewById(rootView, id);
      if (aiUniqueSellingPointView == null) {
        break missingId;
      }

      id = R.id.attribute_flexbox;
      FlexboxLayout attributeFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (attributeFlexbox == null) {
        break missingId;
      }

      id = R.id.badges_above_title;
      FlexboxLayout badgesAboveTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgesAboveTitle == null) {
        break missingId;
      }

      id = R.id.coupon_metaphor;
      FlexboxLayout couponMetaphor = ViewBindings.findChildViewById(rootView, id);
      if (couponMetaphor == null) {
        break missingId;
      }

      id = R.id.ellipsize_text;
      EllipsizeWithArrowTextView ellipsizeText = ViewBindings.findChildViewById(rootView, id);
      if (ellipsizeText == null) {
        break missingId;
      }

      id = R.id.expandable_attributes_layout;
      ProxyExpandableAttributesView expandableAttributesLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableAttributesLayout == null) {
        break missingId;
      }

      id = R.id.image_attributes_layout;
      FlexboxLayout imageAttributesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageAttributesLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      FrameLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ranking_layout;
      FlexboxLayout rankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.review_attribute;
      ReviewAttributesView reviewAttribute = ViewBindings.findChildViewById(rootView, id);
      if (reviewAttribute == null) {
        break missingId;
      }

      id = R.id.short_product_relevance;
      FlexboxLayout shortProductRelevance = ViewBindings.findChildViewById(rootView, id);
      if (shortProductRelevance == null) {
        break missingId;
      }

      id = R.id.text_attributes_layout;
      FlexboxLayout textAttributesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textAttributesLayout == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every argument is non-null.
      return new ProductDetailViewProductInfoBinding(rootView, aiUniqueSellingPointView,
          attributeFlexbox, badgesAboveTitle, couponMetaphor, ellipsizeText,
          expandableAttributesLayout, imageAttributesLayout, nameLayout, nameText, rankingLayout,
          reviewAttribute, shortProductRelevance, textAttributesLayout, textSubtitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/name_text, which makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
