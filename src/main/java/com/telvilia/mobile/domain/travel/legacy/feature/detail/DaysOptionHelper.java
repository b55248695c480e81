/*
 * Builds the request path for days-based options and the SelectedPurchaseOption summary for a
 * chosen check-in and check-out. generateDaysOptionsUrl reads the dates from a DateTimeHolder. It
 * pushes check-out one day later when the check-out hour is after the check-in hour, then collects
 * the run of enabled dates from check-in, maps each date to an option id and formats the path.
 * createSelectedOption applies the same next-day rule to the stored check-out date and gets its
 * display name from DaysUtil.formatCheckInOutRange.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.DaysSelectedPurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.data.DaysInfo;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DaysOptionHelper {
    @Nullable
    public static String generateDaysOptionsUrl(@Nullable PurchaseOptionListVO purchaseOptionListVO, @Nullable DateTimeHolder dateTimeHolder) {
        if (purchaseOptionListVO == null || dateTimeHolder == null) {
            return null;
        }

        String checkInDate = dateTimeHolder.getCheckInDate();
        String checkOutDate = dateTimeHolder.getCheckOutDate();
        if (StringUtil.isAnyEmpty(checkInDate, checkOutDate)) {
            return null;
        }

        // With a check-in hour of 10 and a check-out hour of 14, the range end moves one day
        // later, so the check-out day itself is enumerated. Equal or earlier hours leave the end
        // exclusive.
        if (isCheckOutHourAfterCheckIn(dateTimeHolder)) {
            checkOutDate = TravelTimeUtil.getNextDate(checkOutDate);
        }

        List<String> dates = enumerateDates(purchaseOptionListVO, checkInDate, checkOutDate);
        List<String> ids = new ArrayList<>();
        for (String date : dates) {
            PurchaseOptionVO option = findOptionByDate(purchaseOptionListVO, date);
            if (option != null) {
                String id = String.valueOf(option.getId());
                ids.add(id);
            }
        }

        return String.format("/v3/products/%s/days-options?optionType=%s&options=%s",
                DaysUtil.getProductIdOrZero(purchaseOptionListVO.getTravelDaysOptionInfo()),
                DaysUtil.getOptionGroupValue(purchaseOptionListVO.getTravelDaysOptionInfo(), 0),
                DelimiterUtil.joinCollectionWith(ids, ","));
    }

    @Nullable
    private static PurchaseOptionVO findOptionByDate(@NonNull PurchaseOptionListVO purchaseOptionListVO, @NonNull String selectedDate) {
        if (CollectionUtil.isEmpty(purchaseOptionListVO.getOptions())) {
            return null;
        }

        for (PurchaseOptionVO option : purchaseOptionListVO.getOptions()) {
            if (selectedDate.equals(option.getDate())) {
                return option;
            }
        }

        return null;
    }

    /**
     * Hours compare as integers. Equal hours, empty hours and unparseable hours all give false,
     * and a parse failure is logged instead of thrown.
     */
    private static boolean isCheckOutHourAfterCheckIn(@NonNull DateTimeHolder dateTimeHolder) {
        if (StringUtil.isAnyEmpty(dateTimeHolder.getCheckInHour(),
                         dateTimeHolder.getCheckOutHour())) {
            return false;
        }

        try {
            int checkInHour = Integer.parseInt(dateTimeHolder.getCheckInHour());
            int checkOutHour = Integer.parseInt(dateTimeHolder.getCheckOutHour());
            return checkOutHour > checkInHour;
        } catch (Exception e) {
            new InternalLogImpl().log(DaysOptionHelper.class, e);
        }

        return false;
    }
    @NonNull
    private static List<String> enumerateDates(@NonNull PurchaseOptionListVO purchaseOptionListVO, @NonNull String checkInDate, @NonNull String checkOutDate) {
        List<String> result = new ArrayList<>();
        Calendar cin = CalendarUtil.parseCalendar(checkInDate);
        Calendar cout = CalendarUtil.parseCalendar(checkOutDate);
        if (cin.compareTo(cout) >= 0) {
            return result;
        }

        DaysInfo daysInfo = new DaysInfo(purchaseOptionListVO);
        List<String> enableDateList = daysInfo.getEnableDateList();

        // collect consecutive enabled dates from check-in, stopping at the first unavailable one
        while (cin.compareTo(cout) < 0) {
            String date = CalendarUtil.formatCalendar(cin);
            if (!CollectionUtil.contains(enableDateList, date)) {
                break;
            }

            // The date string is captured before cin advances, so the entry added is the day just
            // checked, not the next one.
            cin.add(Calendar.DATE, 1);
            result.add(date);
        }
        return result;
    }

    @Nullable
    public static SelectedPurchaseOption createSelectedOption(@Nullable Context context, @NonNull final PurchaseOptionListVO optionList, @Nullable final PurchaseOptionVO option,
                                                              @NonNull final List<String> selectedOptionIds, @NonNull final DateTimeHolder dateTimeHolder) {
        final SelectedPurchaseOption selectedPurchaseOption = new SelectedPurchaseOption(selectedOptionIds, true);
        final String totalOptionName = buildTotalOptionName(context, optionList, dateTimeHolder);
        final String remainText = DaysSelectedPurchaseOptionHelper.getRemainText(context, selectedPurchaseOption, option);
        selectedPurchaseOption.setTotalOptionName(totalOptionName);
        selectedPurchaseOption.setTotalOptionSubName(remainText);

        selectedPurchaseOption.setCheckInDate(dateTimeHolder.getCheckInDate());

        // Same next-day rule as isCheckOutHourAfterCheckIn, but empty or non-numeric hours land in
        // the catch. There the error is logged and the unshifted check-out date is kept.
        try {
            int checkInHour = Integer.parseInt(dateTimeHolder.getCheckInHour());
            int checkOutHour = Integer.parseInt(dateTimeHolder.getCheckOutHour());
            if (checkOutHour > checkInHour) {
                selectedPurchaseOption.setCheckOutDate(TravelTimeUtil.getNextDate(dateTimeHolder.getCheckOutDate()));
            } else {
                selectedPurchaseOption.setCheckOutDate(dateTimeHolder.getCheckOutDate());
            }
        } catch (Exception e) {
            new InternalLogImpl().log(DaysOptionHelper.class, e);
            selectedPurchaseOption.setCheckOutDate(dateTimeHolder.getCheckOutDate());
        }
        return selectedPurchaseOption;
    }

    @NonNull
    private static String buildTotalOptionName(@Nullable Context context, @NonNull PurchaseOptionListVO optionList, @NonNull DateTimeHolder dateTimeHolder) {
        if (context == null) {
            return "";
        }

        return DaysUtil.formatCheckInOutRange(context.getResources(),
                new DaysInfo(optionList),
                dateTimeHolder,
                false);
    }
}
