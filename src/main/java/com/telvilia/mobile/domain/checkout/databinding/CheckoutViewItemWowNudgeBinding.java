/*
 * Binds a nudge row under a ConstraintLayout: a bottom guideline, a container, an icon, a title, a
 * toggle and a tooltip. bind resolves all six children by ID in a fixed sequence and throws as
 * soon as any is absent. inflate creates the layout detached, attaches it only when asked, and
 * then binds it. The design-system toggle and tooltip are exposed as public fields so callers can
 * wire up state and messages.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.Toggle;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class CheckoutViewItemWowNudgeBinding implements ViewBinding {

    /**
     * The guideline is bound like any other child, so the layout must declare it under this ID or
     * bind fails even though it draws nothing.
     */
    @NonNull
    public final Guideline wowNudgeBottomGuideline;

    @NonNull
    public final LinearLayout wowNudgeContainer;

    @NonNull
    public final ImageView wowNudgeIcon;

    @NonNull
    public final TextView wowNudgeTitle;

    @NonNull
    public final Toggle wowNudgeToggle;

    @NonNull
    public final TooltipV2 wowNudgeTooltip;
    /**
     * The ConstraintLayout received by bind, cast from the view passed in.
     */
    private final ConstraintLayout rootView;

    private CheckoutViewItemWowNudgeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull Toggle toggle, @NonNull TooltipV2 tooltipV2) {
        this.rootView = constraintLayout;
        this.wowNudgeBottomGuideline = guideline;
        this.wowNudgeContainer = linearLayout;
        this.wowNudgeIcon = imageView;
        this.wowNudgeTitle = textView;
        this.wowNudgeToggle = toggle;
        this.wowNudgeTooltip = tooltipV2;
    }

    @NonNull
    public static CheckoutViewItemWowNudgeBinding bind(@NonNull View view) {
        // The order is guideline, container, icon, title, toggle, tooltip. Because i is reassigned
        // before each lookup, a failure names only the first missing ID, even if later ones are
        // missing too.
        int i = R.id.wow_nudge_bottom_guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline != null) {
            i = R.id.wow_nudge_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.wow_nudge_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.wow_nudge_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.wow_nudge_toggle;
                        // The cast assumes the view with this ID is the design-system Toggle; any
                        // other widget type under this ID throws ClassCastException.
                        Toggle toggle = (Toggle) ViewBindings.findChildViewById(view, i);
                        if (toggle != null) {
                            i = R.id.wow_nudge_tooltip;
                            TooltipV2 tooltipV2 = (TooltipV2) ViewBindings.findChildViewById(view, i);
                            if (tooltipV2 != null) {
                                // Reached only when all six lookups succeed; a root that is not a
                                // ConstraintLayout throws ClassCastException here.
                                return new CheckoutViewItemWowNudgeBinding((ConstraintLayout) view, guideline, linearLayout, imageView, textView, toggle, tooltipV2);
                            }
                        }
                    }
                }
            }
        }
        // For example, if both the toggle and the tooltip are missing, the loop stops at the
        // toggle and the message names wow_nudge_toggle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CheckoutViewItemWowNudgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so that the new view, not the parent, is returned and
        // bound.
        View inflate = layoutInflater.inflate(R.layout.checkout_view_item_wow_nudge, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
