/*
 * Shows a fixed inquiry notice: on construction it inflates its layout and fills two text views
 * with HTML-formatted string resources, and no method sets them again.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelInquiryBodyViewLayoutBinding;

public class TravelInquiryBodyView extends RelativeLayout {

    private TravelInquiryBodyViewLayoutBinding binding;

    public TravelInquiryBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TravelInquiryBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = TravelInquiryBodyViewLayoutBinding.inflate(inflater, this, true);

        // Html.fromHtml turns the tags in each string resource into styled text instead of showing
        // them literally.
        binding.inquiryText1.setText(Html.fromHtml(getContext().getString(R.string.travel_booking_inquiry_notice_html_text1)));
        binding.inquiryText2.setText(Html.fromHtml(getContext().getString(R.string.travel_booking_inquiry_notice_html_text2)));
    }
}
