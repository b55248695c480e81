/*
 * Three public text fields for an expand event, all null until assigned.
 */
package com.telvilia.mobile.domain.order.dto;

/**
 * 체크아웃 확장 이벤트
 */
public class CheckoutExpendEvent {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
}
