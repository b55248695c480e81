/*
 * Binds the six views of a poll result list item under a root view. A binding comes from inflate,
 * which attaches the view_poll_result_list_item layout to a parent and binds it, or from bind on
 * an existing view. Every view is required, and the instance keeps each one in a final field set
 * once by the private constructor.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewPollResultListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class at this ID passes bind. Only View methods are available
   * without a cast.
   */
  @NonNull
  public final View bgView;

  /**
   * iconChecked and iconWinner are separate ImageViews with separate IDs. Both must be present,
   * and visibility does not affect the lookup.
   */
  @NonNull
  public final ImageView iconChecked;

  @NonNull
  public final ImageView iconWinner;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvPercentage;

  private ViewPollResultListItemBinding(@NonNull View rootView, @NonNull View bgView,
      @NonNull ImageView iconChecked, @NonNull ImageView iconWinner,
      @NonNull LinearLayout rightContainer, @NonNull TextView tvOption,
      @NonNull TextView tvPercentage) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.iconChecked = iconChecked;
    this.iconWinner = iconWinner;
    this.rightContainer = rightContainer;
    this.tvOption = tvOption;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for a null parent before inflating. Otherwise the binding's root
   * is parent itself.
   */
  @NonNull
  public static ViewPollResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_poll_result_list_item, parent);
    return bind(parent);
  }

  /**
   * Checks IDs in field order, from bg_view to tv_percentage. The first null breaks to the error
   * path, so one missing ID masks any later ones.
   */
  @NonNull
  public static ViewPollResultListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.icon_checked;
      ImageView iconChecked = ViewBindings.findChildViewById(rootView, id);
      if (iconChecked == null) {
        break missingId;
      }

      id = R.id.icon_winner;
      ImageView iconWinner = ViewBindings.findChildViewById(rootView, id);
      if (iconWinner == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ViewPollResultListItemBinding(rootView, bgView, iconChecked, iconWinner,
          rightContainer, tvOption, tvPercentage);
    }
    // getResourceName turns the stored int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
