/*
 * Groups the texts and sub-objects for entering e-gift receiver details at checkout. These are
 * receiver message, title and reminder texts, a contact, a message, two channel choices with their
 * own texts, and person and telephone items. Every method is a direct getter or setter with no
 * checks, so any field may be null and callers must test it before use.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutEgiftReceiveInfo extends Data implements VO {

    /**
     * These three text blocks are each a list of text attribute values; since no setter checks its
     * argument, both an empty list and null are possible.
     */
    private List<TextAttributeVO> receiverMessage;
    private List<TextAttributeVO> title;
    private List<TextAttributeVO> reminder;
    private EgiftContact contact;
    private EgiftMessage message;
    /**
     * The sms choice and the smsMessage text are separate fields, so setting one never updates the
     * other; the same holds for kakao and kakaoMessage below.
     */
    private EgiftSelectType sms;
    private List<TextAttributeVO> smsMessage;
    private EgiftSelectType kakao;
    private List<TextAttributeVO> kakaoMessage;
    /**
     * person and telephone share the EgiftInfoItem type but are independent references; one
     * instance passed to both setters would be shared, not copied.
     */
    private EgiftInfoItem person;
    private EgiftInfoItem telephone;

    public EgiftContact getContact() {
        return contact;
    }

    public EgiftSelectType getKakao() {
        return kakao;
    }

    public List<TextAttributeVO> getKakaoMessage() {
        return kakaoMessage;
    }

    public EgiftMessage getMessage() {
        return message;
    }

    public EgiftInfoItem getPerson() {
        return person;
    }

    public List<TextAttributeVO> getReceiverMessage() {
        return receiverMessage;
    }

    public List<TextAttributeVO> getReminder() {
        return reminder;
    }

    public EgiftSelectType getSms() {
        return sms;
    }

    public List<TextAttributeVO> getSmsMessage() {
        return smsMessage;
    }

    public EgiftInfoItem getTelephone() {
        return telephone;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setContact(
            EgiftContact contact) {
        this.contact = contact;
    }

    public void setKakao(
            EgiftSelectType kakao) {
        this.kakao = kakao;
    }

    public void setKakaoMessage(List<TextAttributeVO> kakaoMessage) {
        this.kakaoMessage = kakaoMessage;
    }

    public void setMessage(
            EgiftMessage message) {
        this.message = message;
    }

    public void setPerson(
            EgiftInfoItem person) {
        this.person = person;
    }

    public void setReceiverMessage(List<TextAttributeVO> receiverMessage) {
        this.receiverMessage = receiverMessage;
    }

    public void setReminder(List<TextAttributeVO> reminder) {
        this.reminder = reminder;
    }

    public void setSms(
            EgiftSelectType sms) {
        this.sms = sms;
    }

    public void setSmsMessage(List<TextAttributeVO> smsMessage) {
        this.smsMessage = smsMessage;
    }

    public void setTelephone(
            EgiftInfoItem telephone) {
        this.telephone = telephone;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
