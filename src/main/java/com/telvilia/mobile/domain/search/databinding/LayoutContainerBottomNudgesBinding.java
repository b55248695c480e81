/*
 * Binds two bottom nudge views, a MessageBoxComponentView and a ShadowingMessageBox, which the
 * layout inflates directly into a caller's container. inflate attaches the layout's views to
 * parent and then binds parent, so the binding's root is that container and both views are looked
 * up beneath it. bind throws for the first of the two ids it cannot find.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.ShadowingMessageBox;
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView;

/**
 * LayoutContainerBottomNudges 뷰바인딩 클래스
 *
 * <p>LayoutId : R.layout.layout_container_bottom_nudges</p>
 */
public final class LayoutContainerBottomNudgesBinding implements ViewBinding {
    /**
     * Plain View because it is whatever bind receives, which after inflate is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MessageBoxComponentView messageBoxComponent;

    @NonNull
    public final ShadowingMessageBox shadowingMessageBox;

    private LayoutContainerBottomNudgesBinding(@NonNull View rootView,
                                               @NonNull MessageBoxComponentView messageBoxComponent,
                                               @NonNull ShadowingMessageBox shadowingMessageBox) {
        this.rootView = rootView;
        this.messageBoxComponent = messageBoxComponent;
        this.shadowingMessageBox = shadowingMessageBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContainerBottomNudgesBinding inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        // This check is explicit because @NonNull is not enforced at run time; a null parent fails
        // here before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing parent as root attaches the inflated views to it; the returned view is parent
        // itself, so it is not kept.
        inflater.inflate(R.layout.layout_container_bottom_nudges, parent);
        // The lookups search all of parent's children, including any views it held before this
        // call.
        return bind(parent);
    }

    @NonNull
    public static LayoutContainerBottomNudgesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.message_box_component;
            MessageBoxComponentView messageBoxComponent = ViewBindings.findChildViewById(rootView, id);
            if (messageBoxComponent == null) {
                break missingId;
            }

            id = R.id.shadowing_message_box;
            ShadowingMessageBox shadowingMessageBox = ViewBindings.findChildViewById(rootView, id);
            if (shadowingMessageBox == null) {
                break missingId;
            }

            // No cast is made on the root, so any View is accepted.
            return new LayoutContainerBottomNudgesBinding(rootView, messageBoxComponent, shadowingMessageBox);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
