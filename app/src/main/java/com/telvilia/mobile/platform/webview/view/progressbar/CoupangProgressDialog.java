/*
 * Progress dialog that swaps in a CircularProgressDrawable as soon as it is constructed. The
 * stroke width is always the large dimension; the speeds and color come from the same resources
 * used by the progress bar view in this package.
 */
package com.telvilia.mobile.platform.webview.view.progressbar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;

import com.telvilia.mobile.platform.webview.R;
import com.telvilia.mobile.platform.webview.view.progressbar.smoothprogressbar.CircularProgressDrawable;

public class CoupangProgressDialog extends ProgressDialog {

    public CoupangProgressDialog(final Context context) {
        super(context);
        setupDrawable(context);
    }

    private void setupDrawable(Context context) {
        // Resources come from the passed context, since this dialog is not a view.
        Resources resources = context.getResources();
        float strokeWidth = resources.getDimension(R.dimen.coupangwebview_progressbar_stroke_width_large);
        // Both speeds are parsed from string resources, so a malformed value fails in the
        // constructor and the dialog is never created.
        float sweepSpeed = Float.parseFloat(resources.getString(R.string.coupangwebview_cpb_default_sweep_speed));
        float rotationSpeed = Float.parseFloat(resources.getString(R.string.coupangwebview_cpb_default_rotation_speed));

        int color = resources.getColor(R.color.progress_bar_color);
        CircularProgressDrawable.Builder builder = new CircularProgressDrawable.Builder(context)
                .sweepSpeed(sweepSpeed)
                .rotationSpeed(rotationSpeed)
                .strokeWidth(strokeWidth)
                .color(color);
        CircularProgressDrawable drawable = builder.build();
        // Set from the constructor, so the drawable is in place before the dialog is first shown.
        setIndeterminateDrawable(drawable);
    }
}
