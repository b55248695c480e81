/*
 * Binds the four required text views of the FAQ item layout to typed final fields: a name and a
 * content text for both the question and the answer. inflate attaches the layout into a given
 * parent and binds that parent as the root; bind resolves each ID and throws, naming the first one
 * missing.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewFaqItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Field names drop the tv_ prefix of their IDs, so answerContent is bound from
   * tv_answer_content. Search the layout by the prefixed ID, not the field name.
   */
  @NonNull
  public final TextView answerContent;

  @NonNull
  public final TextView answerName;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionName;

  private ViewFaqItemBinding(@NonNull View rootView, @NonNull TextView answerContent,
      @NonNull TextView answerName, @NonNull TextView questionContent,
      @NonNull TextView questionName) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.answerName = answerName;
    this.questionContent = questionContent;
    this.questionName = questionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because the annotation is not enforced at runtime. The parent then hosts the inflated
    // children and is itself the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_faq_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFaqItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups check the answer views before the question views. If tv_answer_name is missing, the
    // exception names it and the two question IDs are never checked.
    missingId: {
      id = R.id.tv_answer_content;
      TextView answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      TextView answerName = ViewBindings.findChildViewById(rootView, id);
      if (answerName == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      TextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      return new ViewFaqItemBinding(rootView, answerContent, answerName, questionContent,
          questionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
