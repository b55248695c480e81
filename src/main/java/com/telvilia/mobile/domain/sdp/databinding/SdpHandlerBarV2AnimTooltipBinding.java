/*
 * Binds a tooltip whose views are inflated straight into a caller-supplied parent, so that parent
 * becomes the binding's root. inflate requires a non-null parent: it inflates into it and then
 * runs bind on the parent itself. bind finds the two arrows, container, guideline, the plain and
 * fading labels, and the shadow by id, then stores them. The root is kept as a plain View with no
 * cast, so any view tree containing these ids can be bound.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.FadingTextView;

public final class SdpHandlerBarV2AnimTooltipBinding implements ViewBinding {
    /**
     * Typed as View because it is whatever view bind received, which after inflate is the caller's
     * parent, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView bottomArrow;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final FadingTextView labelAnim;

    @NonNull
    public final View shadow;

    @NonNull
    public final ImageView topArrow;

    private SdpHandlerBarV2AnimTooltipBinding(@NonNull View rootView,
            @NonNull ImageView bottomArrow, @NonNull ConstraintLayout container,
            @NonNull Guideline horizontalGuideline, @NonNull AppCompatTextView label,
            @NonNull FadingTextView labelAnim, @NonNull View shadow, @NonNull ImageView topArrow) {
        this.rootView = rootView;
        this.bottomArrow = bottomArrow;
        this.container = container;
        this.horizontalGuideline = horizontalGuideline;
        this.label = label;
        this.labelAnim = labelAnim;
        this.shadow = shadow;
        this.topArrow = topArrow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SdpHandlerBarV2AnimTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here with a
        // NullPointerException whose message is just "parent", before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the new views to parent. Its return value is not kept
        // because parent is what gets bound next.
        inflater.inflate(R.layout.sdp_handler_bar_v2_anim_tooltip, parent);
        // Because parent is bound rather than a fresh root, the lookups search all of parent's
        // descendants, including any views it held before this call.
        return bind(parent);
    }

    @NonNull
    public static SdpHandlerBarV2AnimTooltipBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id so it can be reported.
        int id;
        // Checks run bottom_arrow first and top_arrow last, so the first absent id in that
        // sequence is the one named in the exception.
        missingId: {
            id = R.id.bottom_arrow;
            ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
            if (bottomArrow == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.horizontalGuideline;
            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.label_anim;
            FadingTextView labelAnim = ViewBindings.findChildViewById(rootView, id);
            if (labelAnim == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.top_arrow;
            ImageView topArrow = ViewBindings.findChildViewById(rootView, id);
            if (topArrow == null) {
                break missingId;
            }

            // No cast is applied to rootView, since the constructor accepts any View as root.
            return new SdpHandlerBarV2AnimTooltipBinding(rootView, bottomArrow, container,
                    horizontalGuideline, label, labelAnim, shadow, topArrow);
        }
        // id holds the id of the lookup that returned null when control reaches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
