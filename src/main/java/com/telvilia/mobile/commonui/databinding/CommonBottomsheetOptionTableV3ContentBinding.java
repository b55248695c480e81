/*
 * Binds the V3 option-table content: an option list, the selected-option item view and a title,
 * all placed inside a parent that acts as the root. inflate adds the layout to the parent and then
 * calls bind on the parent. bind checks option_list, selected_option and title in that order and
 * throws for the first one missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableV3ItemView;

public final class CommonBottomsheetOptionTableV3ContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final OptionTableV3ItemView selectedOption;

  @NonNull
  public final TextView title;

  private CommonBottomsheetOptionTableV3ContentBinding(@NonNull View rootView,
      @NonNull RecyclerView optionList, @NonNull OptionTableV3ItemView selectedOption,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.optionList = optionList;
    this.selectedOption = selectedOption;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetOptionTableV3ContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is turned into a NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, not returned as a separate root.
    inflater.inflate(R.layout.common_bottomsheet_option_table_v3_content, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBottomsheetOptionTableV3ContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    missingId: {
      // A failed lookup breaks out with id holding the failing ID. For example, if only title is
      // missing, the first two checks pass and title is the ID reported.
      id = R.id.option_list;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.selected_option;
      OptionTableV3ItemView selectedOption = ViewBindings.findChildViewById(rootView, id);
      if (selectedOption == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is stored as a View, so no cast can fail here.
      return new CommonBottomsheetOptionTableV3ContentBinding(rootView, optionList, selectedOption,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
