/*
 * Binds the single RecyclerView of the layout_ai_chat_interaction layout. inflate() adds the
 * layout's contents straight into the given parent and binds against that parent, so the parent
 * becomes the root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class LayoutAiChatInteractionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView messageList;

  private LayoutAiChatInteractionBinding(@NonNull View rootView,
      @NonNull RecyclerView messageList) {
    this.rootView = rootView;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runs despite @NonNull, since the annotation is not checked at run time and a null parent
    // leaves nothing to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call attaches the contents to parent, so bind() can find message_list by
    // searching parent.
    inflater.inflate(R.layout.layout_ai_chat_interaction, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAiChatInteractionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // With one required view, the block either returns the binding or exits with id set to
    // message_list.
    missingId: {
      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      return new LayoutAiChatInteractionBinding(rootView, messageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
