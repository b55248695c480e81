/*
 * Binds the travel_list_carousel_pager layout, a RelativeLayout root holding a
 * WrapContentViewPager. inflate builds the tree detached from parent and adds it only on request.
 * bind resolves the pager by ID and throws with its resource name if it is absent.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.pc.WrapContentViewPager;

public final class TravelListCarouselPagerBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both are the bound root view.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final WrapContentViewPager pager;

  @NonNull
  public final RelativeLayout rootLayout;

  private TravelListCarouselPagerBinding(@NonNull RelativeLayout root,
      @NonNull WrapContentViewPager pager, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.pager = pager;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelListCarouselPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.travel_list_carousel_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListCarouselPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a RelativeLayout throws
      // ClassCastException before the pager is even looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.pager;
      WrapContentViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TravelListCarouselPagerBinding((RelativeLayout) rootView, pager, rootLayout);
    }
    // Only the pager lookup can break, so this message always names the pager ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
