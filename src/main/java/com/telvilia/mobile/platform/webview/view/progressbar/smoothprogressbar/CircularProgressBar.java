/*
 * Indeterminate progress bar whose CircularProgressDrawable is configured from styled XML
 * attributes. Each attribute falls back to a resource default, and a colors array attribute, when
 * present and non-empty, takes precedence over the single color. In the layout editor it installs
 * a plain drawable and skips all attribute reading.
 */
package com.telvilia.mobile.platform.webview.view.progressbar.smoothprogressbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.telvilia.mobile.platform.webview.R;

public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context, AttributeSet attrs) {
        // Passes cpbStyle as the default style attribute, so a theme value for it supplies
        // defaults before per-view XML attributes apply.
        this(context, attrs, R.attr.cpbStyle);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Returns early so previews never touch styled attributes or resource lookups.
        if (this.isInEditMode()) {
            CircularProgressDrawable d = new CircularProgressDrawable.Builder(context, true).build();
            setIndeterminateDrawable(d);
            return;
        }

        Resources res = context.getResources();
        // Attributes resolve in order: the view's XML, then the defStyle theme attribute, then the
        // resource defaults given at each read below.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CoupangWebviewCircularProgressBar, defStyle, 0);

        int color = a.getColor(
                R.styleable.CoupangWebviewCircularProgressBar_cpb_color,
                res.getColor(R.color.coupangwebview_cpb_default_color));
        float strokeWidth = a.getDimension(
                R.styleable.CoupangWebviewCircularProgressBar_cpb_stroke_width,
                res.getDimension(R.dimen.coupangwebview_cpb_default_stroke_width));
        float sweepSpeed = a.getFloat(
                R.styleable.CoupangWebviewCircularProgressBar_cpb_sweep_speed,
                Float.parseFloat(res.getString(R.string.coupangwebview_cpb_default_sweep_speed)));
        float rotationSpeed = a.getFloat(
                R.styleable.CoupangWebviewCircularProgressBar_cpb_rotation_speed,
                Float.parseFloat(res.getString(R.string.coupangwebview_cpb_default_rotation_speed)));
        // A resource id of 0 means the colors attribute was not set.
        int colorsId = a.getResourceId(R.styleable.CoupangWebviewCircularProgressBar_cpb_colors, 0);
        int minSweepAngle = a.getInteger(
                R.styleable.CoupangWebviewCircularProgressBar_cpb_min_sweep_angle,
                res.getInteger(R.integer.coupangwebview_cpb_default_min_sweep_angle));
        int maxSweepAngle = a.getInteger(
                R.styleable.CoupangWebviewCircularProgressBar_cpb_max_sweep_angle,
                res.getInteger(R.integer.coupangwebview_cpb_default_max_sweep_angle));
        // Recycled once every value is read; colorsId is only an int id, so the array can still be
        // loaded afterwards.
        a.recycle();

        int[] colors = null;
        // Loaded only for a real id; otherwise colors stays null and the single color is used.
        if (colorsId != 0)
            colors = res.getIntArray(colorsId);

        CircularProgressDrawable.Builder builder = new CircularProgressDrawable.Builder(context)
                .sweepSpeed(sweepSpeed)
                .rotationSpeed(rotationSpeed)
                .strokeWidth(strokeWidth)
                .minSweepAngle(minSweepAngle)
                .maxSweepAngle(maxSweepAngle);

        // A null or empty array falls back to the single color, so the drawable always receives
        // some color setting.
        if (colors != null && colors.length > 0)
            builder.colors(colors);
        else
            builder.color(color);

        setIndeterminateDrawable(builder.build());
    }
}
