/*
 * Holds the sender side of a gift checkout: an optional checkout id, the gift model shared through
 * IEgiftModel, the sender input item, the kakao and sms selections and a title. Every field is
 * marked nullable, and only egiftModel and kakao have setters; the rest have getters alone.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel;
import com.telvilia.mobile.domain.checkout.presentation.model.IEgiftModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@SubData(type= "CHECKOUT_GIFT_SENDER_RECEIVER_INFO")
public final class CheckoutEgiftSenderReceiveInfo extends Data implements VO, IEgiftModel {
	/**
	 * Boxed Long, so a missing id stays null instead of defaulting to 0.
	 */
	@Nullable
	private Long checkoutId;
	@Nullable
	private EgiftModel egiftModel;
	@Nullable
	private EgiftSelectType kakao;
	@Nullable
	private EgiftInfoItem sender;
	@Nullable
	private EgiftSelectType sms;
	@Nullable
	private List<TextAttributeVO> title;

	@Nullable
	public final Long getCheckoutId() {
		return this.checkoutId;
	}

	@Override
	@Nullable
	public EgiftModel getEgiftModel() {
		return this.egiftModel;
	}

	@Nullable
	public final EgiftSelectType getKakao() {
		return this.kakao;
	}

	@Nullable
	public final EgiftInfoItem getSender() {
		return this.sender;
	}

	@Nullable
	public final EgiftSelectType getSms() {
		return this.sms;
	}

	@Nullable
	public final List<TextAttributeVO> getTitle() {
		return this.title;
	}

	/**
	 * Together with getEgiftModel this fulfils IEgiftModel, so code working through that interface
	 * can read and replace the model.
	 */
	@Override
	public void setEgiftModel(@Nullable final EgiftModel egiftModel) {
		this.egiftModel = egiftModel;
	}

	public final void setKakao(@Nullable EgiftSelectType kakao) {
		this.kakao = kakao;
	}
}
