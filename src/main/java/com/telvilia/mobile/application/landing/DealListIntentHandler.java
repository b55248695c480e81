/*
 * Turns a deal-list deep link into a product-list screen. openDealListUrl parses the URL, and
 * handleUri reads its query parameters into a CateSectionVO through parseCateSection. It then
 * takes the first route that applies: a promotion named by cate1, a dynamic list when requestUri
 * is set, a section fetched by link code, or else a lookup in the loaded category list or a
 * code-based category request. Most routes get a CategoryVO asynchronously through CategoryHelper
 * and then go through dispatchSection and openFilteredProductList. Those send travel categories to
 * the travel handler and everything else to CategoryProductListRemoteIntentBuilder. All members
 * are static and share no mutable state.
 */
package com.telvilia.mobile.application.landing;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.category.CateSectionVO;
import com.telvilia.mobile.common.dto.category.CategoryGroupType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.JsonCodeBasedCategoryVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.logging.ViewTrackingVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.category.common.CategoryCodeRequestCallback;
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

/**
 * 딜 목록 딥링크를 파싱하여 카테고리/기획전 상품 목록으로 이동시킨다.
 */
public final class DealListIntentHandler {

    /**
     * Log tag used when a routing step inside handleUri throws.
     */
    private static final String TAG = "DealListIntentHandler";

 // 생성자는 외부 클래스에서 접근 불가
    private DealListIntentHandler() {

    }

    /**
     * cate section 정보로 CategoryVO 를 만들어 반환한다.
     *
     * @param cateSection CateSectionVO
     * @return CategoryVO
     */
    private static CategoryVO toCategoryVO(CateSectionVO cateSection) {
        // The section always gets the title and requestUri, even when they are null. Every other
        // field below is copied only when it is non-empty, so missing query parameters leave the
        // defaults of CategoryVO and SectionVO in place.
        final CategoryVO categoryVO = new CategoryVO();
        final SectionVO sectionVO = new SectionVO(cateSection.getTitle(), cateSection.getRequestUri());

        if (StringUtil.isNotEmpty(cateSection.getViewCode())) {
            // A view code becomes a tracking object on the section, not on the category.
            TrackingVO tracking = new TrackingVO();
            ViewTrackingVO viewTracking = new ViewTrackingVO();
            viewTracking.setCode(cateSection.getViewCode());
            tracking.setView(viewTracking);
            sectionVO.setTracking(tracking);
        }

        if (StringUtil.isNotEmpty(cateSection.getCategoryId())) {
            // The same category id is set on both the category and its section.
            categoryVO.setId(cateSection.getCategoryId());
            sectionVO.setId(cateSection.getCategoryId());
        }

        if (StringUtil.isNotEmpty(cateSection.getType())) {
            categoryVO.setType(cateSection.getType());
        }

        if (StringUtil.isNotEmpty(cateSection.getComponentId())) {
            sectionVO.setComponentId(cateSection.getComponentId());
        }
        categoryVO.setSection(sectionVO);

        if (StringUtil.isNotEmpty(cateSection.getCampaignId())) {
            categoryVO.setCampaignId(cateSection.getCampaignId());
        }
        if (StringUtil.isNotEmpty(cateSection.getSourceType())) {
            categoryVO.setSourceType(cateSection.getSourceType());
        }
        if (StringUtil.isNotEmpty(cateSection.getWidgetName())) {
            categoryVO.setWidgetName(cateSection.getWidgetName());
        }
        return categoryVO;
    }

