/*
 * Shows a title and a date range for one AdventurerGroupVO. The layout is inflated into this
 * LinearLayout at construction. bindData then picks the title from the ongoing flag and formats
 * the start and close timestamps into one range string.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdventurerTermView extends LinearLayout {
    private TextView titleText;
    private TextView termText;

    public AdventurerTermView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.review_adventurer_term_view, this, true);
        titleText = view.findViewById(R.id.coupang_adventurer_term_title);
        termText = view.findViewById(R.id.coupang_adventurer_term);
    }

    /**
     * Both timestamps are read as epoch milliseconds and must be positive. If either is zero or
     * negative, termText is left untouched and keeps whatever text it already had.
     */
    private void bindTerm(AdventurerGroupVO data) {
        if (data.getStartedAt() > 0 && data.getClosedAt() > 0) {
            // The pattern comes from a string resource and formats in the default locale. The
            // result looks like "<start> ~ <close>", with a space on each side of the tilde.
            DateFormat dateFormat = new SimpleDateFormat(getResources().getString(R.string.coupang_adventurer_term_format));

            String startedText = dateFormat.format(new Date(data.getStartedAt()));
            String closedText = dateFormat.format(new Date(data.getClosedAt()));

            termText.setText(startedText + " ~ " + closedText);
        }
    }

    private void bindOngoingTitle(boolean isOnGoing) {
        if (isOnGoing) {
            titleText.setText(getResources().getString(R.string.coupang_adventurer_ongoing));
        } else {
            titleText.setText(getResources().getString(R.string.next_coupang_adventurer));
        }
    }

    public void bindData(AdventurerGroupVO data) {
        bindOngoingTitle(data.isOnGoing());
        bindTerm(data);
    }
}
