/*
 * Holds the price, shipping and link data shown at the bottom of a cart section, mostly as public
 * fields. merge lets a refreshed footer update an existing footer object in place, and the
 * shipping fee value prefers its standard money form over the plain long.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.cart.dto.vo.CartFooterButtonVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class SectionFooter implements VO, CommonListEntity {
	@Nullable
	public List<TextAttributeVO> salePrice;
	@Nullable
	public List<TextAttributeVO> finalPrice;
	@Nullable
	public List<TextAttributeVO> shippingFee;
	@Nullable
	public List<TextAttributeVO> shippingFeeCondition;
	@Nullable
	public List<TextAttributeVO> extraDescriptions;
	@NonNull
	public String vendorId;
	@NonNull
	public String shippingPlaceId;
	/**
	 * Read only through getShippingFeeValue, which ignores it when the standard value is set.
	 */
	private long shippingFeeValue;

	@Nullable
	private CouMoneyVO shippingFeeValueStd;

	/**
	 * Defaults to true, and merge overwrites it.
	 */
	public boolean hasDivider = true;
	@Nullable
	public List<TextAttributeVO> bundleDiscount;
	@NonNull
	public String style;
	@Nullable
	public List<TextAttributeVO> linkTitle;
	@Nullable
	public List<TextAttributeVO> heavyShippingFee;
	@Nullable
	public TooltipVO cvsTooltip;

	@Nullable
	public LoggingVO logging;

	@Nullable
	public CartFooterButtonVO linkButtonWidget;

	@Nullable
	public String linkButtonTitle;
	@Nullable
	public String linkUrl;

	/**
	 * A non-null shippingFeeValueStd wins and its amount is converted with longValue; the plain
	 * shippingFeeValue is only the fallback.
	 */
	public long getShippingFeeValue() {
		if (shippingFeeValueStd != null) {
			return shippingFeeValueStd.amount().longValue();
		}
		return shippingFeeValue;
	}

	/**
	 * Copies fields from newFooter onto oldFooter and returns oldFooter, so anything holding the
	 * old object sees the new values. shippingPlaceId, shippingFeeValueStd and linkButtonTitle are
	 * not copied, so oldFooter keeps its own values for them.
	 */
	public static SectionFooter merge(@NonNull SectionFooter oldFooter, @NonNull SectionFooter newFooter) {
		oldFooter.salePrice = newFooter.salePrice;
		oldFooter.finalPrice = newFooter.finalPrice;
		oldFooter.shippingFee = newFooter.shippingFee;
		oldFooter.shippingFeeCondition = newFooter.shippingFeeCondition;
		oldFooter.extraDescriptions = newFooter.extraDescriptions;
		oldFooter.vendorId = newFooter.vendorId;
		oldFooter.shippingFeeValue = newFooter.shippingFeeValue;
		oldFooter.hasDivider = newFooter.hasDivider;
		oldFooter.bundleDiscount = newFooter.bundleDiscount;
		oldFooter.style = newFooter.style;
		oldFooter.linkTitle = newFooter.linkTitle;
		oldFooter.heavyShippingFee = newFooter.heavyShippingFee;
		oldFooter.cvsTooltip = newFooter.cvsTooltip;
		oldFooter.logging = newFooter.logging;
		oldFooter.linkButtonWidget = newFooter.linkButtonWidget;
		oldFooter.linkUrl = newFooter.linkUrl;
		return oldFooter;
	}

	@Override
	@NonNull
	public CommonViewType getCommonViewType() {
		return CommonViewType.CART_SECTION_FOOTER;
	}

	@Nullable
	@Override
	public LoggingVO getLoggingVO() {
		// Returns whatever the logging field holds at call time, possibly null.
		AtomicReference<LoggingVO> footerLogging = new AtomicReference<>();

		footerLogging.set(logging);

		return footerLogging.get();
	}
}
