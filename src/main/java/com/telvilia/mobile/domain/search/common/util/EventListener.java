package com.telvilia.mobile.domain.search.common.util;

/**
 * 공통 리스너 인터페이스
 */
public interface EventListener {
}
