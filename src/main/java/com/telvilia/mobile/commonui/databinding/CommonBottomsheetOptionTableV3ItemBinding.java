/*
 * Binds one V3 option-table item row, inflated into a parent that serves as the root. inflate
 * attaches the row and binds the parent. bind requires six views in order: a constraint Barrier,
 * the option name, the price, a replace ContainerButton, the saving text and the selected text. It
 * throws a NullPointerException naming the first one missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CommonBottomsheetOptionTableV3ItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final TextView price;

  @NonNull
  public final ContainerButton replaceButton;

  @NonNull
  public final TextView saving;

  @NonNull
  public final TextView selectedText;

  private CommonBottomsheetOptionTableV3ItemBinding(@NonNull View rootView,
      @NonNull Barrier barrier, @NonNull TextView optionName, @NonNull TextView price,
      @NonNull ContainerButton replaceButton, @NonNull TextView saving,
      @NonNull TextView selectedText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.optionName = optionName;
    this.price = price;
    this.replaceButton = replaceButton;
    this.saving = saving;
    this.selectedText = selectedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetOptionTableV3ItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is checked explicitly, so null fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The row's views are attached under parent, so bind must be given the parent to find them.
    inflater.inflate(R.layout.common_bottomsheet_option_table_v3_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBottomsheetOptionTableV3ItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    missingId: {
      // The Barrier is looked up and stored like any other view, so a layout without it makes bind
      // throw.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.option_table_item_option;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.option_table_item_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.option_table_replace_button;
      ContainerButton replaceButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceButton == null) {
        break missingId;
      }

      id = R.id.option_table_saving;
      TextView saving = ViewBindings.findChildViewById(rootView, id);
      if (saving == null) {
        break missingId;
      }

      // This is the last lookup, so option_table_selectedText is reported only when all five
      // earlier views were found.
      id = R.id.option_table_selectedText;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      // The root is passed through as a View with no cast.
      return new CommonBottomsheetOptionTableV3ItemBinding(rootView, barrier, optionName, price,
          replaceButton, saving, selectedText);
    }
    // The resource name of the failing ID is used for the error message, for example the one for
    // option_table_saving if that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
