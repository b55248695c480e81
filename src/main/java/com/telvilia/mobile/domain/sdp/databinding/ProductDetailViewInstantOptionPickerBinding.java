/*
 * Binds an option picker layout to typed fields: a notice text, a more button, a RecyclerView of
 * options and an option name text. inflate attaches the layout's views to the given parent and
 * binds against it. bind finds four views in order and throws, naming the first id that is
 * missing. The binding only exposes the RecyclerView; it sets up nothing on it.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ProductDetailViewInstantOptionPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView changeOptionNotice;

  /**
   * A TextButton found under the id more_tb, whose name differs from this field's name.
   */
  @NonNull
  public final TextButton moreButton;

  /**
   * No adapter or layout manager is set here; the caller has to supply both before any options can
   * appear.
   */
  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView optionName;

  /**
   * Private; bind calls it only when every view was found.
   */
  private ProductDetailViewInstantOptionPickerBinding(@NonNull View rootView,
      @NonNull TextView changeOptionNotice, @NonNull TextButton moreButton,
      @NonNull RecyclerView optionList, @NonNull TextView optionName) {
    this.rootView = rootView;
    this.changeOptionNotice = changeOptionNotice;
    this.moreButton = moreButton;
    this.optionList = optionList;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the inflated views to parent, so getRoot on the result returns parent.
   */
  @NonNull
  public static ProductDetailViewInstantOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_instant_option_picker, parent);
    return bind(parent);
  }

  /**
   * Lookup order is change_option_notice, more_tb, option_list, option_name, so a missing
   * change_option_notice is reported first even if the others are missing too.
   */
  @NonNull
  public static ProductDetailViewInstantOptionPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      TextView changeOptionNotice = ViewBindings.findChildViewById(rootView, R.id.change_option_notice);
      if (changeOptionNotice == null) {
        id = R.id.change_option_notice;
        break missingId;
      }

      TextButton moreButton = ViewBindings.findChildViewById(rootView, R.id.more_tb);
      if (moreButton == null) {
        id = R.id.more_tb;
        break missingId;
      }

      RecyclerView optionList = ViewBindings.findChildViewById(rootView, R.id.option_list);
      if (optionList == null) {
        id = R.id.option_list;
        break missingId;
      }

      TextView optionName = ViewBindings.findChildViewById(rootView, R.id.option_name);
      if (optionName == null) {
        id = R.id.option_name;
        break missingId;
      }

      return new ProductDetailViewInstantOptionPickerBinding(rootView, changeOptionNotice,
          moreButton, optionList, optionName);
    }
    // Turns the failed id into its resource name, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
