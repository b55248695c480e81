package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;

/**
 * ManageTab 데이터 Repository 인터페이스
 *
 * <p>ManageTab 장바구니 리스트 관리를 위한 핵심 인터페이스</p>
 * <ul>
 *   <li>장바구니 데이터 관리</li>
 *   <li>ManageTab 설정 관리</li>
 * </ul>
 */
public interface ManageTabRepository extends Repository {
    int getTotalItemCount();
    
    /**
     * Declared non-null, so callers need no null check on the landing URL.
     */
    @NotNull
    String getLandingUrl();
    
    boolean isFragmentHidden();
    void setFragmentHidden(boolean fragmentHidden);
}
