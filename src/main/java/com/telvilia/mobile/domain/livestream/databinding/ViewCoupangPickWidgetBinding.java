/*
 * Binds the five required child views of the pick widget layout to typed final fields. inflate
 * places the layout's children directly into a caller-supplied parent and passes that parent to
 * bind, so the parent becomes the binding's root. bind resolves each child by ID and either builds
 * the binding or throws, naming the first ID it could not find.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.view.CoupangPickHorizontalList;
import com.telvilia.mobile.domain.livestream.widget.view.IconTipsView;
import com.telvilia.mobile.domain.livestream.widget.view.LivePreviewCardView;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ViewCoupangPickWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LivePreviewCardView contentDetail;

  @NonNull
  public final View divider;

  @NonNull
  public final CoupangPickHorizontalList liveList;

  @NonNull
  public final IconTipsView overseaTip;

  @NonNull
  public final HeaderUnit pickHeader;

  private ViewCoupangPickWidgetBinding(@NonNull View rootView,
      @NonNull LivePreviewCardView contentDetail, @NonNull View divider,
      @NonNull CoupangPickHorizontalList liveList, @NonNull IconTipsView overseaTip,
      @NonNull HeaderUnit pickHeader) {
    this.rootView = rootView;
    this.contentDetail = contentDetail;
    this.divider = divider;
    this.liveList = liveList;
    this.overseaTip = overseaTip;
    this.pickHeader = pickHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a non-null parent, the two-argument inflate call attaches the new views to it. Inflating
   * twice into one parent leaves two sets of children, and bind then takes the first match found
   * among the parent's children.
   */
  @NonNull
  public static ViewCoupangPickWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_coupang_pick_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCoupangPickWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the ID that failed. For
    // example, if content_detail and divider resolve but live_list does not, the message names
    // live_list even when later IDs are also absent.
    missingId: {
      id = R.id.content_detail;
      LivePreviewCardView contentDetail = ViewBindings.findChildViewById(rootView, id);
      if (contentDetail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.live_list;
      CoupangPickHorizontalList liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.oversea_tip;
      IconTipsView overseaTip = ViewBindings.findChildViewById(rootView, id);
      if (overseaTip == null) {
        break missingId;
      }

      id = R.id.pick_header;
      HeaderUnit pickHeader = ViewBindings.findChildViewById(rootView, id);
      if (pickHeader == null) {
        break missingId;
      }

      return new ViewCoupangPickWidgetBinding(rootView, contentDetail, divider, liveList,
          overseaTip, pickHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
