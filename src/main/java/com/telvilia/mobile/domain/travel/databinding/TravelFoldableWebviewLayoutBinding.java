/*
 * Gives typed access to the views of the travel_foldable_webview_layout layout. The root is a
 * RelativeLayout that holds a web content view and two button rows, each with an arrow icon and a
 * text label, one for folding and one for unfolding. Callers get an instance from inflate, which
 * builds the view tree and passes it on, or from bind, which wraps a tree that already exists.
 * Both paths end in bind, which resolves every child by id and stops with an exception as soon as
 * one is absent, so a binding never holds a partial set of views.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCoupangWebView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelFoldableWebviewLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from id icon_fold_arrow; the field name puts the words of its id in a different
   * order, so match fields to the layout by id, not by name.
   */
  @NonNull
  public final ImageView foldArrowIcon;

  @NonNull
  public final ImageView unfoldArrowIcon;

  @NonNull
  public final LinearLayout layoutFoldButton;

  @NonNull
  public final TravelCoupangWebView layoutFoldableWebContent;

  @NonNull
  public final LinearLayout layoutUnfoldButton;

  @NonNull
  public final TravelTextView textFoldButton;

  @NonNull
  public final TravelTextView textUnfoldButton;

  private TravelFoldableWebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView foldArrowIcon, @NonNull ImageView unfoldArrowIcon,
      @NonNull LinearLayout layoutFoldButton, @NonNull TravelCoupangWebView layoutFoldableWebContent,
      @NonNull LinearLayout layoutUnfoldButton, @NonNull TravelTextView textFoldButton,
      @NonNull TravelTextView textUnfoldButton) {
    this.rootView = rootView;
    this.foldArrowIcon = foldArrowIcon;
    this.unfoldArrowIcon = unfoldArrowIcon;
    this.layoutFoldButton = layoutFoldButton;
    this.layoutFoldableWebContent = layoutFoldableWebContent;
    this.layoutUnfoldButton = layoutUnfoldButton;
    this.textFoldButton = textFoldButton;
    this.textUnfoldButton = textUnfoldButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that parent still supplies layout params without the view
   * being added, then adds the root by hand when attachToParent is true. In that case parent must
   * be non-null, or addView throws a NullPointerException. bind runs on the new root, so a layout
   * missing a required id fails here as well.
   */
  @NonNull
  public static TravelFoldableWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_foldable_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null one wins. If both icon_fold_arrow and
   * text_unfold_button were missing, only icon_fold_arrow would be named, because it is checked
   * first. A child of the wrong class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static TravelFoldableWebviewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_fold_arrow;
      ImageView foldArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (foldArrowIcon == null) {
        break missingId;
      }

      id = R.id.icon_unfold_arrow;
      ImageView unfoldArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (unfoldArrowIcon == null) {
        break missingId;
      }

      id = R.id.layout_fold_button;
      LinearLayout layoutFoldButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoldButton == null) {
        break missingId;
      }

      id = R.id.layout_foldable_web_content;
      TravelCoupangWebView layoutFoldableWebContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoldableWebContent == null) {
        break missingId;
      }

      id = R.id.layout_unfold_button;
      LinearLayout layoutUnfoldButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnfoldButton == null) {
        break missingId;
      }

      id = R.id.text_fold_button;
      TravelTextView textFoldButton = ViewBindings.findChildViewById(rootView, id);
      if (textFoldButton == null) {
        break missingId;
      }

      id = R.id.text_unfold_button;
      TravelTextView textUnfoldButton = ViewBindings.findChildViewById(rootView, id);
      if (textUnfoldButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new TravelFoldableWebviewLayoutBinding((RelativeLayout) rootView, foldArrowIcon,
          unfoldArrowIcon, layoutFoldButton, layoutFoldableWebContent, layoutUnfoldButton,
          textFoldButton, textUnfoldButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
