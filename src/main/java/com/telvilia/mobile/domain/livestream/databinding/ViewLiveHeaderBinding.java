/*
 * Holds typed references to the views of the live header layout, so callers can fill in its texts,
 * icon and badges directly. bind searches the given root for six required IDs in a fixed order. It
 * throws with the resource name of the first ID not found; otherwise it builds an immutable
 * instance. inflate adds the layout's views to the parent and binds against that parent, so
 * getRoot returns the caller's container.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewLiveHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout badgeLayout;

  @NonNull
  public final TextView headerDesc;

  @NonNull
  public final TextView headerSubTitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind with all six views already confirmed present.
   */
  private ViewLiveHeaderBinding(@NonNull View rootView, @NonNull FlexboxLayout badgeLayout,
      @NonNull TextView headerDesc, @NonNull TextView headerSubTitle, @NonNull TextView headerTitle,
      @NonNull ImageView leftIcon, @NonNull View viewLine) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.headerDesc = headerDesc;
    this.headerSubTitle = headerSubTitle;
    this.headerTitle = headerTitle;
    this.leftIcon = leftIcon;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookups only search below rootView, so the header layout must already be inflated there.
   */
  @NonNull
  public static ViewLiveHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of the block; id then still names that view, which the code after
    // the block reports.
    missingId: {
      id = R.id.badge_layout;
      FlexboxLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.header_desc;
      TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      id = R.id.header_sub_title;
      TextView headerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ViewLiveHeaderBinding(rootView, badgeLayout, headerDesc, headerSubTitle,
          headerTitle, leftIcon, viewLine);
    }
    // Converts the numeric ID to its resource name, of the form package:id/entry, for a readable
    // failure message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time, instead of a null dereference when a
    // field is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new instance of {@link com.telvilia.mobile.domain.livestream.R.layout.view_live_header}
   * as a child of {@code parent}.
   *
   * @param inflater the layout inflater to use to inflate the view
   * @param parent the parent view to inflate into
   * @throws NullPointerException if {@code parent} is null
   */
  @NonNull
  public static ViewLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time guard, because @NonNull is not enforced for Java callers passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and returns parent, so the result is not kept.
    inflater.inflate(R.layout.view_live_header, parent);
    // Binds the parent, so the header's views are looked up inside the caller's container, and
    // that container becomes the root.
    return bind(parent);
  }
}
