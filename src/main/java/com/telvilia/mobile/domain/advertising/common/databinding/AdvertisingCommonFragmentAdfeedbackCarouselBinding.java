/*
 * Binds the ad feedback carousel layout, whose root is a LinearLayout, to typed fields. These are
 * the back, title, select and two description text views, a select-all check box, a scroll view
 * and the product list container. inflate builds the view tree and hands its root to bind, which
 * looks up each of the eight children in a fixed order. The binding is returned only when every
 * lookup succeeds; otherwise the first missing id is reported in a NullPointerException.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.common.R;

public final class AdvertisingCommonFragmentAdfeedbackCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ScrollView carouselScrollView;

  @NonNull
  public final CheckBox checkSelectAll;

  @NonNull
  public final TextView descriptionLeft;

  @NonNull
  public final TextView descriptionRight;

  /**
   * Found by id like the other children; the binding only holds the container and adds no rows to
   * it.
   */
  @NonNull
  public final LinearLayout productList;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView title;

  private AdvertisingCommonFragmentAdfeedbackCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull TextView back, @NonNull ScrollView carouselScrollView,
      @NonNull CheckBox checkSelectAll, @NonNull TextView descriptionLeft,
      @NonNull TextView descriptionRight, @NonNull LinearLayout productList,
      @NonNull TextView select, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.carouselScrollView = carouselScrollView;
    this.checkSelectAll = checkSelectAll;
    this.descriptionLeft = descriptionLeft;
    this.descriptionRight = descriptionRight;
    this.productList = productList;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the parent supplies only layout params, then adds the root once
   * if asked; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AdvertisingCommonFragmentAdfeedbackCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advertising_common_fragment_adfeedback_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingCommonFragmentAdfeedbackCarouselBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Each lookup writes id before calling findViewById, so when a break leaves the block, id
    // names the view that failed. For example, a missing select view reports select's id after
    // back through productList were found.
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.carouselScrollView;
      ScrollView carouselScrollView = rootView.findViewById(id);
      if (carouselScrollView == null) {
        break missingId;
      }

      id = R.id.checkSelectAll;
      CheckBox checkSelectAll = rootView.findViewById(id);
      if (checkSelectAll == null) {
        break missingId;
      }

      id = R.id.descriptionLeft;
      TextView descriptionLeft = rootView.findViewById(id);
      if (descriptionLeft == null) {
        break missingId;
      }

      id = R.id.descriptionRight;
      TextView descriptionRight = rootView.findViewById(id);
      if (descriptionRight == null) {
        break missingId;
      }

      id = R.id.productList;
      LinearLayout productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the root must be a LinearLayout for
      // the cast to succeed.
      return new AdvertisingCommonFragmentAdfeedbackCarouselBinding((LinearLayout) rootView, back,
          carouselScrollView, checkSelectAll, descriptionLeft, descriptionRight, productList,
          select, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
