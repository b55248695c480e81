/*
 * Turns a search deep-link URI into a launch of the search results screen. parseParameters copies
 * the URI's query parameters into instance fields. launch later feeds those fields into a
 * SearchRenewRemoteIntentBuilder taken from the Hilt entry point, then closes certain menu
 * screens. Because the two calls share the fields, parseParameters must run for a URI before
 * launch acts on it. isAllowed is a separate gate that rejects one exact URI shape on Android P
 * when an A/B switch is on, logging the rejected link.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.abtest.schema.FeatureTracking;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.domain.category.common.marker.CategoryMenuActivityMarker;
import com.telvilia.mobile.domain.mycoupang.common.marker.MyCoupangActivityMarker;
import com.telvilia.mobile.domain.search.common.SearchEntryPoint;
import com.telvilia.mobile.domain.search.common.deeplink.SearchIntentMode;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.util.BuildVersionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;
import java.util.regex.Pattern;

public class SearchSchemeHandler extends SchemeAction {
    /**
     * Each field mirrors one query parameter and is overwritten by parseParameters. launch skips
     * its optional builder setters for fields that are still null.
     */
    private String query;
    private String inAppChannel;
    private String channel;
    private String filterQuery;
    private SearchIntentMode searchIntentMode;
    private String resultType;
    private String historySubtitle;
    private String requestSearchType;
    private String subSourceType;
    private Boolean useForHistory;
    private String subChannel;
    private String sourceType;
    private String productIds;
    private String widgetId;
    private String categoryType;
    private String schTagCategory;
    private String campaignId;
    private String filterValueType;
    /**
     * Starts true, but parseParameters always reassigns it, either from the URI or from a feature
     * flag.
     */
    private boolean forcePush = true;
    private boolean isAutoEasyLogin = false;
    private String autoEasyLoginV2Result = null;
    private String enableAutoEasyLoginFromFailedUser = null;
    private boolean isAutoEasyLoginMultiAccounts = false;
    private String clickedRelatedKeywords = null;
    private String fashionVisualFilterQuery = null;
    private String searchId = null;
    private String contextualFilterKeySelected = null;
    private String extraQueryParams = null;
    private String tagImageUrl = null;
    /**
     * Both stay 0 unless the URI supplies them, and buildTagImage copies them unchanged.
     */
    private int tagImageWidth = 0;
    private int tagImageHeight = 0;
    private BuildVersionUtil buildVersionUtil;

    public SearchSchemeHandler(BuildVersionUtil buildVersionUtil) {
        this.buildVersionUtil = buildVersionUtil;
    }

    @Override
    protected void parseParameters(Uri uri) {
        // Lookups run on the string form of the URI through SchemeUtil.getQueryParameter2, not
        // through Uri's own query accessors.
        String schemeUrl = uri.toString();

        query = SchemeUtil.getQueryParameter2(schemeUrl, "q");
        inAppChannel = SchemeUtil.getQueryParameter2(schemeUrl, "inAppChannel");
        channel = SchemeUtil.getQueryParameter2(schemeUrl, "channel");
        requestSearchType = SchemeUtil.getQueryParameter2(schemeUrl, "requestSearchType");
        subChannel = SchemeUtil.getQueryParameter2(schemeUrl, "subChannel");
        resultType = SchemeUtil.getQueryParameter2(schemeUrl, "resultType");

        // Only an exact, case-sensitive match with a SearchIntentMode constant name is accepted,
        // so valueOf cannot throw here; any other value leaves searchIntentMode as it was.
        final String searchIntentModeRawStr = SchemeUtil.getQueryParameter2(schemeUrl, "searchIntentMode");
        if (searchIntentModeRawStr != null) {
            for (SearchIntentMode searchIntentModeRaw : SearchIntentMode.values()) {
                if (searchIntentModeRawStr.equals(searchIntentModeRaw.name())) {
                    searchIntentMode = SearchIntentMode.valueOf(searchIntentModeRaw.name());
                    break;
                }
            }
        }

        final String forcePushParam = SchemeUtil.getQueryParameter2(schemeUrl, "forcePush");
        // A missing or empty forcePush falls back to the remote feature flag, which defaults to
        // true. Otherwise only the exact string "Y" enables it, so "N", "y" and "yes" all give
        // false, and launch then adds CLEAR_TOP and SINGLE_TOP.
        if (forcePushParam == null || forcePushParam.isEmpty()) {
            forcePush = FeatureFlagClient.obtain().getBoolean("SDPE-Search-Use-ForcePush_For-Deeplink", true);
        } else {
            forcePush = forcePushParam.equals("Y");
        }

        historySubtitle = SchemeUtil.getQueryParameter2(schemeUrl, "historySubtitle");
        subSourceType = SchemeUtil.getQueryParameter2(schemeUrl, "subSourceType");
        // Opt-out rather than opt-in: only the exact value "N" disables history, so a missing
        // parameter yields true.
        useForHistory = !"N".equals(SchemeUtil.getQueryParameter2(schemeUrl, "useForHistory"));
        sourceType = SchemeUtil.getQueryParameter2(schemeUrl, "sourceType");
        productIds = SchemeUtil.getQueryParameter2(schemeUrl, "productIds");
        widgetId = SchemeUtil.getQueryParameter2(schemeUrl, "widgetId");
        categoryType = SchemeUtil.getQueryParameter2(schemeUrl, "categoryType");
        schTagCategory = SchemeUtil.getQueryParameter2(schemeUrl, "schTagCategory");
        campaignId = SchemeUtil.getQueryParameter2(schemeUrl, "campaignId");
        filterValueType = SchemeUtil.getQueryParameter2(schemeUrl, "filterValueType");
        isAutoEasyLogin = "Y".equals(SchemeUtil.getQueryParameter2(schemeUrl, "isAutoEasyLogin"));
        autoEasyLoginV2Result = SchemeUtil.getQueryParameter2(schemeUrl, "autoEasyLoginV2Result");
        isAutoEasyLoginMultiAccounts = "Y".equals(SchemeUtil.getQueryParameter2(schemeUrl, "isAutoEasyLoginMultiAccounts"));
        clickedRelatedKeywords = SchemeUtil.getQueryParameter2(schemeUrl, "clickedRelatedKeywords");
        enableAutoEasyLoginFromFailedUser = SchemeUtil.getQueryParameter2(schemeUrl, "enableAutoEasyLoginFromFailedUser");
        fashionVisualFilterQuery = SchemeUtil.getQueryParameter2(schemeUrl, "fashionVisualFilterQuery");
        contextualFilterKeySelected = SchemeUtil.getQueryParameter2(schemeUrl, "contextualFilterKeySelected");
        extraQueryParams = SchemeUtil.getQueryParameter2(schemeUrl, "extraQueryParams");
        searchId = SchemeUtil.getQueryParameter2(schemeUrl, "searchId");

        tagImageUrl = SchemeUtil.getQueryParameter2(schemeUrl, "tagImageUrl");
        tagImageWidth = NumberUtil.parseIntOrDefault(SchemeUtil.getQueryParameter2(schemeUrl, "tagImageWidth"), 0);
        tagImageHeight = NumberUtil.parseIntOrDefault(SchemeUtil.getQueryParameter2(schemeUrl, "tagImageHeight"), 0);
        // filterQuery receives the whole URI string rather than a single parameter, and the
        // builder gets it in that form.
        filterQuery = uri.toString();
    }

    /**
     * Finishes context when it is an instance of any listed class. The cast to Activity relies on
     * the caller passing an Activity, which launch does.
     */
    private static void finishActivitiesOf(final Context context, final Class... classes) {
        for (Class clazz : classes) {
            if (clazz.isInstance(context)) {
                ((Activity)context).finish();
            }
        }
    }

    /**
     * Returns null when no tagImageUrl was given, so sizes alone never produce an icon. For
     * example, a URL with no sizes yields a 0 by 0 ImageVO.
     */
    private ImageVO buildTagImage() {
        if (tagImageUrl != null) {
            ImageVO tagImage = new ImageVO();
            tagImage.setUrl(tagImageUrl);
            tagImage.setWidth(tagImageWidth);
            tagImage.setHeight(tagImageHeight);

            return tagImage;
        }
        return null;
    }

    @Override
    protected void launch(Context context) {
        // Without a backing Activity nothing is started or finished, and the parsed values go
        // unused.
        final Activity activity = ActivityUtil.findActivity(context);
        if (activity == null) {
            return;
        }

        final SearchEntryPoint entryPoint = EntryPointAccessors.b(activity, SearchEntryPoint.class);

        final SearchRenewRemoteIntentBuilder builder = entryPoint.getSearchRenewRemoteIntentBuilder().get();

        // Optional settings are applied only when their parameter was present, so absent ones
        // leave the builder's own defaults in place.
        if (searchIntentMode != null) {
            builder.setSearchIntentMode(searchIntentMode);
        }

        if (clickedRelatedKeywords != null) {
            builder.setClickedRelatedKeywords(clickedRelatedKeywords);
        }

        if (fashionVisualFilterQuery != null) {
            builder.setFashionVisualFilterQuery(fashionVisualFilterQuery);
        }

        if (contextualFilterKeySelected != null) {
            builder.setContextualFilterKeySelected(contextualFilterKeySelected);
        }

        if (extraQueryParams != null) {
            builder.setExtraQueryParams(extraQueryParams);
        }

        if (searchId != null) {
            builder.setPreviousSearchId(searchId);
        }

        // By the standard meaning of CLEAR_TOP with SINGLE_TOP, an existing search activity in the
        // task is reused and the screens above it are cleared, instead of a new one being pushed.
        if (!forcePush) {
            builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // isOrganic() comes from the base class. The filter list is null when there is no
        // categoryType. The two auto-login strings are passed as empty strings instead of null.
        builder.keyword(query)
                .filterQuery(filterQuery)
                .reference(channel)
                .setInAppChannel(inAppChannel)
                .setResultType(resultType)
                .setRequestSearchType(requestSearchType)
                .setSubSourceType(subSourceType)
                .setHistorySubTitle(historySubtitle)
                .setUseForHistoryFlag(useForHistory)
                .setSubChannel(subChannel)
                .setSourceType(sourceType)
                .setIsOrganic(isOrganic())
                .setProductIds(productIds)
                .setWidgetId(widgetId)
                .preselectedFilterList(buildPreSelectedFilters())
                .setIsAutoEasyLogin(isAutoEasyLogin)
                .setAutoEasyLoginV2Result(autoEasyLoginV2Result == null ? "" : autoEasyLoginV2Result)
                .setEnableAutoEasyLoginFromFailedUser(enableAutoEasyLoginFromFailedUser == null ? "" : enableAutoEasyLoginFromFailedUser)
                .setIsAutoEasyLoginMultiAccounts(isAutoEasyLoginMultiAccounts)
                .start(activity);

        // Runs after start(activity), so the current activity has launched the search screen
        // before it may be finished.
        finishConflictingActivities(activity);
    }

    /**
     * Finishes the given activity if it is a My Coupang or category menu screen.
     */
    private void finishConflictingActivities(Context context) {
        finishActivitiesOf(
                context,
                MyCoupangActivityMarker.class,
                CategoryMenuActivityMarker.class
        );
    }

    @Override
    public boolean isAllowed(Uri uri) {

        // The pattern check runs only when both the Android P test and the A/B switch are true;
        // otherwise every URI is allowed.
        if (buildVersionUtil.isAndroidP() && CommonABTestMap.isFixAos9CrashOnSearchResume()) {
            // matches() needs the whole URI to fit: the search scheme, then q, wPcid, an optional
            // empty wRef, wTime, redirect=landing and isOrganic=false, in exactly that order. Thus
            // search?q=shoes&wPcid=a&wTime=1&redirect=landing&isOrganic=false is rejected. The
            // same link passes if it has a value after wRef= or any extra parameter.
            String regPattern = "^coupang://search\\?q=[^&]*&wPcid=[^&]*(?:&wRef=)?&wTime=[^&]*&redirect=landing&isOrganic=false$";
            Pattern pattern = Pattern.compile(regPattern);
            final String compareString = uri.toString();
            if (pattern.matcher(compareString).matches()) {
                logDisabledDeeplink(compareString);
                return false;
            }
        }
        return true;

    }


    private void logDisabledDeeplink(String disabledDeeplink) {
        // The rejected URI is sent in full as the detail of a "DisabledDeeplink" feature-tracking
        // event.
        FeatureTracking featureTracking = new FeatureTracking.Builder().name("DisabledDeeplink").detail(disabledDeeplink).build();
        FluentLogger.instance().withData(featureTracking).send();
    }

    /**
     * Returns null rather than an empty list when categoryType is absent. Otherwise it builds one
     * IN_CATEGORY filter around a category whose type is categoryType and whose id is
     * schTagCategory.
     */
    public List buildPreSelectedFilters() {
        if (categoryType == null) {
            return null;
        }

        final String valueType;
        // Example: an absent or empty filterValueType falls back to the SERVICE value type. A
        // supplied value is used unchanged for both the Filter and the PreSelectedFilter.
        if (StringUtil.isNotEmpty(filterValueType)) {
            valueType = filterValueType;
        } else {
            valueType = FilterValueType.SERVICE.getValueType();
        }

        final CategoryVO category = new CategoryVO();
        final SearchOption searchOption = new SearchOption();
        searchOption.setType(SearchOption.BeforeSearchType.SERVICE_TAG);
        searchOption.setSelectedService(categoryType);
        searchOption.setIcon(buildTagImage());
        category.setSearchOption(searchOption);
        category.setType(categoryType);
        category.setId(schTagCategory);


        final PreSelectedFilter preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
        preSelectedFilter.setCategory(category);
        // The Filter constructor is positional, with schTagCategory, categoryType (twice),
        // campaignId and valueType at fixed slots. Adding or reordering arguments silently changes
        // what each value means.
        preSelectedFilter.setNewFilter(
            new Filter(schTagCategory, true, false, true, categoryType, categoryType,
                    null, null, null, null, null, null, campaignId, false, valueType, null, null,
                    null, null, 0L, false));
        preSelectedFilter.setValueType(valueType);
        return ListUtil.singletonListOrEmpty(preSelectedFilter);
    }
}
