/*
 * Holds the receiver section of a gift checkout as plain mutable state: a checkout id, a contact
 * and gift model, the kakao and sms channel selections each with its own styled text list, person
 * and telephone input items, and text lists for the title, reminder and receiver message. Every
 * field has a matching getter and setter with no checks, so a getter returns exactly what was last
 * set.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * The type string in SubData is what ties this class to the CHECKOUT_RECEIVER_INFO sub-data kind.
 */
@SubData(type= "CHECKOUT_RECEIVER_INFO")
public class CheckoutEgiftReceiveInfo extends Data implements VO {
	/**
	 * Primitive long, so an absent id reads as 0 rather than null, unlike the boxed Long id in
	 * CheckoutEgiftSenderReceiveInfo.
	 */
	private long checkoutId;
	/**
	 * Only contact, egiftModel and smsDescription are marked nullable; the other reference fields
	 * have no marking either way and are null until set.
	 */
	@Nullable
	private EgiftContact contact;
	@Nullable
	private EgiftModel egiftModel;
	private EgiftSelectType kakao;
	/**
	 * Setters store the given lists by reference without copying them, so later changes to a
	 * passed list show through the matching getter.
	 */
	private List<TextAttributeVO> kakaoMessage;
	private EgiftMessage message;
	private EgiftInfoItem person;
	private List<TextAttributeVO> receiverMessage;
	private List<TextAttributeVO> reminder;
	private EgiftSelectType sms;
	@Nullable
	private MessageBoxVO smsDescription;
	private List<TextAttributeVO> smsMessage;
	private EgiftInfoItem telephone;
	private List<TextAttributeVO> title;

	public long getCheckoutId() {
		return this.checkoutId;
	}

	@Nullable
	public EgiftContact getContact() {
		return this.contact;
	}

	@Nullable
	public EgiftModel getEgiftModel() {
		return this.egiftModel;
	}

	public EgiftSelectType getKakao() {
		return this.kakao;
	}

	public List<TextAttributeVO> getKakaoMessage() {
		return this.kakaoMessage;
	}

	public EgiftMessage getMessage() {
		return this.message;
	}

	public EgiftInfoItem getPerson() {
		return this.person;
	}

	public List<TextAttributeVO> getReceiverMessage() {
		return this.receiverMessage;
	}

	public List<TextAttributeVO> getReminder() {
		return this.reminder;
	}

	public EgiftSelectType getSms() {
		return this.sms;
	}

	@Nullable
	public MessageBoxVO getSmsDescription() {
		return this.smsDescription;
	}

	public List<TextAttributeVO> getSmsMessage() {
		return this.smsMessage;
	}

	public EgiftInfoItem getTelephone() {
		return this.telephone;
	}

	public List<TextAttributeVO> getTitle() {
		return this.title;
	}

	public void setCheckoutId(final long checkoutId) {
		this.checkoutId = checkoutId;
	}

	public void setContact(@Nullable EgiftContact contact) {
		this.contact = contact;
	}

	public void setEgiftModel(@Nullable EgiftModel egiftModel) {
		this.egiftModel = egiftModel;
	}

	public void setKakao(final EgiftSelectType kakao) {
		this.kakao = kakao;
	}

	public void setKakaoMessage(final List<TextAttributeVO> kakaoMessage) {
		this.kakaoMessage = kakaoMessage;
	}

	public void setMessage(final EgiftMessage message) {
		this.message = message;
	}

	public void setPerson(final EgiftInfoItem person) {
		this.person = person;
	}

	public void setReceiverMessage(final List<TextAttributeVO> receiverMessage) {
		this.receiverMessage = receiverMessage;
	}

	public void setReminder(final List<TextAttributeVO> reminder) {
		this.reminder = reminder;
	}

	public void setSms(final EgiftSelectType sms) {
		this.sms = sms;
	}

	public void setSmsDescription(@Nullable MessageBoxVO smsDescription) {
		this.smsDescription = smsDescription;
	}

	public void setSmsMessage(final List<TextAttributeVO> smsMessage) {
		this.smsMessage = smsMessage;
	}

	public void setTelephone(final EgiftInfoItem telephone) {
		this.telephone = telephone;
	}

	public void setTitle(final List<TextAttributeVO> title) {
		this.title = title;
	}
}
