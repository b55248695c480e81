/*
 * Binds the views of the styleable search bar layout: a FrameLayout root holding a guide text, a
 * text container, and a keyword row that puts a keyword between left and right quote texts.
 * inflate builds the layout using the parent only as a source of layout params, attaches it when
 * asked, then calls bind. bind looks up all six child views and throws if any one is absent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewStyleableSearchBarBinding implements ViewBinding {
  /**
   * Kept as FrameLayout because bind casts the given root to that type; a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView guideText;

  @NonNull
  public final AppCompatTextView keyword;

  @NonNull
  public final LinearLayout keywordContainer;

  @NonNull
  public final AppCompatTextView keywordLeftQuote;

  @NonNull
  public final AppCompatTextView keywordRightQuote;

  @NonNull
  public final ConstraintLayout textContainer;

  private ViewStyleableSearchBarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView guideText, @NonNull AppCompatTextView keyword,
      @NonNull LinearLayout keywordContainer, @NonNull AppCompatTextView keywordLeftQuote,
      @NonNull AppCompatTextView keywordRightQuote, @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.guideText = guideText;
    this.keyword = keyword;
    this.keywordContainer = keywordContainer;
    this.keywordLeftQuote = keywordLeftQuote;
    this.keywordRightQuote = keywordRightQuote;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStyleableSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new layout root rather than the parent, so
    // bind receives the FrameLayout itself; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.view_styleable_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStyleableSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. The first null breaks out with id still holding that
    // view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.search_bar_guide_text;
      AppCompatTextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.search_bar_keyword;
      AppCompatTextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.search_bar_keyword_container;
      LinearLayout keywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (keywordContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_keyword_left_quote;
      AppCompatTextView keywordLeftQuote = ViewBindings.findChildViewById(rootView, id);
      if (keywordLeftQuote == null) {
        break missingId;
      }

      id = R.id.search_bar_keyword_right_quote;
      AppCompatTextView keywordRightQuote = ViewBindings.findChildViewById(rootView, id);
      if (keywordRightQuote == null) {
        break missingId;
      }

      id = R.id.search_bar_text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, so a wrong root type is detected
      // after the missing-view checks.
      return new ViewStyleableSearchBarBinding((FrameLayout) rootView, guideText, keyword,
          keywordContainer, keywordLeftQuote, keywordRightQuote, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
