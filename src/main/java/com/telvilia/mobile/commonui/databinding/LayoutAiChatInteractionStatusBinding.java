/*
 * Binds the AI chat interaction status layout, a LinearLayoutCompat root holding a
 * loading-indicator group and an error group, to one object of final fields. The loading group has
 * an image and a message; the error group has a title, a description and a retry button. inflate
 * creates the layout without attaching it, optionally adds it to a parent, and passes the new root
 * to bind. bind finds each of the eight children in turn and either builds the binding or throws,
 * naming the first absent id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class LayoutAiChatInteractionStatusBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat, so getRoot gives callers that type without a cast. bind casts
     * the view it receives to this type.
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

    @NonNull
    public final ImageView ivChatLoadingIndicator;

    @NonNull
    public final LinearLayout loadingIndicatorContainer;

    @NonNull
    public final ButtonComponentView retryButton;

    @NonNull
    public final TextView tvChatLoadingIndicatorMessage;

    private LayoutAiChatInteractionStatusBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout errorContainer, @NonNull AppCompatTextView errorDescription,
            @NonNull AppCompatTextView errorTitle, @NonNull LinearLayout errorTitleContainer,
            @NonNull ImageView ivChatLoadingIndicator, @NonNull LinearLayout loadingIndicatorContainer,
            @NonNull ButtonComponentView retryButton, @NonNull TextView tvChatLoadingIndicatorMessage) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.errorDescription = errorDescription;
        this.errorTitle = errorTitle;
        this.errorTitleContainer = errorTitleContainer;
        this.ivChatLoadingIndicator = ivChatLoadingIndicator;
        this.loadingIndicatorContainer = loadingIndicatorContainer;
        this.retryButton = retryButton;
        this.tvChatLoadingIndicatorMessage = tvChatLoadingIndicatorMessage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static LayoutAiChatInteractionStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the layout's own root instead of parent.
        // parent still supplies the layout params, and root is what gets bound.
        View root = inflater.inflate(R.layout.layout_ai_chat_interaction_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's LinearLayoutCompat root. Any other type fails with a
     * ClassCastException at the final cast, even if all the children are found.
     */
    @NonNull
    public static LayoutAiChatInteractionStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Every assignment to id happens before its lookup, so id always names the view being
            // searched at the moment a null result ends the checks.
            id = R.id.error_container;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer != null) {
                id = R.id.error_description;
                AppCompatTextView errorDescription = ViewBindings.findChildViewById(rootView, id);
                if (errorDescription != null) {
                    id = R.id.error_title;
                    AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
                    if (errorTitle != null) {
                        id = R.id.error_title_container;
                        LinearLayout errorTitleContainer = ViewBindings.findChildViewById(rootView, id);
                        if (errorTitleContainer != null) {
                            id = R.id.iv_chat_loading_indicator;
                            ImageView ivChatLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
                            if (ivChatLoadingIndicator != null) {
                                id = R.id.loading_indicator_container;
                                LinearLayout loadingIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
                                if (loadingIndicatorContainer != null) {
                                    id = R.id.retry_button;
                                    ButtonComponentView retryButton = ViewBindings.findChildViewById(rootView, id);
                                    if (retryButton != null) {
                                        id = R.id.tv_chat_loading_indicator_message;
                                        TextView tvChatLoadingIndicatorMessage = ViewBindings.findChildViewById(rootView, id);
                                        if (tvChatLoadingIndicatorMessage != null) {
                                            return new LayoutAiChatInteractionStatusBinding((LinearLayoutCompat) rootView,
                                                    errorContainer, errorDescription, errorTitle, errorTitleContainer,
                                                    ivChatLoadingIndicator, loadingIndicatorContainer, retryButton,
                                                    tvChatLoadingIndicatorMessage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only a null lookup leads here. For example, a layout without retry_button stops with
            // id equal to R.id.retry_button, and tv_chat_loading_indicator_message is never
            // checked.
            break missingId;
        }
        // The numeric id is converted to its resource name for the message. If that id is not
        // defined in rootView's resources, getResourceName throws its own exception instead.
        String missingId2 = rootView.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg.concat(missingId2));
    }
}
