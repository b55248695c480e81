/*
 * Holds a sub-price string and its currency and turns them into styled text for display.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SubPriceEntry implements VO {

	@Nullable
	public String price;

	@Nullable
	public String currency;

	public boolean prefixCurrency;

	@NonNull
	public List<TextAttributeVO> getPriceWithCurrency(@NonNull String imgUrl, boolean forced, int linkIconStleResId) {
		// Returns an empty list when the StringUtil.t check on price fails. Otherwise it returns
		// one entry built from price followed by currency, with the image URL, forced flag and
		// style id passed on to SpannedUtil.J.
		List<TextAttributeVO> priceswithCurrency = new ArrayList<>();
		if (StringUtil.t(price) ) {
			String priceCurrency = price + currency;
			priceswithCurrency.add(SpannedUtil.J(priceCurrency, imgUrl, forced, linkIconStleResId));
		}
		return priceswithCurrency;
	}
}
