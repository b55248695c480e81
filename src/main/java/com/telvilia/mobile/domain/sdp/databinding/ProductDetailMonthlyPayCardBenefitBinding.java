/*
 * Gives typed access to a card with a title, a RecyclerView list, a bottom flexbox, a background
 * view, a ConstraintLayout Barrier and a toggle made of an icon, a text and a separate click area.
 * inflate adds the layout's views into the given parent and binds that parent, so getRoot is the
 * caller's container. bind resolves eight children in a fixed order and throws naming the first
 * absent id; it sets no listeners or state.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailMonthlyPayCardBenefitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FlexboxLayout bottomFlexbox;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView title;

  /**
   * A Barrier is a ConstraintLayout helper that is positioned by constraints and not drawn, yet it
   * is still required here; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier titleLayoutBarrier;

  /**
   * A plain View distinct from toggleIcon and toggleText. The three are bound independently, and
   * any of them missing fails bind.
   */
  @NonNull
  public final View toggleClickArea;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final TextView toggleText;

  /**
   * backgroundView and toggleClickArea are both View, as is rootView, and title and toggleText are
   * both TextView, so these pairs can be swapped without a compile error. Keep the call in bind
   * aligned.
   */
  private ProductDetailMonthlyPayCardBenefitBinding(@NonNull View rootView,
      @NonNull View backgroundView, @NonNull FlexboxLayout bottomFlexbox,
      @NonNull RecyclerView contentList, @NonNull TextView title,
      @NonNull Barrier titleLayoutBarrier, @NonNull View toggleClickArea,
      @NonNull ImageView toggleIcon, @NonNull TextView toggleText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomFlexbox = bottomFlexbox;
    this.contentList = contentList;
    this.title = title;
    this.titleLayoutBarrier = titleLayoutBarrier;
    this.toggleClickArea = toggleClickArea;
    this.toggleIcon = toggleIcon;
    this.toggleText = toggleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailMonthlyPayCardBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_monthly_pay_card_benefit, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailMonthlyPayCardBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order. If only title_layout_barrier is missing, the first four
    // succeed and the exception reports its name.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottom_flexbox;
      FlexboxLayout bottomFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlexbox == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout_barrier;
      Barrier titleLayoutBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBarrier == null) {
        break missingId;
      }

      id = R.id.toggle_click_area;
      View toggleClickArea = ViewBindings.findChildViewById(rootView, id);
      if (toggleClickArea == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.toggle_text;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      return new ProductDetailMonthlyPayCardBenefitBinding(rootView, backgroundView, bottomFlexbox,
          contentList, title, titleLayoutBarrier, toggleClickArea, toggleIcon, toggleText);
    }
    // getResourceName gives the package-qualified name of id, so the message points straight at
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
