package com.telvilia.mobile.domain.plp.data.datasource.exception;

/**
 * 발주 아이템 리스트를 불러오는 과정에서 에러가 발생한 경우의 예외.
 */
public final class NoLSOrderItemListErrorException extends Throwable {
}
