/*
 * Binds the view_block_layer layout, rooted at a ConstraintLayout, to typed references for its
 * eleven children: a button, two images, a frame, two relative layouts, a progress bar and four
 * text views. inflate creates the tree unattached, optionally adds it to the parent, and always
 * ends in bind. bind resolves every child by id and either returns a complete binding or throws,
 * naming the first absent id.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;

public final class ViewBlockLayerBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clickBt;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ImageView emptyImg2;

  @NonNull
  public final FrameLayout emptyLl;

  @NonNull
  public final RelativeLayout noNetworkGroup;

  /**
   * Typed to the module's own progress bar widget, so its API is reachable without a cast; if the
   * view with that id is another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final RelativeLayout serverErrGroup;

  /**
   * tv1, tv12, tv2 and tv22 are plain TextViews, each resolved from the id of the same name with
   * an underscore, such as tv_12.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  private ViewBlockLayerBinding(@NonNull ConstraintLayout rootView, @NonNull Button clickBt,
      @NonNull ImageView emptyImg, @NonNull ImageView emptyImg2, @NonNull FrameLayout emptyLl,
      @NonNull RelativeLayout noNetworkGroup, @NonNull CoupangProgressBar progressBar,
      @NonNull RelativeLayout serverErrGroup, @NonNull TextView tv1, @NonNull TextView tv12,
      @NonNull TextView tv2, @NonNull TextView tv22) {
    this.rootView = rootView;
    this.clickBt = clickBt;
    this.emptyImg = emptyImg;
    this.emptyImg2 = emptyImg2;
    this.emptyLl = emptyLl;
    this.noNetworkGroup = noNetworkGroup;
    this.progressBar = progressBar;
    this.serverErrGroup = serverErrGroup;
    this.tv1 = tv1;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.tv22 = tv22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, so all eleven fields are descendants of it.
    return rootView;
  }

  /**
   * Only this three-argument form exists; pass attachToParent false to get an unattached tree that
   * still carries layout parameters from parent.
   */
  @NonNull
  public static ViewBlockLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned root equal to the
    // layout's own root; with attach true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.view_block_layer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockLayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each step stores the id before its lookup, from click_bt first to tv_22 last, so the throw
    // below reports exactly the lookup that failed.
    missingId: {
      id = R.id.click_bt;
      Button clickBt = ViewBindings.findChildViewById(rootView, id);
      if (clickBt == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_img2;
      ImageView emptyImg2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg2 == null) {
        break missingId;
      }

      id = R.id.empty_ll;
      FrameLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.no_network_group;
      RelativeLayout noNetworkGroup = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.server_err_group;
      RelativeLayout serverErrGroup = ViewBindings.findChildViewById(rootView, id);
      if (serverErrGroup == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a ConstraintLayout, even
      // after all children were found.
      return new ViewBlockLayerBinding((ConstraintLayout) rootView, clickBt, emptyImg, emptyImg2,
          emptyLl, noNetworkGroup, progressBar, serverErrGroup, tv1, tv12, tv2, tv22);
    }
    // If only server_err_group is absent, the first six lookups pass, id holds
    // R.id.server_err_group, and the message ends with id/server_err_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
