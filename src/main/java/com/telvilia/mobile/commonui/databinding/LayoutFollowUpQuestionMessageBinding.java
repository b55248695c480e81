/*
 * Binds a follow-up question message layout: a LinearLayout root with a title text and a
 * LinearLayout meant to hold the question list. inflate creates the layout, optionally attaches it
 * to a parent, then binds the root. bind requires both children and throws, naming whichever is
 * missing first.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class LayoutFollowUpQuestionMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only this container is bound; any views placed inside it are not fields of the binding.
     */
    @NonNull
    public final LinearLayout questionList;

    @NonNull
    public final AppCompatTextView title;

    private LayoutFollowUpQuestionMessageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout questionList, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.questionList = questionList;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFollowUpQuestionMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is this layout's root. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_follow_up_question_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFollowUpQuestionMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // question_list is checked before title. If both are missing, the exception names
            // question_list only.
            id = R.id.question_list;
            LinearLayout questionList = ViewBindings.findChildViewById(rootView, id);
            if (questionList != null) {
                id = R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new LayoutFollowUpQuestionMessageBinding((LinearLayout) rootView, questionList, title);
                }
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg.concat(missingId2));
    }
}
