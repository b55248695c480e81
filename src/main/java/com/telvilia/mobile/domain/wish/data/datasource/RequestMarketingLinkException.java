package com.telvilia.mobile.domain.wish.data.datasource;

/**
 * MarketingShareDataSource requestMarketingLink 에러 발생시 사용하기 위함
 */
public final class RequestMarketingLinkException extends Throwable {
}
