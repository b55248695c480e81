/*
 * Binds an already inflated ConstraintLayout tree holding a barrier, a compact_kps image and
 * properties and title texts, exposing each as a typed field. Callers supply the tree to bind
 * themselves, since there is no inflate method. bind looks the ids up in a fixed order and returns
 * only when all four are present; otherwise it throws with the resource name of the first one
 * missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class CommonViewKpsExpandedInLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView compactKps;

  @NonNull
  public final TextView properties;

  @NonNull
  public final TextView title;

  private CommonViewKpsExpandedInLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView compactKps, @NonNull TextView properties,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.compactKps = compactKps;
    this.properties = properties;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewKpsExpandedInLineBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order is barrier, compact_kps, properties, title; if only properties and title are absent,
    // the exception names properties.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.compact_kps;
      ImageView compactKps = rootView.findViewById(id);
      if (compactKps == null) {
        break missingId;
      }

      id = R.id.properties;
      TextView properties = rootView.findViewById(id);
      if (properties == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new CommonViewKpsExpandedInLineBinding((ConstraintLayout) rootView, barrier,
          compactKps, properties, title);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
