/*
 * Wraps the views of the product_detail_view_toggle_header_view layout in typed fields. inflate
 * attaches that layout under a parent and passes the parent to bind. bind looks up seventeen child
 * views by id. It either builds the binding through the private constructor or throws an exception
 * naming the first id it could not find. Callers then read the public fields, and getRoot returns
 * whatever view bind received, which after inflate is the parent itself.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.Toggle;

public final class ProductDetailViewToggleHeaderViewBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is set once in the constructor, and bind rejects a null lookup for each
   * one, so no instance holds a null field.
   */
  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final ConstraintLayout cltContent;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionTextNew;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView subTitleTextNew;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final LinearLayoutCompat titleContainerNew;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTextNew;

  @NonNull
  public final Toggle toggle;

  @NonNull
  public final LinearLayoutCompat toggleLayout;

  @NonNull
  public final LinearLayoutCompat toggleLayoutNew;

  @NonNull
  public final Toggle toggleNew;

  @NonNull
  public final Divider topDivider;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which ensures
   * all seventeen arguments were found.
   */
  private ProductDetailViewToggleHeaderViewBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull ConstraintLayout cltContent,
      @NonNull LinearLayoutCompat content, @NonNull TextView descriptionText,
      @NonNull TextView descriptionTextNew, @NonNull TextView headerTitle,
      @NonNull TextView subTitleText, @NonNull TextView subTitleTextNew,
      @NonNull LinearLayoutCompat titleContainer, @NonNull LinearLayoutCompat titleContainerNew,
      @NonNull TextView titleText, @NonNull TextView titleTextNew, @NonNull Toggle toggle,
      @NonNull LinearLayoutCompat toggleLayout, @NonNull LinearLayoutCompat toggleLayoutNew,
      @NonNull Toggle toggleNew, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cltContent = cltContent;
    this.content = content;
    this.descriptionText = descriptionText;
    this.descriptionTextNew = descriptionTextNew;
    this.headerTitle = headerTitle;
    this.subTitleText = subTitleText;
    this.subTitleTextNew = subTitleTextNew;
    this.titleContainer = titleContainer;
    this.titleContainerNew = titleContainerNew;
    this.titleText = titleText;
    this.titleTextNew = titleTextNew;
    this.toggle = toggle;
    this.toggleLayout = toggleLayout;
    this.toggleLayoutNew = toggleLayoutNew;
    this.toggleNew = toggleNew;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order and stops at the first miss.
   * ViewBindings.findChildViewById searches beneath rootView's children and never matches rootView
   * itself. Its result is cast to the local's declared type, so a view with the right id but
   * another class throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static ProductDetailViewToggleHeaderViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code past the block knows which
    // view was absent.
    int id;
    // Any break jumps to the error path below and skips the constructor. Example: if
    // bottom_divider is found but clt_content is not, id equals R.id.clt_content when the block
    // exits, so the message names clt_content and the other fifteen lookups never run.
    missingId: {
      id = R.id.bottom_divider;
      // If an id occurs more than once under rootView, the first match in child order is returned.
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clt_content;
      ConstraintLayout cltContent = ViewBindings.findChildViewById(rootView, id);
      if (cltContent == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_text_new;
      TextView descriptionTextNew = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextNew == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.sub_title_text_new;
      TextView subTitleTextNew = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextNew == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_container_new;
      LinearLayoutCompat titleContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (titleContainerNew == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text_new;
      TextView titleTextNew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextNew == null) {
        break missingId;
      }

      id = R.id.toggle;
      Toggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      LinearLayoutCompat toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.toggle_layout_new;
      LinearLayoutCompat toggleLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayoutNew == null) {
        break missingId;
      }

      id = R.id.toggle_new;
      Toggle toggleNew = ViewBindings.findChildViewById(rootView, id);
      if (toggleNew == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. Several parameters share a type, so the
      // argument order must match the constructor exactly, because a swap would still compile.
      return new ProductDetailViewToggleHeaderViewBinding(rootView, bottomDivider,
          cltContent, content, descriptionText, descriptionTextNew, headerTitle, subTitleText,
          subTitleTextNew, titleContainer, titleContainerNew, titleText, titleTextNew, toggle,
          toggleLayout, toggleLayoutNew, toggleNew, topDivider);
    }
    // Turns the failing id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflation must come before bind: until the layout is attached, its views are not under parent
   * and bind would throw.
   */
  @NonNull
  public static ProductDetailViewToggleHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, which
    // the check above guarantees.
    inflater.inflate(R.layout.product_detail_view_toggle_header_view, parent);
    // bind searches all of parent, so existing children with the same ids can be picked instead of
    // the newly inflated views.
    return bind(parent);
  }
}