    /**
     * 딜리스트 파라메타 파싱
     *
     * @param uri Uri
     * @return CateSectionVO
     */
    @NonNull
    public static CateSectionVO parseCateSection(Uri uri) {
        // Every value is read as a raw query parameter and is null when absent. Nothing here
        // validates or fetches anything.
        CateSectionVO cateSection = new CateSectionVO();
        cateSection.setCate1(uri.getQueryParameter("cate1"));
        cateSection.setCate2(uri.getQueryParameter("cate2"));
        cateSection.setCate3(uri.getQueryParameter("cate3"));
        String cateSectionIndex = uri.getQueryParameter("cate_section_index");
        cateSection.setSectionKey(uri.getQueryParameter("sectionKey"));
        cateSection.setCategoryId(uri.getQueryParameter("category_id"));
        cateSection.setLinkCode(uri.getQueryParameter("linkcode"));
        String todayTopIndex = uri.getQueryParameter("todayTopIndex");
        cateSection.setRequestUri(uri.getQueryParameter("requestUri"));
        cateSection.setTitle(uri.getQueryParameter("title"));
        cateSection.setFilters(uri.getQueryParameter("filters"));
        cateSection.setCampaignId(uri.getQueryParameter("campaignId"));
        cateSection.setViewCode(uri.getQueryParameter("viewCode"));
        cateSection.setType(uri.getQueryParameter("type"));
        cateSection.setSourceType(uri.getQueryParameter("sourceType"));
        // An absent keepPage reads as false. By the Android Uri rules, "false" or "0" in any case
        // also read as false, and any other value reads as true.
        cateSection.setKeepPage(uri.getBooleanQueryParameter("keepPage", false));
        cateSection.setAdditionalHeader(uri.getQueryParameter("additionalHeader"));
        cateSection.setWidgetName(uri.getQueryParameter("widgetName"));
        cateSection.setComponentId(uri.getQueryParameter("componentId"));

        // A missing index makes parseInt receive null and throw NumberFormatException, and so does
        // a non-numeric value such as "abc". Both cases end up as index 0.
        try {
            cateSection.setCateSectionIndex(Integer.parseInt(cateSectionIndex));
        } catch (Exception e) {
            cateSection.setCateSectionIndex(0);
        }

        // todayTopIndex follows the same rule and falls back to 0.
        try {
            cateSection.setTodayTopIndex(Integer.parseInt(todayTopIndex));
        } catch (Exception e) {
            cateSection.setTodayTopIndex(0);
        }
        return cateSection;
    }

    /**
     * Returns true only when the category was handed to the travel flow. Travel landings open
     * directly; otherwise the result of TravelCommonIntentHandler.handleCategory decides. A null
     * category returns false.
     */
    private static boolean openCategoryPage(@NonNull final Context context, @Nullable final CategoryVO categoryVO) {
        if (categoryVO == null) {
            return false;
        }
        if (CategoryHelper.isTravelLanding(categoryVO)) {
            TravelCommonIntentHandler.openTravelLanding(context, categoryVO, "category");
            return true;
        }
        return TravelCommonIntentHandler.handleCategory(context, categoryVO);
    }

    /**
     * Opens the section's requestUri as a promotion list, so the section must already hold the
     * final URL.
     */
    private static void openPromotionList(final Context context, final SectionVO sectionVO) {
        CategoryProductListRemoteIntentBuilder.create()
                .section(sectionVO)
                .plpType(PlpType.PROMOTION)
                .start(context);
    }


    // 상품리스트
    private static void openProductList(final Context context, final String categoryId, final CategoryVO categoryVO) {
        // Opens with no filters, no list type and keepPage false.
        openFilteredProductList(context, categoryId, categoryVO, null, null, false);
    }

