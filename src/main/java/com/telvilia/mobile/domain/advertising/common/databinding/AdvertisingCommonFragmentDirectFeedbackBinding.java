/*
 * Binds the direct feedback layout: a LinearLayout root holding an EditText for the feedback text
 * and two text views named count and hint. inflate creates the layout and passes its root to bind.
 * bind finds the three children by id in turn and builds the binding only if all of them exist;
 * otherwise it throws with the missing id's name.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.common.R;

public final class AdvertisingCommonFragmentDirectFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText directFeedback;

  @NonNull
  public final TextView hint;

  private AdvertisingCommonFragmentDirectFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView count, @NonNull EditText directFeedback, @NonNull TextView hint) {
    this.rootView = rootView;
    this.count = count;
    this.directFeedback = directFeedback;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent, if given, only supplies layout params during inflation. Attaching happens
   * afterwards through addView and requires a non-null parent.
   */
  @NonNull
  public static AdvertisingCommonFragmentDirectFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advertising_common_fragment_direct_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingCommonFragmentDirectFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // id keeps the last id tried, so a failure at hint reports hint even though count and
    // directFeedback were found.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.directFeedback;
      EditText directFeedback = rootView.findViewById(id);
      if (directFeedback == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      return new AdvertisingCommonFragmentDirectFeedbackBinding((LinearLayout) rootView, count,
          directFeedback, hint);
    }
    // Builds the message from the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
