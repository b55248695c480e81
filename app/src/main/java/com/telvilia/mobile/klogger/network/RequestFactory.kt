package com.telvilia.mobile.klogger.network

/**
 * 네트워크 전송을 위한 [Request] 객체를 생성합니다.
 *
 * @see Request
 */
interface RequestFactory
