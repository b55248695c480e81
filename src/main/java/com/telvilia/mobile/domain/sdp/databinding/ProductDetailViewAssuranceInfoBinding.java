/*
 * Binds a layout whose assurance section combines a header TextView, a ConstraintLayout, a content
 * view, three Divider views and four included item layouts. For each included item, bind first
 * finds its root view by id and then hands that view to
 * ItemInstallationInfoHorizontalBinding.bind, storing the nested binding rather than the view.
 * Lookups run in a fixed order and stop at the first absent id, which is then reported by resource
 * name. inflate attaches the layout to a parent and binds that parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.assurance.AssuranceInfoContentView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewAssuranceInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout assuranceInfoContent;

  @NonNull
  public final TextView assuranceInfoHeader;

  /**
   * Holds a binding for an included layout instead of a view; the id assurance_info_item1 only
   * locates the included root, and its children are reached through this binding.
   */
  @NonNull
  public final ItemInstallationInfoHorizontalBinding assuranceInfoItem1;

  @NonNull
  public final ItemInstallationInfoHorizontalBinding assuranceInfoItem2;

  @NonNull
  public final ItemInstallationInfoHorizontalBinding assuranceInfoItem3;

  @NonNull
  public final ItemInstallationInfoHorizontalBinding assuranceInfoItem4;

  /**
   * Typed as AssuranceInfoContentView, so the view under content_view must be of that class, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AssuranceInfoContentView contentView;

  @NonNull
  public final Divider divider1;

  @NonNull
  public final Divider divider2;

  @NonNull
  public final Divider divider3;

  private ProductDetailViewAssuranceInfoBinding(@NonNull View rootView,
      @NonNull ConstraintLayout assuranceInfoContent, @NonNull TextView assuranceInfoHeader,
      @NonNull ItemInstallationInfoHorizontalBinding assuranceInfoItem1,
      @NonNull ItemInstallationInfoHorizontalBinding assuranceInfoItem2,
      @NonNull ItemInstallationInfoHorizontalBinding assuranceInfoItem3,
      @NonNull ItemInstallationInfoHorizontalBinding assuranceInfoItem4,
      @NonNull AssuranceInfoContentView contentView, @NonNull Divider divider1, @NonNull Divider divider2,
      @NonNull Divider divider3) {
    this.rootView = rootView;
    this.assuranceInfoContent = assuranceInfoContent;
    this.assuranceInfoHeader = assuranceInfoHeader;
    this.assuranceInfoItem1 = assuranceInfoItem1;
    this.assuranceInfoItem2 = assuranceInfoItem2;
    this.assuranceInfoItem3 = assuranceInfoItem3;
    this.assuranceInfoItem4 = assuranceInfoItem4;
    this.contentView = contentView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewAssuranceInfoBinding bind(@NonNull View view) {
    // Holds the id being resolved; the nested bind calls do not assign it, so it still names this
    // layout's id when the block is left.
    int id;
    missingId: {
      id = R.id.assurance_info_content;
      ConstraintLayout assuranceInfoContent = ViewBindings.findChildViewById(view, id);
      if (assuranceInfoContent == null) {
        break missingId;
      }

      id = R.id.assurance_info_header;
      TextView assuranceInfoHeader = ViewBindings.findChildViewById(view, id);
      if (assuranceInfoHeader == null) {
        break missingId;
      }

      id = R.id.assurance_info_item1;
      // Looked up as plain View because only its presence is checked here; typed access comes from
      // the nested binding created next.
      View assuranceInfoItem1 = ViewBindings.findChildViewById(view, id);
      if (assuranceInfoItem1 == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before the next id here is tried,
      // so whatever it does happens in this interleaved order.
      ItemInstallationInfoHorizontalBinding assuranceInfoItem1Binding = ItemInstallationInfoHorizontalBinding.bind(assuranceInfoItem1);

      id = R.id.assurance_info_item2;
      View assuranceInfoItem2 = ViewBindings.findChildViewById(view, id);
      if (assuranceInfoItem2 == null) {
        break missingId;
      }
      ItemInstallationInfoHorizontalBinding assuranceInfoItem2Binding = ItemInstallationInfoHorizontalBinding.bind(assuranceInfoItem2);

      id = R.id.assurance_info_item3;
      View assuranceInfoItem3 = ViewBindings.findChildViewById(view, id);
      if (assuranceInfoItem3 == null) {
        break missingId;
      }
      ItemInstallationInfoHorizontalBinding assuranceInfoItem3Binding = ItemInstallationInfoHorizontalBinding.bind(assuranceInfoItem3);

      id = R.id.assurance_info_item4;
      View assuranceInfoItem4 = ViewBindings.findChildViewById(view, id);
      if (assuranceInfoItem4 == null) {
        break missingId;
      }
      ItemInstallationInfoHorizontalBinding assuranceInfoItem4Binding = ItemInstallationInfoHorizontalBinding.bind(assuranceInfoItem4);

      id = R.id.content_view;
      AssuranceInfoContentView contentView = ViewBindings.findChildViewById(view, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divider1;
      Divider divider1 = ViewBindings.findChildViewById(view, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      Divider divider2 = ViewBindings.findChildViewById(view, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      Divider divider3 = ViewBindings.findChildViewById(view, id);
      if (divider3 == null) {
        break missingId;
      }

      // Reached only after all ten lookups and the four nested binds have completed.
      return new ProductDetailViewAssuranceInfoBinding(view, assuranceInfoContent,
          assuranceInfoHeader, assuranceInfoItem1Binding, assuranceInfoItem2Binding, assuranceInfoItem3Binding,
          assuranceInfoItem4Binding, contentView, divider1, divider2, divider3);
    }
    // Example: if assurance_info_item3 is absent, items 1 and 2 have already been bound, id holds
    // the item3 id, and those partial results are dropped as the exception propagates.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewAssuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches to parent, so getRoot later returns the parent and not the assurance layout's own
    // top view.
    inflater.inflate(R.layout.product_detail_view_assurance_info, parent);
    return bind(parent);
  }
}
