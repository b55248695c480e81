/*
 * Wraps the option-table list-view layout. inflate attaches the layout's views to the given parent
 * and binds that parent, and bind looks up twenty-three required views by id and passes them to
 * the private constructor. The binding holds the plain, WithDisclaimer and New-suffixed variants
 * of the see-all and see-more controls as separate views. Every one of them must exist in the
 * layout, since a single missing id makes bind throw a NullPointerException naming it. Fields are
 * final, so the references stay fixed for the binding's life.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemOptionTableListViewBinding implements ViewBinding {
  /**
   * Whatever view bind received; via inflate it is the parent container that the layout's views
   * were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView collapseDescription;

  @NonNull
  public final ImageView collapseImage;

  @NonNull
  public final ConstraintLayout collapseLayout;

  @NonNull
  public final TextView collapseTitle;

  /**
   * Filled from R.id.divider_bottom, whose name does not follow the field name, so look for that
   * id when changing the layout.
   */
  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final RecyclerView optionListView;

  @NonNull
  public final TextButton seeAllButton;

  /**
   * This view and seeAllButtonWithDisclaimerNew below have separate ids. bind requires both, so
   * removing either one from the layout makes every bind call throw.
   */
  @NonNull
  public final TextButton seeAllButtonWithDisclaimer;

  @NonNull
  public final TextButton seeAllButtonWithDisclaimerNew;

  @NonNull
  public final TextView seeAllDisclaimerButton;

  @NonNull
  public final TextView seeAllDisclaimerButtonNew;

  @NonNull
  public final ConstraintLayout seeAllDisclaimerLayout;

  @NonNull
  public final FlexboxLayout seeAllDisclaimerLayoutNew;

  @NonNull
  public final ContainerButton seeMoreButton;

  /**
   * A ButtonComponentView under its own id, separate from the ContainerButton in seeMoreButton;
   * the layout must contain both.
   */
  @NonNull
  public final ButtonComponentView seeMoreButtonInHandlebar;

  @NonNull
  public final LinearLayoutCompat seeMoreButtonInHandlebarLayout;

  @NonNull
  public final TextButton seeMoreButtonWithDisclaimer;

  @NonNull
  public final TextButton seeMoreButtonWithDisclaimerNew;

  @NonNull
  public final TextView seeMoreDisclaimerButton;

  @NonNull
  public final TextView seeMoreDisclaimerButtonNew;

  @NonNull
  public final ConstraintLayout seeMoreDisclaimerLayout;

  @NonNull
  public final FlexboxLayout seeMoreDisclaimerLayoutNew;

  /**
   * Uses R.id.title, the same id constant that other item bindings read as a TextView. Here the
   * view under it must be a LabelComponentView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LabelComponentView title;

  /**
   * Reached only from bind once all twenty-three lookups succeed; it copies the references into
   * the final fields without checking them.
   */
  private ProductDetailViewItemOptionTableListViewBinding(@NonNull View rootView,
      @NonNull TextView collapseDescription, @NonNull ImageView collapseImage,
      @NonNull ConstraintLayout collapseLayout, @NonNull TextView collapseTitle,
      @NonNull Divider bottomDivider, @NonNull RecyclerView optionListView,
      @NonNull TextButton seeAllButton, @NonNull TextButton seeAllButtonWithDisclaimer,
      @NonNull TextButton seeAllButtonWithDisclaimerNew, @NonNull TextView seeAllDisclaimerButton,
      @NonNull TextView seeAllDisclaimerButtonNew,
      @NonNull ConstraintLayout seeAllDisclaimerLayout,
      @NonNull FlexboxLayout seeAllDisclaimerLayoutNew, @NonNull ContainerButton seeMoreButton,
      @NonNull ButtonComponentView seeMoreButtonInHandlebar,
      @NonNull LinearLayoutCompat seeMoreButtonInHandlebarLayout,
      @NonNull TextButton seeMoreButtonWithDisclaimer,
      @NonNull TextButton seeMoreButtonWithDisclaimerNew,
      @NonNull TextView seeMoreDisclaimerButton, @NonNull TextView seeMoreDisclaimerButtonNew,
      @NonNull ConstraintLayout seeMoreDisclaimerLayout,
      @NonNull FlexboxLayout seeMoreDisclaimerLayoutNew, @NonNull LabelComponentView title) {
    this.rootView = rootView;
    this.collapseDescription = collapseDescription;
    this.collapseImage = collapseImage;
    this.collapseLayout = collapseLayout;
    this.collapseTitle = collapseTitle;
    this.bottomDivider = bottomDivider;
    this.optionListView = optionListView;
    this.seeAllButton = seeAllButton;
    this.seeAllButtonWithDisclaimer = seeAllButtonWithDisclaimer;
    this.seeAllButtonWithDisclaimerNew = seeAllButtonWithDisclaimerNew;
    this.seeAllDisclaimerButton = seeAllDisclaimerButton;
    this.seeAllDisclaimerButtonNew = seeAllDisclaimerButtonNew;
    this.seeAllDisclaimerLayout = seeAllDisclaimerLayout;
    this.seeAllDisclaimerLayoutNew = seeAllDisclaimerLayoutNew;
    this.seeMoreButton = seeMoreButton;
    this.seeMoreButtonInHandlebar = seeMoreButtonInHandlebar;
    this.seeMoreButtonInHandlebarLayout = seeMoreButtonInHandlebarLayout;
    this.seeMoreButtonWithDisclaimer = seeMoreButtonWithDisclaimer;
    this.seeMoreButtonWithDisclaimerNew = seeMoreButtonWithDisclaimerNew;
    this.seeMoreDisclaimerButton = seeMoreDisclaimerButton;
    this.seeMoreDisclaimerButtonNew = seeMoreDisclaimerButtonNew;
    this.seeMoreDisclaimerLayout = seeMoreDisclaimerLayout;
    this.seeMoreDisclaimerLayoutNew = seeMoreDisclaimerLayoutNew;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing parent as the root makes LayoutInflater attach the new views to it. This is why bind
   * is then called on parent and why getRoot later returns parent.
   */
  @NonNull
  public static ProductDetailViewItemOptionTableListViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here, naming the
    // parameter, before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_item_option_table_list_view, parent);
    return bind(parent);
  }

  /**
   * Searches for each view in the alphabetical order of the id names, from collapse_description to
   * title, and builds the binding only when all of them are present.
   */
  @NonNull
  public static ProductDetailViewItemOptionTableListViewBinding bind(@NonNull View rootView) {
    // Reassigned before every search so that, when a break leaves the block, it names the view
    // that was not found.
    int id;
    // Only a break reaches the statements after this block, since its last statement returns. For
    // example, if the first seven views are found but see_all_button_with_disclaimer is missing,
    // id holds that constant at the break. The remaining fifteen searches never run, and the
    // exception names see_all_button_with_disclaimer.
    missingId: {
      id = R.id.collapse_description;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id, so each null test routes the failure to one shared exception.
      TextView collapseDescription = ViewBindings.findChildViewById(rootView, id);
      if (collapseDescription == null) {
        break missingId;
      }

      id = R.id.collapse_image;
      ImageView collapseImage = ViewBindings.findChildViewById(rootView, id);
      if (collapseImage == null) {
        break missingId;
      }

      id = R.id.collapse_layout;
      ConstraintLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.collapse_title;
      TextView collapseTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapseTitle == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.option_list_view;
      RecyclerView optionListView = ViewBindings.findChildViewById(rootView, id);
      if (optionListView == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      TextButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.see_all_button_with_disclaimer;
      TextButton seeAllButtonWithDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButtonWithDisclaimer == null) {
        break missingId;
      }

      id = R.id.see_all_button_with_disclaimer_new;
      TextButton seeAllButtonWithDisclaimerNew = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButtonWithDisclaimerNew == null) {
        break missingId;
      }

      id = R.id.see_all_disclaimer_button;
      TextView seeAllDisclaimerButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllDisclaimerButton == null) {
        break missingId;
      }

      id = R.id.see_all_disclaimer_button_new;
      TextView seeAllDisclaimerButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (seeAllDisclaimerButtonNew == null) {
        break missingId;
      }

      id = R.id.see_all_disclaimer_layout;
      ConstraintLayout seeAllDisclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeAllDisclaimerLayout == null) {
        break missingId;
      }

      id = R.id.see_all_disclaimer_layout_new;
      FlexboxLayout seeAllDisclaimerLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (seeAllDisclaimerLayoutNew == null) {
        break missingId;
      }

      id = R.id.see_more_button;
      ContainerButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      // The declared type on the left decides the cast. If the view under this id is not a
      // ButtonComponentView, this line throws ClassCastException instead of the missing-view
      // error.
      id = R.id.see_more_button_in_handlebar;
      ButtonComponentView seeMoreButtonInHandlebar = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButtonInHandlebar == null) {
        break missingId;
      }

      id = R.id.see_more_button_in_handlebar_layout;
      LinearLayoutCompat seeMoreButtonInHandlebarLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButtonInHandlebarLayout == null) {
        break missingId;
      }

      id = R.id.see_more_button_with_disclaimer;
      TextButton seeMoreButtonWithDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButtonWithDisclaimer == null) {
        break missingId;
      }

      id = R.id.see_more_button_with_disclaimer_new;
      TextButton seeMoreButtonWithDisclaimerNew = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButtonWithDisclaimerNew == null) {
        break missingId;
      }

      id = R.id.see_more_disclaimer_button;
      TextView seeMoreDisclaimerButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreDisclaimerButton == null) {
        break missingId;
      }

      id = R.id.see_more_disclaimer_button_new;
      TextView seeMoreDisclaimerButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreDisclaimerButtonNew == null) {
        break missingId;
      }

      id = R.id.see_more_disclaimer_layout;
      ConstraintLayout seeMoreDisclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreDisclaimerLayout == null) {
        break missingId;
      }

      id = R.id.see_more_disclaimer_layout_new;
      FlexboxLayout seeMoreDisclaimerLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreDisclaimerLayoutNew == null) {
        break missingId;
      }

      id = R.id.title;
      LabelComponentView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewItemOptionTableListViewBinding(rootView, collapseDescription,
          collapseImage, collapseLayout, collapseTitle, bottomDivider, optionListView,
          seeAllButton, seeAllButtonWithDisclaimer, seeAllButtonWithDisclaimerNew,
          seeAllDisclaimerButton, seeAllDisclaimerButtonNew, seeAllDisclaimerLayout,
          seeAllDisclaimerLayoutNew, seeMoreButton, seeMoreButtonInHandlebar,
          seeMoreButtonInHandlebarLayout, seeMoreButtonWithDisclaimer,
          seeMoreButtonWithDisclaimerNew, seeMoreDisclaimerButton, seeMoreDisclaimerButtonNew,
          seeMoreDisclaimerLayout, seeMoreDisclaimerLayoutNew, title);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view;
    // this lookup happens only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
