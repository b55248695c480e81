/*
 * Binds a layout with an empty state, a retry state and a progress bar to typed fields. inflate
 * adds the layout's views to the given parent and binds against it. bind finds eight views beneath
 * the root in the order button_retry, group_empty, group_retry, image_empty, progress_bar,
 * sub_title_retry, title_empty, title_retry. It either builds the binding or throws, naming the
 * first missing id. Field names put the role first, for example retryButton for button_retry,
 * while the ids put the widget type first.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewIndenpendentHandlebarEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button retryButton;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility applies to the
   * views it references, which is how the empty-state views are shown or hidden together.
   */
  @NonNull
  public final Group emptyGroup;

  /**
   * Changing this group's visibility toggles the retry-state views it references as a set,
   * separately from emptyGroup.
   */
  @NonNull
  public final Group retryGroup;

  @NonNull
  public final ImageView emptyImage;

  /**
   * The progress bar found under the id progress_bar.
   */
  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final TextView retrySubTitle;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView retryTitle;

  /**
   * Parameter order follows the lookup order in bind, not the field order, so both must be edited
   * together.
   */
  private ProductDetailViewIndenpendentHandlebarEmptyBinding(@NonNull View rootView,
      @NonNull Button retryButton, @NonNull Group emptyGroup, @NonNull Group retryGroup,
      @NonNull ImageView emptyImage, @NonNull CoupangProgressBar progressBar,
      @NonNull TextView retrySubTitle, @NonNull TextView emptyTitle, @NonNull TextView retryTitle) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.emptyGroup = emptyGroup;
    this.retryGroup = retryGroup;
    this.emptyImage = emptyImage;
    this.progressBar = progressBar;
    this.retrySubTitle = retrySubTitle;
    this.emptyTitle = emptyTitle;
    this.retryTitle = retryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with parent as root attaches the views, so the returned binding wraps parent and not
   * a fresh view.
   */
  @NonNull
  public static ProductDetailViewIndenpendentHandlebarEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_indenpendent_handlebar_empty, parent);
    return bind(parent);
  }

  /**
   * A missing group is reported the same way as a missing visible widget, so removing a Group from
   * the layout also breaks this method.
   */
  @NonNull
  public static ProductDetailViewIndenpendentHandlebarEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break stores the id that failed, and the code after the block turns that id into the
    // exception.
    missingId: {
      Button retryButton = ViewBindings.findChildViewById(rootView, R.id.button_retry);
      if (retryButton == null) {
        id = R.id.button_retry;
        break missingId;
      }

      Group emptyGroup = ViewBindings.findChildViewById(rootView, R.id.group_empty);
      if (emptyGroup == null) {
        id = R.id.group_empty;
        break missingId;
      }

      Group retryGroup = ViewBindings.findChildViewById(rootView, R.id.group_retry);
      if (retryGroup == null) {
        id = R.id.group_retry;
        break missingId;
      }

      ImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.image_empty);
      if (emptyImage == null) {
        id = R.id.image_empty;
        break missingId;
      }

      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      // The field retrySubTitle comes from the id sub_title_retry; keep both in step when
      // renaming.
      TextView retrySubTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title_retry);
      if (retrySubTitle == null) {
        id = R.id.sub_title_retry;
        break missingId;
      }

      TextView emptyTitle = ViewBindings.findChildViewById(rootView, R.id.title_empty);
      if (emptyTitle == null) {
        id = R.id.title_empty;
        break missingId;
      }

      TextView retryTitle = ViewBindings.findChildViewById(rootView, R.id.title_retry);
      if (retryTitle == null) {
        id = R.id.title_retry;
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ProductDetailViewIndenpendentHandlebarEmptyBinding(rootView, retryButton,
          emptyGroup, retryGroup, emptyImage, progressBar, retrySubTitle, emptyTitle, retryTitle);
    }
    // Converts the failed id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
