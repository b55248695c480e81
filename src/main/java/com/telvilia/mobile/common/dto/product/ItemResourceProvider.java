package com.telvilia.mobile.common.dto.product;

/**
 * 아이템의 리소스를 제공하는 인터페이스
 */
public interface ItemResourceProvider {
    /**
     * Implementations may return null; callers check before use.
     */
    ItemResourceVO getResource();
}
