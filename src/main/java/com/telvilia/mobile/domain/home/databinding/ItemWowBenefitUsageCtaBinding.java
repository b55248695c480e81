/*
 * Wraps the item_wow_benefit_usage_cta layout, whose root RelativeLayout holds a FlexboxLayout
 * container. inflate builds the view tree detached, attaches it only if asked, and hands the root
 * to bind. bind finds multi_type_container and returns a binding holding both views. If that id is
 * absent, bind throws NullPointerException naming the resource instead of returning.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.home.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemWowBenefitUsageCtaBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FlexboxLayout multiTypeContainer;

    private ItemWowBenefitUsageCtaBinding(@NonNull RelativeLayout rootView,
                                          @NonNull FlexboxLayout multiTypeContainer) {
        this.rootView = rootView;
        this.multiTypeContainer = multiTypeContainer;
    }

    @NonNull
    public static ItemWowBenefitUsageCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true, a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_wow_benefit_usage_cta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWowBenefitUsageCtaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.multi_type_container;
            // The cast throws ClassCastException if the view with this id is not a FlexboxLayout,
            // while a missing view yields null and takes the break.
            FlexboxLayout multiTypeContainer = (FlexboxLayout) rootView.findViewById(id);
            if (multiTypeContainer == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemWowBenefitUsageCtaBinding((RelativeLayout) rootView, multiTypeContainer);
        }
        // id still names multi_type_container here, and it is turned into its full resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
