/*
 * Marks the product-like entities of a deal list as small hits and, unless the expansion query
 * hides it, puts a SmallHitBannerEntity at the head of that list. invoke runs markSmallHits first,
 * then builds the banner and returns the same DealListVO it was given, changed in place.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonlist;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.ResultExpansionQuery;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityForProductUnitExtension;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateSmallHitInfoOnDealListUseCase;
import com.telvilia.mobile.domain.search.dto.SmallHitBannerEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

/**
 * SmallHit 배너를 표시하기 위해 DealListVO 업데이트.
 *
 * <pre>
 * 1. 소적중 표시 설정 (엔티티들의 isSmallHit = true)
 * 2. 소적중 배너 추가 (SmallHitBannerEntity)
 * </pre>
 */
public class UpdateSmallHitInfoOnDealListUseCaseImpl implements UpdateSmallHitInfoOnDealListUseCase {

  /**
   * Fills a new banner with the expansion query's keyword and type (stored as the channel),
   * together with the list's matched count, the search ID and the original keyword.
   */
  private ListItemEntity buildSmallHitEntity(
      ResultExpansionQuery expansionQuery,
      int matchedCount,
      String searchId,
      String originalKeyword
  ) {
    final SmallHitBannerEntity smallHitEntity = new SmallHitBannerEntity();
    smallHitEntity.setKeyword(expansionQuery.getKeyword());
    smallHitEntity.setTotalCount(matchedCount);
    smallHitEntity.setOriginalKeyword(originalKeyword);
    smallHitEntity.setSearchID(searchId);
    smallHitEntity.setChannel(expansionQuery.getType());

    return smallHitEntity;
  }

  private void markSmallHits(final DealListVO dealListVO) {
    // Returns early when CollectionUtil reports the entity list as empty, and leaves the list
    // untouched.
    if (CollectionUtil.isEmpty(dealListVO.getEntityList())) {
      return;
    }

    for (CommonListEntity entity : dealListVO.getEntityList()) {
      // Entities of any other type are skipped; a UWidgetEntity is marked only when the product
      // unit extension recognizes it as a product unit entity.
      if (entity instanceof ProductEntity) {
        ((ProductEntity) entity).setSmallHit(true);
      } else if (entity instanceof ProductVitaminEntity) {
        ((ProductVitaminEntity) entity).setSmallHit(true);
      } else if (entity instanceof ProductBannerEntity) {
        ((ProductBannerEntity) entity).setSmallHit(true);
      } else if (entity instanceof UWidgetEntity) {
        final UWidgetEntity uWidgetEntity = (UWidgetEntity) entity;
        if (UWidgetEntityForProductUnitExtension.isProductUnitEntity(uWidgetEntity)) {
          UWidgetEntityForProductUnitExtension.setSmallHitForEntity(uWidgetEntity, true);
        }
      }
    }
  }

  @Override
  public DealListVO invoke(
      DealListVO dealListVO,
      ResultExpansionQuery expansionQuery,
      String originalKeyword
  ) {
    markSmallHits(dealListVO);

    final ListItemEntity smallHitBannerEntity = buildSmallHitEntity(
        expansionQuery,
        dealListVO.getMatchedCount(),
        dealListVO.getSearchId(),
        originalKeyword
    );

    // hideLKMR이 false일 때만 배너를 맨 앞에 추가
    if (!expansionQuery.isHideLKMR()) {
      // Inserting at index 0 shifts the existing entities one place to the right, so the banner
      // comes first; marking has already run, so the loop never sees the banner.
      dealListVO.getEntityList().add(0, smallHitBannerEntity);
    }

    return dealListVO;
  }
}
