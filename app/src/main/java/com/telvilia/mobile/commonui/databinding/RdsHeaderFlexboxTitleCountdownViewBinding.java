/*
 * Wraps a countdown header layout so callers get typed references to its flexbox title and its
 * hour, minute and second text views. A binding is built either by inflating the layout into an
 * existing parent or by passing an already inflated view to bind. Both paths end in the private
 * constructor, which only stores the references.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

public final class RdsHeaderFlexboxTitleCountdownViewBinding implements ViewBinding {

    public final FlexboxLayout flexboxTitle;

    public final TextView hour;

    public final TextView minute;

    public final TextView second;

    private final View rootView;

    private RdsHeaderFlexboxTitleCountdownViewBinding(@NonNull View view, @NonNull FlexboxLayout flexboxLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = view;
        this.flexboxTitle = flexboxLayout;
        this.hour = textView;
        this.minute = textView2;
        this.second = textView3;
    }

    /**
     * Looks up the four required children by ID in a fixed order and stops at the first one that
     * is absent. The id variable is reassigned before each lookup, so the exception names the
     * missing view. For example, if the title and hour are found but the minute is not, the
     * message ends with the resource name of R.id.minute. A child that has the right ID but a
     * different class fails its cast with ClassCastException instead.
     */
    @NonNull
    public static RdsHeaderFlexboxTitleCountdownViewBinding bind(@NonNull View view) {
        int id = R.id.flexbox_title;
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
        if (flexboxLayout != null) {
            id = R.id.hour;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.minute;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.second;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        return new RdsHeaderFlexboxTitleCountdownViewBinding(view, flexboxLayout, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The two-argument inflate attaches the layout to the non-null parent, and the parent is then
     * bound, so getRoot returns the parent itself. A null parent throws before anything is
     * inflated.
     */
    @NonNull
    public static RdsHeaderFlexboxTitleCountdownViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.rds_header_flexbox_title_countdown_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
