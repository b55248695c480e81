/*
 * Binds the room announcement screen under a NestedScrollView root: a header row with an icon and
 * a title, a RecyclerView list and a progress bar, all required. bind looks them up in that order
 * and throws at the first missing ID.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;

public final class FragmentRoomAnnouncementBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout announceHeader;

  @NonNull
  public final ImageView announceIcon;

  @NonNull
  public final TextView announceTitle;

  /**
   * Bound from R.id.dialog_list_rv, so the field name differs from the ID.
   */
  @NonNull
  public final RecyclerView dialogList;

  /**
   * Bound from R.id.progressbar.
   */
  @NonNull
  public final CoupangProgressBar progressBar;

  private FragmentRoomAnnouncementBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout announceHeader, @NonNull ImageView announceIcon,
      @NonNull TextView announceTitle, @NonNull RecyclerView dialogList,
      @NonNull CoupangProgressBar progressBar) {
    this.rootView = rootView;
    this.announceHeader = announceHeader;
    this.announceIcon = announceIcon;
    this.announceTitle = announceTitle;
    this.dialogList = dialogList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it on the first missing view. For
    // example, with progressbar absent, the four earlier views are found and the error names
    // progressbar.
    missingId: {
      id = R.id.announce_header;
      LinearLayout announceHeader = rootView.findViewById(id);
      if (announceHeader == null) {
        break missingId;
      }

      id = R.id.announce_icon;
      ImageView announceIcon = rootView.findViewById(id);
      if (announceIcon == null) {
        break missingId;
      }

      id = R.id.announce_title;
      TextView announceTitle = rootView.findViewById(id);
      if (announceTitle == null) {
        break missingId;
      }

      id = R.id.dialog_list_rv;
      RecyclerView dialogList = rootView.findViewById(id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CoupangProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new FragmentRoomAnnouncementBinding((NestedScrollView) rootView, announceHeader,
          announceIcon, announceTitle, dialogList, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
