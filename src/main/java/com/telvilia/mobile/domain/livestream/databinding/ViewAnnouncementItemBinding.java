/*
 * Binds the view_announcement_item layout to typed references for a content text and a subtitle
 * text. inflate adds the layout's views into the parent it is given and binds that parent, so the
 * binding's root is the caller's own container.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView subtitle;

  private ViewAnnouncementItemBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.content = content;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since the two-argument inflate would not attach anything
    // without a root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_announcement_item, parent);
    // Binding parent means both lookups search every view inside it, including views that were
    // there before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewAnnouncementItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // announce_content is checked before announce_subtitle; either one missing ends the block and
    // skips the constructor.
    missingId: {
      id = R.id.announce_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.announce_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ViewAnnouncementItemBinding(rootView, content, subtitle);
    }
    // If announce_subtitle is absent while announce_content is found, id holds
    // R.id.announce_subtitle and the message ends with id/announce_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
