/*
 * Binds the event confirmation dialog: a ConstraintLayout root with a title, a description, a
 * privacy text, two text-view buttons and a Guideline. bind requires all six children and throws,
 * naming the first absent one. A returned instance exposes each as a non-null public field. The
 * privacy_content and title IDs also appear in other bindings, but each binding searches only
 * below its own root.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class DialogEventConfrimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelDesc;

  @NonNull
  public final TextView goBackButton;

  /**
   * A Guideline draws nothing, yet bind still requires it. The layout must keep a Guideline with
   * ID guide_line, or bind throws.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TextView title;

  /**
   * Parameter order follows the lookup order in bind. Every argument has already been found
   * non-null by the time it arrives.
   */
  private DialogEventConfrimBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelDesc, @NonNull TextView goBackButton,
      @NonNull Guideline guideLine, @NonNull TextView privacyContent,
      @NonNull TextView sureButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelDesc = cancelDesc;
    this.goBackButton = goBackButton;
    this.guideLine = guideLine;
    this.privacyContent = privacyContent;
    this.sureButton = sureButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Six lookups run: cancel_desc, go_back_button, guide_line, privacy_content, sure_button, title.
   * The first null result breaks out with id still set. For example, with sure_button missing, the
   * first four succeed, title is never searched, and the message names sure_button.
   */
  @NonNull
  public static DialogEventConfrimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_desc;
      TextView cancelDesc = ViewBindings.findChildViewById(rootView, id);
      if (cancelDesc == null) {
        break missingId;
      }

      id = R.id.go_back_button;
      TextView goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      TextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.sure_button;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all six children are found. The cast to ConstraintLayout throws
      // ClassCastException for a root of another type.
      return new DialogEventConfrimBinding((ConstraintLayout) rootView, cancelDesc, goBackButton,
          guideLine, privacyContent, sureButton, title);
    }
    // Reached only by break. getResourceName gives the readable ID name used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
