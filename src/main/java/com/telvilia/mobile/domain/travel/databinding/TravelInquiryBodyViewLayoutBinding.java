/*
 * Wraps the inquiry body layout: two buttons inside a button layout, an editable content field,
 * two texts and a notice layout, all under a LinearLayout root. inflate builds the tree with the
 * parent used for layout parameters, attaches it only when asked, and passes the root to bind.
 * bind looks up all seven children in a fixed order and throws a NullPointerException naming the
 * first missing id. Otherwise it exposes the views as fields set once.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

/**
 * View binding class for res/layout/travel_inquiry_body_view_layout.xml
 */
public final class TravelInquiryBodyViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonEnroll;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final EditText inquiryContent;

    @NonNull
    public final TextView inquiryText1;

    @NonNull
    public final TextView inquiryText2;

    @NonNull
    public final LinearLayout noticeLayout;

    /**
     * Private, so every instance comes from bind after all seven lookups have succeeded.
     */
    private TravelInquiryBodyViewLayoutBinding(@NonNull LinearLayout root,
            @NonNull Button buttonCancel, @NonNull Button buttonEnroll,
            @NonNull LinearLayout buttonLayout, @NonNull EditText inquiryContent,
            @NonNull TextView inquiryText1, @NonNull TextView inquiryText2,
            @NonNull LinearLayout noticeLayout) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonEnroll = buttonEnroll;
        this.buttonLayout = buttonLayout;
        this.inquiryContent = inquiryContent;
        this.inquiryText1 = inquiryText1;
        this.inquiryText2 = inquiryText2;
        this.noticeLayout = noticeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation; otherwise parent only lends its layout parameters.
     */
    @NonNull
    public static TravelInquiryBodyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.travel_inquiry_body_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelInquiryBodyViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each search, a break leaves the failing id in place. With
        // button_cancel and button_enroll found but button_layout absent, the exception names
        // button_layout and the four later lookups are skipped.
        missingId: {
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_enroll;
            Button buttonEnroll = ViewBindings.findChildViewById(rootView, id);
            if (buttonEnroll == null) {
                break missingId;
            }

            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.inquiry_content;
            EditText inquiryContent = ViewBindings.findChildViewById(rootView, id);
            if (inquiryContent == null) {
                break missingId;
            }

            id = R.id.inquiry_text1;
            TextView inquiryText1 = ViewBindings.findChildViewById(rootView, id);
            if (inquiryText1 == null) {
                break missingId;
            }

            id = R.id.inquiry_text2;
            TextView inquiryText2 = ViewBindings.findChildViewById(rootView, id);
            if (inquiryText2 == null) {
                break missingId;
            }

            id = R.id.notice_layout;
            LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since the helper searches only beneath it. A
            // root that is not a LinearLayout throws ClassCastException here, after all children
            // were found.
            return new TravelInquiryBodyViewLayoutBinding((LinearLayout) rootView, buttonCancel, buttonEnroll, buttonLayout, inquiryContent, inquiryText1, inquiryText2, noticeLayout);
        }
        // getResourceName converts the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
