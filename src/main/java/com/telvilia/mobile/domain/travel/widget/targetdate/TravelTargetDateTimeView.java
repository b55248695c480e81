/*
 * Shows a travel date and time summary whose layout and wording depend on an integer type read
 * from the TravelTargetDateTimeView_type XML attribute. init inflates the binding, reads the type
 * and an optional right drawable, then calls applyType. applyType picks either the accommodation
 * start/end layout (type 0) or a single text under a title (every other type). Callers then push
 * data through updateDate and, for types 3 and 4, bindTimeOptions, and both branch on the same
 * stored type. An optional all-dates check view toggles whether the date text is visible and
 * reports its new selection to allDateCheckListener.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.TimeOptionData;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.databinding.TravelTargetDateTimeViewBinding;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.util.TravelDateFormatter;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.widget.calendar.CalendarSelectModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class TravelTargetDateTimeView extends LinearLayout {
    private TravelTargetDateTimeViewBinding binding;
    /**
     * Layout mode copied from XML. It stays 0 when no attributes are supplied, and the styled
     * default -2 falls into the default branches of applyType and formatDateText.
     */
    private int type;
    /**
     * Receives the new all-dates selection on each toggle; while it is null, clicks on the check
     * view do nothing.
     */
    private OnCommonClickListener<Boolean> allDateCheckListener;

    public TravelTargetDateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TravelTargetDateTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated and attached before the attribute checks, so binding is usable
        // even when init returns early; the check-view click handler is registered either way but
        // acts only once a listener is set.
        binding = TravelTargetDateTimeViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ClickHookDispatcher.setOnClickListener(binding.allDateCheckView, this::onDateLayoutClicked);

        // Without attributes, type keeps its default 0 and applyType is skipped, so visibilities
        // stay as inflated.
        if (context == null || attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TravelTargetDateTimeView);
        if (a == null) {
            return;
        }

        try {
            type = a.getInteger(R.styleable.TravelTargetDateTimeView_type, -2);
            int rightDrawableId = a.getResourceId(R.styleable.TravelTargetDateTimeView_rightDrawable, -1);
            if (rightDrawableId != -1) {
                Drawable rightDrawable = WidgetUtil.getDrawableCompat(getResources(), rightDrawableId, getContext().getTheme());
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size first.
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                binding.targetDateTimeText.setCompoundDrawables(null, null, rightDrawable, null);
            }
            // applyType runs inside the try, so the finally block still recycles the TypedArray if
            // it throws.
            applyType(type);
        } finally {
            a.recycle();
        }
    }

    private void onDateLayoutClicked(View view) {
        if (allDateCheckListener != null) {
            // Toggle: the listener receives the new state, the view takes it, and the date text is
            // shown only when the check has just been cleared. Example: not selected, so the
            // listener gets true, the view becomes selected and targetDateTimeText goes gone.
            boolean isSelected = view.isSelected();
            allDateCheckListener.onClick(!isSelected);
            view.setSelected(!isSelected);
            WidgetUtil.setVisibleOrGone(binding.targetDateTimeText, isSelected);
        }
    }

    //set start time
    private void bindStartTime(TravelTargetDateTimeSource source, CalendarSelectModel optionModel, View.OnClickListener clickListener) {
        // The start time comes from the source when it is non-empty; otherwise it is the text of
        // the first option item, which must be a TimeOptionData. optionModel is read only in that
        // fallback, and when there are no items the time view is hidden.
        if (StringUtil.isNotEmpty(source.getStartTime())) {
            binding.timeValueView.setStartTime(source.getStartTime());
            binding.timeValueView.setVisibility(View.VISIBLE);
        } else if (CollectionUtil.isNotEmpty(optionModel.getItems())) {
            binding.timeValueView.setStartTime(((TimeOptionData) optionModel.getItems().get(0)).getText());
            binding.timeValueView.setVisibility(View.VISIBLE);
        } else {
            binding.timeValueView.setVisibility(View.GONE);
        }

        // The wrapper checks clickListener at click time, so a null listener leaves the view
        // clickable but inert.
        ClickHookDispatcher.setOnClickListener(binding.timeValueView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Mirrors bindStartTime for the end time, writing into the same timeValueView.
     */
    private void bindEndTime(TravelTargetDateTimeSource source, CalendarSelectModel optionModel, View.OnClickListener clickListener) {
        if (StringUtil.isNotEmpty(source.getEndTime())) {
            binding.timeValueView.setEndTime(source.getEndTime());
            binding.timeValueView.setVisibility(View.VISIBLE);
        } else if (CollectionUtil.isNotEmpty(optionModel.getItems())) {
            binding.timeValueView.setEndTime(((TimeOptionData) optionModel.getItems().get(0)).getText());
            binding.timeValueView.setVisibility(View.VISIBLE);
        } else {
            binding.timeValueView.setVisibility(View.GONE);
        }

        ClickHookDispatcher.setOnClickListener(binding.timeValueView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    private void setDateText(String text) {
        binding.targetDateTimeText.setText(text);
    }

    // type 0 shows the accommodation layout; the other types show a title text
    private void applyType(int type) {
        // resId is applied only in the non-zero branch. Types 1 and 2 share one string, and any
        // unlisted type, including -2, uses the check-in/check-out string. Example: type 4 shows
        // the title with the drop-off string and pads the layout bottom by 10 dp converted to
        // pixels.
        int resId;
        switch (type){
            case 1:
            case 2:
                resId = R.string.travel_date_of_use;
                break;
            case 3:
                resId = R.string.travel_gateway_date_of_rental_car_pickup;
                break;
            case 4:
                resId = R.string.travel_gateway_date_of_rental_car_dropoff;
                break;
            case 5:
                resId = R.string.travel_departure_date_arrival_date;
                break;
            default:
                resId = R.string.travel_check_in_check_out;
                break;
        }

        if(type == 0) {
            binding.titleText.setVisibility(GONE);
            binding.targetDateTimeLayoutAccommodation.setVisibility(VISIBLE);
            // Type 0 has no title, so the bottom padding used by titled types is removed.
            binding.targetDateTimeLayout.setPadding(0,0,0,0);
        } else {
            binding.titleText.setVisibility(VISIBLE);
            binding.targetDateTimeLayoutAccommodation.setVisibility(GONE);
            binding.targetDateTimeLayout.setPadding(0,0,0, Dp.convertToPixels(getContext(),10));
            setTypeText(getResources().getString(resId));
        }
    }

    private void setTypeText(String text) {
        binding.titleText.setText(text);
    }

    public void updateDate(Context context, TravelTargetDateTimeSource source) {
        // Type 0 fills separate start and end fields, and source must be non-null here. Each date
        // string is parsed to a Calendar, turned into a date key, then formatted as month-day with
        // weekday. An empty end date blanks the end field instead of being parsed.
        if(type == 0) {
            binding.targetDateTimeText.setVisibility(GONE);
            binding.targetDateTimeLayoutAccommodation.setVisibility(VISIBLE);

            binding.targetDateTimeStart.setText(DaysUtil.formatMonthDayWithWeekday(context.getResources(),TravelDateUtil.formatCalendarAsDateKey(CalendarUtil.parseCalendar(source.getStartDate()))));
            if(StringUtil.isEmpty(source.getEndDate())) {
                binding.targetDateTimeEnd.setText("");
            }else{
                binding.targetDateTimeEnd.setText(DaysUtil.formatMonthDayWithWeekday(context.getResources(),TravelDateUtil.formatCalendarAsDateKey(CalendarUtil.parseCalendar(source.getEndDate()))));
            }

        } else {
            binding.targetDateTimeText.setVisibility(VISIBLE);
            binding.targetDateTimeLayoutAccommodation.setVisibility(GONE);

            // Other types collapse into a single text built by formatDateText.
            setDateText(formatDateText(context, source));
        }
    }

    public void bindTimeOptions(TravelTargetDateTimeSource source, CalendarSelectModel optionModel, View.OnClickListener onClickListener) {
        if (source == null) {
            return;
        }

        // Only types 3 and 4 have a time option: type 3 binds the start time and type 4 the end
        // time. All other types ignore the call.
        if (type == 3) {
            //start time set
            bindStartTime(source, optionModel, onClickListener);
        } else if (type == 4) {
            //end time set
            bindEndTime(source, optionModel, onClickListener);
        }
    }

    private String formatDateText(Context context, TravelTargetDateTimeSource source) {
        if (source == null) {
            return "";
        }
        // Picks which date of the source is formatted. Types 1 and 2 pass the start date through
        // formatDateOrSelect, type 3 uses the start date, type 4 the end date, and any other type
        // the lodging range built from the whole source.
        switch (type){
            case 1:
            case 2:
                return TravelDateFormatter.formatDateOrSelect(context.getResources(), source.getStartDate(), true);
            case 3:
                return TravelDateFormatter.formatDate(context.getResources(), source.getStartDate(), true);
            case 4:
                return TravelDateFormatter.formatDate(context.getResources(), source.getEndDate(), true);
            default:
                return TravelDateFormatter.formatLodgingDateRange(context, source, true, false);
        }
    }

    public void checkAllDate() {
        // Only reveals the check view; its selection and the date text are left unchanged.
        WidgetUtil.setVisibleOrGone(binding.allDateCheckView, true);
    }

    public void setAllDateCheckListener(OnCommonClickListener<Boolean> allDateCheckListener) {
        this.allDateCheckListener = allDateCheckListener;
    }

    public void setDateLayoutClickListener(OnCommonClickListener<Boolean> clickListener) {
        // A null listener is ignored, leaving any layout click listener set earlier in place.
        if (clickListener == null) {
            return;
        }

        ClickHookDispatcher.setOnClickListener(binding.targetDateTimeLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always reports true; the click carries no state of its own.
                clickListener.onClick(true);
            }
        });
    }

    public void setSelectAllDateCheck(boolean selected) {
        // Sets the check state without notifying allDateCheckListener, applying the same date-text
        // visibility rule as a click.
        binding.allDateCheckView.setSelected(selected);
        WidgetUtil.setVisibleOrGone(binding.targetDateTimeText, !selected);
    }
}
