/*
 * Wraps the seller_collection_list_checkbox_header_view tree, a LinearLayout holding a CheckBox
 * and a count TextView, in typed fields. inflate builds the tree without attaching it, adds it to
 * parent if asked, and forwards the root to bind. bind finds only_rocket_check_box then
 * total_count_text and, on the first miss, throws a NullPointerException naming that id.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;

public final class SellerCollectionListCheckboxHeaderViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layout;

  public final CheckBox onlyRocketCheckBox;

  public final TextView totalCountText;

  private SellerCollectionListCheckboxHeaderViewBinding(LinearLayout rootView,
      LinearLayout layout, CheckBox onlyRocketCheckBox,
      TextView totalCountText) {
    this.rootView = rootView;
    this.layout = layout;
    this.onlyRocketCheckBox = onlyRocketCheckBox;
    this.totalCountText = totalCountText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SellerCollectionListCheckboxHeaderViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below. Calling
    // inflate with attachToParent true and a null parent therefore throws from addView.
    View root = inflater.inflate(R.layout.seller_collection_list_checkbox_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SellerCollectionListCheckboxHeaderViewBinding bind(View rootView) {
    int id;
    missingId: {
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.only_rocket_check_box;
      CheckBox onlyRocketCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (onlyRocketCheckBox == null) {
        break missingId;
      }

      id = R.id.total_count_text;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      return new SellerCollectionListCheckboxHeaderViewBinding((LinearLayout) rootView, layout,
          onlyRocketCheckBox, totalCountText);
    }
    // getResourceName turns the failing int id into its package:id/name form, so the message reads
    // like Missing required view with ID: <package>:id/total_count_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
