/*
 * Binds the view_announcement_item_new layout to typed references for a content text and a title
 * text. inflate places the layout's views inside the given parent and then binds that parent, so
 * getRoot returns the same container the caller supplied.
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

public final class ViewAnnouncementItemNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private ViewAnnouncementItemNewBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnouncementItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent, because without a root the two-argument inflate returns views
    // attached to nothing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_announcement_item_new, parent);
    // The parent, not a fresh root, is searched, so lookups see every view already inside it as
    // well as the new ones.
    return bind(parent);
  }

  @NonNull
  public static ViewAnnouncementItemNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // tv_content is looked up before tv_title; the first null leaves the block with id pointing at
    // that view.
    missingId: {
      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAnnouncementItemNewBinding(rootView, content, title);
    }
    // For example, a missing tv_content gives a message ending with id/tv_content, and tv_title is
    // not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
