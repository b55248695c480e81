/*
 * Runs one pickup or drop-off hour field inside a DaysDateTimePicker parent. A click checks the
 * parent's date and time state, builds a list of whole hours, and opens a choice dialog. A valid
 * choice is passed to the listener as a bare hour string. The allowed hour range depends on the
 * pick type and on the sibling field's selected hour, both read through the parent. Callers must
 * set the parent with setParent and the pick type with setType before a click, because onClick and
 * computeTimeRange read both without null checks. Only one dialog is open at a time, tracked in
 * the dialog field.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelPickTimeType;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.databinding.TravelListFilterTimeBinding;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.data.DaysInfo;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

public class DaysTimePickerView extends RelativeLayout implements View.OnClickListener {
    /**
     * Supplies the dates, DaysInfo and the sibling pickup and drop-off fields that the range and
     * validation rules read.
     */
    private DaysDateTimePicker parentPicker;
    private Dialog dialog;
    private TravelListFilterTimeBinding binding;
    private OnFilterTimeViewSelectListener timeSelectListener;
    /**
     * Holds the hour with hourSuffix appended, for example "14" plus suffix, or null when nothing
     * is set. findSelectedIndex compares options against this full form.
     */
    private String selectedValue;
    private String hourSuffix;
    private TravelPickTimeType pickType;

    public DaysTimePickerView(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public DaysTimePickerView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initView();
    }

    /**
     * Turns the inclusive range [start, end] into labels. For example, {9, 14} gives 6 entries,
     * from "9" plus suffix to "14" plus suffix. A start later than the end gives a non-positive
     * count and an empty array, and onClick treats that as nothing to show.
     */
    private String[] buildTimeOptions() {
        int[] timeRange = computeTimeRange();
        if (ArrayUtil.intArraySize(timeRange) != 2) {
            return new String[0];
        }

        int count = (timeRange[1] - timeRange[0]) + 1;
        if (count <= 0) {
            return new String[0];
        }

        String[] options = new String[count];
        for (int index = 0; index <= timeRange[1] - timeRange[0]; index++) {
            options[index] = String.valueOf(index + timeRange[0]) + hourSuffix;
        }

        return options;
    }

    /**
     * Picks the inclusive start and end hours from the parent's state. An unset sibling hour reads
     * as -1 through getIntTimeSelected.
     */
    private int[] computeTimeRange() {
        DaysInfo daysInfo = parentPicker.getDaysInfo();
        int checkInHour = parentPicker.getCheckInTime().getIntTimeSelected();
        int checkOutHour = parentPicker.getCheckOutTime().getIntTimeSelected();

        int startHour;
        int endHour;

        // On the same date, the two hours must not overlap. For example, if the check-in start
        // hour is 9 and pickup is 13, drop-off starts at max(9, 14) = 14. Pickup ends one hour
        // before drop-off, through computeMinuteLimit.
        if (parentPicker.isSameCheckInOutDate()) {
            if (TravelPickTimeType.PICKUP.equals(pickType)) {
                startHour = DaysUtil.getCheckInStartHour(daysInfo);
                endHour = computeMinuteLimit(checkOutHour, daysInfo);
            } else {
                startHour = Math.max(DaysUtil.getCheckInStartHour(daysInfo), checkInHour + 1);
                endHour = DaysUtil.getCheckOutEndHour(daysInfo);
            }
        } else if (!parentPicker.isSameDayCount(daysInfo) && parentPicker.isEnableDate(daysInfo, parentPicker.getCheckOutDate().getDateSelected())) {
            startHour = TravelPickTimeType.DROPOFF.equals(pickType)
                    ? DaysUtil.getCheckOutStartHour(daysInfo)
                    : DaysUtil.getCheckInStartHour(daysInfo);

            endHour = TravelPickTimeType.DROPOFF.equals(pickType)
                    ? DaysUtil.getCheckOutEndHour(daysInfo)
                    : DaysUtil.getCheckInEndHour(daysInfo);
        } else if (checkOutHour > 0 && checkOutHour > checkInHour) {
            if (TravelPickTimeType.PICKUP.equals(pickType)) {
                startHour = DaysUtil.getCheckInStartHour(daysInfo);
                endHour = DaysUtil.getCheckInEndHour(daysInfo);
            } else {
                startHour = DaysUtil.getCheckOutStartHour(daysInfo);
                endHour = DaysUtil.getCheckOutEndHour(daysInfo);
            }
        } else if (TravelPickTimeType.PICKUP.equals(pickType)) {
            // Otherwise pickup starts no earlier than an already chosen drop-off hour.
            startHour = checkOutHour > 0
                    ? Math.max(DaysUtil.getCheckInStartHour(daysInfo), checkOutHour)
                    : DaysUtil.getCheckInStartHour(daysInfo);
            endHour = DaysUtil.getCheckInEndHour(daysInfo);
        } else {
            startHour = DaysUtil.getCheckOutStartHour(daysInfo);
            // Drop-off ends no later than the pickup hour. If pickup is unset (-1), the end
            // becomes -1, the range is empty and no dialog opens.
            endHour = Math.min(checkInHour, DaysUtil.getCheckOutEndHour(daysInfo));
        }

        return new int[]{startHour, endHour};
    }

    /**
     * Sets the last pickup hour on a shared date. With no drop-off chosen (-1), it stops one hour
     * before the check-out end. With drop-off 15 and a check-in end of 20, the result is min(20,
     * 14) = 14. A drop-off hour of 0 falls through to the plain check-in end.
     */
    private int computeMinuteLimit(int checkOutHour, DaysInfo daysInfo) {
        if (checkOutHour < 0) {
            return Math.min(DaysUtil.getCheckInEndHour(daysInfo), DaysUtil.getCheckOutEndHour(daysInfo) - 1);
        }

        if (checkOutHour > 0) {
            return Math.min(DaysUtil.getCheckInEndHour(daysInfo), checkOutHour - 1);
        }

        return DaysUtil.getCheckInEndHour(daysInfo);
    }

    private void initView() {
        binding = TravelListFilterTimeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Registers the whole view as its own click target through ClickHookDispatcher. The suffix
        // is read once here and used to build and strip every option label.
        ClickHookDispatcher.setOnClickListener(this, this);
        hourSuffix = getContext().getString(R.string.travel_hour_text);
    }

    private void updateVisibility(boolean usesActiveState) {
        if (usesActiveState) {
            binding.timeSelected.setVisibility(VISIBLE);
            binding.timeNotSelected.setVisibility(GONE);
        } else {
            binding.timeSelected.setVisibility(GONE);
            binding.timeNotSelected.setVisibility(VISIBLE);
        }
    }

    /**
     * An empty selection parses "" and throws, which is logged, so the method returns -1. Callers
     * such as computeTimeRange use -1 to mean no hour chosen.
     */
    public int getIntTimeSelected() {
        int value = -1;

        try {
            value = Integer.parseInt(getTimeSelected());
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }

        return value;
    }

    public String getTimeSelected() {
        return StringUtil.isEmpty(selectedValue) ? "" : stripHourSuffix(selectedValue);
    }

    /**
     * String.split treats hourSuffix as a regular expression and keeps the text before the first
     * match, so "14" plus suffix becomes "14".
     */
    private String stripHourSuffix(String formattedTime) {
        return formattedTime.split(hourSuffix)[0];
    }

    /**
     * Returns -1 when the current value is not among the freshly built options, for example after
     * the sibling hour narrows the range.
     */
    private int findSelectedIndex(String[] options) {
        if (ArrayUtil.isArrayEmpty(options)) {
            return -1;
        }

        for (int idx = 0; idx < options.length; ++idx) {
            if (options[idx].equals(selectedValue)) {
                return idx;
            }
        }

        return -1;
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks while a dialog is open, so a second dialog cannot replace the tracked
        // one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        try {
            // When the parent shows time pickers, both dates must be chosen first, and drop-off
            // also needs a pickup time. Exceptions from these checks are only logged, and the
            // dialog still opens afterwards.
            if (parentPicker.isShowTimePicker()) {
                if (StringUtil.isAnyEmpty(parentPicker.getCheckInDate().getDateSelected(), parentPicker.getCheckOutDate().getDateSelected())) {
                    ToastUtil.show(getContext(), com.telvilia.mobile.domain.travel.R.string.travel_noti_select_date_first, true);
                    return;
                }

                if (TravelPickTimeType.DROPOFF.equals(pickType) && StringUtil.isAnyEmpty(parentPicker.getCheckInTime().getTimeSelected())) {
                    ToastUtil.show(getContext(), com.telvilia.mobile.domain.travel.R.string.travel_noti_select_pickup_time_first, true);
                    return;
                }
            }
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }

        final String[] options = buildTimeOptions();
        if (ArrayUtil.isArrayEmpty(options)) {
            return;
        }

        dialog = CommonDialog.showChoiceDialog(getContext(), -1, binding.timeNotSelected.getText().toString(), options,
                findSelectedIndex(options), new DialogInterface.OnClickListener() {
                    // Applies only when check-in and check-out dates compare equal. The choice is
                    // accepted if it falls before the other field's hour in the right direction;
                    // otherwise a toast is shown and false keeps the dialog open.
                    private boolean isValidSelection(String selectedTime) {
                        if (parentPicker.getCheckOutDate().getDateSelected().compareTo(parentPicker.getCheckInDate().getDateSelected()) == 0) {
                            try {
                                int hour = Integer.parseInt(stripHourSuffix(selectedTime));

                                if (isAfterCheckOut(hour)) {
                                    return true;
                                } else {
                                    if (isBeforeCheckIn(hour)) {
                                        return true;
                                    }

                                    ToastUtil.show(getContext(), com.telvilia.mobile.domain.travel.R.string.travel_noti_select_another_time, true);
                                    return false;
                                }

                            } catch (Exception e) {
                                new InternalLogImpl().log(getClass(), e);
                                return false;
                            }
                        }
                        return true;
                    }

                    private boolean isBeforeCheckIn(int hour) {
                        return TravelPickTimeType.DROPOFF.equals(pickType)
                                && Integer.parseInt(parentPicker.getCheckInTime().getTimeSelected()) < hour;
                    }

                    private boolean isAfterCheckOut(int hour) {
                        // True for pickup when no drop-off is set, or when drop-off is later than
                        // the chosen hour.
                        return TravelPickTimeType.PICKUP.equals(pickType)
                                && (parentPicker.getCheckOutTime().getIntTimeSelected() < 0 || parentPicker.getCheckOutTime().getIntTimeSelected() > hour);
                    }

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // A selection is recorded only when a listener is set. The listener gets
                        // the bare hour, and the field's visible text is changed only through
                        // setTime.
                        if (!ArrayUtil.hasIndex(options, which)) {
                            return;
                        }

                        if (timeSelectListener != null) {
                            if (!isValidSelection(options[which])) {
                                return;
                            }

                            selectedValue = options[which];

                            timeSelectListener.onTimeSelected(DaysTimePickerView.this, stripHourSuffix(selectedValue));
                            dialog.dismiss();
                        }
                    }
                });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears the reference so the next click can open a new dialog, then notifies the
                // listener whether or not a time was chosen.
                dialog = null;
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeDialogDismissed(DaysTimePickerView.this);
                }

            }
        });
    }

    public void setParent(DaysDateTimePicker parent) {
        this.parentPicker = parent;
    }

    /**
     * An empty hour clears the selection and shows the unselected label. Otherwise the suffix is
     * appended so the value matches the labels from buildTimeOptions.
     */
    public void setTime(String hour) {
        if (StringUtil.isEmpty(hour)) {
            updateVisibility(false);
            selectedValue = null;
            return;
        }
        updateVisibility(true);
        selectedValue = hour + hourSuffix;
        binding.timeSelected.setText(selectedValue);
    }

    public void setTimeSelectListener(OnFilterTimeViewSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * Also sets the unselected label, which onClick reuses as the dialog title.
     */
    public void setType(TravelPickTimeType pickType) {
        this.pickType = pickType;
        binding.timeNotSelected.setText(pickType.getTitleResId());
    }

    public interface OnFilterTimeViewSelectListener {
        boolean onTimeSelected(DaysTimePickerView view, String hour);

        void onTimeDialogDismissed(DaysTimePickerView view);
    }
}
