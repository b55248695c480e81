/*
 * Binds the four views of the layout_ai_chat_feedback_entity layout, a LinearLayout root holding
 * like and dislike buttons and two message texts, to typed fields. Both inflate overloads create a
 * detached root and pass it to bind(). bind() checks the four ids in order and throws on the first
 * one missing. Only then does it cast the root and build the binding.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class LayoutAiChatFeedbackEntityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind() casts the root to it, so this layout's root must stay a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dislikeButton;

  @NonNull
  public final AppCompatImageView likeButton;

  @NonNull
  public final AppCompatTextView requestMessage;

  @NonNull
  public final AppCompatTextView thankYouMessage;

  private LayoutAiChatFeedbackEntityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dislikeButton, @NonNull AppCompatImageView likeButton,
      @NonNull AppCompatTextView requestMessage, @NonNull AppCompatTextView thankYouMessage) {
    this.rootView = rootView;
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
    this.requestMessage = requestMessage;
    this.thankYouMessage = thankYouMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatFeedbackEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created with no
    // parent-derived layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiChatFeedbackEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; when attachToParent is true, though, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_ai_chat_feedback_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiChatFeedbackEntityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if feedback_request_message is missing, both button lookups succeed, id then holds
    // that message's id, and feedback_thankyou_message is never checked.
    missingId: {
      id = R.id.feedback_dislike_button;
      AppCompatImageView dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.feedback_like_button;
      AppCompatImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.feedback_request_message;
      AppCompatTextView requestMessage = ViewBindings.findChildViewById(rootView, id);
      if (requestMessage == null) {
        break missingId;
      }

      id = R.id.feedback_thankyou_message;
      AppCompatTextView thankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (thankYouMessage == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type fails with ClassCastException,
      // not the missing-view message.
      return new LayoutAiChatFeedbackEntityBinding((LinearLayout) rootView, dislikeButton,
          likeButton, requestMessage, thankYouMessage);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
