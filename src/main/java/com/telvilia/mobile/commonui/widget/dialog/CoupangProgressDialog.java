/*
 * Progress dialog whose constructor swaps the indeterminate indicator for a circular progress
 * drawable. The drawable's stroke width, sweep speed, rotation speed and colour all come from
 * resources. Because the styling happens during construction, every instance carries it before it
 * is shown.
 */
package com.telvilia.mobile.commonui.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.progressbar.smoothprogressbar.CircularProgressDrawable;

/**
 * Wrapper for {@link android.app.ProgressDialog}
 */
public class CoupangProgressDialog extends ProgressDialog {

    /**
     * @see {@link ProgressDialog#ProgressDialog(Context)}
     * @param context An activity context
     */
    public CoupangProgressDialog(final Context context) {
        super(context);
        applyProgressStyle(context);
    }

    /**
     * Style the {@link ProgressDialog}
     * @param context
     */
    private void applyProgressStyle(final Context context) {
        final Resources res = context.getResources();
        final float strokeWidth = res.getDimension(R.dimen.progressbar_stroke_width_large);
        // The speeds are stored as string resources and parsed here, so a non-numeric value makes
        // Float.parseFloat throw NumberFormatException out of the constructor.
        final float sweepSpeed = Float.parseFloat(res.getString(R.string.cpb_default_sweep_speed));
        final float rotationSpeed = Float.parseFloat(res.getString(R.string.cpb_default_rotation_speed));

        final CircularProgressDrawable indeterminateProgress = new CircularProgressDrawable.Builder(context)
                .sweepSpeed(sweepSpeed)
                .rotationSpeed(rotationSpeed)
                .strokeWidth(strokeWidth)
                .color(res.getColor(R.color.progress_bar_color))
                .build();

        setIndeterminateDrawable(indeterminateProgress);
    }
}
