/*
 * Binds a chat text message layout made of a FrameLayout root, a messageContainer FrameLayout and
 * a textMessage text view. inflate creates the layout_text_chat_message tree and passes its root
 * to bind. bind checks messageContainer first, then textMessage, and throws with the name of the
 * first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class LayoutTextChatMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final AppCompatTextView textMessage;

  private LayoutTextChatMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout messageContainer, @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets false, so it returns the layout root that bind casts to FrameLayout.
   * Attaching happens through addView only when asked, and then parent must be non-null.
   */
  @NonNull
  public static LayoutTextChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextChatMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block with id holding that lookup's id, for the message
    // below.
    missingId: {
      id = R.id.message_container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new LayoutTextChatMessageBinding((FrameLayout) rootView, messageContainer, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