    /**
     * Shared end point for product lists. With a known category, the category filter is merged
     * into filters and the list opens at once. With only an id, the category is fetched first and
     * the filters are passed on unmerged, so the two paths can send different filter strings.
     */
    private static void openFilteredProductList(final Context context, final String categoryId, CategoryVO stateDepend, final String filters, final PlpType plpType, final boolean isKeepPage) {
        if (stateDepend != null) {
            // Builds the filter from the category's own id, not from the categoryId argument,
            // combined with the incoming filters.
            String filteredCategoryId = FilterUtil.appendCategoryFilter(stateDepend.getId(), filters, false);
            CategoryProductListRemoteIntentBuilder.create()
                    .keepPage(isKeepPage) // 현재 page를 유지 할지 open
                    .category(stateDepend)
                    .filter(filteredCategoryId)
                    .plpType(plpType)
                    .start(context);
        } else {
            // The list opens in the callback, so it appears only after fetchCategory delivers a
            // category; nothing opens synchronously on this path.
            CategoryHelper.fetchCategory(context, categoryId,
                    categoryVO -> CategoryProductListRemoteIntentBuilder.create()
                            .keepPage(isKeepPage) // 현재 page를 유지 할지 open
                            .category(categoryVO)
                            .filter(filters)
                            .plpType(plpType)
                            .start(context));
        }
    }
    /**
     * Same as openFilteredProductList with a null list type.
     */
    private static void openProductListWithFilter(final Context context, final String categoryId, final CategoryVO categoryVO, final String filters, boolean isKeepPage) {
        openFilteredProductList(context, categoryId, categoryVO, filters, null, isKeepPage);
    }

    /**
     * 동적 PLP
     *
     * @param context     Context
     * @param categoryVO  CategoryVO
     * @param isKeepPage  boolean
     */
    private static void openDynamicPlp(Context context, CategoryVO categoryVO, final boolean isKeepPage) {
        // Unlike the other list openers, this one sets no filter and always uses the dynamic list
        // type.
        CategoryProductListRemoteIntentBuilder.create()
                .keepPage(isKeepPage) // 현재 page를 유지 할지 open
                .plpType(PlpType.DYNAMIC_PLP)
                .category(categoryVO)
                .start(context);
    }


    /**
     * 카테고리로 PLP 이동
     *
     * @param context  Context
     * @param listType PlpType
     * @param cate     String
     * @param isKeepPage boolean
     */
    public static void openCategoryByName(final Context context, PlpType listType, final String cate, final boolean isKeepPage) {
        // The category is fetched by the given value and routed in the callback: travel pages
        // first, then a plain product list for non-travel types. A travel type that the travel
        // handler declined opens nothing.
        CategoryHelper.fetchCategory(context, cate,
                categoryVO -> {
                    if (openCategoryPage(context, categoryVO)) {
                        return;
                    }
                    if (!CategoryHelper.isTravelType(categoryVO.getType())) {
                        openProductList(context, cate, categoryVO);
                    }
                });
    }

    /**
     * 카테고리 아이디로 섹션 오픈
     *
     * @param context              Context
     * @param categoryId           String
     * @param cateSectionPosition  int
     */
    private static void openSectionByCategoryId(
            final Context context,
            final String categoryId,
            final int cateSectionPosition,
            boolean isKeepPage
    ) {
        // The category id is passed as the section key because dispatchSection fetches by its
        // second argument when no category is given.
        dispatchSection(context, categoryId, null, cateSectionPosition, isKeepPage, null, null, false);
    }


    /**
     * 필터을 통한 상세 페이지 접근 처리
     *
     * @param context
     * @param categoryId    String
     * @param isNeedOpenMainPage  boolean
     * @param categoryVO    CategoryVO
     * @param filters       String
     * @param isKeepPage    boolean
     */
    private static void openSectionWithFilter(final Context context,
                                              final String categoryId,
                                              final int sectionIndex,
                                              boolean isNeedOpenMainPage,
                                              final CategoryVO categoryVO,
                                              final String filters,
                                              boolean isKeepPage) {
        // Argument order matters here. isNeedOpenMainPage lands in dispatchSection's isKeepPage
        // slot, and isKeepPage lands in isKeepPageFromSection, which is the flag that reaches the
        // list builder.
        dispatchSection(context, categoryId, null, sectionIndex, isNeedOpenMainPage, categoryVO, filters, isKeepPage);
    }

