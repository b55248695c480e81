/*
 * A dialog that shows a calendar of purchasable option dates and a price panel for the selected
 * option. The constructor builds the enabled-date list, meaning options with stock and a valid
 * date, and fills the panel from the initial selection. Tapping an enabled date replaces
 * selectedOption and refreshes the panel. Confirm reports the selection to the listener and closes
 * the dialog shortly afterwards. showCalendarDialog is the entry point that also forwards every
 * dismissal to the listener.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.databinding.DetailOptionCalendarDialogBinding;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.CalendarView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 옵션의 가격 선택 달력 제공.<br/>
 *
 */
public class DetailOptionCalendarDialog extends Dialog implements CalendarView.OnDateSelectListener {

    // 날짜 선택 완료 callback
    public interface OnCalendarDialogListener{
        // 달력 선택완료시의 callback
        void onCalendarDialogConfirmClick(PurchaseOptionListVO optionList, PurchaseOptionVO selectedOption);

        // 팝업어 종료되었을때.
        void onCalendarDialogDismiss();
    }

    /**
     * Field initializers run after the Dialog super constructor returns, so getContext() is
     * already available when this inflates.
     */
    private DetailOptionCalendarDialogBinding binding = DetailOptionCalendarDialogBinding.inflate(LayoutInflater.from(getContext()));

    private OnCalendarDialogListener listener;

    private PurchaseOptionListVO optionList;

    private PurchaseOptionVO selectedOption;

    public DetailOptionCalendarDialog(Context context, PurchaseOptionListVO optionList, PurchaseOptionVO selectedOption, OnCalendarDialogListener listener) {
        super(context, R.style.CalendarDialog);
        setContentView(binding.getRoot());
        // These fields must be assigned before updateOptionView and bindCalendar, which both read
        // them.
        this.listener = listener;
        this.optionList = optionList;
        this.selectedOption = selectedOption;

        updateOptionView();

        // 초기 달력 값 세팅
        bindCalendar();

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Tapping the root frame closes the dialog without reporting a selection.
        ClickHookDispatcher.setOnClickListener(binding.rootFrame, this::onCloseClicked);

        // Giving the calendar its own click listener makes it take taps on itself; its handler
        // does nothing.
        ClickHookDispatcher.setOnClickListener(binding.calendar, this::onCancelClicked);

        ClickHookDispatcher.setOnClickListener(binding.selectionBtn, this::onConfirmClicked);
    }

    /**
     * 사용 가능한 날짜 구하기
     *
     * @return sorted date list
     */
    private List<String> getEnableDates() {
        List<String> dateList = new ArrayList<>();

        if (optionList != null) {
            for (PurchaseOptionVO option : optionList.getOptions()) {
                // Only options with remaining stock and a parsable date become selectable.
                if ((option.getRemainCount() > 0) && CalendarUtil.isValidDate(option.getDate())) {
                    dateList.add(option.getDate());
                }
            }

            // Dates are sorted as strings, and bindCalendar treats the first and last entries as
            // the range.
            Collections.sort(dateList);
        }

        return dateList;
    }

    /**
     * 달력 데이터 업데이트
     */
    private void bindCalendar() {
        List<String> date = getEnableDates();
        int selectedYear = 0;
        int selectedMonth = 0;

        // This dereferences optionList without a null check, so the dialog needs a non-null option
        // list.
        if(StringUtil.isNotEmpty(optionList.getCurrentDate())) {
            // 오늘 날짜를 달력위젯에 설정한다.
            Calendar today =CalendarUtil.parseCalendar(optionList.getCurrentDate());
            binding.calendar.setToday(today);
        }

        if (CollectionUtil.isNotEmpty(date)) {
            Calendar start = CalendarUtil.parseCalendar(date.get(0));
            Calendar end = CalendarUtil.parseCalendar(date.get(date.size() - 1));

            int count = CalendarUtil.monthsBetween(start, end);
            // One month is added so the last date's month is also shown. For example, if
            // monthsBetween returns 2 for March to May, three months are laid out.
            binding.calendar.resetWithCalendar(start, count + 1);

            selectedYear = start.get(Calendar.YEAR);
            selectedMonth = start.get(Calendar.MONTH);
        }

        binding.calendar.setEnableDateList(date);

        // A preselected option takes priority over the first enabled date when choosing the month
        // to display. If neither exists, selectMonth receives 0 and 0.
        if (selectedOption != null && selectedOption.getDate() != null) {
            Calendar selected = CalendarUtil.parseCalendar(selectedOption.getDate());
            selectedYear = selected.get(Calendar.YEAR);
            selectedMonth = selected.get(Calendar.MONTH);
            binding.calendar.setSelectedCalendar(selectedOption.getDate());
        }

        binding.calendar.selectMonth(selectedYear, selectedMonth);

        binding.calendar.setOnDateSelectListener(this);
    }

    /**
     * 날짜 선택시
     *
     * @param date 선택한 날짜
     * @return return false if invalid date or no options. 날짜 변경여부값
     */
    @Override
    public boolean onDateSelected(String date) {
        boolean selectionResult = false;

        if (!StringUtil.isEmpty(date) && optionList != null) {
            if (!CollectionUtil.isEmpty(optionList.getOptions())) {
                for (PurchaseOptionVO option : optionList.getOptions()) {
                    // This is the first option whose date string matches exactly. If none matches,
                    // selectedOption and the panel stay unchanged.
                    if (date.equals(option.getDate())) {
                        selectedOption = option;
                        updateOptionView();
                        break;
                    }
                }
                // The result is true whenever the option list is non-empty, even when no option
                // matched the date.
                selectionResult = true;
            }
        }

        return selectionResult;
    }

