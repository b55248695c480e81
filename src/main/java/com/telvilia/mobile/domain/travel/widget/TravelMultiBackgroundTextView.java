/*
 * Shows a list of texts, each in its own TextView with a red-tinted clock icon on the left. Each
 * text also gets an optional background color and padding from its value object.
 * setBackgroundTexts removes all children and builds one view per entry, skipping entries whose
 * text builds to an empty spannable. The view is gone when the list is empty or when no entry
 * produced a view.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBackgroundTextVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

/**
 * 배경색이 들어간 텍스트를 여러개 표시하는 뷰.
 *
 */
public class TravelMultiBackgroundTextView extends LinearLayout {
    public TravelMultiBackgroundTextView(Context context) {
        super(context);
    }

    public TravelMultiBackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelMultiBackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addBackgroundTextView(TravelBackgroundTextVO btVo) {
        final SpannableString spannableString = TravelSpannedUtil.buildSpannableFromAttribute(getContext(), btVo.getText());
        // Empty text is skipped so that no view holding only the icon is added.
        if (!StringUtil.isNotEmpty(spannableString))
            return;

        final TextView textView = new TextView(getContext());

        // The icon is fixed and does not come from the value object. If the drawable cannot be
        // loaded, the text is shown without an icon.
        final Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.rds_ic_clock_fill);
        if (drawable != null) {
            // Wrapping gives a drawable that DrawableCompat can tint on every API level.
            final Drawable warped = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(warped, ContextCompat.getColor(getContext(), R.color.rds_red_600));

            final int iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.travel_ic_drawable_height_small);
            final int iconPadding = getContext().getResources().getDimensionPixelSize(R.dimen.travel_ic_drawable_padding);

            // setCompoundDrawables uses the drawable's current bounds, so the bounds must be set
            // first to size the icon as an iconSize square.
            warped.setBounds(0, 0, iconSize, iconSize);
            textView.setCompoundDrawables(warped, null, null, null);
            textView.setCompoundDrawablePadding(iconPadding);
        }

        WidgetUtil.setTextOrHide(textView, spannableString);

        // A blank color leaves the TextView's default background in place.
        if (StringUtil.isNotBlank(btVo.getBackgroundColor())) {
            textView.setBackgroundColor(WidgetUtil.parseColor(btVo.getBackgroundColor()));
        }

        WidgetUtil.setPaddingFromVo(textView, btVo.getPadding());
        addView(textView);
    }

    public void setBackgroundTexts(List<TravelBackgroundTextVO> bgTextList) {
        removeAllViews();
        if (CollectionUtil.isEmpty(bgTextList)) {
            // A null or empty list hides the view after the old children are removed.
            setVisibility(GONE);
        } else {
            // 색상이 들어간 텍스트들
            for (TravelBackgroundTextVO item : bgTextList) {
                addBackgroundTextView(item);
            }

            // The view is visible only if at least one entry produced a view, so a list of only
            // empty texts leaves it gone.
            WidgetUtil.setVisibleOrGone(this, getChildCount() > 0);
        }
    }
}
