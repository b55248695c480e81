/*
 * Static counting and validation helpers for option selections in a days purchase flow. Sums of
 * vendor item counts and quantities feed isOverMaxPerPerson, which increaseOption runs first.
 * increaseOption then checks the buyable quantity and finally calls
 * SelectedPurchaseOption.increase, showing a toast for whichever check fails and returning false.
 * No state is kept between calls; each method works only on the arguments it is given.
 */
package com.telvilia.mobile.domain.travel.common.util;

import android.content.Context;

import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.util.List;
import java.util.Locale;

public class DaysSelectedPurchaseOptionHelper {

    public static int getMinRemainCount(List<PurchaseOptionVO> selectOptionList) {
        int minRemainCount = Integer.MAX_VALUE;
        for (PurchaseOptionVO option : selectOptionList) {
            minRemainCount = Math.min(minRemainCount, option.getRemainCount());
        }

        return minRemainCount == Integer.MAX_VALUE ? 0 : minRemainCount;
    }

    /**
     * Adds up the vendor item ids of every option in one selection, each measured with
     * CollectionUtil.size. Options with 2 and 3 ids give 5; a selection with no options gives 0.
     */
    public static int getTotalVendorItemCount(SelectedPurchaseOption selectedOptions) {
        if (CollectionUtil.isEmpty(selectedOptions.getSelectOptionList())) {
            return 0;
        }
        int vendorItemCount = 0;
        for (PurchaseOptionVO option : selectedOptions.getSelectOptionList()) {
            vendorItemCount += CollectionUtil.size(option.getVendorItemIds());
        }
        return vendorItemCount;
    }

    /**
     * Weights each selection's vendor item count by its count. A selection whose options have 1
     * and 2 ids, with count 3, adds (1+2)*3 = 9. Selections without options are skipped, and an
     * empty list gives 0.
     */
    public static int getTotalQuantity(List<SelectedPurchaseOption> selectedOptionsList) {
        if (CollectionUtil.isEmpty(selectedOptionsList)) {
            return 0;
        }
        int totalQuantity = 0;
        for (SelectedPurchaseOption selectedOptions : selectedOptionsList) {
            if (CollectionUtil.isEmpty(selectedOptions.getSelectOptionList())) {
                continue;
            }

            for (PurchaseOptionVO option : selectedOptions.getSelectOptionList()) {
                totalQuantity += CollectionUtil.size(option.getVendorItemIds()) * selectedOptions.getCount();
            }
        }
        return totalQuantity;
    }

    /**
     * Sums getSelectedDiscountedPrice over all selections; an empty list gives 0.
     */
    public static int getTotalDiscountedPrice(List<SelectedPurchaseOption> selectedOptionsList) {
        if (CollectionUtil.isEmpty(selectedOptionsList)) {
            return 0;
        }
        int totalDiscountedPrice = 0;
        for (SelectedPurchaseOption selectedOptions : selectedOptionsList) {
            totalDiscountedPrice += selectedOptions.getSelectedDiscountedPrice();
        }
        return totalDiscountedPrice;
    }

    /**
     * Same walk as getTotalDiscountedPrice, but summing getSelectedPrice.
     */
    public static int getTotalPrice(List<SelectedPurchaseOption> selectedOptionsList) {
        if (CollectionUtil.isEmpty(selectedOptionsList)) {
            return 0;
        }
        int totalPrice = 0;
        for (SelectedPurchaseOption selectedOption : selectedOptionsList) {
            totalPrice += selectedOption.getSelectedPrice();
        }
        return totalPrice;
    }

