/*
 * Declares a fluent builder for product-list URL parameters, layered on UrlParamsBuilder. Each
 * method returns a PlpUrlParamsBuilder so calls can chain, and nothing in this interface sets an
 * order between them. The nullability annotations state which arguments may be null.
 */
package com.telvilia.mobile.common.network.url;

import com.telvilia.mobile.common.dto.UserPreferenceType;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.foundation.util.NameValuePair;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlpUrlParamsBuilder extends UrlParamsBuilder {
    @NotNull
    PlpUrlParamsBuilder replaceRemoveOos(boolean z);

    /**
     * The map must not be null, so pass an empty map when there are no options.
     */
    @NotNull
    PlpUrlParamsBuilder setABOptions(@NotNull Map<String, String> map);

    @NotNull
    PlpUrlParamsBuilder setApiCall(boolean z);

    @NotNull
    PlpUrlParamsBuilder setAttrFacetFilterList(@Nullable List<FilterVO> list);

    @NotNull
    PlpUrlParamsBuilder setBaseUrl(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setCartSessionId(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setCurPage(@Nullable String str);

    /**
     * Unlike most string setters here, this one, setLastViewTypes and setProductListPagingStrategy
     * take a non-null string.
     */
    @NotNull
    PlpUrlParamsBuilder setDisplayedM1Banners(@NotNull String str);

    @NotNull
    PlpUrlParamsBuilder setEntrySize(int i);

    @NotNull
    PlpUrlParamsBuilder setFalseAdRisk(boolean z);

    /**
     * Overloaded: the one-argument and two-argument forms both accept null for every argument.
     */
    @NotNull
    PlpUrlParamsBuilder setFilter(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setFilter(@Nullable String str, @Nullable String str2);

    @NotNull
    PlpUrlParamsBuilder setFilterKeys(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setInAppChannel(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setKeyWord(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setLastViewTypes(@NotNull String str);

    @NotNull
    PlpUrlParamsBuilder setMemberSrl(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setMostRecentCategory(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setNextPageKey(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setPriceDropSelected(boolean z);

    @NotNull
    PlpUrlParamsBuilder setProductListPagingStrategy(@NotNull String str, int i);

    /**
     * Provider is the nested type declared in PlpUrlParamsBuilderImpl, so this interface depends
     * on that implementation class.
     */
    @NotNull
    PlpUrlParamsBuilder setProvider(@Nullable PlpUrlParamsBuilderImpl.Provider provider);

    @NotNull
    PlpUrlParamsBuilder setRanking(@Nullable String str, @Nullable String str2);

    @NotNull
    PlpUrlParamsBuilder setRankingIndex(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setScrollToProduct(boolean z);

    /**
     * Takes four nullable strings and a nullable NameValuePair in a fixed order. Because four
     * strings sit side by side, swapped arguments still compile.
     */
    @NotNull
    PlpUrlParamsBuilder setSearchKey(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable NameValuePair nameValuePair, @Nullable String str4);

    @NotNull
    PlpUrlParamsBuilder setSid(@Nullable String str);

    /**
     * Two overloads: one takes a NameValuePair and the other a plain string, and both accept null.
     */
    @NotNull
    PlpUrlParamsBuilder setSortKeys(@Nullable NameValuePair nameValuePair);

    @NotNull
    PlpUrlParamsBuilder setSortKeys(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setSourceType(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setSwitchEmptyListToSingleOOS(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder setTopDealSrl(@Nullable String str);

    /**
     * Each list element pairs a UserPreferenceType with a Boolean, and the list itself may be
     * null.
     */
    @NotNull
    PlpUrlParamsBuilder setUserPreferences(@Nullable List<Pair<UserPreferenceType, Boolean>> list);

    @NotNull
    PlpUrlParamsBuilder setWidgetName(@Nullable String str);

    @NotNull
    PlpUrlParamsBuilder showSearchFilter(@Nullable String str);
}
