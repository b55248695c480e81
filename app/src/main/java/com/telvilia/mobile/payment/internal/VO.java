package com.telvilia.mobile.payment.internal;

/**
 *  모든 VO에 대한 마커 인터페이스
 */
public interface VO {
}
