/*
 * Binds the six views of the layout_ai_chat_history_status layout to typed fields. The layout's
 * LinearLayoutCompat root holds an error area made of containers, a title, a description and a
 * retry button, plus a loading indicator image. inflate() creates the root detached, optionally
 * adds it to the parent, and hands it to bind(). bind() checks each id in a fixed order and throws
 * a NullPointerException naming the first one not found. It casts the root and builds the binding
 * only when all six lookups succeed.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class LayoutAiChatHistoryStatusBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so the layout's root must be that class for the cast in bind() to
   * pass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatTextView errorDescription;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final LinearLayout errorTitleContainer;

  /**
   * Looked up by iv_chat_loading_indicator, an id that differs from the field name.
   */
  @NonNull
  public final ImageView loadingIndicator;

  /**
   * A ButtonComponentView from the imported button package rather than an android.widget.Button;
   * the view at retry_button must be that class.
   */
  @NonNull
  public final ButtonComponentView retryButton;

  private LayoutAiChatHistoryStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout errorContainer, @NonNull AppCompatTextView errorDescription,
      @NonNull AppCompatTextView errorTitle, @NonNull LinearLayout errorTitleContainer,
      @NonNull ImageView loadingIndicator, @NonNull ButtonComponentView retryButton) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.errorTitleContainer = errorTitleContainer;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag calls addView on it.
   */
  @NonNull
  public static LayoutAiChatHistoryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching it lets the root take layout params from parent
    // before the optional addView below.
    View root = inflater.inflate(R.layout.layout_ai_chat_history_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiChatHistoryStatusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if error_title_container is missing, the first three lookups succeed, id is left at
    // that container's id, and the loading indicator and retry button are never checked.
    missingId: {
      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_description;
      AppCompatTextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_title;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_title_container;
      LinearLayout errorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_chat_loading_indicator;
      ImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.retry_button;
      // The declared type is enforced at this assignment, so a view of another class at
      // retry_button throws ClassCastException before the null check.
      ButtonComponentView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed.
      return new LayoutAiChatHistoryStatusBinding((LinearLayoutCompat) rootView, errorContainer,
          errorDescription, errorTitle, errorTitleContainer, loadingIndicator, retryButton);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
