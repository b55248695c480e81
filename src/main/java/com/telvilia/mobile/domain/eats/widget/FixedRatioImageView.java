/*
 * Image view that keeps a fixed aspect ratio read from its `radio` XML attribute. The constructors
 * read the attribute through readAttributes, and parseRatio turns a "width:height" string into a
 * height-to-width factor. onMeasure then resizes one dimension from the other after the normal
 * measure pass. A ratio of zero, the default when the attribute is absent or unparsable, leaves
 * the superclass measurement untouched.
 */
package com.telvilia.mobile.domain.eats.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telvilia.mobile.domain.eats.R;

public class FixedRatioImageView extends AppCompatImageView {
    /**
     * Height divided by width; 0 turns resizing off.
     */
    private float aspectRatio;

    public FixedRatioImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public FixedRatioImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void parseRatio(String ratioStr) {
        if (ratioStr != null) {
            int sepIdx = ratioStr.indexOf(":");
            // The separator must exist and must not be the last character, so "16:" is ignored.
            // ":9" passes this check, but parsing the empty width throws, the exception is
            // swallowed, and the ratio is left unchanged.
            if (sepIdx != -1 && sepIdx != ratioStr.length() - 1) {
                try {
                    String w = ratioStr.substring(0, sepIdx);
                    String h = ratioStr.substring(sepIdx + 1);
                    float width = Float.parseFloat(w);
                    float height = Float.parseFloat(h);

                    // ratio is given as "width:height"; stored as height / width
                    if (width > 0) {
                        // For "16:9" this stores 9 / 16 = 0.5625. A negative height is clamped to
                        // 0, which keeps resizing off.
                        this.aspectRatio = Math.max(height / width, 0f);
                    }
                } catch (Exception ignore) { }
            }
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle){
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FixedRatioImageView, defStyle, 0);

        String ratioStr = styledAttributes.getString(R.styleable.FixedRatioImageView_radio);
        parseRatio(ratioStr);

        // The TypedArray must be recycled once the attribute has been read.
        styledAttributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.aspectRatio > 0.0F) {
            int adjustedWidth;
            int adjustedHeight;
            // Mode 0 is UNSPECIFIED, so any bounded width mode drives the height. For example, a
            // measured width of 400 with ratio 0.5625 gives a height of 225.
            if (MeasureSpec.getMode(widthMeasureSpec) != 0) {
                adjustedWidth = this.getMeasuredWidth();
                adjustedHeight = (int)((float)adjustedWidth * this.aspectRatio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(adjustedHeight, MeasureSpec.EXACTLY);
            } else {
                adjustedHeight = this.getMeasuredHeight();
                adjustedWidth = (int)((float)adjustedHeight * this.aspectRatio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(adjustedWidth, MeasureSpec.EXACTLY);
            }

            // The adjusted dimension is resolved against the EXACTLY spec built above, so its
            // computed value is kept.
            this.setMeasuredDimension(
                    resolveSizeAndState(adjustedWidth, widthMeasureSpec, 0),
                    resolveSizeAndState(adjustedHeight, heightMeasureSpec, 0));
        }
    }
}
