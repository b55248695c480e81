/*
 * View binding for custom_layout_announcement_view_v2: inflates into a required parent, then binds
 * the flag container, content text and icon, with parent as root. Compared with the first
 * announcement binding it has no title view and adds the ConstraintLayout container.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

/**
 * A view binding for the layout file named {@code custom_layout_announcement_view_v2.xml}.
 */
public final class CustomLayoutAnnouncementViewV2Binding implements ViewBinding {
  private final View rootView;

  /**
   * If the view found under this ID is not a ConstraintLayout, the assignment in bind throws
   * ClassCastException.
   */
  public final ConstraintLayout announceFlagContainer;

  public final TextView announcementContent;

  public final ImageView announcementIcon;

  private CustomLayoutAnnouncementViewV2Binding(View rootView,
      ConstraintLayout announceFlagContainer, TextView announcementContent,
      ImageView announcementIcon) {
    this.rootView = rootView;
    this.announceFlagContainer = announceFlagContainer;
    this.announcementContent = announcementContent;
    this.announcementIcon = announcementIcon;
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

  public static CustomLayoutAnnouncementViewV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent stops here with message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_layout_announcement_view_v2, parent);
    // bind receives parent, so all three lookups search within it.
    return bind(parent);
  }

  /**
   * Lookups run container, content, icon; the first null ends the block, so later IDs are not
   * checked.
   */
  public static CustomLayoutAnnouncementViewV2Binding bind(View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.announce_flag_container;
      ConstraintLayout announceFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (announceFlagContainer == null) {
        break missingId;
      }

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

      return new CustomLayoutAnnouncementViewV2Binding(rootView, announceFlagContainer,
          announcementContent, announcementIcon);
    }
    // Example: a parent lacking announcement_content yields a message with that ID's full name,
    // even if announcement_icon is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
