/*
 * Binds the market tab layout's divider, fill tab and text tab into typed fields. inflate adds the
 * layout's views straight into the given parent, then bind searches that parent, so the parent
 * itself becomes the root. bind must find each required child or it throws.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.FillTab;
import com.telvilia.mobile.rds.units.TextTab;

public final class ReviewMarketTabViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final FillTab filltab;

  @NonNull
  public final TextTab texttab;

  private ReviewMarketTabViewBinding(@NonNull View rootView, @NonNull Divider divider,
      @NonNull FillTab filltab, @NonNull TextTab texttab) {
    this.rootView = rootView;
    this.divider = divider;
    this.filltab = filltab;
    this.texttab = texttab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewMarketTabViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null breaks out with id still holding the ID it
    // tried, so the code after the block reports exactly that view. Reaching the return means all
    // three were found.
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.review_market_filltab;
      FillTab filltab = ViewBindings.findChildViewById(rootView, id);
      if (filltab == null) {
        break missingId;
      }

      id = R.id.review_market_texttab;
      TextTab texttab = ViewBindings.findChildViewById(rootView, id);
      if (texttab == null) {
        break missingId;
      }

      return new ReviewMarketTabViewBinding(rootView, divider, filltab, texttab);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing fill tab
    // is reported by the name of R.id.review_market_filltab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewMarketTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because parent is both the attach target for the inflated views and the
    // root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.review_market_tab_view, parent);
    return ReviewMarketTabViewBinding.bind(parent);
  }
}
