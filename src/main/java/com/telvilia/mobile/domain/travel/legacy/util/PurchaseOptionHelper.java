/*
 * Static helpers that write a purchase option's price and stock text into TextViews. An option
 * counts as sold out only when its remaining count is exactly zero. In that case the price view
 * shows the sold-out string and the remaining-count text is blank. bindOption picks either the
 * option's stock status description lines or the formatted remaining count, depending on the
 * option's flag.
 */
package com.telvilia.mobile.domain.travel.legacy.util;

import android.widget.TextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class PurchaseOptionHelper {
    /**
     * Throws so that the helper class cannot be instantiated.
     */
    private PurchaseOptionHelper() {
        throw new IllegalAccessError("Utility class");
    }

    public static boolean isSoldOut(PurchaseOptionVO optionVO) {
        return optionVO.getRemainCount() == 0;
    }

    /**
     * Fills the remaining count into the calendar option format string, or sets blank text when
     * the option is sold out.
     */
    private static void setRemainCountText(PurchaseOptionVO optionVO, TextView view) {
        view.setText(!isSoldOut(optionVO)
                ? String.format(view.getResources().getString(R.string.calendar_based_option_remain_count), optionVO.getRemainCount())
                : "");
    }

    private static void setStockStatusText(PurchaseOptionVO optionVO, TextView view) {
        // Sets blank text unless the description list is non-empty, and otherwise joins its
        // entries into spanned text.
        view.setText(!CollectionUtil.isNotEmpty(optionVO.getStockStatusDescription()) ? ""
                :SpannedUtil.getSpannedFromList(optionVO.getStockStatusDescription()));
    }

    public static void setPriceText(PurchaseOptionVO optionVO, TextView txtPrice) {
        // A remaining count above zero shows the sales price formatted through the won price
        // format string.
        txtPrice.setText(!isSoldOut(optionVO)
                ? NumberUtil.formatNumber(optionVO.getSalesPrice(), txtPrice.getResources().getString(R.string.format_price_won))
                : txtPrice.getResources().getString(com.telvilia.mobile.domain.travel.common.R.string.option_soldout_text));
    }

    public static void bindOption(PurchaseOptionVO optionVO, TextView descriptionText) {
        // A null option leaves the text view unchanged.
        if (null == optionVO) {
            return;
        }

        if (optionVO.isUseStockStatusDescription()) {
            setStockStatusText(optionVO, descriptionText);
        } else {
            setRemainCountText(optionVO, descriptionText);
        }

    }
}
