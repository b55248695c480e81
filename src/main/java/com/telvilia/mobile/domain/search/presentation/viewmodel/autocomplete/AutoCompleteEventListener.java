package com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.commonui.widget.util.EventListener;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.common.dto.Thumbnail;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO;
import com.telvilia.mobile.domain.search.dto.AutocompleteRecentKeywordMenuVO;

/**
 * Callbacks raised by rows of the autocomplete and recent-keyword list, plus the list's logging
 * hooks.
 */
public interface AutoCompleteEventListener extends EventListener {

    /**
     * 인풋바에 입력된 키워드의 검색 실행
     *
     * @param keyword 사용자 입력 키워드
     * @param filter 현재 선택된 필터 타입
     */
    void onClickKeywordItem(@NonNull Keyword keyword, PreSelectedFilter filter);

    /**
     * Logging only, with no navigation. position is the row index; category may be null.
     */
    void logAutoCompleteHistoryItemClick(@NonNull RecentKeywordWithCategoryVO item, int position, @Nullable String category);

    /**
     * 입력된 키워드 삭제 클릭 이벤트
     *
     * @param item     삭제할 아이템
     * @param position 아이템 인덱스
     */
    void onClickDelete(@NonNull RecentKeywordWithCategoryVO item, int position);

    /**
     * 바로가기 클릭 처리
     *
     * @param userTypingKeyword 사용자가 입력한 키워드
     */
    void onClickShortcut(@NonNull String userTypingKeyword, boolean sugroup);

    /**
     * autocomplete 리스트 터치 처리
     */
    void onAutoCompleteViewTouched();

    /**
     * 커플링 제품 클릭 처리
     *
     * @param attributeKeywordVO 키워드 및 제품 안내 정보
     */
    void onClickAttributedKeywordItem(@NonNull AutoCompleteAttributeKeywordVO attributeKeywordVO, int position, @Nullable String category);

    /**
     * brandShop must be non-null.
     */
    void onClickBrandShopLinkItem(@NonNull BrandShopInfoVO brandShop);

    /**
     * loggingDTO may be null and linkUrl must not be; the two are passed separately.
     */
    void onEGiftLinkItemButtonClick(@Nullable AutoCompleteListLoggingDTO loggingDTO, @NonNull String linkUrl);

    void logAutoCompleteImpression();

    /**
     * type is one of the recent-keyword menu actions, such as turning auto-save on or off or
     * deleting all keywords.
     */
    void onRecentMenuOption(@NonNull AutocompleteRecentKeywordMenuVO.MenuActionType type);

    /**
     * Both keyword and channel are required; neither may be null.
     */
    void onKeywordClicked(@NonNull String keyword, @NonNull String channel);

    void onClickPastViewedProduct(@NonNull String ProductId, @NonNull Thumbnail thumbnail);

    void toggleRecentKeywordListCollapseState();
}
