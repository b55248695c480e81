/*
 * Binds five views of the threshold_banner layout, including a custom round progress bar, to typed
 * public fields. inflate puts the layout into a caller's parent and binds that parent, and bind
 * can also wrap an existing tree. Each ID is checked in order, and the first one missing aborts
 * binding with a NullPointerException that names it, so callers can use every field without null
 * checks.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.main.view.common.MlpRoundProgressBar;

public final class ThresholdBannerBinding implements ViewBinding {
    /**
     * The bound view; after inflate it is the parent argument, not the banner's own top view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView bottomText;

    /**
     * Found by the ID content, taking the first matching descendant; a parent that already holds
     * another view with this ID could have that view returned here.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final MlpRoundProgressBar progressBar;

    @NonNull
    public final TextView rightText;

    /**
     * Private; only bind calls it, after all five lookups succeed.
     */
    private ThresholdBannerBinding(@NonNull View rootView, @NonNull TextView bottomText,
            @NonNull LinearLayout content, @NonNull TextView leftText,
            @NonNull MlpRoundProgressBar progressBar, @NonNull TextView rightText) {
        this.rootView = rootView;
        this.bottomText = bottomText;
        this.content = content;
        this.leftText = leftText;
        this.progressBar = progressBar;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThresholdBannerBinding bind(@NonNull View view) {
        int id;
        // Order is bottom_text, content, left_text, progress_bar, right_text; if progress_bar and
        // right_text were both missing, the message would name progress_bar.
        missingId: {
            id = R.id.bottom_text;
            TextView bottomText = ViewBindings.findChildViewById(view, id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.left_text;
            TextView leftText = ViewBindings.findChildViewById(view, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // The found view must be the custom progress bar class; another class under this ID
            // fails with ClassCastException, not the missing-view message.
            MlpRoundProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = ViewBindings.findChildViewById(view, id);
            if (rightText == null) {
                break missingId;
            }

            return new ThresholdBannerBinding(view, bottomText, content, leftText, progressBar,
                    rightText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThresholdBannerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked first because the layout is inflated straight into parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with attachment and then calling bind on parent makes parent the root that
        // getRoot reports.
        inflater.inflate(R.layout.threshold_banner, parent);
        return ThresholdBannerBinding.bind(parent);
    }
}
