/*
 * Holds typed, final references to the root and the fifteen required child views of layout
 * adult_child_popup_view. inflate creates the tree and passes its root to bind. bind looks up each
 * child by id in a fixed order and builds the instance through the private constructor, or throws
 * an exception naming the first id it could not find. It has the same ids as
 * AdultChildPopupAccommodationViewBinding, but here both adultSelectLayout and childSelectLayout
 * are LinearLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class AdultChildPopupViewBinding implements ViewBinding {
    /**
     * The view that bind received. It is returned by getRoot and is otherwise not exposed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aboveSelectLayout;

    /**
     * LinearLayout in this binding. The accommodation variant types this id as RelativeLayout, so
     * the two fields are not interchangeable.
     */
    @NonNull
    public final LinearLayout adultSelectLayout;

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
     * Also LinearLayout here, unlike the RelativeLayout that the accommodation variant uses for
     * the same id.
     */
    @NonNull
    public final LinearLayout childSelectLayout;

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
     * Only bind calls this, and it supplies each child after its null check, so every field is
     * non-null.
     */
    private AdultChildPopupViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aboveSelectLayout, @NonNull LinearLayout adultSelectLayout,
            @NonNull TextView adultText, @NonNull ImageButton buttonAdultMinus,
            @NonNull ImageButton buttonAdultPlus, @NonNull ImageButton buttonChildMinus,
            @NonNull ImageButton buttonChildPlus, @NonNull Button cancelButton,
            @NonNull View childSelectDivider, @NonNull LinearLayout childSelectLayout,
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
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly. With attachToParent false, a null parent is accepted.
     */
    @NonNull
    public static AdultChildPopupViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, but parent still supplies layout parameters. Attaching
        // happens on the next lines so that bind always sees the same root.
        View root = inflater.inflate(R.layout.adult_child_popup_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing child raises the exception while the root
        // stays added to parent.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches only the views below rootView and returns null when
     * the id is absent. Each result is checked before the next lookup, so the constructor runs
     * only when all fifteen views were found.
     */
    @NonNull
    public static AdultChildPopupViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the shared error path, carrying
        // the id it was searching for. For example, if only recycler_view is absent, all fourteen
        // earlier lookups succeed, and the message names recycler_view.
        missingId: {
            // Each id is stored in the outer variable before its lookup, because after a break
            // that variable is the only record of which view was missing.
            id = R.id.above_select_layout;
            LinearLayout aboveSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboveSelectLayout == null) {
                break missingId;
            }

            id = R.id.adult_select_layout;
            LinearLayout adultSelectLayout = ViewBindings.findChildViewById(rootView, id);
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
            LinearLayout childSelectLayout = ViewBindings.findChildViewById(rootView, id);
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

            // If rootView is not a LinearLayout, the cast throws ClassCastException. This can
            // happen only after every child lookup has passed.
            return new AdultChildPopupViewBinding((LinearLayout) rootView, aboveSelectLayout,
                    adultSelectLayout, adultText, buttonAdultMinus, buttonAdultPlus,
                    buttonChildMinus, buttonChildPlus, cancelButton, childSelectDivider,
                    childSelectLayout, childText, confirmButton, footerDelimiter, layoutFooter,
                    recyclerView);
        }
        // The numeric id is converted to its full resource name, of the form package:id/name, so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only via break, so it reports one id: the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
