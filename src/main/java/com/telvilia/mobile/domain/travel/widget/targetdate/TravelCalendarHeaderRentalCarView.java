/*
 * Calendar header for car rental with separate pick-up and drop-off rows, each bound from a
 * CalendarSelectModel through updatePickUp or updateDropOff. Each row gets a click listener that
 * opens a single-choice dialog of time options, where drop-off options are narrowed by the pick-up
 * time and the maximum rental period. A chosen option is written into both the row's
 * TravelTargetDateTimeSource and the model, whose sourceKey and productId carry the start and end
 * times, then reported through timeSelectedListener. Date-area taps are forwarded as PICK_UP or
 * DROP_OFF, and setRentalCarCalendarType hides or shows the drop-off row.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarTime;
import com.telvilia.mobile.domain.travel.common.model.dto.TimeOptionData;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelPickTimeType;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.databinding.TravelCalendarHeaderTypeRentalCarBinding;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;
import com.telvilia.mobile.domain.travel.widget.calendar.CalendarSelectModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelCalendarHeaderRentalCarView extends LinearLayout implements TravelCalendarHeaderAble {
    private TravelCalendarHeaderTypeRentalCarBinding binding;
    /**
     * Read at selection time rather than when the row is bound, so setting it after updatePickUp
     * or updateDropOff still takes effect; may stay null.
     */
    private OnCommonClickListener<CalendarSelectModel> timeSelectedListener;

    public TravelCalendarHeaderRentalCarView(Context context) {
        super(context);
        initBinding();
    }

    private void initBinding() {
        binding = TravelCalendarHeaderTypeRentalCarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Returns null when there is no source, no model for the requested side, or no time options,
     * so that row gets no time listener. The returned listener closes over source, both models and
     * isPickUp, so it reflects their state at click time, not at bind time.
     */
    private OnClickListener createTimeClickListener(final TravelTargetDateTimeSource source,
                                                    final CalendarSelectModel pickUp,
                                                    final CalendarSelectModel dropOff,
                                                    final boolean isPickUp) {
        final CalendarSelectModel selected = isPickUp ? pickUp : dropOff;
        if (source == null ||
                selected == null ||
                CollectionUtil.isEmpty(selected.getItems())) {
            return null;
        }
        return new View.OnClickListener() {
            // Index of the preselected option within the filtered list; recomputed on every click
            // and updated when an option is chosen.
            private int selectedIndex;

            // Returns -1 for an empty list or when no option value equals the current pick-up
            // start time or drop-off end time.
            private int findSelectedIndex(final List<TimeOptionData> filteredTimeOptions) {
                if (CollectionUtil.isEmpty(filteredTimeOptions)) {
                    return -1;
                }
                final String selectedTime = isPickUp ? source.getStartTime() : source.getEndTime();
                return ListUtil.indexOfFirst(filteredTimeOptions, data -> matchesOption(selectedTime, data), -1);
            }

            // Packs the date and time parts into a DateTimeHolder and asks TravelTimeUtil for the
            // span in minutes.
            private int calculateMinutes(final String startDate,
                                         final String endDate,
                                         final String startHour,
                                         final String endHour,
                                         final String startMin,
                                         final String endMin) {
                final DateTimeHolder dateTimeHolder = new DateTimeHolder(
                        startDate,
                        endDate,
                        startHour,
                        endHour,
                        startMin,
                        endMin);
                return TravelTimeUtil.calculatePeriod(TimePeriodType.MINUTE, dateTimeHolder);
            }

            private int getPickTimeTitle() {
                return (isPickUp ? TravelPickTimeType.PICKUP : TravelPickTimeType.DROPOFF).getTitleResId();
            }

            // Span from the pick-up date and time to the currently stored drop-off date and time,
            // subtracted from the allowed total. For example, with maxDays 3 the total is 4320; a
            // current span of 3000 leaves 1320, which is under a day and triggers time filtering.
            private int getRemainingMinutes() {
                final int selectedMinutes = calculateMinutes(
                        pickUp.getStartDate().valueString(),
                        dropOff.getEndDate().valueString(),
                        new CalendarTime(pickUp.getSourceKey()).getHourString(),
                        new CalendarTime(dropOff.getProductId()).getHourString(),
                        new CalendarTime(pickUp.getSourceKey()).getMinString(),
                        new CalendarTime(dropOff.getProductId()).getMinString());
                return getTotalMinutes() - selectedMinutes;
            }

            // maximum rental period in minutes (days * 1440)
            private int getTotalMinutes() {
                return dropOff.getMaxDays() * 1440;
            }

            // Compares as strings, so order is lexicographic: with equal-width values such as 1000
            // and 1030, only options strictly later than the pick-up time pass; options with an
            // empty value are dropped.
            private boolean isBeforeOption(final String pickUpTime, final TimeOptionData data) {
                return StringUtil.isNotEmpty(data.getValue()) && pickUpTime.compareTo(data.getValue()) < 0;
            }

            // Measures the span using the option's own value as the drop-off time, keeping the
            // stored pick-up date, pick-up time and drop-off date.
            private boolean isWithinLimit(final CalendarSelectModel pickUpModel,
                                          final CalendarSelectModel dropOffModel,
                                          final int totalMinutes,
                                          final TimeOptionData data) {
                final int selectedMinutes = calculateMinutes(
                        pickUpModel.getStartDate().valueString(),
                        dropOffModel.getEndDate().valueString(),
                        new CalendarTime(pickUpModel.getSourceKey()).getHourString(),
                        new CalendarTime(data.getValue()).getHourString(),
                        new CalendarTime(pickUpModel.getSourceKey()).getMinString(),
                        new CalendarTime(data.getValue()).getMinString());
                return selectedMinutes <= totalMinutes;
            }

            private boolean matchesOption(final String value, final TimeOptionData data) {
                return data.getValue().equals(value);
            }

            private void addOptionText(final List<String> optionsList, final TimeOptionData data) {
                optionsList.add(data.getText());
            }

            private List<String> toOptionTexts(final List<TimeOptionData> options) {
                final List<String> optionsList = ListUtil.newArrayList();
                CollectionUtil.forEach(options, data -> addOptionText(optionsList, data));
                return optionsList;
            }

            // Writes the chosen value as both start and end time of the source and into both
            // sourceKey and productId of the model, then notifies the listener with that same
            // model. Any exception, such as which being out of range, is logged and swallowed, so
            // some fields may already be updated when it happens.
            private void applyTimeOption(final List<TimeOptionData> options, final int which) {
                try {
                    source.setStartTime(options.get(which).getValue());
                    source.setEndTime(source.getStartTime());
                    selected.setSourceKey(source.getStartTime());
                    selected.setProductId(source.getEndTime());
                    selectedIndex = which;
                    if (timeSelectedListener != null) {
                        timeSelectedListener.onClick(selected);
                    }
                } catch (Exception e) {
                    new InternalLogImpl().log(getClass(), e);
                }
            }

            // drop-off times: after the pick-up time on the same day, otherwise within the maximum rental period
            private List<TimeOptionData> filterTimeOptions(final List<TimeOptionData> options) {
                if (isPickUp) {
                    return options;
                }
                // Same-day case: requires the pick-up time to be present; otherwise the code falls
                // through to the rental-period check.
                if (pickUp.getStartDate().isEqual(dropOff.getEndDate()) &&
                        StringUtil.isNotEmpty(pickUp.getSourceKey())) {
                    final List<TimeOptionData> filteredData = ListUtil.newArrayList();
                    final String pickUpTime = pickUp.getSourceKey();
                    filteredData.addAll(CollectionUtil.filter(options,
                            data -> isBeforeOption(pickUpTime, data)));
                    return filteredData;
                }
                final int remainingMinutes = getRemainingMinutes();
                // With at least a full day of allowance left, every time of day fits, so no option
                // is removed.
                if (remainingMinutes >= 1440) {
                    return options;
                }
                final List<TimeOptionData> filteredData = ListUtil.newArrayList();
                // Holds the maximum total, not the current span; each option passes if its
                // resulting span does not exceed it.
                final int selectedMinutes = getTotalMinutes();
                filteredData.addAll(CollectionUtil.filter(options,
                        data -> isWithinLimit(pickUp, dropOff, selectedMinutes, data)));
                return filteredData;
            }

            @Override
            public void onClick(final View v) {
                // Texts are built from the filtered list in the same order, so the dialog's which
                // index maps directly back into filteredData.
                final List<TimeOptionData> filteredData = filterTimeOptions(selected.getItems());
                final List<String> optionTexts = toOptionTexts(filteredData);
                selectedIndex = findSelectedIndex(filteredData);
                final Popup popupDialog = Popup.with(getContext())
                        .setTitleResId(getPickTimeTitle())
                        .setSingleChoiceListItems(
                                optionTexts,
                                selectedIndex,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Uses the list captured when the dialog opened, so later
                                        // changes to the model's items do not shift the mapping.
                                        applyTimeOption(filteredData, which);
                                        dialog.dismiss();
                                    }
                                })
                        .setCancelable(true);
                final AlertDialog alertDialog = popupDialog.create();
                // Only disables a positive button when the popup supplies one; a choice is applied
                // by tapping a list item, not through a confirm button.
                final View button = popupDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (button != null) {
                    button.setEnabled(false);
                }
                // Shown through TouchHookDispatcher rather than by calling show on the dialog
                // directly.
                TouchHookDispatcher.showDialog(alertDialog);
            }
        };
    }

    public TravelCalendarHeaderRentalCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TravelCalendarHeaderRentalCarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBinding();
    }

    /**
     * Leaves the views unchanged; the rows of this header are bound through updatePickUp and
     * updateDropOff instead.
     */
    @Override
    public void setTargetDateTime(CalendarSelectModel selected) {

    }

    public void updateDropOff(final CalendarSelectModel pickUp, final CalendarSelectModel dropOff) {
        // Built from the drop-off model, with sourceKey as start time and productId as end time.
        // The same instance goes to the row and to the click listener, so a chosen time is written
        // into the object the row was bound with.
        final TravelTargetDateTimeSource source = new TravelTargetDateTimeSource()
                .setStartDate(dropOff.getStartDate().valueString())
                .setEndDate(dropOff.getEndDate().valueString())
                .setStartTime(dropOff.getSourceKey())
                .setEndTime(dropOff.getProductId());
        binding.dropOffDateTimeView.bindDateTime(getContext(), source);
        // Passing false makes the listener filter options against pickUp and the maximum rental
        // period.
        binding.dropOffDateTimeView.bindTime(
                source,
                dropOff,
                createTimeClickListener(source, pickUp, dropOff, false));
    }

    public void updatePickUp(final CalendarSelectModel pickUp, final CalendarSelectModel dropOff) {
        // Mirrors updateDropOff for the pick-up model; with true the listener offers every time
        // option unfiltered.
        final TravelTargetDateTimeSource source = new TravelTargetDateTimeSource()
                .setStartDate(pickUp.getStartDate().valueString())
                .setEndDate(pickUp.getEndDate().valueString())
                .setStartTime(pickUp.getSourceKey())
                .setEndTime(pickUp.getProductId());
        binding.pickupDateTimeView.bindDateTime(getContext(), source);
        binding.pickupDateTimeView.bindTime(
                source,
                pickUp,
                createTimeClickListener(source, pickUp, dropOff, true));
    }

    /**
     * A null listener returns early and leaves any previously set row listeners in place. The
     * Boolean from each row is ignored; only which row was tapped is reported.
     */
    public void setDateLayoutClickListener(final OnCommonClickListener<RentalCarCalendarType> listener) {
        if (listener == null) {
            return;
        }
        binding.pickupDateTimeView.setDateLayoutClickListener(new OnCommonClickListener<Boolean>() {
            @Override
            public void onClick(Boolean clicked) {
                listener.onClick(RentalCarCalendarType.PICK_UP);
            }
        });
        binding.dropOffDateTimeView.setDateLayoutClickListener(new OnCommonClickListener<Boolean>() {
            @Override
            public void onClick(Boolean clicked) {
                listener.onClick(RentalCarCalendarType.DROP_OFF);
            }
        });
    }

    /**
     * PICK_UP hides the drop-off row, DROP_OFF shows it, and any other value, including null,
     * leaves its visibility unchanged.
     */
    public void setRentalCarCalendarType(final RentalCarCalendarType type) {
        if (type == RentalCarCalendarType.PICK_UP) {
            binding.dropOffDateTimeView.setVisibility(GONE);
        } else if (type == RentalCarCalendarType.DROP_OFF) {
            binding.dropOffDateTimeView.setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces any previous listener; null disables notifications after a time is chosen.
     */
    public void setTimeSelectedListener(final OnCommonClickListener<CalendarSelectModel> timeSelectedListener) {
        this.timeSelectedListener = timeSelectedListener;
    }
}
