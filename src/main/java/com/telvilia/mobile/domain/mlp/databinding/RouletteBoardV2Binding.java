/*
 * Holds typed references to the six named views of the roulette_board_v2 layout, so callers need
 * no findViewById casts. A caller either passes an existing view to bind, or calls inflate, which
 * adds the layout to a parent and then binds that parent. bind looks up each view by ID in a fixed
 * order and stops at the first one it cannot find, naming that ID in the exception. A binding that
 * is built therefore has no null field, and getRoot reports whatever view was bound.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class RouletteBoardV2Binding implements ViewBinding {
    /**
     * Root of the binding: the view handed to bind, which after inflate is the parent rather than
     * a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView firstLineText;

    @NonNull
    public final TextButton inactiveButton;

    @NonNull
    public final LinearLayoutCompat inactiveDesc;

    @NonNull
    public final ConstraintLayout rewardContainer;

    @NonNull
    public final TextView secondLineText;

    /**
     * Private, so instances come only from bind or inflate, and only after every view has been
     * found.
     */
    private RouletteBoardV2Binding(@NonNull View rootView, @NonNull ImageView backgroundImage,
            @NonNull TextView firstLineText, @NonNull TextButton inactiveButton,
            @NonNull LinearLayoutCompat inactiveDesc, @NonNull ConstraintLayout rewardContainer,
            @NonNull TextView secondLineText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.firstLineText = firstLineText;
        this.inactiveButton = inactiveButton;
        this.inactiveDesc = inactiveDesc;
        this.rewardContainer = rewardContainer;
        this.secondLineText = secondLineText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RouletteBoardV2Binding bind(@NonNull View view) {
        // Holds the ID being looked up; after a break it still names the view that was not found,
        // which the message below reports.
        int id;
        // A labeled block lets each failed lookup jump to one shared throw instead of repeating it
        // six times; reaching the return means all six views were found.
        missingId: {
            id = R.id.background_img;
            // Searches beneath view for the ID; a view with this ID but a different class fails
            // the assignment with ClassCastException rather than coming back null.
            ImageView backgroundImage = ViewBindings.findChildViewById(view, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.first_line_text;
            TextView firstLineText = ViewBindings.findChildViewById(view, id);
            if (firstLineText == null) {
                break missingId;
            }

            id = R.id.inactive_button;
            TextButton inactiveButton = ViewBindings.findChildViewById(view, id);
            if (inactiveButton == null) {
                break missingId;
            }

            id = R.id.inactive_desc;
            LinearLayoutCompat inactiveDesc = ViewBindings.findChildViewById(view, id);
            if (inactiveDesc == null) {
                break missingId;
            }

            id = R.id.reward_container;
            ConstraintLayout rewardContainer = ViewBindings.findChildViewById(view, id);
            if (rewardContainer == null) {
                break missingId;
            }

            id = R.id.second_line_text;
            TextView secondLineText = ViewBindings.findChildViewById(view, id);
            if (secondLineText == null) {
                break missingId;
            }

            return new RouletteBoardV2Binding(view, backgroundImage, firstLineText, inactiveButton,
                    inactiveDesc, rewardContainer, secondLineText);
        }
        // getResourceName turns the int ID into its resource name, so a missing inactive_desc, for
        // example, is reported by name rather than by number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RouletteBoardV2Binding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout is added straight into parent, so a null parent is rejected up front with the
        // argument's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, and bind then searches
        // parent; if parent already held a view with one of these IDs, the lookup could return
        // that one instead.
        inflater.inflate(R.layout.roulette_board_v2, parent);
        return RouletteBoardV2Binding.bind(parent);
    }
}