    /**
     * DealList URI 이동을 처리합니다.
     *
     * @param context Context
     * @param url     String
     */
    public static void openDealListUrl(final Context context, final String url, @Nullable final String source) {
        // Null or empty URLs are ignored without any feedback.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        handleUri(context, Uri.parse(url), source);
    }

    /**
     * Opens a section by fetching the category named by sectionKey. The list opens with keepPage
     * false because the last dispatchSection argument is fixed to false.
     */
    public static void openSectionByCode(final Context context,
                                         final String sectionKey,
                                         final String categoryId,
                                         final int cateSectionPosition,
                                         boolean isKeepPage) {
        dispatchSection(context, sectionKey, categoryId, cateSectionPosition, isKeepPage, null, null, false);

    }

    /**
     * Like openSectionByCode, but with an already known category. This skips the fetch and picks
     * the list type from the category's node type.
     */
    public static void openSectionWithCategory(final Context context,
                                               final String sectionKey,
                                               final String categoryId,
                                               final int cateSectionPosition,
                                               boolean isKeepPage,
                                               CategoryVO categoryVO) {
        dispatchSection(context, sectionKey, categoryId, cateSectionPosition, isKeepPage, categoryVO, null, false);
    }

    /**
     * @param context     Context
     * @param sectionKey  String
     * @param categoryId  String
     * @param cateSectionPosition  int
     * @param isKeepPage  boolean
     * @param categoryVO  CategoryVO
     * @param filters     String
     * @param isKeepPageFromSection boolean
     */
    private static void dispatchSection(final Context context,
                                        final String sectionKey,
                                        final String categoryId,
                                        final int cateSectionPosition,
                                        boolean isKeepPage,
                                        @Nullable CategoryVO categoryVO,
                                        @Nullable final String filters,
                                        boolean isKeepPageFromSection) {
        // A supplied category is used as is. Otherwise it is fetched by sectionKey and routed the
        // same way in the callback.
        if (categoryVO != null) {
            // Travel categories are matched either by type or by the category itself, and they
            // always leave the product-list path.
            if (CategoryHelper.isTravelType(categoryVO.getType()) || CategoryHelper.isTravelCategory(categoryVO)) {
                openCategoryVo(context, categoryVO);
            } else {
                // Nodes whose type equals the SECTION group name open as flexible contents, and
                // all others open as a category list. The fetched path below passes no list type
                // at all.
                openFilteredProductList(context, categoryVO.getId(), categoryVO, filters,
                        (CategoryGroupType.SECTION.name().equals(categoryVO.getNodeType())) ? PlpType.FLEXIBLE_CONTENTS : PlpType.CATEGORY,
                        isKeepPageFromSection);
            }
        } else {
            CategoryHelper.fetchCategory(context, sectionKey,
                    categoryVO1 -> {
                        if (CategoryHelper.isTravelType(categoryVO1.getType()) || CategoryHelper.isTravelCategory(categoryVO1)) {
                            openCategoryVo(context, categoryVO1);

                        } else {

                            openProductListWithFilter(context, categoryVO1.getId(), categoryVO1, filters, isKeepPageFromSection);
                        }
                    });
        }
    }

