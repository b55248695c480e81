/*
 * Declares the builder for launching the search screen. Most setters take one piece of search
 * context, such as the keyword, filters, previous search, source and channel tags, login flags,
 * and history or tracking values, and every setter returns the builder so calls chain. The EXTRA_
 * constants name the intent keys, so sender and receiver must share the same constant rather than
 * a retyped string. Every key is declared twice, on the interface and inside Companion, with
 * matching literals, and either path may be used.
 */
package com.telvilia.mobile.domain.search.common.deeplink;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchRenewRemoteIntentBuilder extends ActivityIntentBuilderInterface<SearchRenewRemoteIntentBuilder> {

    @NotNull
    SearchRenewRemoteIntentBuilder setResultType(@Nullable String resultType);

    @NotNull
    SearchRenewRemoteIntentBuilder keyword(@Nullable String keyword);

    @NotNull
    SearchRenewRemoteIntentBuilder filterQuery(@Nullable String filterQuery);

    /**
     * Accepts a list of any PreSelectedFilter subtype; null is allowed.
     */
    @NotNull
    SearchRenewRemoteIntentBuilder preselectedFilterList(@Nullable List<? extends PreSelectedFilter> list);

    @NotNull
    SearchRenewRemoteIntentBuilder setSourceType(@Nullable String sourceType);

    @NotNull
    SearchRenewRemoteIntentBuilder setSubSourceType(@Nullable String subSourceType);

    /**
     * Takes an explicit flag that can also be false; blockContribution below takes no argument at
     * all.
     */
    @NotNull
    SearchRenewRemoteIntentBuilder setIgnoreContribution(boolean isIgnore);

    @NotNull
    SearchRenewRemoteIntentBuilder setCategoryId(@Nullable String categoryId);

    /**
     * Takes a whole GuidedSearchVO object rather than a string, as setPreSearch does with
     * PreSearch.
     */
    @NotNull
    SearchRenewRemoteIntentBuilder setPreGuidedSearch(@Nullable GuidedSearchVO guidedSearch);

    @NotNull
    SearchRenewRemoteIntentBuilder setPreSearch(@Nullable PreSearch preSearch);

    @NotNull
    SearchRenewRemoteIntentBuilder setIsAutoEasyLogin(boolean isAutoEasyLogin);

    @NotNull
    SearchRenewRemoteIntentBuilder setIsAutoEasyLoginMultiAccounts(boolean isMultiAccounts);

    /**
     * Unlike the two boolean login flags above, this result is a string and is annotated non-null.
     */
    @NotNull
    SearchRenewRemoteIntentBuilder setAutoEasyLoginV2Result(@NotNull String autoEasyLoginV2Result);

    /**
     * This setter and the next one are annotated non-null, so pass a value, never null.
     */
    @NotNull
    SearchRenewRemoteIntentBuilder setContextualFilterKeySelected(@NotNull String key);

    @NotNull
    SearchRenewRemoteIntentBuilder setExtraQueryParams(@NotNull String extraQueryParams);

    @NotNull
    SearchRenewRemoteIntentBuilder reference(@Nullable String reference);

    @NotNull
    SearchRenewRemoteIntentBuilder parentScreenName(@Nullable String parentScreenName);

    @NotNull
    SearchRenewRemoteIntentBuilder setInAppChannel(@Nullable String inAppChannel);

    @NotNull
    SearchRenewRemoteIntentBuilder setSubChannel(@Nullable String subChannel);

    @NotNull
    SearchRenewRemoteIntentBuilder setIsOrganic(boolean isOrganic);

    @NotNull
    SearchRenewRemoteIntentBuilder setProductIds(@Nullable String productIds);

    /**
     * These three string setters are annotated non-null, unlike most setters in this interface.
     */
    @NotNull
    SearchRenewRemoteIntentBuilder setFashionVisualFilterQuery(@NotNull String value);

    @NotNull
    SearchRenewRemoteIntentBuilder setClickedRelatedKeywords(@NotNull String value);

    @NotNull
    SearchRenewRemoteIntentBuilder setEnableAutoEasyLoginFromFailedUser(@NotNull String value);

    @NotNull
    SearchRenewRemoteIntentBuilder setWidgetId(@Nullable String widgetId);

    /**
     * Annotated non-null, while the widget id setter just above accepts null.
     */
    @NotNull
    SearchRenewRemoteIntentBuilder setPreviousSearchId(@NotNull String previousSearchId);

    @NotNull
    SearchRenewRemoteIntentBuilder blockContribution();

    @NotNull
    SearchRenewRemoteIntentBuilder setHistorySubTitle(@Nullable String historySubTitle);

    /**
     * A boxed Boolean, so callers can pass true, false or null, giving three states where a
     * primitive would allow only two.
     */
    @NotNull
    SearchRenewRemoteIntentBuilder setUseForHistoryFlag(@Nullable Boolean value);

    /**
     * Takes a text view model, not a plain string, while the unfinished category keyword below is
     * a plain string.
     */
    @NotNull
    SearchRenewRemoteIntentBuilder setUnfinishedIntentQuery(@Nullable RdsTextViewVO unfinishedIntentQuery);

    @NotNull
    SearchRenewRemoteIntentBuilder setRequestSearchType(@Nullable String requestSearchType);

    @NotNull
    SearchRenewRemoteIntentBuilder setUnfinishedCategoryKeyword(@Nullable String unfinishedCategoryKeyword);

    /**
     * Accepts either SearchIntentMode value, or null.
     */
    @NotNull
    SearchRenewRemoteIntentBuilder setSearchIntentMode(@Nullable SearchIntentMode mode);


    /**
     * The single Companion object, exposed through the interface; interface fields are implicitly
     * public static final.
     */
    @NotNull
    Companion companion = Companion.instance;


    /**
     * Key literals are case-sensitive strings. The camel-case sourceType is a different key from
     * the image search builder's source_type, so the two cannot be used in place of each other.
     */
    @NotNull
    String EXTRA_SOURCE_TYPE = "sourceType";

    @NotNull
    String EXTRA_SUB_SOURCE_TYPE = "subSourceType";

    /* Intent에 이 값이 있으면 Contribution을 무시한다. */
    @NotNull
    String EXTRA_IGNORE_CONTRIBUTION = "ignoreContribution";

    @NotNull
    String EXTRA_CATEGORY_ID = "categoryId";

    @NotNull
    String EXTRA_REQUEST_SEARCH_TYPE = "requestSearchType";

    @NotNull
    String EXTRA_RESULT_TYPE = "resultType";

    /**
     * Key literals do not always follow the constant names (here preSearch, and later uiqQuery and
     * presetFilterList), so look keys up by constant, not by their text.
     */
    @NotNull
    String EXTRA_PREVIOUS_SEARCH = "preSearch";

    @NotNull
    String EXTRA_UNFINISHED_CATEGORY_KEYWORD = "unfinishedCategorySearchKeyword";

    @NotNull
    String EXTRA_UNFINISHED_INTENT_QUERY = "uiqQuery";

    @NotNull
    String EXTRA_PREVIOUS_GUIDED_SEARCH = "preGuidedSearch";

    @NotNull
    String EXTRA_KEYWORD = "keyword";

    @NotNull
    String EXTRA_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";

    @NotNull
    String EXTRA_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";

    @NotNull
    String EXTRA_PARENT_SCREEN_NAME = "parentScreenName";

    @NotNull
    String EXTRA_IN_APP_CHANNEL = "inAppChannel";

    @NotNull
    String EXTRA_SUB_CHANNEL = "subChannel";


    @NotNull
    String EXTRA_IS_ORGANIC = "isOrganic";

    /**
     * A separate key from keyword above, so the two can hold different values.
     */
    @NotNull
    String EXTRA_SEARCH_HOME_KEYWORD = "searchHomeKeyword";

    @NotNull
    String EXTRA_FILTER_QUERY = "filterQuery";

    @NotNull
    String EXTRA_PRESELECTED_FILTER_LIST = "presetFilterList";

    @NotNull
    String EXTRA_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";

    @NotNull
    String EXTRA_CONTEXTUAL_FILTER_KEY_SELECTED = "contextualFilterKeySelected";

    @NotNull
    String EXTRA_QUERY_PARAMS = "extraQueryParams";

    @NotNull
    String EXTRA_PREVIOUS_SEARCH_ID = "previousSearchId";

    @NotNull
    String EXTRA_REFERENCE = "reference";

    @NotNull
    String EXTRA_PRODUCT_IDS = "productIds";

    @NotNull
    String EXTRA_FASHION_VISUAL_FILTER_QUERY = "fashionVisualFilterQuery";

    @NotNull
    String EXTRA_CLICKED_RELATED_KEYWORDS = "clickedRelatedKeywords";

    @NotNull
    String EXTRA_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = "enableAutoEasyLoginFromFailedUser";

    @NotNull
    String EXTRA_WIDGET_ID = "widgetId";

    /**
     * The literal is spelled with a lowercase t in Subtitle, unlike the constant name.
     */
    @NotNull
    String EXTRA_HISTORY_SUB_TITLE = "historySubtitle";

    @NotNull
    String EXTRA_USE_FOR_HISTORY = "useForHistory";

    @NotNull
    String EXTRA_SEARCH_INTENT_MODE = "searchIntentMode";

    /**
     * The only key in this interface that starts with an upper-case letter; lookups are
     * case-sensitive.
     */
    @NotNull
    String EXTRA_SEARCH_HOME_SELECTED_TAB = "SearchHomeSelectedTab";

    @NotNull
    String EXTRA_PREVENTING_REDIRECTION = "preventingRedirection";



    /**
     * Mirrors every interface key with the same literal, reachable as
     * SearchRenewRemoteIntentBuilder.Companion.EXTRA_ names. When adding or renaming a key, change
     * both lists so they never diverge. Inside this class, the simple names refer to these fields
     * rather than the interface ones.
     */
    final class Companion {
        /**
         * Package-private, so code outside this package reaches the instance through the
         * interface's companion field.
         */
        static final Companion instance = new Companion();

        public static final String EXTRA_SOURCE_TYPE = "sourceType";

        public static final String EXTRA_SUB_SOURCE_TYPE = "subSourceType";

        /* Intent에 이 값이 있으면 Contribution을 무시한다. */
        public static final String EXTRA_IGNORE_CONTRIBUTION = "ignoreContribution";

        public static final String EXTRA_CATEGORY_ID = "categoryId";

        public static final String EXTRA_REQUEST_SEARCH_TYPE = "requestSearchType";

        public static final String EXTRA_RESULT_TYPE = "resultType";

        public static final String EXTRA_PREVIOUS_SEARCH = "preSearch";

        public static final String EXTRA_UNFINISHED_CATEGORY_KEYWORD = "unfinishedCategorySearchKeyword";

        public static final String EXTRA_UNFINISHED_INTENT_QUERY = "uiqQuery";

        public static final String EXTRA_PREVIOUS_GUIDED_SEARCH = "preGuidedSearch";

        public static final String EXTRA_KEYWORD = "keyword";

        public static final String EXTRA_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";

        public static final String EXTRA_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";

        public static final String EXTRA_PARENT_SCREEN_NAME = "parentScreenName";

        public static final String EXTRA_IN_APP_CHANNEL = "inAppChannel";

        public static final String EXTRA_SUB_CHANNEL = "subChannel";

        public static final String EXTRA_IS_ORGANIC = "isOrganic";

        public static final String EXTRA_SEARCH_HOME_KEYWORD = "searchHomeKeyword";

        public static final String EXTRA_FILTER_QUERY = "filterQuery";

        public static final String EXTRA_PRESELECTED_FILTER_LIST = "presetFilterList";

        public static final String EXTRA_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";

        public static final String EXTRA_CONTEXTUAL_FILTER_KEY_SELECTED = "contextualFilterKeySelected";

        public static final String EXTRA_QUERY_PARAMS = "extraQueryParams";

        public static final String EXTRA_PREVIOUS_SEARCH_ID = "previousSearchId";

        public static final String EXTRA_REFERENCE = "reference";

        public static final String EXTRA_PRODUCT_IDS = "productIds";

        public static final String EXTRA_FASHION_VISUAL_FILTER_QUERY = "fashionVisualFilterQuery";

        public static final String EXTRA_CLICKED_RELATED_KEYWORDS = "clickedRelatedKeywords";

        public static final String EXTRA_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = "enableAutoEasyLoginFromFailedUser";

        public static final String EXTRA_WIDGET_ID = "widgetId";

        public static final String EXTRA_HISTORY_SUB_TITLE = "historySubtitle";

        public static final String EXTRA_USE_FOR_HISTORY = "useForHistory";

        public static final String EXTRA_SEARCH_INTENT_MODE = "searchIntentMode";

        public static final String EXTRA_SEARCH_HOME_SELECTED_TAB = "SearchHomeSelectedTab";

        public static final String EXTRA_PREVENTING_REDIRECTION = "preventingRedirection";

        /**
         * The private constructor keeps instance as the only Companion object.
         */
        private Companion() { }
    }

}
