/*
 * Binds a chip option layout whose FrameLayout root wraps a single option text view. Callers can
 * inflate it with no parent, inflate it with an optional parent, or bind an existing view. Because
 * the root doubles as the container field, bind searches for only one child and throws if that
 * child is absent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class LayoutCustomChipOptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as the root that getRoot returns, not a separate child view.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView optionName;

    private LayoutCustomChipOptionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull AppCompatTextView optionName) {
        this.rootView = rootView;
        this.container = container;
        this.optionName = optionName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. The layout's root params therefore have no parent to
     * resolve against, and the caller must add the view somewhere itself.
     */
    @NonNull
    public static LayoutCustomChipOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomChipOptionBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_chip_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomChipOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is taken from rootView by casting, not looked up. This is needed
            // because findChildViewById only searches beneath rootView and would never return
            // rootView itself.
            FrameLayout container = (FrameLayout) rootView;
            id = R.id.optionName;
            AppCompatTextView optionName = ViewBindings.findChildViewById(rootView, id);
            if (optionName != null) {
                return new LayoutCustomChipOptionBinding((FrameLayout) rootView, container, optionName);
            }
            // Only a missing optionName ends up here, so the message always names that id.
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg.concat(missingId2));
    }
}
