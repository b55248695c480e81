/*
 * Binds the baseline piece of the attribute recommendation chart: a plain line view and its label,
 * under a ConstraintLayout root. inflate creates the tree and defers to bind, which finds both
 * children by ID and builds the binding only if both exist. Otherwise it throws with the missing
 * view's resource name.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

//from inc_attribute_recommendation_chart_baseline.xml
public final class IncAttributeRecommendationChartBaselineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the line ID is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView lineText;

  private IncAttributeRecommendationChartBaselineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView lineText) {
    this.rootView = rootView;
    this.line = line;
    this.lineText = lineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncAttributeRecommendationChartBaselineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; when attachToParent is true the root is added below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.inc_attribute_recommendation_chart_baseline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAttributeRecommendationChartBaselineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // The line is checked before line_text, so if both are absent the message names line.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_text;
      TextView lineText = rootView.findViewById(id);
      if (lineText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new IncAttributeRecommendationChartBaselineBinding((ConstraintLayout) rootView, line,
          lineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