    /**
     * Runs three checks in a fixed order and stops at the first failure, which shows its own toast
     * and returns false. The checks are the per-person limit, then the buyable quantity after one
     * more, then increase() itself. A false result from increase() is reported as a remain-count
     * error, and true is returned only when increase() succeeds.
     */
    public static boolean increaseOption(Context context,
                                         List<SelectedPurchaseOption> selectedOptionsList,
                                         SelectedPurchaseOption options,
                                         int maxPerPerson,
                                         boolean useSameDateOption) {
        if (isOverMaxPerPerson(selectedOptionsList, options, maxPerPerson, useSameDateOption)) {
            showMaxPerPersonError(context);
            return false;
        }

        // Because this check comes first, increase() is never called when the buyable quantity
        // would be exceeded.
        if (!options.isBuyableQuantityAfterIncreaseCount()) {
            showBuyableQuantityError(context, options);
            return false;
        }

        if (options.increase()) {
            return true;
        } else {
            showRemainCountError(context, options);
            return false;
        }
    }

    /**
     * A limit of 0 or less turns the check off. With useSameDateOption set and no existing
     * selection on the same dates, only the new option's vendor item count is compared with the
     * limit. Otherwise that count is added to the total quantity of all selections. Example: with
     * limit 4, total 3 and a new option of 2 ids, 3+2 = 5 > 4, so it is over; on different dates,
     * 2 > 4 is false.
     */
    private static boolean isOverMaxPerPerson(List<SelectedPurchaseOption> selectedOptionsList,
                                              SelectedPurchaseOption options,
                                              int maxPerPerson,
                                              boolean useSameDateOption) {
        if (maxPerPerson <= 0) {
            return false;
        }

        int totalQuantity = getTotalQuantity(selectedOptionsList);
        int optionVendorItemCount = getTotalVendorItemCount(options);
        if (useSameDateOption && !hasSameDates(selectedOptionsList, options)) {
            return optionVendorItemCount > maxPerPerson;
        } else {
            return totalQuantity + optionVendorItemCount > maxPerPerson;
        }
    }

    /**
     * True when some selection has both a check-in and a check-out date equal to those of options,
     * compared with StringUtil.isEqual. A null options or an empty list gives false, which under
     * useSameDateOption means only the new option is counted.
     */
    private static boolean hasSameDates(List<SelectedPurchaseOption> selectedOptionsList, SelectedPurchaseOption options) {
        if (options == null || CollectionUtil.isEmpty(selectedOptionsList)) {
            return false;
        }

        for (SelectedPurchaseOption option : selectedOptionsList) {
            if (StringUtil.isEqual(option.getCheckInDate(), options.getCheckInDate())
                    && StringUtil.isEqual(option.getCheckOutDate(), options.getCheckOutDate())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Formats the option name, the remain label, a count and the count label, where the count is
     * the minimum remain count over the whole selection rather than this option's own. Remain
     * counts 4 and 2 show 2. The number is formatted with Locale.getDefault(), and a selection
     * with no options gives an empty string.
     */
    public static String getRemainText(Context context, SelectedPurchaseOption selectedOptions, PurchaseOptionVO option) {
        final List<PurchaseOptionVO> selectOptionList = selectedOptions.getSelectOptionList();
        if (CollectionUtil.isNotEmpty(selectOptionList)) {
            return String.format(Locale.getDefault(), "%s / %s%d%s",
                    option.getName(),
                    context.getString(R.string.option_remain_text),
                    getMinRemainCount(selectOptionList),
                    context.getString(R.string.option_count_text));
        }
        return "";
    }

    /**
     * Shows the same minimum remain count over the selection's options that getRemainText
     * displays.
     */
    private static void showRemainCountError(Context context, SelectedPurchaseOption selectedOptions) {
        showToast(context, String.format(context.getResources().getString(R.string.msg_option_remain_count_error), getMinRemainCount(selectedOptions.getSelectOptionList())));
    }

    private static void showBuyableQuantityError(Context context, SelectedPurchaseOption selectedOptions) {
        showToast(context, String.format(context.getResources().getString(R.string.msg_option_buyable_quantity_error), selectedOptions.getBuyableQuantity()));
    }

    private static void showMaxPerPersonError(Context context) {
        showToast(context, context.getResources().getString(R.string.travel_days_option_max_per_person_error));
    }

    private static void showToast(Context context, String message) {
        ToastUtil.show(context, message, true);
    }
}
