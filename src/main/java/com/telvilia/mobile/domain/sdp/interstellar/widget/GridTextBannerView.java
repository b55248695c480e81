/*
 * Banner with a styled title above a two-column grid of check-marked text lines. The constructor
 * inflates the layout into this vertical LinearLayout and binds title and grid through
 * ButterKnife. setTitleText styles the title, and addTextItems turns each list of TextAttributeVO
 * into one TextView. Lines that fit a grid cell go into the grid in order; wider lines are
 * appended to this LinearLayout after the inflated content, one per row.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

import java.util.List;

public class GridTextBannerView extends LinearLayout {
    /**
     * Base spacing of 8 dp in pixels. Icon size, margins, cell width and bottom padding are all
     * multiples of it.
     */
    private static final int SPACING = WidgetUtil.dpToPx(8);
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.grid_layout)
    GridLayout grid;

    public GridTextBannerView(@NonNull Context context) {
        super(context);
        ButterKnife.bind(this, inflate(getContext(), R.layout.sdp_grid_text_banner, this));
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(0, 0, 0, SPACING * 2);
    }

    public void addTextItems(List<List<TextAttributeVO>> data, boolean isMember) {
        if (CollectionUtil.isEmpty(data)) {
            return;
        }

        int validIdx = 0;
        for (int i = 0; i < data.size(); i++) {
            TextView attr = new TextView(getContext());
            SdpTextUtil.applyTextAttributes(attr, data.get(i), isMember);

            Drawable doneIcon = getResources().getDrawable(R.drawable.ic_done_black_36dp);
            doneIcon.setBounds(0, 0, SPACING * 2, SPACING * 2);
            if(isMember) {
                // Members see the check icon at alpha 0x66 out of 0xff; everyone else sees it
                // fully opaque.
                doneIcon.setAlpha(0x66);
            } else {
                doneIcon.setAlpha(0xff);
            }
            attr.setCompoundDrawables(doneIcon, null, null, null);
            attr.setCompoundDrawablePadding(SPACING);

            GridLayout.Spec row = GridLayout.spec(validIdx / 2);
            int mod = validIdx % 2;
            GridLayout.Spec col = GridLayout.spec(mod);

            GridLayout.LayoutParams gp = new GridLayout.LayoutParams(row, col);
            gp.topMargin = SPACING;
            if (mod == 0) {
                gp.rightMargin = SPACING;
            } else if (mod == 1) {
                gp.leftMargin = SPACING;
            }
            int width = DeviceInfoUtil.getScreenWidth(getContext());
            gp.height = LayoutParams.WRAP_CONTENT;
            // Each cell is half of the screen width minus six spacings. Example: with a screen
            // width of 1080 and a spacing of 24, the cell is (1080 - 144) / 2 = 468.
            gp.width = (width - (SPACING * 2 * 3))/2;
            // The line is measured with SdpUtil.measureWidth and goes in the grid only when it
            // fits the cell width.
            if (SdpUtil.measureWidth(attr, false) <= gp.width) {
                grid.addView(attr, gp);
                validIdx ++;
            } else {
                LinearLayout.LayoutParams longLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                longLp.leftMargin = SPACING * 2;
                longLp.topMargin = SPACING;
                addView(attr, longLp);
            }
        }
    }

    public void setTitleText(List<TextAttributeVO> titles, boolean isMember){
        SdpTextUtil.applyTextAttributes(title, titles, isMember);
    }
}
