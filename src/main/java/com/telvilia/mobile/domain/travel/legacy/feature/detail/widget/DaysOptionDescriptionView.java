/*
 * Fills a two-line status under a check-in/check-out picker: durationSelected shows the chosen
 * range and optionDescription shows either a prompt for the next missing choice or the period
 * length. bindDescription is the only entry point. It drops null input and then routes to
 * hour-based or date-based wording, according to DaysUtil.isHoursBased. Both paths read the dates
 * and hours from DateTimeHolder and delegate the formatting of ranges and lengths to DaysUtil.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.databinding.TravelDaysDescriptionViewBinding;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.data.DaysInfo;
import com.telvilia.mobile.foundation.util.StringUtil;

public class DaysOptionDescriptionView extends LinearLayout {

    private TravelDaysDescriptionViewBinding binding;

    public DaysOptionDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public DaysOptionDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout.
     * Both constructors call this, so binding is set before any bind call.
     */
    private void initBinding() {
        binding = TravelDaysDescriptionViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Date-based wording. singleModeState allows a state where only check-in is chosen, shown as
     * an open range.
     */
    private void updateDateDescription(Context context, DateTimeHolder dateTimeHolder, DaysInfo daysInfo, boolean singleModeState) {
        // NOTE: 데이트 모드
        if (dateTimeHolder == null || daysInfo == null) {
            return;
        }

        // Neither date is chosen, so the range row is hidden and the description prompts for a
        // check-in date.
        if (StringUtil.isAllEmpty(dateTimeHolder.getCheckInDate(), dateTimeHolder.getCheckOutDate())) {
            binding.durationSelected.setVisibility(GONE);
            binding.optionDescription.setText(String.format(getContext().getString(R.string.travel_days_select_date), getContext().getString(R.string.travel_checkin)));
            return;
        }

        // Both dates are set: the range is shown with the single-mode flag passed through, and the
        // description becomes the period length.
        if ((StringUtil.isNotEmpty(dateTimeHolder.getCheckInDate()) && StringUtil.isNotEmpty(dateTimeHolder.getCheckOutDate()))) {
            binding.durationSelected.setVisibility(VISIBLE);
            binding.durationSelected.setText(DaysUtil.formatCheckInOutRange(getResources(), daysInfo, dateTimeHolder, singleModeState));
            binding.optionDescription.setText(DaysUtil.formatPeriodLength(getResources(), daysInfo, dateTimeHolder));
        } else if (singleModeState && StringUtil.isNotEmpty(dateTimeHolder.getCheckInDate()) && StringUtil.isEmpty(dateTimeHolder.getCheckOutDate())) {
            binding.durationSelected.setVisibility(VISIBLE);
            binding.durationSelected.setText(String.format("%s ~", DaysUtil.formatDateWithHour(getResources(), dateTimeHolder.getCheckInDate(), null)));
            binding.optionDescription.setText(String.format(getContext().getString(R.string.travel_days_select_date), getContext().getString(R.string.travel_checkout)));
        } else {
            binding.durationSelected.setVisibility(GONE);
            binding.optionDescription.setVisibility(GONE);
        }


    }

    /**
     * Hour-based wording. Unlike date mode, this path also looks at the check-in and check-out
     * hours when both dates are set outside single mode.
     */
    private void updateTimeDescription(Context context, DateTimeHolder dateTimeHolder, DaysInfo daysInfo, boolean singleModeState) {
        // NOTE: 시간모드
        if (dateTimeHolder == null || daysInfo == null) {
            return;
        }

        if (StringUtil.isAllEmpty(dateTimeHolder.getCheckInDate(), dateTimeHolder.getCheckOutDate())) {
            binding.durationSelected.setVisibility(GONE);
            // With nothing chosen, single mode asks for a pickup date, and the other mode uses a
            // fixed hours prompt with no placeholder.
            if (singleModeState) {
                binding.optionDescription.setText(String.format(getContext().getString(R.string.travel_days_select_date), context.getString(R.string.travel_pickup)));
            } else {
                binding.optionDescription.setText(getContext().getString(R.string.travel_days_select_date_hours));
            }
            return;
        }


        if (!StringUtil.isAnyEmpty(dateTimeHolder.getCheckInDate(), dateTimeHolder.getCheckOutDate())) {
            binding.durationSelected.setVisibility(VISIBLE);


            // In single mode, the formatted range alone is shown, built with the single-mode flag
            // forced to true, and the description is hidden.
            if (singleModeState) {
                binding.optionDescription.setVisibility(GONE);
                binding.durationSelected.setText(DaysUtil.formatCheckInOutRange(getResources(), daysInfo, dateTimeHolder, true));

            } else {
                binding.optionDescription.setVisibility(VISIBLE);

                // Both dates exist but an hour is missing, so the range is hidden. A missing
                // pickup hour is prompted first, even when the drop-off hour is also missing.
                if (StringUtil.isAnyEmpty(dateTimeHolder.getCheckInHour(), dateTimeHolder.getCheckOutHour())) {
                    binding.durationSelected.setVisibility(GONE);
                    if (StringUtil.isEmpty(dateTimeHolder.getCheckInHour())) {
                        binding.optionDescription.setText(String.format(getContext().getString(R.string.travel_days_select_time), getContext().getString(R.string.travel_pickup_time)));
                    } else {
                        binding.optionDescription.setText(String.format(getContext().getString(R.string.travel_days_select_time), getContext().getString(R.string.travel_dropoff_time)));
                    }


                } else {
                    binding.durationSelected.setText(DaysUtil.formatCheckInOutRange(getResources(), daysInfo, dateTimeHolder, false));
                    binding.optionDescription.setText(DaysUtil.formatPeriodLength(getResources(), daysInfo, dateTimeHolder));
                }
            }
        } else if (singleModeState && StringUtil.isNotEmpty(dateTimeHolder.getCheckInDate()) && StringUtil.isEmpty(dateTimeHolder.getCheckOutDate())) {
            // Single mode with only the check-in date: this shows the open-ended range and a
            // drop-off date prompt, and makes both rows visible again.
            binding.durationSelected.setVisibility(VISIBLE);
            binding.optionDescription.setVisibility(VISIBLE);
            binding.durationSelected.setText(String.format("%s ~", DaysUtil.formatDateWithHour(getResources(), dateTimeHolder.getCheckInDate(), null)));
            binding.optionDescription.setText(String.format(getContext().getString(R.string.travel_days_select_date), context.getString(R.string.travel_dropoff)));
        } else {
            binding.durationSelected.setVisibility(GONE);
            binding.optionDescription.setVisibility(GONE);
        }

    }

    /**
     * The null check repeats the one in each update method, so nothing is touched when either
     * argument is missing.
     */
    public void bindDescription(Context context, DateTimeHolder dateTimeHolder, DaysInfo daysInfo, boolean singleModeState) {
        if (dateTimeHolder == null || daysInfo == null) {
            return;
        }

        if (DaysUtil.isHoursBased(daysInfo)) {
            updateTimeDescription(context, dateTimeHolder, daysInfo, singleModeState);
        } else {
            updateDateDescription(context, dateTimeHolder, daysInfo, singleModeState);
        }
    }
}
