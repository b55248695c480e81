/*
 * Indeterminate progress bar that replaces its drawable with a CircularProgressDrawable styled
 * from app resources. Both constructors call init, which reads a size type from XML attributes and
 * then calls setupDrawable, which picks the stroke width by that type. The order matters: type
 * must be set before setupDrawable reads it. In the layout editor a plain drawable is used and no
 * resources are read.
 */
package com.telvilia.mobile.platform.webview.view.progressbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.telvilia.mobile.platform.webview.R;
import com.telvilia.mobile.platform.webview.view.progressbar.smoothprogressbar.CircularProgressDrawable;

public class CoupangProgressBar extends ProgressBar {

    /**
     * Stays LARGE when no attributes are given or the attribute is missing, since the attribute
     * default 0 maps to LARGE.
     */
    private Type type = Type.LARGE;

    public CoupangProgressBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CoupangProgressBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void setupDrawable(Context context) {
        Resources resources = getResources();
        // SMALL selects the small stroke-width dimension; every other type, which here is only
        // LARGE, uses the large one.
        float strokeWidth = resources.getDimension(type == Type.SMALL ? R.dimen.coupangwebview_progressbar_stroke_width_small : R.dimen.coupangwebview_progressbar_stroke_width_large);
        // Speeds are stored as string resources and parsed, so a value that is not a valid float
        // throws NumberFormatException during view construction.
        float sweepSpeed = Float.parseFloat(resources.getString(R.string.coupangwebview_cpb_default_sweep_speed));
        float rotationSpeed = Float.parseFloat(resources.getString(R.string.coupangwebview_cpb_default_rotation_speed));

        int color = resources.getColor(R.color.progress_bar_color);
        CircularProgressDrawable.Builder builder = new CircularProgressDrawable.Builder(context)
                .sweepSpeed(sweepSpeed)
                .rotationSpeed(rotationSpeed)
                .strokeWidth(strokeWidth)
                .color(color);
        CircularProgressDrawable drawable = builder.build();
        setIndeterminateDrawable(drawable);
    }

    private void init(final Context context, AttributeSet attrs) {
        // Returns before reading styled attributes or resources, so preview rendering never
        // reaches setupDrawable.
        if (this.isInEditMode()) {
            CircularProgressDrawable d = new CircularProgressDrawable.Builder(context, true).build();
            setIndeterminateDrawable(d);
            return;
        }

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.CoupangWebviewProgressBar);

            // An attribute value of 1 gives SMALL; 0, a missing attribute or any out-of-range
            // value gives LARGE through Type.get.
            type = Type.get(ta.getInt(
                    R.styleable.CoupangWebviewProgressBar_couapngwebviewProgressBarType, 0));
            // Recycled right after the single read because setupDrawable does not use the
            // TypedArray.
            ta.recycle();
        }

        setupDrawable(context);
    }

    public enum Type {
        LARGE, SMALL;

        public static Type get(int value) {
            // Clamps bad input to the first constant: get(-1) and get(5) both return LARGE, and
            // get(1) returns SMALL.
            if(value < 0 || value >= Type.values().length) value = 0;
            return Type.values()[value];
        }
    }
}
