/*
 * View binding for custom_layout_announcement_view that inflates into a required parent and binds
 * three children, the content text, icon and title text, using parent as root. A missing child
 * makes bind throw naming that child's ID.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

/**
 * A view binding for the layout file named {@code custom_layout_announcement_view.xml}.
 */
public final class CustomLayoutAnnouncementViewBinding implements ViewBinding {
  /**
   * Holds the View given to bind; after inflate it is the parent itself, not a new view.
   */
  private final View rootView;

  public final TextView announcementContent;

  public final ImageView announcementIcon;

  public final TextView announcementTitle;

  private CustomLayoutAnnouncementViewBinding(View rootView, TextView announcementContent,
      ImageView announcementIcon, TextView announcementTitle) {
    this.rootView = rootView;
    this.announcementContent = announcementContent;
    this.announcementIcon = announcementIcon;
    this.announcementTitle = announcementTitle;
  }

  /**
   * Returns the root of the inflated hierarchy.
   *
   * @return The inflated root view.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  public static CustomLayoutAnnouncementViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Null parent is rejected up front because there would be nothing to inflate into or bind
    // against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new children to parent at once, so no addView follows.
    inflater.inflate(R.layout.custom_layout_announcement_view, parent);
    return bind(parent);
  }

  /**
   * Views are looked up in the order content, icon, title; so with icon and title both absent the
   * message names announcement_icon.
   */
  public static CustomLayoutAnnouncementViewBinding bind(View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.announcement_content;
      TextView announcementContent = ViewBindings.findChildViewById(rootView, id);
      if (announcementContent == null) {
        break missingId;
      }

      id = R.id.announcement_icon;
      ImageView announcementIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcementIcon == null) {
        break missingId;
      }

      id = R.id.announcement_title;
      TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      return new CustomLayoutAnnouncementViewBinding(rootView, announcementContent, announcementIcon,
          announcementTitle);
    }
    // Only reached through a break, so id holds the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
