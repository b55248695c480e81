/*
 * Draws one facility entry as a round 32dp badge with a label. The badge holds either an icon
 * loaded from a URL with its name, or a fixed blue "more" arrow. Both paths set the image and
 * badge sizes and the label's text size and color in code, overriding whatever the layout gives
 * them. setIconData logs any exception from binding and hides the view, while showMoreIcon has no
 * such guard.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.databinding.TravelFacilityDetailIconViewBinding;
import com.telvilia.mobile.domain.travel.util.TravelViewUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class FacilityDetailIconView extends LinearLayout {

    private TravelFacilityDetailIconViewBinding binding;

    public FacilityDetailIconView(Context context) {
        super(context);
        initView(context);
    }

    public FacilityDetailIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FacilityDetailIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.binding = TravelFacilityDetailIconViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void bindIcon(String iconUrl, String iconName) {
        // getDimensionPixelSize already returns pixels, so the unit must be COMPLEX_UNIT_PX to
        // avoid scaling the size a second time.
        binding.iconName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.t5_font_size));
        binding.iconName.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_900));

        // A 20dp icon inside a 32dp oval leaves a 6dp ring on each side.
        int iconSize = Dp.convertToPixels(getContext(), 20);
        int iconLayoutSize = Dp.convertToPixels(getContext(), 32);

        TravelViewUtils.setSize(binding.iconImage, iconSize, iconSize);

        binding.iconImageLayout.setBackgroundResource(R.drawable.bg_oval_shape);
        TravelViewUtils.setSize(binding.iconImageLayout, iconLayoutSize, iconLayoutSize);

        // The default facility drawable shows until the remote icon arrives, and the loader is
        // told to apply no transformation.
        ImageLoader.newRequester()
                .load(iconUrl)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.travel_ic_facility_default)
                .dontTransform()
                .into(binding.iconImage);

        binding.iconName.setText(iconName);
    }

    /**
     * The arrow is 14dp inside the same 32dp oval, so the "more" entry lines up with the regular
     * icons. Its label uses a string resource and a blue color instead of a name.
     */
    public void showMoreIcon() {
        binding.iconName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.t5_font_size));
        binding.iconName.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_blue_600));
        binding.iconName.setText(R.string.travel_facility_icon_more_text);

        int moreSize = Dp.convertToPixels(getContext(), 14);
        int iconLayoutSize = Dp.convertToPixels(getContext(), 32);

        binding.iconImage.setImageResource(R.drawable.icon_button_arrow_right_blue);
        TravelViewUtils.setSize(binding.iconImage, moreSize, moreSize);

        binding.iconImageLayout.setBackgroundResource(R.drawable.bg_oval_shape);
        TravelViewUtils.setSize(binding.iconImageLayout, iconLayoutSize, iconLayoutSize);
    }

    /**
     * A failure while binding one icon is logged and hides only that icon, so its parent row still
     * shows.
     */
    public void setIconData(String iconUrl, String iconName) {
        try {
            bindIcon(iconUrl, iconName);
        } catch (Exception e) {
            final InternalLogImpl logger = new InternalLogImpl();
            logger.log(getClass(), e);

            setVisibility(GONE);
        }
    }

}
