/*
 * Holds typed, final references to the root and the fifteen required child views of layout
 * adult_child_popup_accommodation_view, so callers can reach them without repeated id lookups.
 * inflate builds the view tree, optionally adds it to a parent, and always hands the root to bind.
 * bind finds every child by id in a fixed order. It then either calls the private constructor or
 * throws an exception that names the first id it could not find. Once an instance exists, none of
 * its references can change.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class AdultChildPopupAccommodationViewBinding implements ViewBinding {
    /**
     * The view passed to bind and returned by getRoot. It is kept private, so callers reach it
     * only through the ViewBinding interface.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aboveSelectLayout;

    /**
     * Typed as RelativeLayout here, while AdultChildPopupViewBinding types the same id as
     * LinearLayout, so code shared between the two popups must not assume either layout class.
     */
    @NonNull
    public final RelativeLayout adultSelectLayout;

    @NonNull
    public final TextView adultText;

    @NonNull
    public final ImageButton buttonAdultMinus;

    @NonNull
    public final ImageButton buttonAdultPlus;

    @NonNull
    public final ImageButton buttonChildMinus;

    @NonNull
    public final ImageButton buttonChildPlus;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final View childSelectDivider;

    /**
     * Also a RelativeLayout here, matching adultSelectLayout. In AdultChildPopupViewBinding both
     * of these are LinearLayout.
     */
    @NonNull
    public final RelativeLayout childSelectLayout;

    @NonNull
    public final TextView childText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final View footerDelimiter;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, which passes every argument only after confirming
     * that its lookup returned non-null.
     */
    private AdultChildPopupAccommodationViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aboveSelectLayout, @NonNull RelativeLayout adultSelectLayout,
            @NonNull TextView adultText, @NonNull ImageButton buttonAdultMinus,
            @NonNull ImageButton buttonAdultPlus, @NonNull ImageButton buttonChildMinus,
            @NonNull ImageButton buttonChildPlus, @NonNull Button cancelButton,
            @NonNull View childSelectDivider, @NonNull RelativeLayout childSelectLayout,
            @NonNull TextView childText, @NonNull Button confirmButton, @NonNull View footerDelimiter,
            @NonNull LinearLayout layoutFooter, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.aboveSelectLayout = aboveSelectLayout;
        this.adultSelectLayout = adultSelectLayout;
        this.adultText = adultText;
        this.buttonAdultMinus = buttonAdultMinus;
        this.buttonAdultPlus = buttonAdultPlus;
        this.buttonChildMinus = buttonChildMinus;
        this.buttonChildPlus = buttonChildPlus;
        this.cancelButton = cancelButton;
        this.childSelectDivider = childSelectDivider;
        this.childSelectLayout = childSelectLayout;
        this.childText = childText;
        this.confirmButton = confirmButton;
        this.footerDelimiter = footerDelimiter;
        this.layoutFooter = layoutFooter;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and then adds the root itself when attachToParent is true. parent may be
     * null only when attachToParent is false, because addView is called on it with no null check.
     */
    @NonNull
    public static AdultChildPopupAccommodationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.adult_child_popup_accommodation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required child is missing the exception is thrown
        // even though the root is already inside parent.
        return bind(root);
    }

    /**
     * Each required child is fetched with ViewBindings.findChildViewById, which searches the views
     * below rootView and returns null when none has the id. The lookups stop at the first null, so
     * a constructed binding never holds a null field.
     */
    @NonNull
    public static AdultChildPopupAccommodationViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labeled block sends every failed lookup to the same error path. id still holds the
        // id that was being searched. For example, if both adult_text and child_text are absent,
        // the lookups stop at adult_text, and only that id is reported.
        missingId: {
            // id is set before each lookup because the error path after the block reads it to name
            // the missing view.
            id = R.id.above_select_layout;
            LinearLayout aboveSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboveSelectLayout == null) {
                break missingId;
            }

            id = R.id.adult_select_layout;
            RelativeLayout adultSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (adultSelectLayout == null) {
                break missingId;
            }

            id = R.id.adult_text;
            TextView adultText = ViewBindings.findChildViewById(rootView, id);
            if (adultText == null) {
                break missingId;
            }

            id = R.id.button_adult_minus;
            ImageButton buttonAdultMinus = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdultMinus == null) {
                break missingId;
            }

            id = R.id.button_adult_plus;
            ImageButton buttonAdultPlus = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdultPlus == null) {
                break missingId;
            }

            id = R.id.button_child_minus;
            ImageButton buttonChildMinus = ViewBindings.findChildViewById(rootView, id);
            if (buttonChildMinus == null) {
                break missingId;
            }

            id = R.id.button_child_plus;
            ImageButton buttonChildPlus = ViewBindings.findChildViewById(rootView, id);
            if (buttonChildPlus == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.child_select_divider;
            View childSelectDivider = ViewBindings.findChildViewById(rootView, id);
            if (childSelectDivider == null) {
                break missingId;
            }

            id = R.id.child_select_layout;
            RelativeLayout childSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (childSelectLayout == null) {
                break missingId;
            }

            id = R.id.child_text;
            TextView childText = ViewBindings.findChildViewById(rootView, id);
            if (childText == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.footer_delimiter;
            View footerDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (footerDelimiter == null) {
                break missingId;
            }

            id = R.id.layout_footer;
            LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new AdultChildPopupAccommodationViewBinding((LinearLayout) rootView,
                    aboveSelectLayout, adultSelectLayout, adultText, buttonAdultMinus,
                    buttonAdultPlus, buttonChildMinus, buttonChildPlus, cancelButton,
                    childSelectDivider, childSelectLayout, childText, confirmButton, footerDelimiter,
                    layoutFooter, recyclerView);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/name, so
        // the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // This line is reached only through a break, so the message always names exactly one id:
        // the first missing one in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
