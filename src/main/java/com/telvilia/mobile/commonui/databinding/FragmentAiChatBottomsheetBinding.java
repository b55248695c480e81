/*
 * Binds the AI chat bottom sheet layout, whose root is a ConstraintLayout, to typed fields for its
 * header views, the chat list, a scroll-down button and the query input row. inflate builds the
 * layout under an optional parent without attaching it, attaches it only when asked, and passes
 * the new root to bind. bind resolves twelve ids under that root in a fixed order and throws on
 * the first one that is missing, so any binding it returns has every field set.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentAiChatBottomsheetBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the root to that type, and getRoot returns it so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that takes its position from the edge of the views it references; it
   * is exposed here like the visible views.
   */
  @NonNull
  public final Barrier headerBarrier;

  /**
   * A FlexboxLayout from the Google flexbox library, which wraps its children onto new lines as
   * space runs out.
   */
  @NonNull
  public final FlexboxLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final AppCompatTextView headerTooltipText;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final AppCompatImageView headerEndIcon;

  @NonNull
  public final AppCompatImageView headerStartIcon;

  @NonNull
  public final AppCompatImageButton scrollDownFab;

  @NonNull
  public final AppCompatEditText userQueryInput;

  @NonNull
  public final LinearLayout userQueryInputLayout;

  @NonNull
  public final ImageButton userQuerySendButton;

  private FragmentAiChatBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier headerBarrier, @NonNull FlexboxLayout headerContainer,
      @NonNull View headerDivider, @NonNull AppCompatTextView headerTitle,
      @NonNull AppCompatTextView headerTooltipText, @NonNull RecyclerView chatList,
      @NonNull AppCompatImageView headerEndIcon, @NonNull AppCompatImageView headerStartIcon,
      @NonNull AppCompatImageButton scrollDownFab, @NonNull AppCompatEditText userQueryInput,
      @NonNull LinearLayout userQueryInputLayout, @NonNull ImageButton userQuerySendButton) {
    this.rootView = rootView;
    this.headerBarrier = headerBarrier;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.headerTitle = headerTitle;
    this.headerTooltipText = headerTooltipText;
    this.chatList = chatList;
    this.headerEndIcon = headerEndIcon;
    this.headerStartIcon = headerStartIcon;
    this.scrollDownFab = scrollDownFab;
    this.userQueryInput = userQueryInput;
    this.userQueryInputLayout = userQueryInputLayout;
    this.userQuerySendButton = userQuerySendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatBottomsheetBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so once a lookup fails it identifies the
    // missing view for the error below. Lookups stop at the first failure, and later ids are never
    // checked.
    int id;
    missingId: {
      id = R.id.ai_chat_bottom_sheet_header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.ai_chat_bottom_sheet_header_container;
      FlexboxLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ai_chat_bottom_sheet_header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.ai_chat_bottom_sheet_header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ai_chat_bottom_sheet_header_tooltip_text;
      AppCompatTextView headerTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (headerTooltipText == null) {
        break missingId;
      }

      id = R.id.ai_chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.header_end_icon;
      AppCompatImageView headerEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerEndIcon == null) {
        break missingId;
      }

      id = R.id.header_start_icon;
      AppCompatImageView headerStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerStartIcon == null) {
        break missingId;
      }

      id = R.id.scrollDownFab;
      AppCompatImageButton scrollDownFab = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownFab == null) {
        break missingId;
      }

      id = R.id.user_query_input_edit_text;
      AppCompatEditText userQueryInput = ViewBindings.findChildViewById(rootView, id);
      if (userQueryInput == null) {
        break missingId;
      }

      id = R.id.user_query_input_layout;
      LinearLayout userQueryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userQueryInputLayout == null) {
        break missingId;
      }

      id = R.id.user_query_send_button;
      ImageButton userQuerySendButton = ViewBindings.findChildViewById(rootView, id);
      if (userQuerySendButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all twelve child lookups have succeeded.
      return new FragmentAiChatBottomsheetBinding((ConstraintLayout) rootView, headerBarrier,
          headerContainer, headerDivider, headerTitle, headerTooltipText, chatList, headerEndIcon,
          headerStartIcon, scrollDownFab, userQueryInput, userQueryInputLayout,
          userQuerySendButton);
    }
    // Example: if the layout lacks user_query_send_button, the eleven earlier lookups succeed, id
    // is left at that button's id, and getResourceName turns it into the package-qualified name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAiChatBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params for the new root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_ai_chat_bottomsheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so the lookups and the ConstraintLayout
    // cast apply to the layout's own top view.
    return bind(root);
  }
}
