/*
 * Binds the fragment_rental_car_search_form layout: a RelativeLayout root containing a confirm
 * Button, a back ImageButton, a DaysDateTimePicker, three overlay RelativeLayouts and a search
 * frame LinearLayout. inflate builds the tree without attaching it, optionally adds it to parent,
 * and calls bind. bind locates seven children in field order and throws a NullPointerException
 * naming the first ID that is not present.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.DaysDateTimePicker;

public final class FragmentRentalCarSearchFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton virtualBackButton;

  @NonNull
  public final DaysDateTimePicker dateTimePicker;

  @NonNull
  public final RelativeLayout bottomOverlayLayout;

  @NonNull
  public final RelativeLayout bottomTouchOverLayout;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout searchFrameLayout;

  @NonNull
  public final RelativeLayout titleOverlayLayout;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. Four parameters
   * besides the root are RelativeLayouts, so argument order alone keeps each layout in its own
   * field.
   */
  private FragmentRentalCarSearchFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageButton virtualBackButton,
      @NonNull DaysDateTimePicker dateTimePicker, @NonNull RelativeLayout bottomOverlayLayout,
      @NonNull RelativeLayout bottomTouchOverLayout, @NonNull RelativeLayout rootContainer,
      @NonNull LinearLayout searchFrameLayout, @NonNull RelativeLayout titleOverlayLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.virtualBackButton = virtualBackButton;
    this.dateTimePicker = dateTimePicker;
    this.bottomOverlayLayout = bottomOverlayLayout;
    this.bottomTouchOverLayout = bottomTouchOverLayout;
    this.rootContainer = rootContainer;
    this.searchFrameLayout = searchFrameLayout;
    this.titleOverlayLayout = titleOverlayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalCarSearchFormBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that any break carries the failing ID to the throw
    // below. For example, if date_time_picker is absent, the two button lookups succeed, the third
    // sets id to R.id.date_time_picker and breaks, and the overlay and frame lookups never run.
    missingId: {
      id = R.id.button_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.button_virtual_back;
      ImageButton virtualBackButton = ViewBindings.findChildViewById(rootView, id);
      if (virtualBackButton == null) {
        break missingId;
      }

      id = R.id.date_time_picker;
      // findChildViewById is generic, so its result is assigned as DaysDateTimePicker without an
      // explicit cast. A view with this ID but a different class would fail here with
      // ClassCastException rather than being reported as missing.
      DaysDateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.layout_bottom_overlay;
      RelativeLayout bottomOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlayLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_touch_over;
      RelativeLayout bottomTouchOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTouchOverLayout == null) {
        break missingId;
      }

      // rootContainer is the root itself, not a child, so it needs no lookup and no ID.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.layout_search_frame;
      LinearLayout searchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFrameLayout == null) {
        break missingId;
      }

      id = R.id.layout_title_overlay;
      RelativeLayout titleOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleOverlayLayout == null) {
        break missingId;
      }

      return new FragmentRentalCarSearchFormBinding((RelativeLayout) rootView, confirmButton,
          virtualBackButton, dateTimePicker, bottomOverlayLayout, bottomTouchOverLayout,
          rootContainer, searchFrameLayout, titleOverlayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentRentalCarSearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.fragment_rental_car_search_form, parent, false);
    // Inflating with attach set to false and then calling addView keeps the returned view the
    // layout root, which is what bind expects. parent must be non-null when attachToRoot is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
