package com.telvilia.mobile.domain.review.data.datasource.exception;

/**
 * 비어있는 Data URL 값 즉, 빈문자열 일 떄 에러 케이스 <br/>
 */
public final class EmptyUrlError extends Exception {
}
