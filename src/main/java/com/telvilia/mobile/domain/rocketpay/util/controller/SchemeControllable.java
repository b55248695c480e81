package com.telvilia.mobile.domain.rocketpay.util.controller;

/**
 * 내부적으로 Scheme가 존재하는 Url을 handling하고,
 * 이를 적정하게 처리하는 객체를 위한 인터페이스.
 */
public interface SchemeControllable {
}
