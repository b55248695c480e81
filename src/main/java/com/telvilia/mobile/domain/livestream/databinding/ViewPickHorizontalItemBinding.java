/*
 * Binds a horizontal pick item: an arrow image, a shaped cover image, a description text, an
 * indicator bar and a ConstraintLayout Group. inflate attaches the layout's views to a
 * caller-supplied parent and binds against it. bind resolves the five children in a fixed order.
 * It throws a NullPointerException naming the first id not found, and otherwise builds the holder
 * through the private constructor.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewPickHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ShapeableImageView cardCoverSelected;

  @NonNull
  public final TextView cardTypeDesc;

  /**
   * This is typed as a plain View, so any view class in the layout under indicator_bar satisfies
   * the lookup.
   */
  @NonNull
  public final View indicatorBar;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references at once. Toggling this one field affects those views together.
   */
  @NonNull
  public final Group selectComponentsGroup;

  private ViewPickHorizontalItemBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull ShapeableImageView cardCoverSelected, @NonNull TextView cardTypeDesc,
      @NonNull View indicatorBar, @NonNull Group selectComponentsGroup) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardCoverSelected = cardCoverSelected;
    this.cardTypeDesc = cardTypeDesc;
    this.indicatorBar = indicatorBar;
    this.selectComponentsGroup = selectComponentsGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Views are inflated into parent and attached, and parent is then bound, so getRoot returns
   * parent. A null parent fails fast with the message "parent".
   */
  @NonNull
  public static ViewPickHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_pick_horizontal_item, parent);
    return bind(parent);
  }

  /**
   * Lookups run arrow, cover, description, indicator bar, then group. id is updated before each
   * lookup so the break leaves it on the failure. Example: if only select_components_group is
   * absent, four lookups succeed, the fifth breaks, and the message ends with that group's
   * resource name.
   */
  @NonNull
  public static ViewPickHorizontalItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card_cover_selected;
      ShapeableImageView cardCoverSelected = ViewBindings.findChildViewById(rootView, id);
      if (cardCoverSelected == null) {
        break missingId;
      }

      id = R.id.card_type_desc;
      TextView cardTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeDesc == null) {
        break missingId;
      }

      id = R.id.indicator_bar;
      View indicatorBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBar == null) {
        break missingId;
      }

      id = R.id.select_components_group;
      Group selectComponentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectComponentsGroup == null) {
        break missingId;
      }

      return new ViewPickHorizontalItemBinding(rootView, arrow, cardCoverSelected, cardTypeDesc,
          indicatorBar, selectComponentsGroup);
    }
    // This converts the failing id to its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
