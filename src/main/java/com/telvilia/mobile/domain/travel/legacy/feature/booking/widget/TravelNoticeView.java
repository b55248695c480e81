/*
 * Renders a hotel's notice list as stacked full-width text rows. bindNotices clears the old rows
 * and reads the notices from the detail's entity when it is a TravelOverseasHotelDetailDTO. It
 * hides the whole view when there are none; each notice attribute becomes one styled text view.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDetail;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDetailDTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class TravelNoticeView extends LinearLayout {

    public TravelNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Any other entity type yields null, which bindNotices treats as having no notices; the detail
     * itself must not be null.
     */
    private List getNotices2(TravelOverseasHotelDetail hotelDetail) {
        Object dto = hotelDetail.getEntity();
        if (dto instanceof TravelOverseasHotelDetailDTO) {
            return ((TravelOverseasHotelDetailDTO) dto).getNotices();
        }else{
            return null;
        }
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

    public void bindNotices(TravelOverseasHotelDetail hotelDetail) {
        // Clearing first keeps repeated binds from stacking rows left by earlier details.
        removeAllViews();

        List notices = getNotices2(hotelDetail);

        if (CollectionUtil.isEmpty(notices)) {
            WidgetUtil.setVisible(this, false);
            return;
        }

        for (Object object : notices) {
            // Each element is cast to TextAttributeVO, so the DTO's list must hold only that type.
            TextAttributeVO textView = (TextAttributeVO) object;
            CoupangTextView coupangTextView = new CoupangTextView(getContext());
            LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
            coupangTextView.setLayoutParams(params);
            coupangTextView.setText(SpannedUtil.toSpannableFromAttribute(getContext() ,textView));
            addView(coupangTextView);
        }

        // Makes the view visible again, since an earlier bind with no notices may have hidden it.
        WidgetUtil.setVisible(this, true);
    }
}
