/*
 * Static helpers with no fields that build request URLs for a BrandShopModel and shape its item
 * list. A first page or a refresh enters through applyDealList, which replaces the items and reads
 * layout, navigator and filter data. Later pages enter through appendDealList, which only adds
 * items and updates paging. Other helpers then edit the item list in place: splicing in
 * recommended items, tuning margins of rocket groups, styling one banner and prepending a title
 * banner. buildFilterQuery turns the selected filters into the query string that buildListUrl
 * later sends.
 */
package com.telvilia.mobile.domain.brandshop.redesign.util;

import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.domainmodel.product.ProductListModelUtil;
import com.telvilia.mobile.common.domainmodel.product.ProductListToggleViewUtil;
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.product.BrandType;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.NavigatorType;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandShopModelUtils {
    public static String buildListUrl(final BrandShopModel model) {
        // The model's PRODUCT URL serves as the pattern for the search result and default pages;
        // the collection page does not use it.
        final String urlPattern = model.getUrl(ProductListUrl.PRODUCT);
        final UrlParamsBuilderFactory urlParamsBuilderFactory = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY);

        // Search results carry only the encoded keyword and the paging key; no filter query is
        // added on this path.
        if (model.getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            final String url = urlPattern.replace("{keyword}", UrlUtil.encode(model.getKeyword()));

            return urlParamsBuilderFactory.createBuilder(PlpUrlParamsBuilder.class)
                    .setUrl(url)
                    .setNextPageKey(model.getNextPageKey())
                    .build();
        }

        String url;

        if (model.getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            // The collection URL comes from the shared service URL settings rather than from the
            // model.
            url = NetworkSharedPref.getServiceUrls().getBrandShopCollection();

            // When no collection URL is configured, the empty or null value goes to the builder
            // unchanged.
            if (StringUtil.isNotEmpty(url)) {
                final String previewStr = model.getPreview();
                // Each placeholder is replaced literally, for example {codeId} with the model's
                // code id. Every substituted value must be non-null, since String.replace rejects
                // null.
                url = url.replace("{codeId}", model.getCodeId())
                        .replace("{type}", model.getBrandType())
                        .replace("{sortType}", model.getSortType().getCode())
                        .replace("{componentId}", model.getComponentId())
                        .replace("{preview}", previewStr);
            }
        } else {
            url = urlPattern;
        }

        // This shared exit for the collection and default pages adds both the next page key and
        // the filter query.
        return urlParamsBuilderFactory.createBuilder(PlpUrlParamsBuilder.class)
                .setUrl(url)
                .setNextPageKey(model.getNextPageKey())
                .setFilterQuery(model.getFilterQuery())
                .build();
    }

    /**
     * Walks the list once and remembers the last rocket group seen. Every rocket group gets a top
     * margin of 0 and a bottom margin of 12. When another rocket group follows, the earlier one's
     * bottom margin drops to 1. For groups A, B and C the bottom margins end as 1, 1 and 12.
     * Non-rocket items between groups do not reset the tracking.
     */
    public static void adjustRocketGroupMargins(final List<ListItemEntity> products) {
        MixedProductGroupEntity previousGroup = null;

        for (final ListItemEntity product : products) {
            if (!isRocketGroup(product)) {
                continue;
            }

            if (previousGroup != null) {
                previousGroup.setMarginBottomDp(1);
            }

            previousGroup = (MixedProductGroupEntity) product;
            previousGroup.setMarginTopDp(0);
            previousGroup.setMarginBottomDp(12);
        }
    }

    /**
     * Loads a fresh deal list response into the model, as for a first load or a refresh.
     * applyToggleViewType and the load position run after the items are replaced, so both see the
     * new list.
     */
    public static void applyDealList(final BrandShopModel model, final DealListVO dealList) {
        model.setNextPageKey(dealList.getNextPageKey());
        model.setNextUrl(dealList.getNextUrl());
        model.setLazyLoadingHoldCount(dealList.getLazyLoadingHoldCount());
        model.setTitle(dealList.getTitle());
        model.setTotalCount(dealList.getTotalCount());

        final RequestUrisVO requestUris = dealList.getRequestUris();
        if (requestUris != null) {
            model.setUrl(ProductListUrl.STATIC_FILTER, requestUris.getSearchFilter());
            model.setUrl(ProductListUrl.ASYNC_FILTER, requestUris.getAsyncSearchFilter());
        }

        // The response's list view type is applied only when the model has no toggle, or its
        // toggle is not a togglable view type list, so a togglable list keeps its own type.
        if (model.getViewTypeToggle() == null || (model.getViewTypeToggle() != null && !model.getViewTypeToggle().isTogglableViewTypeList())) {
            model.setSubViewType(SubViewType.findSubViewType(dealList.getListViewType()));
        }
        model.setLayoutInfo(dealList.getLayoutList(), dealList.getViewToggle());
        // Clearing before adding makes this a replacement while keeping the same list object.
        model.getItems().clear();
        model.getItems().addAll(dealList.getDealList());
        ProductListToggleViewUtil.applyToggleViewType(model);
        // With a positive hold count, the position is counted back from the end of the list;
        // otherwise the shared utility derives it from the request position.
        if (model.getLazyLoadingHoldCount() > 0) {
            updateLoadPosition(model);
        } else {
            model.setLoadPosition(ProductListModelUtil.getLoadPosition(model, dealList.getRequestPosition()));
        }
        model.setNavigatorCodes(dealList.getNavigators());
        // The title banner is enabled only when a navigator code matches the subcategory view
        // code.
        model.setTitleBannerEnabled(hasSubCategoryNavigator(model));
        // These two setters keep their first stored value, so later responses do not replace the
        // style filter or the subcategory group.
        model.setBrandStyleFilter(dealList.getBrandStyleFilter());
        model.setSubCategoryFilterGroup(dealList.getSubCategoryFilterGroup());
        applyRequestUris(model, dealList);
    }

    /**
     * Applies a next page response. Unlike applyDealList, it keeps the existing items and leaves
     * title, total count, layout, navigators and filters untouched, updating only paging, items,
     * load position and request URIs.
     */
    public static void appendDealList(final BrandShopModel model, final DealListVO dealList) {
        model.setNextPageKey(dealList.getNextPageKey());
        model.setNextUrl(dealList.getNextUrl());

        model.getItems().addAll(dealList.getDealList());
        ProductListToggleViewUtil.applyToggleViewType(model);

        if (model.getLazyLoadingHoldCount() > 0) {
            updateLoadPosition(model);
        } else {
            model.setLoadPosition(ProductListModelUtil.getLoadPosition(model, dealList.getRequestPosition()));
        }
        applyRequestUris(model, dealList);
    }


    /**
     * Replaces the first DummyEntity whose async URL key is "recommendWidget" with all recommend
     * items at the same index. For a placeholder at index 4 and three recommendations, they fill
     * indices 4 to 6 and the later items shift by two. Nothing changes when there is no
     * placeholder or either list is empty.
     */
    public static void insertRecommendItems(final BrandShopModel model) {
        if (CollectionUtil.isEmpty(model.getItems()) || CollectionUtil.isEmpty(model.getRecommendItems())) {
            return;
        }

        int recommendWidgetPosition = -1;
        for (int i = 0; i < model.getItems().size(); i++) {
            if (model.getItems().get(i) instanceof DummyEntity &&
                    "recommendWidget".equals(((DummyEntity) model.getItems().get(i)).getAsyncUrlKey())) {
                recommendWidgetPosition = i;
                break;
            }
        }

        if (recommendWidgetPosition > -1) {
            model.getItems().remove(recommendWidgetPosition);
            model.getItems().addAll(recommendWidgetPosition, model.getRecommendItems());
        }
    }

    /**
     * ab-test임.
     * 인기상품 배너만 왼쪽 정렬하고 구분선을 숨긴다
     */
    public static void applyPopularBannerStyle(final BrandShopModel model) {
        if (!CommonABTest.isPopularBannerAlignLeftEnabled()) {
            return;
        }

        // Only the first banner whose title equals the literal is changed; the loop stops there.
        for (ListItemEntity listItem : model.getItems()) {
            if (listItem instanceof BannerEntity) {
                BannerEntity bannerEntity = (BannerEntity) listItem;
                if ("인기상품".equals(bannerEntity.getTitle())) {
                    bannerEntity.setAlignLeft(true);
                    bannerEntity.setHideDevider(true);
                    break;
                }
            }
        }
    }

    /**
     * The main brand shop and subcategory pages build the title from the brand name, a space and a
     * localized suffix. Every other page type uses the section title.
     */
    public static String getPageTitle(final BrandShopModel model, ResourceWrapper resourceWrapper) {
        if (model.getPageType() == BrandShopPageType.BRAND_SHOP) {
            return model.getBrandName() + " " + resourceWrapper.getString(R.string.str_home);
        } else if (model.getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY) {
            return model.getBrandName() + " " + resourceWrapper.getString(R.string.str_product_list);
        }

        return model.getSection().getTitle();
    }

    /**
     * Inserts a title banner at index 0 only when there are products and both banner flags are on,
     * so it must run after the items are loaded. Each call adds another banner.
     */
    public static void addTitleBanner(final BrandShopModel model) {
        if (model.hasProducts() && model.isTitleBannerEnabled() && model.isImageBannerEnabled()) {
            BannerEntity titleBannerEntity = new BannerEntity();
            titleBannerEntity.setTitle((model.getBrandName()));
            titleBannerEntity.setViewType(SubViewType.BRAND_SHOP_TITLE_BANNER.value());
            titleBannerEntity.setCategoryId(model.getSection().getId());
            model.getItems().add(0, titleBannerEntity);
        }
    }

    /**
     * Builds the header banner from the section's category image URI and stores it on the model,
     * not in the item list. When imageBannerEnabled is false, any existing banner stays as it is.
     */
    public static void setupImageBanner(final BrandShopModel model) {
        if (model.isImageBannerEnabled()) {
            final BannerEntity bannerEntity = new BannerEntity();
            final ImageVO image = new ImageVO();
            image.setUrl(model.getSection().getImageCateRequestUri());
            bannerEntity.setImage(image);
            bannerEntity.setTitle((model.getBrandName()));
            bannerEntity.setCategoryId(model.getSection().getId());

            model.setBanner(bannerEntity);
        }
    }

    /**
     * Stamps the brand type, code id and the given category title onto the stored style filter;
     * with no filter stored it does nothing.
     */
    public static void updateBrandStyleFilter(final BrandShopModel model, final String category) {
        final BrandStyleFilterVO brandStyleFilterData = model.getBrandStyleFilter();
        if (brandStyleFilterData != null) {
            brandStyleFilterData.setBrandType(BrandType.getEnum(model.getBrandType()));
            brandStyleFilterData.setCodeId(model.getCodeId());
            brandStyleFilterData.setFilterTitle((category));
        }
    }

    /**
     * Returns the index of the first DummyEntity whose sub view type is the search filter
     * shortcut. When the list is empty or nothing matches, it returns startPos. For a shortcut at
     * index 3, it returns 3 whatever startPos is.
     */
    public static int findFilterShortcutPosition(List<ListItemEntity> dealList, int startPos) {
        int searchedFilterLocation = startPos;
        if (!CollectionUtil.isNotEmpty(dealList)) {
            return searchedFilterLocation;
        }
        for (int i = 0; i < dealList.size(); i++) {
            ListItemEntity listItem = dealList.get(i);
            if (listItem instanceof DummyEntity) {
                if (SubViewType.SEARCH_FILTER_SHORTCUT == listItem.getSubViewType()) {
                    searchedFilterLocation = i;
                    break;
                }
            }
        }
        return searchedFilterLocation;
    }

    public static String buildFilterQuery(final List<FilterGroup> filters, final FilterGroupVO subCategoryFilter) {
        // collectSelectedFilters works on a copy of the list, and a null or empty list becomes an
        // empty one.
        final List<FilterGroup> currentFilters = CollectionUtil.isNotEmpty(filters) ? new ArrayList<>(filters) : new ArrayList<>();

        StringBuilder query = new StringBuilder();

        final String filterQuery = FilterQueryStringUtils.toQueryString(FilterUtils.collectSelectedFilters(currentFilters, true), "|", false);
        if (StringUtil.isNotEmpty(filterQuery)) {
            query.append(filterQuery);
        }

        if (subCategoryFilter != null) {
            // The separator flag is true only when the filter part is non-empty, so the category
            // part does not start with a leading separator.
            final String categoryQuery = buildCategoryQuery(subCategoryFilter, "|", StringUtil.isNotEmpty(filterQuery));
            if (StringUtil.isNotEmpty(categoryQuery)) {
                query.append(categoryQuery);
            }
        }

        HashMap<String, String> staticValueTypeMap = new HashMap<>();
        // Static values are read from the original list, and this step is skipped when that list
        // is null or empty.
        if (CollectionUtil.isNotEmpty(filters)) {
            FilterUtils.collectStaticValues(filters, staticValueTypeMap);
        }

        if (CollectionUtil.isNotEmpty(staticValueTypeMap)) {
            // hasText(query) tells the helper whether any earlier part precedes the static values.
            query.append(FilterQueryStringUtils.toPrefixedQueryString(staticValueTypeMap, null, StringUtil.hasText(query), "STATIC_"));
        }

        if (StringUtil.hasText(query)) {
            query.append("@SEARCH");
        }

        return query.toString();
    }

    /**
     * Returns null unless the group has filters and its value type is CATEGORY. Only the first
     * selected top-level filter counts, and its deepest selected descendant supplies the value
     * when there is one. The result is the value type, a colon and the value, led by the key
     * prefix when a query already exists.
     */
    private static String buildCategoryQuery(final FilterGroupVO filterGroup, final String keyPrefix, final boolean isQueryExist) {
        final List<FilterVO> filters = filterGroup.getFilters();
        if (CollectionUtil.isEmpty(filters) || !FilterValueType.CATEGORY.getValue().equals(filterGroup.getValueType())) {
            return null;
        }

        StringBuilder query = new StringBuilder();

        String value = null;
        for (FilterVO filverVO : filters) {
            if (!filverVO.isSelected()) {
                continue;
            }

            FilterVO selectedLeaf = findSelectedLeaf(filverVO);
            if (selectedLeaf != null) {
                value = selectedLeaf.getValue();
            } else {
                value = filverVO.getValue();
            }
            break;
        }

        if (StringUtil.isEmpty(value)) {
            return null;
        }

        if (isQueryExist) {
            query.append(keyPrefix);
        }

        query.append(filterGroup.getValueType())
                .append(":")
                .append(value);

        return query.toString();
    }

    /**
     * Follows the first selected child at each level down to a selected node with no selected
     * children. It returns null when the node has no children or none are selected. For selected A
     * with selected child B, whose child C is also selected, it returns C.
     */
    private static FilterVO findSelectedLeaf(final FilterVO filterVO) {
        if (CollectionUtil.isEmpty(filterVO.getChildren())) {
            return null;
        }

        FilterVO firstFilterChild = null;
        for (FilterVO children : filterVO.getChildren()) {
            if (!children.isSelected()) {
                continue;
            }

            firstFilterChild = findSelectedLeaf(children);
            if (firstFilterChild == null) {
                firstFilterChild = children;
            }
            break;
        }

        return firstFilterChild;
    }

    /**
     * True when the section has a non-empty category image URI.
     */
    public static boolean hasCategoryImage(final BrandShopModel model) {
        return StringUtil.isNotEmpty(model.getSection().getImageCateRequestUri());
    }

    /**
     * Uses the same match rule as findFilterShortcutPosition but returns the entity itself, or
     * null when there is none; the list must not be null.
     */
    public static DummyEntity findFilterShortcut(final List<ListItemEntity> products) {
        DummyEntity dummyEntity = null;
        for (ListItemEntity product : products) {
            if (!(product instanceof DummyEntity)) {
                continue;
            }

            if (product.getSubViewType() == SubViewType.SEARCH_FILTER_SHORTCUT) {
                dummyEntity = (DummyEntity) product;
                break;
            }
        }

        return dummyEntity;
    }

    /**
     * A rocket group is a MixedProductGroupEntity whose data type names either the wide or the
     * normal brand shop rocket type.
     */
    private static boolean isRocketGroup(final ListItemEntity product) {
        if (!(product instanceof MixedProductGroupEntity)) {
            return false;
        }

        String wideRocketDataType = HorizontalItemType.DataType.BRAND_SHOP_ROCKET_WIDE.name();
        String normalRocketDataType = HorizontalItemType.DataType.BRAND_SHOP_ROCKET_NORMAL.name();

        MixedProductGroupEntity rocketGroupEntity = (MixedProductGroupEntity) product;
        return wideRocketDataType.equals(rocketGroupEntity.getDataType()) ||
                normalRocketDataType.equals(rocketGroupEntity.getDataType());
    }

    /**
     * Returns true as soon as any navigator code equals the subcategory view code; null or empty
     * codes give false.
     */
    private static boolean hasSubCategoryNavigator(final BrandShopModel model) {
        if (CollectionUtil.isNotEmpty(model.getNavigatorCodes())) {
            for (String code : model.getNavigatorCodes()) {
                if (NavigatorType.BRAND_SHOP_SUBCATEGORY_VIEW.getCode().equals(code)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The load position is the item count minus the hold count, or 0 when there are no items. For
     * 20 items and a hold count of 4, loading starts at 20 - 4 = 16.
     */
    private static void updateLoadPosition(final BrandShopModel model) {
        if (model.hasProducts()) {
            model.setLoadPosition(model.getItems().size() - model.getLazyLoadingHoldCount());
        } else {
            model.setLoadPosition(0);
        }
    }

    /**
     * Each URI is copied only when the response gives a non-empty value, so a page without one
     * keeps the URL set by an earlier page.
     */
    private static void applyRequestUris(final BrandShopModel model, final DealListVO dealList) {
        final RequestUrisVO requestUris = dealList.getRequestUris();
        if (requestUris != null) {
            if (StringUtil.isNotEmpty(requestUris.getAsyncAttribute())) {
                model.setUrl(ProductListUrl.ATTRIBUTE, requestUris.getAsyncAttribute());
            }
            if (CollectionUtil.isNotEmpty(requestUris.getAsyncProductUris())) {
                model.setAsyncProductUris(requestUris.getAsyncProductUris());
            }
            if (StringUtil.isNotEmpty(requestUris.getRecommendWidget())) {
                model.setUrl(ProductListUrl.RECOMMEND_WIDGET, requestUris.getRecommendWidget());
            }
        }
    }
}
