/*
 * Turns deal-list deep-link URIs and category references into product-list-page launches.
 * openDealListUri parses the URI query into a CateSectionVO, then handleParsedUri picks a route in
 * a fixed order: a PROMOTION cate1 opens a promotion list; a category id, request URI or link code
 * resolves or builds a CategoryVO; anything else searches the loaded category list. routeToPlp
 * sends travel, local, culture and subscription-delivery categories to the travel handler and
 * other categories to the list page, while the remaining paths start the list page directly
 * through the PLP entry point's intent builder. Category lookups finish in CategoryHelper
 * callbacks, so a launch may happen after the calling method has returned. Every method is static
 * and no state is kept between calls.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.LoadCategoriesCallback;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.category.CateSectionVO;
import com.telvilia.mobile.common.dto.category.CategoryGroupType;
import com.telvilia.mobile.common.dto.category.CategoryType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.HeaderVO;
import com.telvilia.mobile.common.dto.category.JsonCodeBasedCategoryVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.logging.ViewTrackingVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.category.CategoryCodeRequestCallback;
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

import dagger.hilt.android.EntryPointAccessors;

public final class DealListIntentHandler {
    private static final String logTag = "DealListIntentHandler";


    /**
     * Opens a category known only by its id: no CategoryVO is passed, so routeToPlp fetches the
     * category before it chooses a route.
     */
    private static void openCategoryById(@NonNull final Context context, @NonNull final String id,
                                         final int cateSectionIndex, final boolean isMain,
                                         final boolean organic) {
        routeToPlp(context, id, null, cateSectionIndex, isMain, null, null, false, organic, null);
    }

    /**
     * Central router for category launches. With a category in hand it decides at once; with null
     * it requests the category by id and hands the result to routeCategoryVo, which repeats the
     * travel check but opens the page with no PLP type and no back-key event. keepPage becomes the
     * launch's singleTop flag.
     */
    private static void routeToPlp(@NonNull final Context context, @Nullable final String id,
                                   @Nullable final String linkCode, final int cateSectionIndex,
                                   final boolean isMainActivity, @Nullable final CategoryVO category,
                                   @Nullable final String filters, final boolean keepPage,
                                   final boolean organic, String backKeyEvent) {
        if (category != null) {
            // Travel, local, culture and subscription-delivery categories go to the travel handler
            // instead of the product list.
            if (CategoryHelper.isTravelLocalOrCulture(category.getType()) || CategoryHelper.isSubscriptionDelivery(category)) {
                routeTravelCategory(context, category);
            } else {
                // A SECTION node type gives FLEXIBLE_CONTENTS and any other node type gives
                // CATEGORY; a plpType for which valueOrNullOf returns non-null then overrides
                // both. For example, nodeType SECTION with a null plpType stays FLEXIBLE_CONTENTS,
                // while nodeType SECTION with plpType naming CATEGORY ends as CATEGORY.
                PlpType currentPlpType = CategoryGroupType.SECTION.name().equals(category.getNodeType()) ? PlpType.FLEXIBLE_CONTENTS : PlpType.CATEGORY;
                currentPlpType = PlpType.valueOrNullOf(category.getPlpType()) != null ? PlpType.valueOrNullOf(category.getPlpType()) : currentPlpType;
                // The category's own id is passed as the code, and openPlp uses it to build the
                // filter template.
                openPlp(context, category.getId(), category, filters, currentPlpType, keepPage, organic, backKeyEvent);
            }
        } else {
            // The lookup is asynchronous, so filters, keepPage and organic are captured for the
            // callback.
            CategoryHelper.requestCategory(context, id, category1 -> routeCategoryVo(context, filters, keepPage, organic, category1));
        }
    }

    /**
     * Public entry for callers that may already hold the CategoryVO; pass null to have it fetched
     * by id.
     */
    public static void openCategoryVo(@NonNull final Context context, @Nullable final String id,
                                      @Nullable final String linkCode, final int cateSectionIndex, final boolean isMainActivity,
                                      @Nullable final CategoryVO category, final boolean organic) {
        routeToPlp(context, id, linkCode, cateSectionIndex, isMainActivity, category, null, false, organic, null);
    }


    /**
     * No CategoryVO is passed, so the category is always fetched by id. The promotion fallback and
     * the category-list fallback both use this.
     */
    public static void openCategoryIdPlp(@NonNull final Context context, final String id, final String linkCode,
                                         final int cateSectionIndex, final boolean isMainActivity, final boolean organic) {
        routeToPlp(context, id, linkCode, cateSectionIndex, isMainActivity, null, null, false, organic, null);
    }

    public static void openDealListUri(@Nullable final Context context, @Nullable final String uri,
                                       @Nullable final String sourceType, @Nullable final String subSourceType,
                                       final boolean organic) {
        // A null context or an empty URI string does nothing.
        if (context == null || StringUtil.isEmpty(uri)) {
            return;
        }

        // Uri.parse does not validate the string; a malformed URI simply yields missing query
        // values.
        handleParsedUri(context, Uri.parse(uri), sourceType, subSourceType, organic);
    }

    private static void handleParsedUri(@NonNull final Context context, @NonNull final Uri uri,
                                        @Nullable final String sourceType, @Nullable final String subSourceType,
                                        final boolean organic) {
        // Every query value is read up front, so the branches below only test parsed fields. Order
        // matters: a URI with several keys takes the first branch that matches. For example,
        // cate1=PROMOTION together with category_id opens the promotion list.
        final CateSectionVO cateSection = parseSectionUri(uri);
        try {
            // Only an exact, case-sensitive match of cate1 against the PROMOTION name takes this
            // branch, and cate2 is used as the promotion id.
            if (StringUtil.isNotEmpty(cateSection.getCate1()) && cateSection.getCate1().equals(CategoryType.PROMOTION.name())) {
                openPromotion(context, cateSection.getCate2(), organic);
                return;
            } else if (StringUtil.isNotEmpty(cateSection.getCategoryId())) {
                // The campaign id is sent with the category request. The fetched category then
                // receives the caller's source types, not the URI's, and opens as a CATEGORY page.
                CategoryHelper.requestCategoryWithCampaign(context, cateSection.getCategoryId(), cateSection.getCampaignId(),
                        category -> applySourceAndOpen(sourceType, subSourceType, context, cateSection, organic, category));
                return;
            } else if (StringUtil.isNotEmpty(cateSection.getRequestUri())) {
                // A request URI needs no lookup: the category is built locally from the parsed
                // fields and opened as a dynamic list page. The caller's sourceType and
                // subSourceType replace any values toCategoryVo copied from the URI.
                final CategoryVO category = toCategoryVo(cateSection);
                category.setSourceType(sourceType);
                category.setSubSourceType(subSourceType);
                startPlpActivity(context, category, cateSection.isKeepPage(), PlpType.DYNAMIC_PLP, organic, cateSection.getFilters());
                return;
            } else if (StringUtil.isNotEmpty(cateSection.getLinkCode())) {
                // The full URI is stored as the scheme referrer before the link-code lookup
                // starts.
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)
                        .getReferrerStore().setSchemeReferrer(uri.toString());
                final String linkCode = cateSection.getLinkCode();
                final String filters = cateSection.getFilters();
                final String additionalHeader = cateSection.getAdditionalHeader();
                final String targetCampaignId = cateSection.getTargetCampaignId();
                final String targetComponentId = cateSection.getTargetComponentId();
                // The Activity is resolved now and captured by the callbacks, which use it only to
                // test whether the host is the main activity.
                final Activity activity = ActivityUtil.findActivity(context);
                // The target-aware request runs only when both target ids are present; if only one
                // is present, the plain link-code request runs.
                if (StringUtil.isNotEmpty(targetCampaignId) && StringUtil.isNotEmpty(targetComponentId)) {
                    CategoryHelper.requestTargetCategoryByLinkCode(context, linkCode, targetCampaignId, targetComponentId, subSourceType,
                            category -> openWithTarget(activity, additionalHeader, cateSection, targetCampaignId, targetComponentId, context, filters, organic, category));
                } else {
                    // The fetched category receives the URI's settings in openWithoutTarget before
                    // routing.
                    CategoryHelper.requestCategoryByLinkCode(context, linkCode,
                            category -> openWithoutTarget(activity, additionalHeader, cateSection, context, filters, organic, category),
                            sourceType, subSourceType);
                }
                return;
            }
        } catch (final Exception e) {
            // Any exception in the branches above is logged at debug level. Control then falls
            // through to the category-list fallback below, which also runs when none of the four
            // fields is set.
            L.d(logTag, e);
        }
        // No direct route matched: resolve the category from the loaded category list
        NetworkUtilProvider networkUtilProvider = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getNetworkUtilProvider();
        // networkUtilProvider is kept for the code-based category request that runs when the
        // loaded list has no match.
        final LoadCategoriesCallback callback = createCategoriesCallback(context, networkUtilProvider, cateSection, organic);
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getCategoryManager().getCategories(callback);
    }

    /**
     * Builds a promotion list request from the configured URL template. An empty promotion does
     * nothing. If no template is configured, the promotion id is treated as a category id and
     * opened as a category page. The campaign id and source type go on the SectionVO, not into the
     * URL.
     */
    static void openPromotionList(@NonNull final Context context, @NonNull final String promotion, final String listViewType,
                                  final String listPageType, final String campaignId, final String sourceType, final boolean organic) {
        if (StringUtil.isNotEmpty(promotion)) {
            final String promotionUrl = NetworkSharedPref.getRequestUris().getPromotionProductList();
            if (StringUtil.isNotEmpty(promotionUrl)) {
                final SectionVO section = new SectionVO();
                // Example: the template /promotions/{promotionId}/items with promotion 77 gives
                // /promotions/77/items. Each later parameter is appended after the separator
                // UrlUtil chooses for the string built so far.
                String promotionUri = promotionUrl.replace("{promotionId}", promotion);
                if (StringUtil.isNotEmpty(listViewType)) {
                    final StringBuilder uri = new StringBuilder(promotionUri);
                    // String.format inserts the value verbatim, with no URL encoding.
                    promotionUri = uri.append(UrlUtil.getQuerySeparator(uri.toString())).append(String.format("%s=%s", "listViewType", listViewType)).toString();
                }
                if (StringUtil.isNotEmpty(listPageType)) {
                    final StringBuilder uri = new StringBuilder(promotionUri);
                    promotionUri = uri.append(UrlUtil.getQuerySeparator(uri.toString())).append(String.format("%s=%s", "listPageType", listPageType)).toString();
                }
                promotionUri = appendContributionParams(context, promotionUri);
                section.setRequestUri(promotionUri);
                // The section id is the promotion id with PROMOTIONS. in front, for example
                // PROMOTIONS.77.
                section.setId("PROMOTIONS." + promotion);
                section.setPromotionId(promotion);
                section.setCampaignId(campaignId);
                section.setSourceType(sourceType);
                startPromotionList(context, section, organic);
            } else {
                // The category id is taken straight from the promotion id, with section index 0,
                // not opened from the main activity.
                openCategoryIdPlp(context, promotion, null, 0, false, organic);
            }
        }
    }

    /**
     * Shortcut with no view type, page type, campaign or source type, so the URL carries only the
     * id and any contribution parameters.
     */
    public static void openPromotion(@NonNull final Context context, @NonNull final String promotion, final boolean organic) {
        openPromotionList(context, promotion, null, null, null, null, organic);
    }

    /**
     * A null context is ignored.
     */
    private static void routeTravelCategory(@Nullable final Context context, @NonNull final CategoryVO category) {
        if (context == null) {
            return;
        }
        handleTravelCategory(context, category);
    }

    /**
     * Fetches the category by code and hands it to handleCategoryVo. The launch uses that path's
     * own settings: no PLP type, not single-top, organic.
     */
    public static void openCategoryByCode(@NonNull final Context context, final PlpType type,
                                          @NonNull final String code, final boolean organic) {
        CategoryHelper.requestCategory(context, code, category -> handleCategoryVo(context, code, category));
    }

    /**
     * Builds a CategoryVO and its SectionVO from the parsed query without any network call. Most
     * optional fields are copied only when non-empty, so the new objects keep their defaults
     * otherwise. The category name is copied unconditionally, null included.
     */
    private static CategoryVO toCategoryVo(@NonNull final CateSectionVO cateSection) {
        final CategoryVO category = new CategoryVO();
        // The section carries the title and request URI that the dynamic list page loads.
        final SectionVO section = new SectionVO(cateSection.getTitle(), cateSection.getRequestUri());
        // A view code becomes the section's view tracking code, wrapped in new TrackingVO and
        // ViewTrackingVO objects.
        if (StringUtil.isNotEmpty(cateSection.getViewCode())) {
            final TrackingVO tracking = new TrackingVO();
            final ViewTrackingVO view = new ViewTrackingVO();
            view.setCode(cateSection.getViewCode());
            tracking.setView(view);
            section.setTracking(tracking);
        }
        // category_id wins over dynamicPlpCategoryId, and the chosen id is set on both the
        // category and its section. With neither present, both ids stay unset.
        if (StringUtil.isNotEmpty(cateSection.getCategoryId())) {
            category.setId(cateSection.getCategoryId());
            section.setId(cateSection.getCategoryId());
        } else if (!StringExtentionsKt.isNullOrBlank(cateSection.getDynamicPlpCategoryId())) {
            category.setId(cateSection.getDynamicPlpCategoryId());
            section.setId(cateSection.getDynamicPlpCategoryId());
        }
        if (StringUtil.isNotEmpty(cateSection.getType())) {
            category.setType(cateSection.getType());
        }
        if (StringUtil.isNotEmpty(cateSection.getComponentId())) {
            section.setComponentId(cateSection.getComponentId());
        }
        // The section is attached before the remaining category fields, and later steps still
        // change the section through the same reference.
        category.setSection(section);
        if (StringUtil.isNotEmpty(cateSection.getCampaignId())) {
            category.setCampaignId(cateSection.getCampaignId());
        }
        if (StringUtil.isNotEmpty(cateSection.getSourceType())) {
            category.setSourceType(cateSection.getSourceType());
        }
        if (StringUtil.isNotEmpty(cateSection.getSubSourceType())) {
            category.setSubSourceType(cateSection.getSubSourceType());
        }
        if (StringUtil.isNotEmpty(cateSection.getWidgetName())) {
            category.setWidgetName(cateSection.getWidgetName());
        }
        category.setName(cateSection.getCategoryName());
        if (StringUtil.isNotEmpty(cateSection.getTargetCampaignId())) {
            category.setTargetCampaignId(cateSection.getTargetCampaignId());
        }
        if (StringUtil.isNotEmpty(cateSection.getTargetComponentId())) {
            category.setTargetComponentId(cateSection.getTargetComponentId());
        }
        if (StringUtil.isNotEmpty(cateSection.getTitleStyle())) {
            final HeaderVO header = new HeaderVO();
            header.setViewType(cateSection.getTitleStyle());
            category.setHeader(header);
        }
        if (!StringExtentionsKt.isNullOrBlank(cateSection.getAbTestId())) {
            category.setAbTestId(cateSection.getAbTestId());
        }
        if (!StringExtentionsKt.isNullOrBlank(cateSection.getAbGroup())) {
            category.setAbGroup(cateSection.getAbGroup());
        }
        if (!StringExtentionsKt.isNullOrBlank(cateSection.getSectionName())) {
            section.setName(cateSection.getSectionName());
        }
        return category;
    }

    /**
     * Reads each known query key into a new CateSectionVO; getQueryParameter gives null for an
     * absent key. The two integer parses are the only checks made here, so callers test fields for
     * emptiness.
     */
    public static CateSectionVO parseSectionUri(@NonNull final Uri uri) {
        final CateSectionVO cateSection = new CateSectionVO();
        cateSection.setCate1(uri.getQueryParameter("cate1"));
        cateSection.setCate2(uri.getQueryParameter("cate2"));
        cateSection.setCate3(uri.getQueryParameter("cate3"));
        final String cateSectionIndex = uri.getQueryParameter("cate_section_index");
        cateSection.setSectionKey(uri.getQueryParameter("sectionKey"));
        cateSection.setCategoryId(uri.getQueryParameter("category_id"));
        cateSection.setLinkCode(uri.getQueryParameter("linkcode"));
        cateSection.setInAppChannel(uri.getQueryParameter("inAppChannel"));
        final String todayTopIndex = uri.getQueryParameter("todayTopIndex");
        cateSection.setRequestUri(uri.getQueryParameter("requestUri"));
        cateSection.setTitle(uri.getQueryParameter("title"));
        cateSection.setFilters(uri.getQueryParameter("filters"));
        cateSection.setCampaignId(uri.getQueryParameter("campaignId"));
        cateSection.setViewCode(uri.getQueryParameter("viewCode"));
        cateSection.setType(uri.getQueryParameter("type"));
        cateSection.setSourceType(uri.getQueryParameter("sourceType"));
        cateSection.setSubSourceType(uri.getQueryParameter("subSourceType"));
        // getBooleanQueryParameter returns the default false only when the key is absent. Any
        // present value other than false or 0 (case-insensitive) reads as true, so keepPage=yes is
        // true.
        cateSection.setKeepPage(uri.getBooleanQueryParameter("keepPage", false));
        cateSection.setScrollToProduct(uri.getBooleanQueryParameter("scrollToProduct", false));
        cateSection.setAdditionalHeader(uri.getQueryParameter("additionalHeader"));
        cateSection.setWidgetName(uri.getQueryParameter("widgetName"));
        cateSection.setComponentId(uri.getQueryParameter("componentId"));
        cateSection.setBackKeyEvent(uri.getQueryParameter("backKeyEvent"));
        cateSection.setTitleStyle(uri.getQueryParameter("titleBarStyle"));
        cateSection.setCategoryName(uri.getQueryParameter("categoryName"));
        // The target ids are set only when non-empty, so an empty value leaves CateSectionVO's
        // default in place.
        final String targetCampaignId = uri.getQueryParameter("targetCampaignId");
        if (StringUtil.isNotEmpty(targetCampaignId)) {
            cateSection.setTargetCampaignId(targetCampaignId);
        }
        final String targetComponentId = uri.getQueryParameter("targetComponentId");
        if (StringUtil.isNotEmpty(targetComponentId)) {
            cateSection.setTargetComponentId(targetComponentId);
        }
        // Integer.parseInt throws on null or non-numeric text, so an absent or bad
        // cate_section_index becomes 0. For example, cate_section_index=2 gives 2 and
        // cate_section_index=two gives 0.
        try {
            cateSection.setCateSectionIndex(Integer.parseInt(cateSectionIndex));
        } catch (final Exception e) {
            cateSection.setCateSectionIndex(0);
        }
        try {
            // The same rule applies to todayTopIndex: missing or unparsable means 0.
            cateSection.setTodayTopIndex(Integer.parseInt(todayTopIndex));
        } catch (final Exception e) {
            cateSection.setTodayTopIndex(0);
        }
        cateSection.setTabId(uri.getQueryParameter("tabId"));
        cateSection.setDynamicPlpCategoryId(uri.getQueryParameter("dynamicPlpCategoryId"));
        cateSection.setAbTestId(uri.getQueryParameter("abTestId"));
        cateSection.setAbGroup(uri.getQueryParameter("abGroup"));
        cateSection.setSectionName(uri.getQueryParameter("sectionName"));
        return cateSection;
    }

    /**
     * Wraps handleCategories so that the loaded list, the context, the section and the flags
     * arrive together when the category manager delivers the list.
     */
    static LoadCategoriesCallback createCategoriesCallback(@NonNull final Context context,
                                                           @NonNull final NetworkUtilProvider networkUtilProvider,
                                                           @NonNull final CateSectionVO cateSection, boolean organic) {
        return categories -> handleCategories(cateSection, context, organic, networkUtilProvider, categories);
    }

    /**
     * A null list does nothing. A category id takes precedence over cate1/cate2, and with neither
     * present nothing is opened.
     */
    private static void handleCategories(@NonNull final CateSectionVO cateSection,
                                         @NonNull final Context context,
                                         boolean organic,
                                         @NonNull NetworkUtilProvider networkUtilProvider,
                                         @Nullable final Categories categories) {
        if (categories == null) {
            return;
        }

        if (StringUtil.isNotEmpty(cateSection.getCategoryId())) {
            // This branch matches on the section's link code. If nothing matches, the category id
            // is sent to the code-based links endpoint and CategoryCodeRequestCallback takes over.
            final CategoryVO category = CategoryHelper.findCategoryByLinkCode(categories, cateSection.getLinkCode());
            if (category != null) {
                // Whether the host is the main activity decides the flag passed on to the category
                // launch.
                boolean withRootActivity = ActivityUtil.findActivity(context) instanceof MainActivityMarker;
                openCategoryIdPlp(context, category.getId(), null, cateSection.getCateSectionIndex(), withRootActivity, organic);
            } else {
                HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(
                        "/v3/links/categories/" + Uri.encode(cateSection.getCategoryId()) + "/types/CODE_BASED",
                        JsonCodeBasedCategoryVO.class, false, false, null
                );
                // The request runs asynchronously; this method returns before the response
                // arrives.
                new RequestFactory().createRequest(requestVO, new CategoryCodeRequestCallback(context, cateSection, organic)).execute();
            }
        } else if (StringUtil.isNotEmpty(cateSection.getCate1()) && StringUtil.isNotEmpty(cateSection.getCate2())) {
            // The link code is cate1 and cate2 joined with no separator; for example, cate1=AB and
            // cate2=12 looks up AB12.
            final CategoryVO category = CategoryHelper.findCategoryByLinkCode(categories, cateSection.getCate1() + cateSection.getCate2());
            boolean withRootActivity = ActivityUtil.findActivity(context) instanceof MainActivityMarker;
            if (category != null) {
                openCategoryById(context, category.getId(), cateSection.getCateSectionIndex(), withRootActivity, organic);
            } else {
                // A promotion with no matching link code opens cate2 as a category id instead of
                // asking the server.
                if (CategoryType.PROMOTION.name().equals(cateSection.getCate1())) {
                    openCategoryIdPlp(context, cateSection.getCate2(), null, 0, withRootActivity, organic);
                } else {
                    HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(
                            "/v3/links/categories/" + Uri.encode(cateSection.getCate1() + cateSection.getCate2()) + "/types/CODE_BASED",
                            JsonCodeBasedCategoryVO.class, false, false, null
                    );
                    new RequestFactory().createRequest(requestVO, new CategoryCodeRequestCallback(context, cateSection, organic)).execute();
                }
            }
        }
    }

    /**
     * Launches the list page for a category fetched in openPlp. The filters go through unchanged
     * rather than through FilterUtil.buildTemplate, and no back-key event is set.
     */
    private static void startProductList(PlpSingletonModuleEntryPoint entryPoint, boolean newStack, String filters, PlpType plpType, boolean isOrganicLaunch, @NonNull Activity activity, CategoryVO findCategory) {
        entryPoint.getCategoryProductListRemoteIntentBuilder()
                .singleTop(newStack)
                .category(findCategory)
                .filters(filters)
                .plpType(plpType)
                .setIsOrganicLaunch(isOrganicLaunch)
                .start(activity);
    }

    /**
     * Callback target for routeToPlp's lookup. It repeats the travel check and otherwise opens the
     * page with no PLP type.
     */
    private static void routeCategoryVo(@NonNull final Context context, @Nullable final String filters,
                                        final boolean keepPage, final boolean organic,
                                        @NonNull final CategoryVO category) {
        if (CategoryHelper.isTravelLocalOrCulture(category.getType()) || CategoryHelper.isSubscriptionDelivery(category)) {
            routeTravelCategory(context, category);
        } else {
            openPlpWithFilter(context, category.getId(), category, filters, keepPage, organic);
        }
    }

    /**
     * Order after a code lookup: travel handling comes first; a travel, local or culture category
     * the travel handler did not take stops here; everything else opens as a category page.
     */
    private static void handleCategoryVo(@NonNull final Context context, @NonNull final String code,
                                         @Nullable final CategoryVO category) {
        if (handleTravelCategory(context, category)) return;
        if (CategoryHelper.isTravelLocalOrCulture(category.getType())) {
            return;
        }
        openCategory(context, code, category);
    }

    /**
     * Overwrites the fetched category's source types with the values the caller passed, then
     * starts a CATEGORY page using the URI's keepPage and filters.
     */
    private static void applySourceAndOpen(@Nullable final String sourceType,
                                           @Nullable final String subSourceType,
                                           @NonNull final Context context,
                                           @NonNull final CateSectionVO cateSection,
                                           final boolean organic,
                                           @Nullable final CategoryVO category) {
        category.setSourceType(sourceType);
        category.setSubSourceType(subSourceType);
        startPlpActivity(context, category, cateSection.isKeepPage(), PlpType.CATEGORY, organic, cateSection.getFilters());

    }

    /**
     * Copies URI-only settings onto the category fetched by link code, including both target ids.
     * It then re-enters routeToPlp with that category, so no second lookup is made and the travel
     * check still applies.
     */
    private static void openWithTarget(Activity activity, String additionalHeader, CateSectionVO cateSection,
                                       String targetCampaignId, String targetComponentId, final Context context,
                                       final String filters, boolean organic, final CategoryVO category) {
        final boolean withRootActivity = activity instanceof MainActivityMarker;
        category.setAdditionalHeader(additionalHeader);
        category.setWidgetName(cateSection.getWidgetName());
        category.setScrollToProduct(cateSection.isScrollToProduct());
        category.setInAppChannel(cateSection.getInAppChannel());
        category.setSourceType(cateSection.getSourceType());
        category.setSubSourceType(cateSection.getSubSourceType());
        category.setTargetCampaignId(targetCampaignId);
        category.setTargetComponentId(targetComponentId);
        category.setTabId(cateSection.getTabId());
        openPlpWithHeader(context, category.getId(), cateSection.getCateSectionIndex(), withRootActivity,
                category, filters, cateSection.isKeepPage(), organic, cateSection.getBackKeyEvent());
    }

    /**
     * Same as openWithTarget, except the target ids stay as the fetched category has them.
     */
    private static void openWithoutTarget(Activity activity, String additionalHeader, CateSectionVO cateSection,
                                          Context context, String filters, boolean organic, CategoryVO category) {
        final boolean withRootActivity = activity instanceof MainActivityMarker;
        category.setAdditionalHeader(additionalHeader);
        category.setWidgetName(cateSection.getWidgetName());
        category.setScrollToProduct(cateSection.isScrollToProduct());
        category.setInAppChannel(cateSection.getInAppChannel());
        category.setSourceType(cateSection.getSourceType());
        category.setSubSourceType(cateSection.getSubSourceType());
        category.setTabId(cateSection.getTabId());
        openPlpWithHeader(context, category.getId(), cateSection.getCateSectionIndex(), withRootActivity,
                category, filters, cateSection.isKeepPage(), organic, cateSection.getBackKeyEvent());
    }

    /**
     * Adds trAid and trCid only when the hosting Activity implements ContributionContext and
     * reports a contribution; otherwise the URI is returned unchanged. The pair follows the
     * separator UrlUtil picks, joined by &; for example, after id=1 with & as separator it reads
     * id=1&trAid=a&trCid=c.
     */
    private static String appendContributionParams(Context context, String promotionUri) {
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof ContributionContext) {
            ContributionVO contribution = ((ContributionContext) activity).getContribution();
            if (contribution != null) {
                final StringBuilder uri = new StringBuilder(promotionUri);
                promotionUri = uri.append(UrlUtil.getQuerySeparator(uri.toString())).append(String.format("%s=%s", "trAid", contribution.getTrAid()))
                        .append("&")
                        .append(String.format("%s=%s", "trCid", contribution.getTrCid())).toString();
            }
        }
        return promotionUri;
    }

    /**
     * Returns whether the travel handler took the category, and a null category returns false. An
     * internal section is always taken and is passed with the label category. Otherwise the result
     * comes from TravelCommonIntentHandler.handleTravelSection.
     */
    private static boolean handleTravelCategory(final Context context, final CategoryVO category) {
        if (category == null) {
            return false;
        }

        if (CategoryHelper.isInternalSection(category)) {
            TravelCommonIntentHandler.handleTravelCategory(context, category, "category");
            return true;
        } else {
            return TravelCommonIntentHandler.handleTravelSection(context, category);
        }
    }

    /**
     * Nothing starts without a hosting Activity. The entry point is resolved from the Activity,
     * while start receives the original context.
     */
    private static void startPromotionList(@NonNull Context context, @NonNull SectionVO section, boolean organic) {
        final Activity activity = ActivityUtil.findActivity(context);
        if (activity == null) {
            return;
        }
        EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint.class)
                .getCategoryProductListRemoteIntentBuilder()
                .sectionVO(section)
                .plpType(PlpType.PROMOTION)
                .setIsOrganicLaunch(organic)
                .start(context);
    }

    /**
     * Opens with no filters, no PLP type, not single-top, as an organic launch.
     */
    private static void openCategory(@NonNull Context context, @NonNull String code, @NonNull CategoryVO category) {
        openPlp(context, code, category, null, null, false, true, null);
    }

    /**
     * Needs a hosting Activity; without one, nothing happens. A known category opens at once, with
     * filters rebuilt by FilterUtil.buildTemplate from its id. A null category is first fetched by
     * code and then opened through startProductList.
     */
    private static void openPlp(Context context, String code, CategoryVO category, String filters, PlpType type, boolean singleTop, boolean isOrganicLaunch, String backKeyEvent) {
        Activity activity = ActivityUtil.findActivity(context);

        if (activity == null) {
            return;
        }

        final PlpSingletonModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint.class);
        if (category != null) {
            // The template is built from the category's own id, not from the code argument.
            final String newFilter = FilterUtil.buildTemplate(category.getId(), filters, false);
            entryPoint.getCategoryProductListRemoteIntentBuilder()
                    .singleTop(singleTop)
                    .category(category)
                    .filters(newFilter)
                    .plpType(type)
                    .setIsOrganicLaunch(isOrganicLaunch)
                    .backKeyEvent(backKeyEvent)
                    .start(activity);
        } else {
            // The entry point and the Activity are captured here, so the callback launches from
            // the same host.
            CategoryHelper.requestCategory(activity, code,
                    findCategory -> startProductList(entryPoint, singleTop, filters, type, isOrganicLaunch, activity, findCategory));
        }
    }

    /**
     * Passes no PLP type and no back-key event.
     */
    private static void openPlpWithFilter(@NonNull final Context context, @NonNull final String code,
                                          @Nullable final CategoryVO category, @Nullable final String filters, boolean singleTop, boolean isOrganicLaunch) {
       openPlp(context, code, category, filters, null, singleTop, isOrganicLaunch, null);
    }

    /**
     * Starts the list page directly, without the travel check or the filter templating that
     * openPlp applies, so filters go through exactly as parsed from the URI.
     */
    private static void startPlpActivity(@NonNull final Context context, @Nullable final CategoryVO category,
                                         boolean singleTop, PlpType type, boolean isOrganicLaunch, String filters) {
        Activity activity = ActivityUtil.findActivity(context);
        if (activity == null) {
            return;
        }
        EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint.class)
                .getCategoryProductListRemoteIntentBuilder()
                .singleTop(singleTop)
                .plpType(type)
                .category(category)
                .filters(filters)
                .setIsOrganicLaunch(isOrganicLaunch)
                .start(context);
    }

    /**
     * Forwards everything to routeToPlp with a null linkCode.
     */
    private static void openPlpWithHeader(Context context, String categoryId, int cateSectionIndex, boolean withRootActivity, CategoryVO category, String filters, boolean keepPage, boolean organic, String backKeyEvent) {
        routeToPlp(context, categoryId, null, cateSectionIndex, withRootActivity, category, filters, keepPage, organic, backKeyEvent);
    }
}
