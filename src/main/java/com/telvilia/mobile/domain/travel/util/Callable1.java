package com.telvilia.mobile.domain.travel.util;

/**
 * 인자 하나를 받아 참/거짓을 반환하는 조건 인터페이스
 */

public interface Callable1<V> { boolean call(V item); }
