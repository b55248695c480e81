/*
 * Binds a card banner layout whose children are inflated straight into a caller-supplied parent,
 * so the parent itself becomes the binding's root. The layout has a banner image, title and
 * subtitle rows, body text, a link image and name, and start and end section dividers. inflate
 * adds the layout's views to parent and then calls bind on parent. bind resolves all twelve
 * children by ID and either builds the binding or throws, naming the first ID not found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CardBannerContentViewBinding implements ViewBinding {
  /**
   * rootView is typed as plain View because bind accepts any view. After inflate, this field holds
   * the parent passed in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView linkNameText;

  @NonNull
  public final Divider sectionEndDivider;

  @NonNull
  public final Divider sectionStartDivider;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final LinearLayout subTitleContainer;

  @NonNull
  public final ImageView subTitleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout titleContainer;

  private CardBannerContentViewBinding(@NonNull View rootView, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout container, @NonNull TextView contentText,
      @NonNull ImageView linkImage, @NonNull TextView linkNameText,
      @NonNull Divider sectionEndDivider, @NonNull Divider sectionStartDivider,
      @NonNull TextView subTitleText, @NonNull LinearLayout subTitleContainer,
      @NonNull ImageView subTitleImage, @NonNull TextView titleText,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.container = container;
    this.contentText = contentText;
    this.linkImage = linkImage;
    this.linkNameText = linkNameText;
    this.sectionEndDivider = sectionEndDivider;
    this.sectionStartDivider = sectionStartDivider;
    this.subTitleText = subTitleText;
    this.subTitleContainer = subTitleContainer;
    this.subTitleImage = subTitleImage;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBannerContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check makes a null parent fail right
    // away with a clear message. Without it, the failure would come from inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to a non-null parent, so its views become
    // children of parent. Nothing new is returned for binding; the lookups below search parent.
    inflater.inflate(R.layout.card_banner_content_view, parent);
    // Binding parent means the IDs are looked up among everything inside parent. If parent already
    // held another view with the same ID, the lookup could return that view instead.
    return bind(parent);
  }

  @NonNull
  public static CardBannerContentViewBinding bind(@NonNull View rootView) {
    // id records the last lookup attempted, so after a break it identifies exactly which required
    // child was missing.
    int id;
    // The block exits early on the first null lookup, and the twelve IDs are checked in a fixed
    // order. For example, if both link_name and title are missing, link_name is reported, because
    // it is checked fifth and title eleventh.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.link_image;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.link_name;
      TextView linkNameText = ViewBindings.findChildViewById(rootView, id);
      if (linkNameText == null) {
        break missingId;
      }

      id = R.id.section_end_divider;
      Divider sectionEndDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionEndDivider == null) {
        break missingId;
      }

      id = R.id.section_start_divider;
      Divider sectionStartDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionStartDivider == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.sub_title_container;
      LinearLayout subTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContainer == null) {
        break missingId;
      }

      id = R.id.sub_title_image;
      ImageView subTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (subTitleImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that contains these twelve children can be
      // bound.
      return new CardBannerContentViewBinding(rootView, bannerImage, container, contentText,
          linkImage, linkNameText, sectionEndDivider, sectionStartDivider, subTitleText,
          subTitleContainer, subTitleImage, titleText, titleContainer);
    }
    // This is reached only by a break, never after a successful return. The message carries the
    // resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
