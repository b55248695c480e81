/*
 * Binds the product list screen layout, rooted at a ConstraintLayout, to typed fields. These cover
 * a RecyclerView, a progress bar, four LinearLayoutCompat containers, two texts, a text button and
 * an image view. inflate builds the layout and passes the root to bind. bind looks up ten child
 * ids in alphabetical order and throws NullPointerException naming the first one missing. A
 * finished instance only stores final references.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class FragmentNewProductListBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the received view to ConstraintLayout only after all ten
   * lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final ImageView immersiveImageView;

  @NonNull
  public final LinearLayoutCompat footerContainer;

  @NonNull
  public final LinearLayoutCompat headerContainer;

  @NonNull
  public final LinearLayoutCompat networkErrorLayout;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final RecyclerView productListRecycler;

  @NonNull
  public final TextButton returnToPrevPageButton;

  @NonNull
  public final TextView tryAgainLaterText;

  @NonNull
  public final TextView unableToAccessServiceText;

  /**
   * Private, so instances come only from bind; no argument is checked here.
   */
  private FragmentNewProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerLayout, @NonNull ImageView immersiveImageView,
      @NonNull LinearLayoutCompat footerContainer, @NonNull LinearLayoutCompat headerContainer,
      @NonNull LinearLayoutCompat networkErrorLayout, @NonNull CoupangProgressBar progressBar,
      @NonNull RecyclerView productListRecycler, @NonNull TextButton returnToPrevPageButton,
      @NonNull TextView tryAgainLaterText, @NonNull TextView unableToAccessServiceText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.immersiveImageView = immersiveImageView;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.networkErrorLayout = networkErrorLayout;
    this.progressBar = progressBar;
    this.productListRecycler = productListRecycler;
    this.returnToPrevPageButton = returnToPrevPageButton;
    this.tryAgainLaterText = tryAgainLaterText;
    this.unableToAccessServiceText = unableToAccessServiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses attachToRoot false, so inflate returns the new root instead of the parent while still
   * taking layout params from the parent. The root is then added by hand. A true attachToParent
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentNewProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the search. With ll_footer_container and tv_try_again_later both
   * absent, the message names ll_footer_container.
   */
  @NonNull
  public static FragmentNewProductListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.cl_nrp_container;
      LinearLayoutCompat containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_immersive_fsp;
      ImageView immersiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (immersiveImageView == null) {
        break missingId;
      }

      id = R.id.ll_footer_container;
      LinearLayoutCompat footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.ll_header_container;
      LinearLayoutCompat headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ll_network_error;
      LinearLayoutCompat networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The variable's type fixes the lookup's result type, so a view under progress_bar of
      // another class throws ClassCastException at this assignment.
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView productListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productListRecycler == null) {
        break missingId;
      }

      id = R.id.tb_return_to_prev_page;
      TextButton returnToPrevPageButton = ViewBindings.findChildViewById(rootView, id);
      if (returnToPrevPageButton == null) {
        break missingId;
      }

      id = R.id.tv_try_again_later;
      TextView tryAgainLaterText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLaterText == null) {
        break missingId;
      }

      id = R.id.tv_unable_to_access_service;
      TextView unableToAccessServiceText = ViewBindings.findChildViewById(rootView, id);
      if (unableToAccessServiceText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. A root that is not a ConstraintLayout
      // fails this cast.
      return new FragmentNewProductListBinding((ConstraintLayout) rootView, containerLayout,
          immersiveImageView, footerContainer, headerContainer, networkErrorLayout, progressBar,
          productListRecycler, returnToPrevPageButton, tryAgainLaterText, unableToAccessServiceText);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
