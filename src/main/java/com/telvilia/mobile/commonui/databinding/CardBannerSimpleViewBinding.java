/*
 * Binds a banner card layout that adds a link button and link image to the banner image, title
 * row, subtitle and dividers. inflate adds the layout's views into the given parent and then binds
 * the parent, so the caller's view is the root. bind resolves ten children by ID in a fixed order.
 * It returns a binding holding all of them, or throws a NullPointerException naming the first ID
 * it could not find.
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
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;

public final class CardBannerSimpleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ContainerButton linkButton;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final Divider sectionEndDivider;

  @NonNull
  public final Divider sectionStartDivider;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final Divider tinyDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleContainer;

  private CardBannerSimpleViewBinding(@NonNull View rootView, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout container, @NonNull ContainerButton linkButton,
      @NonNull ImageView linkImage, @NonNull Divider sectionEndDivider,
      @NonNull Divider sectionStartDivider, @NonNull TextView subTitleText,
      @NonNull Divider tinyDivider, @NonNull TextView titleText,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.container = container;
    this.linkButton = linkButton;
    this.linkImage = linkImage;
    this.sectionEndDivider = sectionEndDivider;
    this.sectionStartDivider = sectionStartDivider;
    this.subTitleText = subTitleText;
    this.tinyDivider = tinyDivider;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBannerSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This null check runs before inflation so that a null parent fails with a message naming the
    // parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent
    // directly.
    inflater.inflate(R.layout.card_banner_simple_view, parent);
    // Binding the parent rather than a new view is what makes getRoot return the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static CardBannerSimpleViewBinding bind(@NonNull View rootView) {
    // id must be declared before the labeled block so the error path after it can still read the
    // last ID tried.
    int id;
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.link_button;
      ContainerButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.link_image;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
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

      id = R.id.tiny_divider;
      Divider tinyDivider = ViewBindings.findChildViewById(rootView, id);
      if (tinyDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // This runs only when all ten lookups succeeded. The root is kept as a plain View without
      // any cast.
      return new CardBannerSimpleViewBinding(rootView, bannerImage, container, linkButton,
          linkImage, sectionEndDivider, sectionStartDivider, subTitleText, tinyDivider, titleText,
          titleContainer);
    }
    // If, say, link_button is missing but bannerImage and container were found, the break happens
    // on the third check, and id holds link_button's value for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
