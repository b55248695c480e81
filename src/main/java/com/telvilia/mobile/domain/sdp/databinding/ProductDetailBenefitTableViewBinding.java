/*
 * Binds the benefit table view, whose layout also has no root of its own. inflate puts the table's
 * views directly into the caller's parent, and bind looks up six required children below that
 * parent: the header container with its two labels, the rows container, the border container and
 * the expand/collapse icon. The returned binding keeps the parent as its root, so getRoot gives
 * back the same container that was passed to inflate.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class ProductDetailBenefitTableViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerDetailLabel;

  @NonNull
  public final TextView headerTypeLabel;

  @NonNull
  public final LinearLayout rowsContainer;

  @NonNull
  public final LinearLayout tableBorderContainer;

  @NonNull
  public final ImageComponentView tableExpandCollapseIcon;

  private ProductDetailBenefitTableViewBinding(@NonNull View rootView,
      @NonNull LinearLayout headerContainer, @NonNull TextView headerDetailLabel,
      @NonNull TextView headerTypeLabel, @NonNull LinearLayout rowsContainer,
      @NonNull LinearLayout tableBorderContainer, @NonNull ImageComponentView tableExpandCollapseIcon) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerDetailLabel = headerDetailLabel;
    this.headerTypeLabel = headerTypeLabel;
    this.rowsContainer = rowsContainer;
    this.tableBorderContainer = tableBorderContainer;
    this.tableExpandCollapseIcon = tableExpandCollapseIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBenefitTableViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each one writes its ID into id before searching. A
    // failed search breaks out of the block, so when several views are absent, only the earliest
    // in this order is reported. For example, if both rows_container and
    // table_expand_collapse_icon are missing, the message names rows_container.
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_detail_label;
      TextView headerDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailLabel == null) {
        break missingId;
      }

      id = R.id.header_type_label;
      TextView headerTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerTypeLabel == null) {
        break missingId;
      }

      id = R.id.rows_container;
      LinearLayout rowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowsContainer == null) {
        break missingId;
      }

      id = R.id.table_border_container;
      LinearLayout tableBorderContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableBorderContainer == null) {
        break missingId;
      }

      id = R.id.table_expand_collapse_icon;
      // findChildViewById returns its generic type unchecked, so if the view with this ID is not
      // an ImageComponentView, this assignment throws ClassCastException rather than reaching the
      // missing-view path.
      ImageComponentView tableExpandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (tableExpandCollapseIcon == null) {
        break missingId;
      }

      return new ProductDetailBenefitTableViewBinding((View) rootView, headerContainer,
          headerDetailLabel, headerTypeLabel, rowsContainer, tableBorderContainer,
          tableExpandCollapseIcon);
    }
    // getResourceName gives the full package:type/entry name, so the message reads "Missing
    // required view with ID: <package>:id/<name>".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailBenefitTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation, which is why bind receives parent rather
    // than a separate root view.
    inflater.inflate(R.layout.product_detail_benefit_table_view, parent);
    return ProductDetailBenefitTableViewBinding.bind(parent);
  }
}
