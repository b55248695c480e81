/*
 * Binds the unfinished-category search bar layout: a FrameLayout root with a guide text, a text
 * container, a keyword shown between left and right quote texts inside a LinearLayout, and a
 * FrameLayout search button. It follows the same inflate-then-bind path as the styleable search
 * bar binding, with one extra required child, search_bar_search_button_blue. The common views are
 * found through the same search_bar ids in both bindings.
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

public final class ViewUnfinishedCategorySearchBarBinding implements ViewBinding {
  /**
   * Stored as FrameLayout because bind casts the root; inflating a layout whose root is another
   * type fails at that cast.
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
  public final FrameLayout searchButtonBlue;

  @NonNull
  public final ConstraintLayout textContainer;

  private ViewUnfinishedCategorySearchBarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView guideText, @NonNull AppCompatTextView keyword,
      @NonNull LinearLayout keywordContainer, @NonNull AppCompatTextView keywordLeftQuote,
      @NonNull AppCompatTextView keywordRightQuote, @NonNull FrameLayout searchButtonBlue,
      @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.guideText = guideText;
    this.keyword = keyword;
    this.keywordContainer = keywordContainer;
    this.keywordLeftQuote = keywordLeftQuote;
    this.keywordRightQuote = keywordRightQuote;
    this.searchButtonBlue = searchButtonBlue;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnfinishedCategorySearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters and the new
    // root is returned. The root is then attached by addView only when attachToParent is true;
    // with false, the caller must add the root itself.
    View root = inflater.inflate(R.layout.view_unfinished_category_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnfinishedCategorySearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, each setting id first so that a break reports the first
    // absent view. For example, a layout lacking search_bar_search_button_blue passes five checks
    // and fails on the sixth.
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

      id = R.id.search_bar_search_button_blue;
      FrameLayout searchButtonBlue = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonBlue == null) {
        break missingId;
      }

      id = R.id.search_bar_text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Reached only once all seven children are found; the FrameLayout cast on the root comes
      // last.
      return new ViewUnfinishedCategorySearchBarBinding((FrameLayout) rootView, guideText, keyword,
          keywordContainer, keywordLeftQuote, keywordRightQuote, searchButtonBlue, textContainer);
    }
    // The id left by the failed step is resolved to a resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
