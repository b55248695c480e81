/*
 * Binds the lightning deal banner layout, exposing a progress bar, a rate container, a flexbox,
 * and text views for the countdown, percentage, prefix and suffix. Three of the text views come in
 * plain and _new pairs. inflate attaches the layout to a parent and then binds that parent; bind
 * looks up all ten views beneath a given root in a fixed order. The first id not found ends the
 * search with an error, so a returned binding has no null fields.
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

public final class ProductDetailViewLightningDealBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. When made by inflate, this is the caller's parent, not a freshly created
   * view.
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
   * Private, so bind is the only way to create one. bind calls it only after all ten lookups have
   * returned views.
   */
  private ProductDetailViewLightningDealBannerBinding(@NonNull View rootView,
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
  public static ProductDetailViewLightningDealBannerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so this guard makes a null parent fail
    // early with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it, which is why
    // parent becomes both search scope and root.
    inflater.inflate(R.layout.product_detail_view_lightning_deal_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewLightningDealBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Each step writes its id before the lookup, so a break leaves id at the first view that was
    // not found.
    missingId: {
      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      // The _new views are looked up as separate required views alongside count_down, prefix and
      // suffix, so the layout must contain both members of each pair.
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

      id = R.id.prefix_new;
      TextView prefixNew = ViewBindings.findChildViewById(rootView, id);
      if (prefixNew == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic result is cast to ProgressBar on assignment. A view with this id but of
      // another class causes a cast error, not the missing-view message.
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

      // Reached only when all ten views exist. The arguments must follow the constructor's order,
      // because most are TextViews and a swap would still compile.
      return new ProductDetailViewLightningDealBannerBinding(rootView, countDown, countDownNew,
          flexbox, layoutRate, percentage, prefix, prefixNew, progressBar, suffix, suffixNew);
    }
    // Only the earliest gap is reported. For example, if prefix and suffix_new are both absent,
    // the message names prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