    /**
     * 전달받은 URI 에서 획득한 파라메타 중 Category 정보 등으로 상품 목록 이동을 처리합니다.
     *
     * @param context Context
     * @param uri     Uri
     */
    private static void handleUri(final Context context, final Uri uri, @Nullable String sourceType) {
        if (null == uri) {
            return;
        }

        // Parsing runs outside the try block, so the fallback lookup below always has a
        // CateSectionVO to work with.
        final CateSectionVO cateSection = parseCateSection(uri);

        //프로모션
        try {
            // Only the exact upper-case value "PROMOTION" matches; cate2 then holds the promotion
            // id.
            if (StringUtil.isNotEmpty(cateSection.getCate1()) && cateSection.getCate1().equals("PROMOTION")) {
                openPromotion(context, cateSection.getCate2());
                return;
            }

            // A requestUri takes precedence over link codes and category codes and always ends in
            // a dynamic list.
            if (StringUtil.isNotEmpty(cateSection.getRequestUri())) {
                final CategoryVO categoryVO = toCategoryVO(cateSection);
                // sourceType 설정
                categoryVO.setSourceType(sourceType);
                // With a category id, the category is fetched together with the campaign id, and
                // the fetched result, not the one built above, opens the dynamic list.
                if (StringUtil.isNotEmpty(cateSection.getCategoryId())) {
                    //카테고리 정보 가져오기
                    CategoryHelper.fetchCategoryWithCampaign(context, cateSection.getCategoryId(), cateSection.getCampaignId(),
                            CategoryVO -> {
                                openDynamicPlp(context, CategoryVO, cateSection.isKeepPage());
                            });
                } else {
                    openDynamicPlp(context, categoryVO, cateSection.isKeepPage());
                }
                return;
            }

            if (StringUtil.isNotEmpty(cateSection.getLinkCode())) {
                // The full deep link is stored in the referrer store before the fetch starts.
                ModuleManager.require(CommonModule.REFERRER_STORE).setDeepLinkUrl(uri.toString());
                final String linkCode = cateSection.getLinkCode();
                final String filters = cateSection.getFilters();
                final String additionalHeader = cateSection.getAdditionalHeader();
                CategoryHelper.fetchCategoryByLinkCode(context, linkCode,
                        categoryVO -> {
                            // The main-activity check is made when the callback runs, and its
                            // result is passed as the main-page flag.
                            boolean isNeedOpenMainPage = context instanceof MainActivityMarker;
                            // The header and widget name from the link are copied onto the fetched
                            // category so the opened list carries them.
                            categoryVO.setAdditionalHeader(additionalHeader);
                            categoryVO.setWidgetName(cateSection.getWidgetName());
                            openSectionWithFilter(context, categoryVO.getId(), cateSection.getCateSectionIndex(), isNeedOpenMainPage, categoryVO, filters, cateSection.isKeepPage());
                        });
                return;
            }
        } catch (Exception e) {
            // Any exception in the routes above is only logged. Control then falls through to the
            // category-list lookup below instead of stopping.
            L.d(TAG, e);
        }

        // 카테고리 목록에서 섹션 조회
        CategoryRepository.getInstance().loadCategories(context, categories -> {
            // The lookup waits for loadCategories, and a null list ends the flow silently.
            if (categories == null) return;
            if (StringUtil.isNotEmpty(cateSection.getCategoryId())) {
                // With a category id, the loaded list is searched by the link code value. A hit
                // opens that category's section, using the main-activity check as its flag.
                CategoryVO buildCategory = CategoryHelper.findCategory(categories, cateSection.getLinkCode());
                if (buildCategory != null) {
                    boolean isNeedOpenMainPage = context instanceof MainActivityMarker;
                    openSectionByCode(context, buildCategory.getId(), null, cateSection.getCateSectionIndex(),isNeedOpenMainPage);
                    return;
                }

                // With no local match, the code-based category endpoint is called with the
                // category id, and CategoryCodeRequestCallback continues the routing with the
                // parsed section.
                final HttpRequestVO httpRequestVO = NetworkUtil.createRequest("/v3/links/categories/" + cateSection.getCategoryId() + "/types/CODE_BASED",
                        JsonCodeBasedCategoryVO.class, false, false, null);
                new RequestFactory().create(httpRequestVO, new CategoryCodeRequestCallback(context, cateSection)).execute();
            } else if (!(StringUtil.isNotEmpty(cateSection.getCate1()) && StringUtil.isNotEmpty(cateSection.getCate2()))) {
                return;
            } else {
                // The lookup key is the two codes joined without a separator; for example, cate1
                // "A" and cate2 "B" give "AB".
                CategoryVO buildCategory = CategoryHelper.findCategory(categories, (cateSection.getCate1() + cateSection.getCate2()));
                boolean isNeedOpenMainPage = context instanceof MainActivityMarker;
                if (buildCategory != null) {
                    openSectionByCategoryId(context, buildCategory.getId(), cateSection.getCateSectionIndex(), isNeedOpenMainPage);
                } else {
                    // An unmatched promotion code opens cate2 as a section key at position 0.
                    // Other unmatched codes go to the code-based endpoint with the same joined
                    // key.
                    if (CategoryType.PROMOTION.name().equals(cateSection.getCate1())) {
                        openSectionByCode(context, cateSection.getCate2(), null, 0, isNeedOpenMainPage);
                    } else {
                        final HttpRequestVO httpRequestVO = NetworkUtil.createRequest("/v3/links/categories/" + cateSection.getCate1() + cateSection.getCate2() + "/types/CODE_BASED"
                                , JsonCodeBasedCategoryVO.class, false, false, null);
                        new RequestFactory().create(httpRequestVO, new CategoryCodeRequestCallback(context, cateSection)).execute();
                    }
                }
            }
        });
    }

