package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ManageTab 팝업 데이터 Repository 인터페이스
 *
 * <p>ManageTab 팝업의 상태 및 데이터 관리 인터페이스</p>
 * <ul>
 *   <li>장바구니 팝업 데이터 소스 관리</li>
 *   <li>아이템 선택 상태 관리</li>
 * </ul>
 */
public interface ManageTabPopupRepository extends Repository {
    
    /**
     * Typed as List<Object>, so entries may be of mixed types. It is never null.
     */
    @NotNull
    List<Object> getData();
    
    @Nullable
    CartPageVO getCartPage();
    
    void setCartPage(@Nullable CartPageVO cartPageVO);
    
    // 선택된 아이템 관리
    @NotNull
    Set<Long> getSelectedVendorItemIds();
    
    /**
     * Requires a non-null item. handleSelectedAll likewise requires a non-null section.
     */
    void handleCheckItem(@NotNull CartProductItem cartProductItem);
    void handleSelectedAll(@NotNull ProductSection section);
    /**
     * Both selection getters return non-null Sets, so an id appears at most once.
     */
    @NotNull
    Set<Long> getSelectedIds();
    
    // 필터링 모드
    boolean isFilterMode();
    void setFilterMode(boolean flag);
    
    @Nullable
    ProductSection getSectionByCartItemId(long cartItemId);
    
    boolean hasOOSItem();
    
    boolean getNeedReload();
    void setNeedReload(boolean flag);
    
    // 데이터 요청
    @NotNull
    Single<CartPageVO> requestItemList(@Nullable String pageNumber);
    
    // 선택된 아이템 삭제
    void deleteSelectedItems();

    /**
     * 아이템 삭제 API 호출
     * @param selectedVendorItemIds 삭제할 아이템 ID 목록
     * @return 삭제 결과
     */
    @NotNull
    Single<Boolean> requestDeleteItems(@NotNull Set<Long> selectedVendorItemIds);

}
