/*
 * Holds one price entry with a title, numeric price and original price, a string unit price and a
 * string discount rate, exposing the rate also as an int.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class PriceInfoEntity implements DTO {
	private String title;
	private long price;
	private long originalPrice;
	private String unitPrice;
	private String discountRate;
	private boolean instantDiscount;

	public String getTitle() {
		return this.title;
	}

	public long getPrice() {
		return this.price;
	}

	public long getOriginalPrice() {
		return this.originalPrice;
	}

	public String getUnitPrice() {
		return this.unitPrice;
	}

	public String getDiscountRate() {
		return this.discountRate;
	}

	public boolean isInstantDiscount() {
		return this.instantDiscount;
	}

	/**
	 * Returns 0 for null or unparsable text: "15" gives 15, while "15.5" or "15%" makes
	 * Integer.parseInt throw NumberFormatException, which is swallowed, leaving 0.
	 */
	public int getDiscountRateAsInt() {
		int discountRate = 0;
		try {
			if (this.discountRate != null) {
				discountRate = Integer.parseInt(this.discountRate);
			}
		} catch (final Exception ignore) {
			// don't care
		}
		return discountRate;
	}
}
