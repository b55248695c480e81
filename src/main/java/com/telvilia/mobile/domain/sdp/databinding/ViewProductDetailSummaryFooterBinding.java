/*
 * Adds the footer layout into a ViewGroup supplied by the caller and exposes its seven required
 * children: a flexbox content area, a divider, info and title texts, and two thumb icons inside an
 * icon container. inflate attaches the layout's views to parent and then binds parent, so getRoot
 * returns the caller's view. bind resolves each id in a fixed order and throws, naming the first
 * one absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewProductDetailSummaryFooterBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the caller's container; bind never casts it.
   */
  @NonNull
  private final View rootView;

  /**
   * A FlexboxLayout, which wraps its children onto a new line when a row runs out of space.
   */
  @NonNull
  public final FlexboxLayout content;

  @NonNull
  public final Divider divider;

  @NonNull
  public final LinearLayout feedbackIconsContainer;

  /**
   * Typed as a plain TextView, so the layout may use any TextView subclass for this id.
   */
  @NonNull
  public final TextView info;

  @NonNull
  public final AppCompatImageView thumbsDownIcon;

  @NonNull
  public final AppCompatImageView thumbsUpIcon;

  @NonNull
  public final TextView title;

  private ViewProductDetailSummaryFooterBinding(@NonNull View rootView,
      @NonNull FlexboxLayout content, @NonNull Divider divider,
      @NonNull LinearLayout feedbackIconsContainer, @NonNull TextView info,
      @NonNull AppCompatImageView thumbsDownIcon, @NonNull AppCompatImageView thumbsUpIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.feedbackIconsContainer = feedbackIconsContainer;
    this.info = info;
    this.thumbsDownIcon = thumbsDownIcon;
    this.thumbsUpIcon = thumbsUpIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailSummaryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", because a null here would otherwise fail inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument call attaches the inflated views to parent.
    inflater.inflate(R.layout.view_product_detail_summary_footer, parent);
    // parent, not a separate inflated root, becomes the binding root, so every lookup in bind
    // searches the whole of parent.
    return bind(parent);
  }

  @NonNull
  public static ViewProductDetailSummaryFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // content is checked first and title last; if both info and title are missing, the exception
      // names info.
      id = R.id.content;
      FlexboxLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feedback_icons_container;
      LinearLayout feedbackIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIconsContainer == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.thumbs_down_icon;
      AppCompatImageView thumbsDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDownIcon == null) {
        break missingId;
      }

      id = R.id.thumbs_up_icon;
      AppCompatImageView thumbsUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView is stored as is, with no cast.
      return new ViewProductDetailSummaryFooterBinding(rootView, content, divider,
          feedbackIconsContainer, info, thumbsDownIcon, thumbsUpIcon, title);
    }
    // id is the value set just before the lookup that returned null, and it is resolved to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