    private void onCloseClicked(View v) {
        dismissDialog();
    }

    private void onCancelClicked(View v) {
        onCancelAction();
    }

    private void onConfirmClicked(View v) {
        notifyConfirmAndDismiss();
    }

    private void onCancelAction() {
    }

    private void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    private void notifyConfirmAndDismiss() {
        // 콜백 호출 후 잠시 뒤에 다이얼로그를 닫는다.
        try {
            // The listener is called only when a selection exists, but the delayed dismiss below
            // is scheduled either way.
            if (listener != null && selectedOption != null) {
                listener.onCalendarDialogConfirmClick(optionList, selectedOption);
            }

            // The 120 ms delay runs on the looper of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        new InternalLogImpl().log(getClass(), e);
                    }
                }
            }, 120);

        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    private void updateOptionView() {
        // With no selection, the price panel is hidden and confirm is disabled with muted text, so
        // confirming needs a chosen date.
        if (selectedOption == null) {
            binding.infoPriceRangeLayout.setVisibility(View.GONE);
            binding.selectionBtn.setEnabled(false);
            binding.btnText.setTextColor(WidgetUtil.parseColor("#AAAAAA"));
            return;
        }

        binding.infoPriceRangeLayout.setVisibility(View.VISIBLE);
        binding.selectionBtn.setEnabled(true);
        binding.btnText.setTextColor(WidgetUtil.parseColor("#346AFF"));

        binding.infoPriceRangeRemainCountText.setText(String.format(
                getContext().getResources().getString(com.telvilia.mobile.commonui.R.string.option_calendar_remain_count),
                selectedOption.getRemainCount()));
        binding.infoPriceRangeCloseSoldOutText.setVisibility(selectedOption.isImpendSoldOut() ? View.VISIBLE : View.GONE);

        // Both bounds must be positive for the range branch. Equal bounds show one price with the
        // suffix, for example 5000 and 5000 as a single value.
        if (selectedOption.getLowestPrice() > 0 && selectedOption.getHighestPrice() > 0) {
            binding.priceRangeLayout.setVisibility(View.VISIBLE);
            if (selectedOption.getLowestPrice() != selectedOption.getHighestPrice()) {
                String priceRangeString = String.format(getContext().getString(R.string.option_calendar_price_range),
                        NumberUtil.formatDoubleOrZero(selectedOption.getLowestPrice()),
                        NumberUtil.formatDoubleOrZero(selectedOption.getHighestPrice()));
                binding.priceRangeText.setText(priceRangeString);
            } else {
                binding.priceRangeText.setText(NumberUtil.formatDoubleOrZero(selectedOption.getLowestPrice())
                        + getContext().getString(R.string.coupang_detail_option_text01));
            }
        } else if (selectedOption.getSalesPrice() > 0) {
            binding.priceRangeLayout.setVisibility(View.VISIBLE);

            // With a valid discount, the sales price is shown struck through and the discounted
            // price becomes the main text.
            if (selectedOption.hasValidDiscountPrice()) {
                binding.discountedPriceRangeText.setVisibility(View.VISIBLE);
                binding.discountedPriceRangeText.setText(NumberUtil.formatDoubleOrZero(selectedOption.getSalesPrice())
                        + getContext().getString(R.string.coupang_detail_option_text01));
                binding.discountedPriceRangeText.setPaintFlags(binding.discountedPriceRangeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.priceRangeText.setText(NumberUtil.formatDoubleOrZero(selectedOption.getDiscountedSalesPrice())
                        + getContext().getString(R.string.coupang_detail_option_text01));
            } else {
                binding.discountedPriceRangeText.setVisibility(View.GONE);
                binding.priceRangeText.setText(NumberUtil.formatDoubleOrZero(selectedOption.getSalesPrice())
                        + getContext().getString(R.string.coupang_detail_option_text01));
            }
        } else {
            binding.priceRangeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 달력을 보여주는 다이얼로그 생성
     *
     * @param context context
     * @param optionList 옵션
     * @param selectedOption 선택된 옵션
     * @param dialogListener callback
     * @return dialog
     */
    public static Dialog showCalendarDialog(Context context, PurchaseOptionListVO optionList, PurchaseOptionVO selectedOption,
                                            final OnCalendarDialogListener dialogListener) {
        final Dialog calendarDialog = new DetailOptionCalendarDialog(context, optionList, selectedOption, dialogListener);

        try {
            calendarDialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dialogListener != null) {
                        // This fires on every dismissal: confirm, a root-frame tap, back, or a
                        // touch outside the dialog.
                        dialogListener.onCalendarDialogDismiss();
                    }
                }
            });
            TouchHookDispatcher.showDialog(calendarDialog);
        } catch (Exception e) {
            // If showing fails, the error is only logged and the dialog instance is still
            // returned.
            L.d(DetailOptionCalendarDialog.class.getSimpleName(), e);
        }

        return calendarDialog;
    }
}
