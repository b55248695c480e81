/*
 * Binds the nine required children of the product_detail_view_multi_freebie_banner layout to typed
 * final fields, so callers do not repeat lookups. inflate inflates that layout straight into the
 * given parent and then hands the parent to bind, which makes the parent the binding's root. bind
 * looks up each required id in a fixed order. It returns a fully populated binding, or it throws a
 * NullPointerException naming the first id it could not find. After construction the binding holds
 * no changing state, because every field is set once in the private constructor.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailViewMultiFreebieBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider dividerTop;

  @NonNull
  public final TextView footerMessage;

  /**
   * Barriers are ConstraintLayout helpers rather than drawn content, yet bind still treats both as
   * required and fails if either id is absent.
   */
  @NonNull
  public final Barrier freebieImageBarrier;

  @NonNull
  public final RecyclerView freebieImageList;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final Barrier promotionContentBarrier;

  @NonNull
  public final TextView promotionDescription;

  @NonNull
  public final LinearLayout promotionList;

  @NonNull
  public final ImageView singleFreebieImage;

  /**
   * Arguments are positional and several share a type (two Barriers, two TextViews), so swapping
   * two of them still compiles but binds the wrong view to a field.
   */
  private ProductDetailViewMultiFreebieBannerBinding(@NonNull View rootView,
      @NonNull Divider dividerTop, @NonNull TextView footerMessage,
      @NonNull Barrier freebieImageBarrier, @NonNull RecyclerView freebieImageList,
      @NonNull HeaderUnit header, @NonNull Barrier promotionContentBarrier,
      @NonNull TextView promotionDescription, @NonNull LinearLayout promotionList,
      @NonNull ImageView singleFreebieImage) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.footerMessage = footerMessage;
    this.freebieImageBarrier = freebieImageBarrier;
    this.freebieImageList = freebieImageList;
    this.header = header;
    this.promotionContentBarrier = promotionContentBarrier;
    this.promotionDescription = promotionDescription;
    this.promotionList = promotionList;
    this.singleFreebieImage = singleFreebieImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewMultiFreebieBannerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block can report which
    // one was missing.
    int id;
    missingId: {
      id = R.id.divider_top;
      Divider dividerTop = ViewBindings.findChildViewById(rootView, id);
      // Each null result breaks out of missingId with id still set and skips the remaining
      // lookups; with both footer_message and header absent, only footer_message is reported
      // because it is checked first.
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.footer_message;
      TextView footerMessage = ViewBindings.findChildViewById(rootView, id);
      if (footerMessage == null) {
        break missingId;
      }

      id = R.id.freebie_image_barrier;
      Barrier freebieImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (freebieImageBarrier == null) {
        break missingId;
      }

      id = R.id.freebie_image_list;
      RecyclerView freebieImageList = ViewBindings.findChildViewById(rootView, id);
      if (freebieImageList == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.promotion_content_barrier;
      Barrier promotionContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (promotionContentBarrier == null) {
        break missingId;
      }

      id = R.id.promotion_description;
      TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      id = R.id.promotion_list;
      LinearLayout promotionList = ViewBindings.findChildViewById(rootView, id);
      if (promotionList == null) {
        break missingId;
      }

      id = R.id.single_freebie_image;
      ImageView singleFreebieImage = ViewBindings.findChildViewById(rootView, id);
      if (singleFreebieImage == null) {
        break missingId;
      }

      return new ProductDetailViewMultiFreebieBannerBinding(rootView, dividerTop, footerMessage,
          freebieImageBarrier, freebieImageList, header, promotionContentBarrier,
          promotionDescription, promotionList, singleFreebieImage);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewMultiFreebieBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check gives a clear NullPointerException
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the next line
    // binds parent itself.
    inflater.inflate(R.layout.product_detail_view_multi_freebie_banner, parent);
    return ProductDetailViewMultiFreebieBannerBinding.bind(parent);
  }
}
