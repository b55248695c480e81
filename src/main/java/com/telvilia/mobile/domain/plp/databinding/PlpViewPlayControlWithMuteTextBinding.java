/*
 * Binds the play control layout, whose RelativeLayout root holds a mute icon, a mute layout, a
 * mute text and a play icon. bind looks up the four children by ID in a fixed order; the first one
 * it cannot find ends the search with a NullPointerException that names that ID. inflate creates
 * the view tree unattached, adds it to the parent when asked, and then runs the same bind.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.R;

public final class PlpViewPlayControlWithMuteTextBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView muteImage;

    @NonNull
    public final LinearLayout muteLayout;

    @NonNull
    public final AppCompatTextView muteText;

    @NonNull
    public final ImageView playImage;

    private PlpViewPlayControlWithMuteTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView muteImage, @NonNull LinearLayout muteLayout, @NonNull AppCompatTextView muteText, @NonNull ImageView playImage) {
        this.rootView = rootView;
        this.muteImage = muteImage;
        this.muteLayout = muteLayout;
        this.muteText = muteText;
        this.playImage = playImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlpViewPlayControlWithMuteTextBinding bind(@NonNull View view) {

        // id is set before each lookup so that, after a break, it still holds the ID that was not
        // found.
        int id;
        // The labeled block returns on success; any break skips the constructor call and falls
        // through to the throw below.
        missingId: {
            id = R.id.mute;
            ImageView muteImage = view.findViewById(id);
            if (muteImage == null) {
                break missingId;
            }

            id = R.id.mute_layout;
            LinearLayout muteLayout = view.findViewById(id);
            if (muteLayout == null) {
                break missingId;
            }

            id = R.id.mute_text;
            AppCompatTextView muteText = view.findViewById(id);
            if (muteText == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView playImage = view.findViewById(id);
            if (playImage == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all four children are found; a
            // different root type throws ClassCastException.
            return new PlpViewPlayControlWithMuteTextBinding((RelativeLayout) view, muteImage, muteLayout, muteText,
                    playImage);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlpViewPlayControlWithMuteTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; the view is added by hand below, and parent
        // must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.plp_view_play_control_with_mute_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
