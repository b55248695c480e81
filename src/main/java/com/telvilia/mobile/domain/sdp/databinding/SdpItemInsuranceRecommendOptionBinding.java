/*
 * Binds a list option layout rooted in a RelativeLayout, exposing a radio button, the title, price
 * and description texts, and a LinearLayout container. There are two inflate overloads. The
 * one-argument form fills in no parent and no attaching; the three-argument form inflates and
 * delegates to bind. bind finds every child by id and throws a NullPointerException naming the
 * first missing one instead of returning a partial object.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class SdpItemInsuranceRecommendOptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the id layout_des; the field name repeats that id as it stands.
     */
    @NonNull
    public final LinearLayout layoutDes;

    @NonNull
    public final RadioButton radioItem;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textTitle;

    private SdpItemInsuranceRecommendOptionBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout layoutDes, @NonNull RadioButton radioItem,
            @NonNull TextView textDescription, @NonNull TextView textPrice,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.layoutDes = layoutDes;
        this.radioItem = radioItem;
        this.textDescription = textDescription;
        this.textPrice = textPrice;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdpItemInsuranceRecommendOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params come from a parent, and passing false keeps
        // parent.addView from ever being reached with null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SdpItemInsuranceRecommendOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and, if requested, attached once on the next line.
        View root = inflater.inflate(R.layout.sdp_item_insurance_recommend_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdpItemInsuranceRecommendOptionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id so it can be reported.
        int id;
        // Five lookups run from layout_des to text_title. A root that is not a ViewGroup fails at
        // layout_des, the first of them.
        missingId: {
            id = R.id.layout_des;
            LinearLayout layoutDes = ViewBindings.findChildViewById(rootView, id);
            if (layoutDes == null) {
                break missingId;
            }

            id = R.id.radio_item;
            // The found view is cast to RadioButton on assignment; a view of another type with
            // this id throws ClassCastException instead of being reported as missing.
            RadioButton radioItem = ViewBindings.findChildViewById(rootView, id);
            if (radioItem == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_price;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast is the only check on the root's type and runs after every
            // child was found.
            return new SdpItemInsuranceRecommendOptionBinding((RelativeLayout) rootView, layoutDes,
                    radioItem, textDescription, textPrice, textTitle);
        }
        // id still names the failed lookup, and its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
