package com.telvilia.mobile.domain.plp.data.datasource.exception;

/**
 * 마켓팅 링크 요청 실패
 */
public final class RequestMarketingLinkException extends Throwable {
}
