/*
 * Binds an already inflated ConstraintLayout tree and exposes its barrier, compact_kps image, page
 * indicator, title text and ViewPager2 as typed fields. It uses the same barrier, compact_kps and
 * title ids as CommonViewKpsExpandedInLineBinding, with a pager and PageIndicator in place of the
 * properties text. There is no inflate method, so callers pass the tree to bind, which resolves
 * all five ids in order. A missing id makes bind throw rather than return a partial binding.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.pagination.PageIndicator;

public final class CommonViewKpsExpandedPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView compactKps;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  private CommonViewKpsExpandedPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView compactKps,
      @NonNull PageIndicator pageIndicator, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.compactKps = compactKps;
    this.pageIndicator = pageIndicator;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewKpsExpandedPagerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Five ids are checked in the order barrier, compact_kps, page_indicator, title, view_pager;
    // if the pager is the only absent view, the message names view_pager after four successful
    // lookups.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.compact_kps;
      ImageView compactKps = rootView.findViewById(id);
      if (compactKps == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicator pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the tree's root is a ConstraintLayout.
      return new CommonViewKpsExpandedPagerBinding((ConstraintLayout) rootView, barrier, compactKps,
          pageIndicator, title, viewPager);
    }
    // id still holds the failed lookup here, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
