/*
 * Binds the lightning deal progress banner layout. It looks up the same ten ids, with the same
 * types and in the same order, as the lightning deal banner binding above, but its inflate uses
 * its own layout resource. bind does not check which layout it is given; it succeeds on any root
 * beneath which all ten ids resolve to views of the declared types. It throws at the first id not
 * found, so a returned binding always has every field set.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewLightningDealProgressBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate this is the parent argument, since the inflated views are
   * attached to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView countDownNew;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView prefixNew;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView suffix;

  @NonNull
  public final TextView suffixNew;

  /**
   * Private, so bind is the only caller, and it calls this only once every lookup has succeeded.
   */
  private ProductDetailViewLightningDealProgressBannerBinding(@NonNull View rootView,
      @NonNull TextView countDown, @NonNull TextView countDownNew,
      @NonNull FlexboxLayout flexbox, @NonNull LinearLayout layoutRate,
      @NonNull TextView percentage, @NonNull TextView prefix, @NonNull TextView prefixNew,
      @NonNull ProgressBar progressBar, @NonNull TextView suffix, @NonNull TextView suffixNew) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.countDownNew = countDownNew;
    this.flexbox = flexbox;
    this.layoutRate = layoutRate;
    this.percentage = percentage;
    this.prefix = prefix;
    this.prefixNew = prefixNew;
    this.progressBar = progressBar;
    this.suffix = suffix;
    this.suffixNew = suffixNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewLightningDealProgressBannerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation has no run-time effect, so this check stops a null parent before
    // inflation and names it in the error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent when parent is non-null, so parent is
    // the root that bind then searches.
    inflater.inflate(R.layout.product_detail_view_lightning_deal_progress_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewLightningDealProgressBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // The id is assigned before each search, so breaking out carries the id of the first missing
    // view to the error below.
    missingId: {
      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.count_down_new;
      TextView countDownNew = ViewBindings.findChildViewById(rootView, id);
      if (countDownNew == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      // prefix_new, like count_down_new and suffix_new, is required in addition to its plain
      // counterpart; a layout lacking either member of a pair fails to bind.
      id = R.id.prefix_new;
      TextView prefixNew = ViewBindings.findChildViewById(rootView, id);
      if (prefixNew == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.suffix;
      TextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.suffix_new;
      TextView suffixNew = ViewBindings.findChildViewById(rootView, id);
      if (suffixNew == null) {
        break missingId;
      }

      // All ten views were found. The arguments must follow the constructor order, since most
      // share the TextView type and a swap would still compile.
      return new ProductDetailViewLightningDealProgressBannerBinding(rootView, countDown,
          countDownNew, flexbox, layoutRate, percentage, prefix, prefixNew, progressBar, suffix,
          suffixNew);
    }
    // If several views are missing, only the earliest in the sequence is named. For example, with
    // flexbox and progress_bar both absent, the message names flexbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
