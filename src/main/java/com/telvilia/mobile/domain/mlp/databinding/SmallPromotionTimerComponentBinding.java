/*
 * Gives typed access to the seven text views of the small_promotion_timer_component layout. The
 * layout is either inflated into a caller's parent, which then serves as the root, or an existing
 * view is passed to bind. bind resolves the IDs one by one in a fixed order and throws at the
 * first missing one, naming it. The private constructor is reached only when all seven are
 * present, and the final public fields let callers write to the views but not swap them.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class SmallPromotionTimerComponentBinding implements ViewBinding {
    /**
     * Whatever bind received; after inflate, this is the parent rather than a view from the
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView hourMiddleText;

    @NonNull
    public final TextView hourText;

    @NonNull
    public final TextView minuteMiddleText;

    @NonNull
    public final TextView minuteText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView suffixText;

    /**
     * The parameters are positional and all seven views share the TextView type, so swapping two
     * arguments in bind would still compile and bind the wrong text; this order must match the
     * call at the end of bind.
     */
    private SmallPromotionTimerComponentBinding(@NonNull View rootView,
            @NonNull TextView descText, @NonNull TextView hourMiddleText,
            @NonNull TextView hourText, @NonNull TextView minuteMiddleText,
            @NonNull TextView minuteText, @NonNull TextView secondText,
            @NonNull TextView suffixText) {
        this.rootView = rootView;
        this.descText = descText;
        this.hourMiddleText = hourMiddleText;
        this.hourText = hourText;
        this.minuteMiddleText = minuteMiddleText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.suffixText = suffixText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SmallPromotionTimerComponentBinding bind(@NonNull View view) {
        int id;
        // Because every view here is a TextView, a view with a right ID but a wrong class throws
        // ClassCastException, while a missing ID reaches the throw after this block.
        missingId: {
            id = R.id.desc_text;
            TextView descText = ViewBindings.findChildViewById(view, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.hour_middle_text;
            TextView hourMiddleText = ViewBindings.findChildViewById(view, id);
            if (hourMiddleText == null) {
                break missingId;
            }

            id = R.id.hour_text;
            TextView hourText = ViewBindings.findChildViewById(view, id);
            if (hourText == null) {
                break missingId;
            }

            id = R.id.minute_middle_text;
            TextView minuteMiddleText = ViewBindings.findChildViewById(view, id);
            if (minuteMiddleText == null) {
                break missingId;
            }

            id = R.id.minute_text;
            TextView minuteText = ViewBindings.findChildViewById(view, id);
            if (minuteText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.suffix_text;
            TextView suffixText = ViewBindings.findChildViewById(view, id);
            if (suffixText == null) {
                break missingId;
            }

            // hourMiddleText comes before hourText here and in the constructor; keep both lists in
            // step when adding or removing a view.
            return new SmallPromotionTimerComponentBinding(view, descText, hourMiddleText, hourText,
                    minuteMiddleText, minuteText, secondText, suffixText);
        }
        // Example: if minute_text is absent, desc_text through minute_middle_text were found, id
        // holds minute_text's ID, and the message ends with its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SmallPromotionTimerComponentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejected early, since the layout cannot be inflated into a missing parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent, then binds parent so that its subtree supplies
        // the seven IDs.
        inflater.inflate(R.layout.small_promotion_timer_component, parent);
        return SmallPromotionTimerComponentBinding.bind(parent);
    }
}
