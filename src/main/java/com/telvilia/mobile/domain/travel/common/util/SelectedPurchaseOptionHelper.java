/*
 * Static helpers for raising the count of one selected purchase option under a per-user purchase
 * limit, reporting each refusal as a toast. The limit is checked against the sum of plain
 * selection counts, and the remain-count message uses the option's own remain count.
 */
package com.telvilia.mobile.domain.travel.common.util;

import android.content.Context;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.util.List;

public class SelectedPurchaseOptionHelper {

    /**
     * Adds getCount of every selection; an empty list gives 0.
     */
    public static int getTotalCount(List<SelectedPurchaseOption> options) {
        int count = 0;
        if (CollectionUtil.isNotEmpty(options)) {
            for (SelectedPurchaseOption option : options) {
                count += option.getCount();
            }
        }
        return count;
    }

    /**
     * Checks in a fixed order and stops at the first failure, which shows a toast and returns
     * false: the purchase limit, then the buyable quantity after one more, then increase() itself.
     * Returns true only when increase() succeeds.
     */
    public static boolean tryIncrease(Context context, List<SelectedPurchaseOption> selectedOptions,
                                      SelectedPurchaseOption option, int purchasePerUser) {
        if (isOverMaxPurchase(selectedOptions, purchasePerUser)) {
            showOverMaxPurchaseError(context, purchasePerUser);
            return false;
        }

        if (!option.isBuyableQuantityAfterIncreaseCount()) {
            showBuyableQuantityError(context, option);
            return false;
        }

        if (option.increase()) {
            return true;
        } else {
            showRemainCountError(context, option);
            return false;
        }
    }

    /**
     * Uses >= because it runs before the increase. With limit 3 and a current total of 3, one more
     * would make 4, so it is refused, while a total of 2 still passes. A limit of 0 or less means
     * no limit.
     */
    private static boolean isOverMaxPurchase(List<SelectedPurchaseOption> selectedOptions, int purchasePerUser) {

        return purchasePerUser > 0 && getTotalCount(selectedOptions) >= purchasePerUser;
    }

    private static void showRemainCountError(Context context, SelectedPurchaseOption option) {
        showToast(context, String.format(context.getResources().getString(R.string.msg_option_remain_count_error), option.getRemainCount()));
    }

    private static void showBuyableQuantityError(Context context, SelectedPurchaseOption option) {
        showToast(context, String.format(context.getResources().getString(R.string.msg_option_buyable_quantity_error), option.getBuyableQuantity()));
    }

    /**
     * The message comes from the ResourceWrapper module obtained through
     * ModuleManager.requireModule, given the limit to include.
     */
    private static void showOverMaxPurchaseError(Context context, int purchasePerUser) {
        final ResourceWrapper resourceWrapper = (ResourceWrapper) ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER);
        showToast(context, resourceWrapper.getMessageForOverMaxPurchaseError(purchasePerUser));
    }

    private static void showToast(Context context, String message) {
        ToastUtil.show(context, message, true);
    }
}