    public static void openPromotion(Context context, String promotionId) {
        // Passes null for the list view type, page type, campaign and source.
        openPromotionProductList(context, promotionId, null, null, null, null);
    }

    /**
     * 기획전 상품목록 이동
     *
     * @param context Context
     * @param promotionId String
     * @param listViewType String
     * @param listPageType String
     * @param campaignId String
     * @param sourceType String
     */
    static void openPromotionProductList(Context context, String promotionId, String listViewType, String listPageType, @Nullable String campaignId, @Nullable String sourceType) {
        // An empty promotion id opens nothing.
        if (StringUtil.isNotEmpty(promotionId)) {
            // The promotion list URL template comes from shared network settings. When it is
            // empty, the id is opened as a section code instead.
            String PromotionProductListRequestUrl = NetworkSharedPref.getInstance().getPromotionProductList();
            if (StringUtil.isNotEmpty(PromotionProductListRequestUrl)) {
                SectionVO sectionVO = new SectionVO();
                // For example, a template ending in "/promotions/{promotionId}/products" with id
                // "123" becomes ".../promotions/123/products". Each optional parameter is then
                // added after the separator UrlUtil picks for the URL so far.
                String url = PromotionProductListRequestUrl.replace("{promotionId}", promotionId);
                if( StringUtil.isNotEmpty(listViewType)) {
                    StringBuilder builder = new StringBuilder(url);
                    builder.append(UrlUtil.getParameterSeparator(builder.toString()));
                    builder.append(String.format("%s=%s", "listViewType", listViewType));
                    url = builder.toString();
                }
                // listPageType is appended after listViewType, so when both are set, its separator
                // is chosen for a URL that already carries a parameter.
                if( StringUtil.isNotEmpty(listPageType)) {
                    StringBuilder builder = new StringBuilder(url);
                    builder.append(UrlUtil.getParameterSeparator(builder.toString()));
                    builder.append(String.format("%s=%s", "listPageType", listPageType));
                    url = builder.toString();
                }
                sectionVO.setRequestUri(url);
                // The section id is the promotion id with a "PROMOTIONS." prefix, for example
                // "PROMOTIONS.123".
                sectionVO.setId("PROMOTIONS." + promotionId);
                sectionVO.setPromotionId(promotionId);
                sectionVO.setCampaignId(campaignId);
                sectionVO.setSourceType(sourceType);
                openPromotionList(context, sectionVO);
            } else {
                openSectionByCode(context, promotionId, null, 0,false);
            }
        }
    }

    /**
     * Wrapper that discards whether the travel handler accepted the category.
     */
    private static void openCategoryVo(final @NonNull Context context, final @Nullable CategoryVO categoryVO) {
        openCategoryPage(context, categoryVO);
    }
}
