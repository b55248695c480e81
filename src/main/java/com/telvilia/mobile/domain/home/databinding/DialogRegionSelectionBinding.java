/*
 * Binds a region selection dialog layout, rooted at a LinearLayout, to a change button and four
 * text views. Callers can inflate it with no parent, which suits a dialog whose content view is
 * set separately, or with a parent and an attach flag. Both inflate paths end in bind. bind looks
 * up the five ids in a fixed order and throws naming the first id missing.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class DialogRegionSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view has the ContainerButton type, while the other four children are TextViews.
   */
  @NonNull
  public final ContainerButton regionSelectionChange;

  @NonNull
  public final TextView regionSelectionDesc;

  @NonNull
  public final TextView regionSelectionLater;

  @NonNull
  public final TextView regionSelectionMarketName;

  @NonNull
  public final TextView regionSelectionTitle;

  private DialogRegionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerButton regionSelectionChange, @NonNull TextView regionSelectionDesc,
      @NonNull TextView regionSelectionLater, @NonNull TextView regionSelectionMarketName,
      @NonNull TextView regionSelectionTitle) {
    this.rootView = rootView;
    this.regionSelectionChange = regionSelectionChange;
    this.regionSelectionDesc = regionSelectionDesc;
    this.regionSelectionLater = regionSelectionLater;
    this.regionSelectionMarketName = regionSelectionMarketName;
    this.regionSelectionTitle = regionSelectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater has nothing to
   * resolve the root's layout_ attributes against, so whoever adds the view decides its layout
   * params.
   */
  @NonNull
  public static DialogRegionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so that inflate returns the layout root and not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_region_selection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is change, desc, later, market_name, title. For example, if both
   * region_selection_later and region_selection_title are absent, only region_selection_later is
   * reported.
   */
  @NonNull
  public static DialogRegionSelectionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.region_selection_change;
      ContainerButton regionSelectionChange = ViewBindings.findChildViewById(rootView, id);
      if (regionSelectionChange == null) {
        break missingId;
      }

      id = R.id.region_selection_desc;
      TextView regionSelectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (regionSelectionDesc == null) {
        break missingId;
      }

      id = R.id.region_selection_later;
      TextView regionSelectionLater = ViewBindings.findChildViewById(rootView, id);
      if (regionSelectionLater == null) {
        break missingId;
      }

      id = R.id.region_selection_market_name;
      TextView regionSelectionMarketName = ViewBindings.findChildViewById(rootView, id);
      if (regionSelectionMarketName == null) {
        break missingId;
      }

      id = R.id.region_selection_title;
      TextView regionSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionSelectionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five children are found. A root of another
      // type throws a ClassCastException here.
      return new DialogRegionSelectionBinding((LinearLayout) rootView, regionSelectionChange,
          regionSelectionDesc, regionSelectionLater, regionSelectionMarketName,
          regionSelectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
