/*
 * A button that shows a guide's label and tints its background with the guide's colour string. The
 * white colour is read from resources once, in each constructor. Below API 23 it is used to build
 * a lighter pressed-state tint. On API 23 and above a single tint is used for every state.
 */
package com.telvilia.mobile.domain.search.filter.guidedfilter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.R;

public class GuidedSearchItem extends AppCompatButton {

    private int whiteColor;

    public GuidedSearchItem(Context context) {
        super(context);
        initColor();
    }

    public GuidedSearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColor();
    }

    public GuidedSearchItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColor();
    }

    private void initColor() {
        // Cached for the pressed-state blend in setButtonColor.
        whiteColor = WidgetUtil.getColor(getResources(), com.telvilia.mobile.design.R.color.primary_white_01);
    }

    public void setGuide(GuideVO guide) {
        // A null guide leaves the label and tint unchanged.
        if (guide != null) {
            setText(guide.getLabel());
            setButtonColor(guide.getColor());
        }
    }

    private void setButtonColor(String primaryColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        int selectedColor = Color.parseColor(primaryColor);
        if (Build.VERSION.SDK_INT < 23) {
            // The blend ratio of 0.4 weights the second colour, so each channel becomes 0.6 of the
            // selected colour plus 0.4 of the white resource.
            int pressedColor = ColorUtils.blendARGB(selectedColor, whiteColor, 0.4f);
            // A ColorStateList returns the first row whose states match, so the pressed row must
            // come before the enabled row. The empty state set is the fallback for every other
            // state.
            ColorStateList colorStateList = new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled},
                    new int[0]
            }, new int[]{
                    pressedColor,
                    selectedColor,
                    selectedColor
            });
            ViewCompat.setBackgroundTintList(this, colorStateList);
        } else {
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(selectedColor));
        }
    }
}
