/*
 * Binds a carousel whose views are inflated into a parent supplied by the caller: a count
 * container, a RecyclerView list, a gradient mask view and a RemainTextView. inflate adds the
 * lego_carousel_container layout into the parent and then binds the parent itself. So after
 * inflate, the root held here is that parent, not a view made by inflate. bind checks the four ids
 * in order and throws, naming the first one that is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.template.view.RemainTextView;

public final class LegoCarouselContainerBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind received. On the inflate path that
   * is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout carouselCountContainer;

  @NonNull
  public final RecyclerView carouselList;

  @NonNull
  public final View gradientMask;

  @NonNull
  public final RemainTextView remainText;

  private LegoCarouselContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout carouselCountContainer, @NonNull RecyclerView carouselList,
      @NonNull View gradientMask, @NonNull RemainTextView remainText) {
    this.rootView = rootView;
    this.carouselCountContainer = carouselCountContainer;
    this.carouselList = carouselList;
    this.gradientMask = gradientMask;
    this.remainText = remainText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag, because the parent is required and always receives the inflated content.
   */
  @NonNull
  public static LegoCarouselContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so its return value is the parent and is
    // ignored. The views are then found under parent by bind.
    inflater.inflate(R.layout.lego_carousel_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LegoCarouselContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carousel_count_container;
      LinearLayout carouselCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (carouselCountContainer == null) {
        break missingId;
      }

      id = R.id.carousel_list;
      RecyclerView carouselList = ViewBindings.findChildViewById(rootView, id);
      if (carouselList == null) {
        break missingId;
      }

      id = R.id.gradient_mask;
      View gradientMask = ViewBindings.findChildViewById(rootView, id);
      if (gradientMask == null) {
        break missingId;
      }

      id = R.id.remain_text;
      RemainTextView remainText = ViewBindings.findChildViewById(rootView, id);
      if (remainText == null) {
        break missingId;
      }

      // There is no cast here: rootView is stored as given, so any view type is accepted as the
      // root.
      return new LegoCarouselContainerBinding(rootView, carouselCountContainer, carouselList,
          gradientMask, remainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
