/*
 * Static helpers that fill a brand-shop model from server page responses and derive its display
 * state. applyFirstPage replaces the item list and header fields with the first page, and
 * appendPage adds each later page to the end. Both update paging keys, apply the view toggle, work
 * out where the newest page starts (displayPosition) and merge request URIs into the model. Other
 * helpers change the same model's item list or build its banners, title and filter flags.
 * mergeRecommendWidget and addTitleBanner edit the item list in place, so they must run after the
 * list has been filled.
 */
package com.telvilia.mobile.domain.brandshop.util;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.ProductListModelUtil;
import com.telvilia.mobile.common.domainmodel.product.ProductListToggleViewUtil;
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.product.BrandType;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.NavigatorType;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.brandshop.model.BrandShopModel;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class BrandShopModelUtil {

    /**
     * 추천위젯을 리스트에 포함
     *
     * @param model 브랜드샵 model
     */
    public static void mergeRecommendWidget(final BrandShopModel model) {
        // Nothing happens unless there are items and recommend widgets. Only the first DummyEntity
        // whose async key is "recommendWidget" is replaced, and its widgets are spliced in at that
        // spot. For example, [A, dummy, B] with widgets [W1, W2] becomes [A, W1, W2, B].
        if (CollectionUtil.isEmpty(model.getItemList()) || CollectionUtil.isEmpty(model.getRecommendWidgetList())) {
            return;
        }

        for (int i = 0; i < model.getItemList().size(); i++) {
            if (model.getItemList().get(i) instanceof DummyEntity) {
                if ("recommendWidget".equals(((DummyEntity) model.getItemList().get(i)).getAsyncUrlKey())) {
                    model.getItemList().remove(i);                                // 더미 요소 제거
                    model.getItemList().addAll(i, model.getRecommendWidgetList());  // 추천 위젯 요소 추가
                    return;
                }
            }
        }
    }

    /**
     * 상단 타이틀 배너 추가
     *
     * @param model 브랜드샵 model
     */
    public static void addTitleBanner(@NonNull BrandShopModel model) {
        // The banner is added only when paging is on, the title banner is enabled and a category
        // exists. It goes in at index 0, so every existing item shifts down by one.
        if (model.isPagingEnabled() && model.isTitleBannerEnabled() && model.hasCategory()) {
            final BannerEntity titleBanner = new BannerEntity();
            titleBanner.setTitle(model.getBrandName());
            titleBanner.setViewType(CommonViewType.BRAND_SHOP_TITLE_BANNER.value());
            titleBanner.setCategoryId(model.getCategory().getId());

            model.getItemList().add(0, titleBanner);
        }
    }

    /**
     * 1페이지 응답 데이터 모델 적용
     *
     * @param model 브랜드샵 model
     * @param dealListVO 1페이지 데이터
     */
    public static void applyFirstPage(@NonNull final BrandShopModel model,
                                      @NonNull final DealListVO dealListVO) {

        model.setNextPageKey(dealListVO.getNextPageKey());
        model.setNextUrl(dealListVO.getNextUrl());
        model.setLazyLoadingHoldCount(dealListVO.getLazyLoadingHoldCount());

        model.setTitle(dealListVO.getTitle());
        model.setTotalCount(dealListVO.getTotalCount());

        // Extra filters already on the model are kept, and the response's filters are used only
        // when the model has none.
        if (CollectionUtil.isEmpty(model.getExtraFilters())) {
            model.setExtraFilters(dealListVO.getExtraFilters());
        }

        // The server's list view type is taken unless the current type is a togglable one. This
        // keeps the view the user toggled to across first-page reloads.
        if (model.getListViewType() == null || (model.getListViewType() != null && !model.getListViewType().isTogglableViewTypeList())) {
            model.setListViewType(CommonViewType.findCommonViewType(dealListVO.getListViewType()));
        }

        model.setViewToggle(dealListVO.getViewToggle());

        // The item list is cleared and refilled, so earlier pages and earlier inserts such as a
        // title banner are dropped.
        model.getItemList().clear();
        model.getItemList().addAll(dealListVO.getDealList());
        ProductListToggleViewUtil.applyViewToggle(model);
        // With a positive page size the position comes from the list size. Otherwise it is worked
        // out from the request position the server returned.
        if (model.getPageSize() > 0) {
            updateDisplayPosition(model);
        } else {
            model.setDisplayPosition(ProductListModelUtil.calculateDisplayPosition(model, dealListVO.getRequestPosition()));
        }
        // Navigators must be set before hasSubCategoryView runs, because that check reads them
        // back from the model.
        model.setNavigators(dealListVO.getNavigators());
        model.setSubCategoryViewVisible(hasSubCategoryView(model));

        model.setBrandStyleFilter(dealListVO.getBrandStyleFilter());
        model.setSubCategoryFilterGroup(dealListVO.getSubCategoryFilterGroup());

        applyRequestUris(model, dealListVO);
    }

    /**
     * 다음 페이지 데이터 추가
     *
     * @param model 브랜드샵 model
     * @param dealListVO result
     */
    public static void appendPage(@NonNull final BrandShopModel model,
                                  @NonNull final DealListVO dealListVO) {
        // Unlike applyFirstPage, only the paging keys, the items and the request URIs change here,
        // so the title, filters and view type stay as the first page left them.
        model.setNextPageKey(dealListVO.getNextPageKey());
        model.setNextUrl(dealListVO.getNextUrl());

        // The new page's deals are appended after the existing items and are not deduplicated.
        model.getItemList().addAll(dealListVO.getDealList());
        ProductListToggleViewUtil.applyViewToggle(model);
        if (model.getPageSize() > 0) {
            updateDisplayPosition(model);
        } else {
            model.setDisplayPosition(ProductListModelUtil.calculateDisplayPosition(model, dealListVO.getRequestPosition()));
        }

        applyRequestUris(model, dealListVO);
    }

    /**
     * Builds a banner from the category image URI, brand name and category id, and stores it on
     * the model, not in the item list. Without a category the model's existing banner is left as
     * it is.
     */
    public static void setCategoryImageBanner(@NonNull final BrandShopModel model) {
        if(model.hasCategory()){
            BannerEntity bannerEntity = new BannerEntity();

            ImageVO imageVO = new ImageVO();
            imageVO.setUrl(model.getCategory().getImageCateRequestUri());
            bannerEntity.setImage(imageVO);

            bannerEntity.setTitle(model.getBrandName());
            bannerEntity.setCategoryId(model.getCategory().getId());
            model.setCategoryImageBanner(bannerEntity);
        }
    }

    /**
     * 타이틀
     */
    public static String buildPageTitle(@NonNull final BrandShopModel model, final ResourceWrapper resourceWrapper) {
        String pageTitle;

        // Brand-shop home and sub-category pages build the title from the brand name plus a
        // localized suffix. Every other page type uses the category title, so those types need a
        // non-null category.
        if (model.getPageType() == BrandShopPageType.BRAND_SHOP) {                    // 브랜드샵 홈
            pageTitle = model.getBrandName() + " " + resourceWrapper.getString(R.string.str_home);

        } else if (model.getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY) { // 브랜드샵 서브펙 목록
            pageTitle = model.getBrandName() + " " + resourceWrapper.getString(R.string.str_product_list);

        } else {                                                                       // 카테고리 브라우징 목록
            pageTitle = model.getCategory().getTitle();
        }

        return pageTitle;
    }

    /**
     * 브랜드샵용 필터영역 show/hide 관련
     */
    public static boolean hasFloatingSlidingFilter(@NonNull final BrandShopModel model) {
        // Returns true if any navigator code matches the floating sliding filter code, and false
        // for a null or empty list.
        if (CollectionUtil.isNotEmpty(model.getNavigators())) {
            for (String navigator : model.getNavigators()) {
                if (NavigatorType.FLOATING_SLIDING_FILTER.getCode().equals(navigator)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isMixedProductGroup(CommonListEntity commonListEntity) {
        return commonListEntity instanceof MixedProductGroupEntity;
    }

    /**
     * 서브펙 뷰 노출 여부
     */
    private static boolean hasSubCategoryView(@NonNull final BrandShopModel model) {
        // Same scan as hasFloatingSlidingFilter, but for the brand-shop sub-category view code.
        if (CollectionUtil.isNotEmpty(model.getNavigators())) {
            for (String navigator : model.getNavigators()) {
                if (NavigatorType.BRAND_SHOP_SUBCATEGORY_VIEW.getCode().equals(navigator)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs a non-null category, because getCategory() is dereferenced without a check.
     */
    public static boolean hasCategoryImage(@NonNull final BrandShopModel model){
        return StringUtil.isNotBlank(model.getCategory().getImageCateRequestUri());
    }

    /**
     * 페이지별 진열위치 설정
     */
    private static void updateDisplayPosition(@NonNull final BrandShopModel model) {
        // With paging on, the position is the list size minus the page size. For example, 20 items
        // plus an appended page of 20 gives 40 − 20 = 20, the index where that page starts. With
        // paging off it is always 0.
        if (model.isPagingEnabled()) {
            model.setDisplayPosition(model.getItemList().size() - model.getPageSize());
        } else {
            model.setDisplayPosition(0);
        }
    }

    /**
     * 혼합 상품 섹션 위치에 따라 마진 설정
     *
     * @param items 전체 아이템
     */
    public static void applyMixedGroupMargins(@NonNull List<CommonListEntity> items) {
        // Every mixed product group gets a top margin of 0 and a bottom margin of 12 dp. When a
        // later mixed group is found, the previous one's bottom margin drops to 1 dp, even if
        // other items lie between them. For example, [M1, X, M2] gives M1 bottom 1 and M2 bottom
        // 12. Other entities are not touched.
        MixedProductGroupEntity prevItem = null;

        for (CommonListEntity entity : items) {
            if (!isMixedProductGroup(entity)) {
                continue;
            }

            if (prevItem != null) {
                prevItem.setMarginBottomDp(1);
            }
            prevItem = (MixedProductGroupEntity) entity;
            prevItem.setMarginTopDp(0);
            prevItem.setMarginBottomDp(12);
        }
    }

    /**
     * 서버에서 내려오는 요청 URI 목록
     *
     * @param model 브랜드샵 model
     * @param dealListVO result
     */
    private static void applyRequestUris(@NonNull final BrandShopModel model,
                                         @NonNull final DealListVO dealListVO) {
        final RequestUrisVO requestUris = dealListVO.getRequestUris();
        // A response without request URIs leaves the model's stored URLs unchanged.
        if (requestUris == null) {
            return;
        }

        // Each URI overwrites the model's value only when it is present, so values from earlier
        // pages last when a later page leaves them out.
        if (StringUtil.isNotBlank(requestUris.getAsyncAttribute())) {
            model.putRequestUrl(ProductListUrl.ATTRIBUTE, requestUris.getAsyncAttribute());
        }

        if (CollectionUtil.hasElements(requestUris.getAsyncProductUris())) {
            model.setAsyncProductUris(requestUris.getAsyncProductUris());
        }

        if (StringUtil.isNotBlank(requestUris.getRecommendWidget())) {
            model.putRequestUrl(ProductListUrl.RECOMMEND_WIDGET, requestUris.getRecommendWidget());
        }
    }

    public static void applyBrandStyleFilter(@NonNull final BrandShopModel model, String title) {
        final BrandStyleFilterVO brandStyleFilter = model.getBrandStyleFilter();
        // This changes the filter object that applyFirstPage stored, so it has no effect until a
        // first page with a brand style filter has been applied.
        if (brandStyleFilter != null) {
            brandStyleFilter.setBrandType(BrandType.getEnum(model.getBrandTypeCode()));
            brandStyleFilter.setCodeId(model.getCodeId());
            brandStyleFilter.setFilterTitle(title);
        }
    }
}
