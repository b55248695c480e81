/*
 * Binds the views of the fragment_travel_booking_home_hotice layout to typed fields: a close
 * button, a LimitHeightListView, a title bar and its text. inflate creates the tree and passes its
 * root to bind. bind finds five children by id, reuses the root as layoutRoot, and builds one
 * instance with all fields final. A missing child stops binding with a NullPointerException that
 * names its id.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.list.LimitHeightListView;
import com.telvilia.mobile.domain.travel.R;

public final class FragmentTravelBookingHomeHoticeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LimitHeightListView contentList;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View layoutTitleBottomDivider;

  @NonNull
  public final TextView titleText;

  private FragmentTravelBookingHomeHoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LimitHeightListView contentList,
      @NonNull RelativeLayout layoutRoot, @NonNull RelativeLayout layoutTitle,
      @NonNull View layoutTitleBottomDivider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentList = contentList;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.layoutTitleBottomDivider = layoutTitleBottomDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelBookingHomeHoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, which bind needs; attaching is
    // done below by hand.
    View root = inflater.inflate(R.layout.fragment_travel_booking_home_hotice, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelBookingHomeHoticeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in field order, and only the first missing id is reported.
      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_list;
      LimitHeightListView contentList =
          (LimitHeightListView) ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup or null check, so id still holds
      // content_list's value here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_bottom_divider;
      View layoutTitleBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBottomDivider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root appears twice, as rootView and as
      // layoutRoot.
      return new FragmentTravelBookingHomeHoticeBinding((RelativeLayout) rootView, closeButton,
          contentList, layoutRoot, layoutTitle, layoutTitleBottomDivider, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
