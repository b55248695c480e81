/*
 * Binds the rank_product_unit layout, whose views are inflated into a caller's parent, and holds
 * nine child views. These are a dynamic group container, an empty footer and a content footer, a
 * highlight Chip, an image group view, a rank badge Tag, a ConstraintLayout Barrier, a Space and a
 * sale quantity text. inflate attaches the layout into parent and binds parent as the root. bind
 * looks up each child by id in a fixed order and either returns a binding with every field set or
 * throws, naming the first id it could not find.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.Chip;
import com.telvilia.mobile.rds.parts.Tag;

public final class RankProductUnitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearDynamicGroupContainer dynamicPart;

  @NonNull
  public final FrameLayout footerEmpty;

  @NonNull
  public final FrameLayout footerPart;

  @NonNull
  public final Chip highlightChip;

  @NonNull
  public final ImageViewGroupView imagePart;

  @NonNull
  public final Tag rankBadge;

  @NonNull
  public final Barrier rankBadgeHighlightBarrier;

  @NonNull
  public final Space rankBadgeHighlightSpace;

  @NonNull
  public final TextView saleQtyText;

  private RankProductUnitBinding(@NonNull View rootView,
      @NonNull LinearDynamicGroupContainer dynamicPart, @NonNull FrameLayout footerEmpty,
      @NonNull FrameLayout footerPart, @NonNull Chip highlightChip,
      @NonNull ImageViewGroupView imagePart, @NonNull Tag rankBadge,
      @NonNull Barrier rankBadgeHighlightBarrier, @NonNull Space rankBadgeHighlightSpace,
      @NonNull TextView saleQtyText) {
    this.rootView = rootView;
    this.dynamicPart = dynamicPart;
    this.footerEmpty = footerEmpty;
    this.footerPart = footerPart;
    this.highlightChip = highlightChip;
    this.imagePart = imagePart;
    this.rankBadge = rankBadge;
    this.rankBadgeHighlightBarrier = rankBadgeHighlightBarrier;
    this.rankBadgeHighlightSpace = rankBadgeHighlightSpace;
    this.saleQtyText = saleQtyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankProductUnitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused explicitly, since the annotation does not stop it and the layout's
    // views must attach into a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and its return value is
    // dropped because parent is what bind searches.
    inflater.inflate(R.layout.rank_product_unit, parent);
    return bind(parent);
  }

  @NonNull
  public static RankProductUnitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from dynamic_part through sale_qty_text and stop at the first null. For example,
    // with footer_part missing, id is left at R.id.footer_part and the six later ids are never
    // searched.
    missingId: {
      id = R.id.dynamic_part;
      LinearDynamicGroupContainer dynamicPart = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPart == null) {
        break missingId;
      }

      id = R.id.footer_empty;
      FrameLayout footerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (footerEmpty == null) {
        break missingId;
      }

      id = R.id.footer_part;
      FrameLayout footerPart = ViewBindings.findChildViewById(rootView, id);
      if (footerPart == null) {
        break missingId;
      }

      id = R.id.highlight_chip;
      Chip highlightChip = ViewBindings.findChildViewById(rootView, id);
      if (highlightChip == null) {
        break missingId;
      }

      id = R.id.image_part;
      ImageViewGroupView imagePart = ViewBindings.findChildViewById(rootView, id);
      if (imagePart == null) {
        break missingId;
      }

      id = R.id.rank_badge;
      Tag rankBadge = ViewBindings.findChildViewById(rootView, id);
      if (rankBadge == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper view, but it still needs its id under rootView, and
      // its absence aborts bind like any other missing view.
      id = R.id.rank_badge_highlight_barrier;
      Barrier rankBadgeHighlightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rankBadgeHighlightBarrier == null) {
        break missingId;
      }

      id = R.id.rank_badge_highlight_space;
      Space rankBadgeHighlightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rankBadgeHighlightSpace == null) {
        break missingId;
      }

      id = R.id.sale_qty_text;
      TextView saleQtyText = ViewBindings.findChildViewById(rootView, id);
      if (saleQtyText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView is kept as a plain View, so no cast
      // is applied.
      return new RankProductUnitBinding(rootView, dynamicPart, footerEmpty, footerPart,
          highlightChip, imagePart, rankBadge, rankBadgeHighlightBarrier, rankBadgeHighlightSpace,
          saleQtyText);
    }
    // getResourceName converts the id left by the break into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
