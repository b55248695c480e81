/*
 * Binds the business AI summary layout to one object of final view fields: the summary text, its
 * container, the thumbs-up and thumbs-down feedback icons, the see-more button and two flexbox
 * rows. A caller gets an instance from inflate, which puts the layout straight into a given parent
 * and then binds that parent. It can also call bind on a view that already holds those children.
 * bind looks each child up in a fixed order and either returns a fully filled binding or throws,
 * naming the first id it could not find, so no public field is ever null.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutBusinessAiSummaryViewBinding implements ViewBinding {
    /**
     * The root of the binding. When the binding comes from inflate, this is the caller's parent
     * rather than a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView aiSummary;

    @NonNull
    public final LinearLayout aiSummaryContainer;

    @NonNull
    public final LinearLayout feedbackIconsContainer;

    @NonNull
    public final FlexboxLayout flexboxBelowAiSummary;

    @NonNull
    public final AppCompatImageButton seeMore;

    @NonNull
    public final FlexboxLayout seeMoreToggleFlexbox;

    @NonNull
    public final AppCompatImageView thumbsDownIcon;

    @NonNull
    public final AppCompatImageView thumbsUpIcon;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found.
     */
    private LayoutBusinessAiSummaryViewBinding(@NonNull View rootView, @NonNull AppCompatTextView aiSummary,
            @NonNull LinearLayout aiSummaryContainer, @NonNull LinearLayout feedbackIconsContainer,
            @NonNull FlexboxLayout flexboxBelowAiSummary, @NonNull AppCompatImageButton seeMore,
            @NonNull FlexboxLayout seeMoreToggleFlexbox, @NonNull AppCompatImageView thumbsDownIcon,
            @NonNull AppCompatImageView thumbsUpIcon) {
        this.rootView = rootView;
        this.aiSummary = aiSummary;
        this.aiSummaryContainer = aiSummaryContainer;
        this.feedbackIconsContainer = feedbackIconsContainer;
        this.flexboxBelowAiSummary = flexboxBelowAiSummary;
        this.seeMore = seeMore;
        this.seeMoreToggleFlexbox = seeMoreToggleFlexbox;
        this.thumbsDownIcon = thumbsDownIcon;
        this.thumbsUpIcon = thumbsUpIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate call attaches the layout's views to parent directly, and parent
     * itself is then bound, so getRoot returns the caller's parent. A null parent throws
     * NullPointerException with the message "parent" before anything is inflated.
     */
    @NonNull
    public static LayoutBusinessAiSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_business_ai_summary_view, parent);
        return bind(parent);
    }

    /**
     * ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
     * rootView must therefore be a container that holds every listed id.
     */
    @NonNull
    public static LayoutBusinessAiSummaryViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, if the lookup fails, id still holds the
            // missing id when control leaves the block.
            id = R.id.ai_summary;
            AppCompatTextView aiSummary = ViewBindings.findChildViewById(rootView, id);
            if (aiSummary != null) {
                id = R.id.ai_summary_container;
                LinearLayout aiSummaryContainer = ViewBindings.findChildViewById(rootView, id);
                if (aiSummaryContainer != null) {
                    id = R.id.feedback_icons_container;
                    LinearLayout feedbackIconsContainer = ViewBindings.findChildViewById(rootView, id);
                    if (feedbackIconsContainer != null) {
                        id = R.id.flexbox_below_ai_summary;
                        FlexboxLayout flexboxBelowAiSummary = ViewBindings.findChildViewById(rootView, id);
                        if (flexboxBelowAiSummary != null) {
                            id = R.id.see_more;
                            AppCompatImageButton seeMore = ViewBindings.findChildViewById(rootView, id);
                            if (seeMore != null) {
                                id = R.id.see_more_toggle_flexbox;
                                FlexboxLayout seeMoreToggleFlexbox = ViewBindings.findChildViewById(rootView, id);
                                if (seeMoreToggleFlexbox != null) {
                                    id = R.id.thumbs_down_icon;
                                    AppCompatImageView thumbsDownIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (thumbsDownIcon != null) {
                                        id = R.id.thumbs_up_icon;
                                        AppCompatImageView thumbsUpIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (thumbsUpIcon != null) {
                                            return new LayoutBusinessAiSummaryViewBinding(rootView, aiSummary,
                                                    aiSummaryContainer, feedbackIconsContainer, flexboxBelowAiSummary,
                                                    seeMore, seeMoreToggleFlexbox, thumbsDownIcon, thumbsUpIcon);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. Checking stops at the first missing view:
            // if see_more is absent, id is R.id.see_more and the two thumbs ids are never
            // searched.
            break missingId;
        }
        // getResourceName turns the numeric id into a full name of the form package:id/entry, so
        // the exception message names the missing view.
        String missingId2 = rootView.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg.concat(missingId2));
    }
}
