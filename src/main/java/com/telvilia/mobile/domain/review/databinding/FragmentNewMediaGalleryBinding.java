/*
 * Holds typed references to the fragment_new_media_gallery layout: a ConstraintLayout root and ten
 * required children, including a RecyclerView, a ProgressBar and a CoordinatorLayout. Both inflate
 * overloads create the view tree and hand it to bind. bind resolves each child by id in
 * alphabetical order and calls the private constructor, or throws a NullPointerException naming
 * the first id it could not find. After bind returns, every public field is non-null.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.Divider;

public final class FragmentNewMediaGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final ButtonComponentView confirmButton;

  @NonNull
  public final ImageView disclaimerCloseButton;

  @NonNull
  public final TextView disclaimerDescription;

  @NonNull
  public final RelativeLayout disclaimerLayout;

  @NonNull
  public final TextView disclaimerTitle;

  @NonNull
  public final Divider divider;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  /**
   * Private, so only bind creates instances, after every view has passed its null check.
   */
  private FragmentNewMediaGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull ButtonComponentView confirmButton,
      @NonNull ImageView disclaimerCloseButton, @NonNull TextView disclaimerDescription,
      @NonNull RelativeLayout disclaimerLayout, @NonNull TextView disclaimerTitle,
      @NonNull Divider divider, @NonNull RecyclerView mediaList, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout snackBarContainer) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.confirmButton = confirmButton;
    this.disclaimerCloseButton = disclaimerCloseButton;
    this.disclaimerDescription = disclaimerDescription;
    this.disclaimerLayout = disclaimerLayout;
    this.disclaimerTitle = disclaimerTitle;
    this.divider = divider;
    this.mediaList = mediaList;
    this.progressBar = progressBar;
    this.snackBarContainer = snackBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated ConstraintLayout rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_new_media_gallery, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child is reported only once the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewMediaGalleryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor; id then names
    // the missing view in the exception below.
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // throws ClassCastException here rather than reaching the null check.
      ButtonComponentView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.disclaimer_close_button;
      ImageView disclaimerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCloseButton == null) {
        break missingId;
      }

      id = R.id.disclaimer_description;
      TextView disclaimerDescription = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerDescription == null) {
        break missingId;
      }

      id = R.id.disclaimer_layout;
      RelativeLayout disclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer_title;
      TextView disclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // Divider here is the imported project type, so the view under this id must be of that
      // class.
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root type throws
      // ClassCastException here.
      return new FragmentNewMediaGalleryBinding((ConstraintLayout) rootView, bottomButtonLayout,
          confirmButton, disclaimerCloseButton, disclaimerDescription, disclaimerLayout,
          disclaimerTitle, divider, mediaList, progressBar, snackBarContainer);
    }
    // Reached only by a break; getResourceName gives the id's full resource name, for example the
    // one for progress_bar when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
