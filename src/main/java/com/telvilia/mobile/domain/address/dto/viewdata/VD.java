package com.telvilia.mobile.domain.address.dto.viewdata;

/**
 * Presentation Layer에서 사용하는 View Data
 * 이 인터페이스를 구현하는 클래스는 View Data임을 나타냄
 */
public interface VD {
}
