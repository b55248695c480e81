package com.telvilia.mobile.domain.seller.common.abtest;

/**
 * Seller 관련 AB TEST 을 관리하기 위한 클래스입니다.
 */
public interface SellerAbTest {
}
