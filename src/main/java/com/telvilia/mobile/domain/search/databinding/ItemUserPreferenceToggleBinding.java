/*
 * Binds a preference row made of a text label and a Toggle, with the layout's views inflated
 * straight into a caller's container. inflate adds them under parent and binds parent itself, so
 * getRoot returns the caller's ViewGroup rather than a new view. bind then finds the text and the
 * toggle by id, throwing for the first one absent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Toggle;

/**
 * ItemUserPreferenceToggle 뷰바인딩 클래스
 *
 * <p>LayoutId : R.layout.item_user_preference_toggle</p>
 */
public final class ItemUserPreferenceToggleBinding implements ViewBinding {
    /**
     * Typed as plain View because bind stores whatever root it is given, which after inflate is
     * the parent passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView preferenceText;

    @NonNull
    public final Toggle preferenceToggle;

    private ItemUserPreferenceToggleBinding(@NonNull View rootView, @NonNull TextView preferenceText,
                                            @NonNull Toggle preferenceToggle) {
        this.rootView = rootView;
        this.preferenceText = preferenceText;
        this.preferenceToggle = preferenceToggle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserPreferenceToggleBinding inflate(@NonNull LayoutInflater inflater,
                                                          @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so this explicit test fails with the message
        // "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this call attaches the inflated views to parent; its return value
        // is parent itself, so it is not kept, and parent is bound next.
        inflater.inflate(R.layout.item_user_preference_toggle, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemUserPreferenceToggleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.preference_text;
            TextView preferenceText = ViewBindings.findChildViewById(rootView, id);
            if (preferenceText == null) {
                break missingId;
            }

            id = R.id.preference_toggle;
            Toggle preferenceToggle = ViewBindings.findChildViewById(rootView, id);
            if (preferenceToggle == null) {
                break missingId;
            }

            // No cast is made on the root here, so any View is accepted.
            return new ItemUserPreferenceToggleBinding(rootView, preferenceText, preferenceToggle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
