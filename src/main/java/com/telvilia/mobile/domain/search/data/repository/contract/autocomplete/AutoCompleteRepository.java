/*
 * Holds the autocomplete session state in one repository: the last inputs, the chosen suggestion,
 * brand and shop flags, category links and the last server response. It also exposes two calls
 * that fetch an AutoCompleteResponseVO as a Single. The setters mostly take null, so callers can
 * clear one piece of state without touching the rest. clearLastInputs and updateLastInputs manage
 * the typed-input part of that state.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.autocomplete;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeEvent;
import com.telvilia.mobile.domain.search.dto.AutoCompleteResponseVO;
import com.telvilia.mobile.network.core.callback.InterceptorFactory;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AutoCompleteRepository {

    /**
     * These three eligibility strings are repeated with identical values in Companion, so a change
     * to one copy must be made in both.
     */
    @NotNull
    String ELIGIBLE_HAS_1P_STORE = "eligible_has_1p_store";

    @NotNull
    String ELIGIBLE_NO_1P_STORE = "eligible_no_1p_store";

    @NotNull
    String NOT_ELIGIBLE = "not_eligible";

    /**
     * getLastKeywords is non-null, so a caller gets a string even before any input has been given.
     */
    void updateLastInputs(@NotNull String newInput);

    /**
     * The keyword, index, type, request ID and attribute events together describe the last chosen
     * suggestion; the nullable ones can be reset to null.
     */
    @Nullable
    String getAutoCompletedKeyword();

    void setAutoCompletedKeyword(@Nullable String keyword);

    @NotNull
    String getLastKeywords();

    int getAutoCompletedKeywordIndex();

    void setAutoCompletedKeywordIndex(int index);

    void setAutoCompletedKeywordType(@Nullable AutoComplete.Type type);

    @Nullable
    AutoComplete.Type getAutoCompletedKeywordType();

    void setAutoCompletedRequestId(@Nullable String lastSearchEventSequenceId);

    @Nullable
    String getAutoCompletedRequestId();

    void setAutoCompleteAttributeEvents(@Nullable List<AutoCompleteAttributeEvent> lastAttributeEvents);

    @Nullable
    List<AutoCompleteAttributeEvent> getAutoCompleteAttributeEvents();

    /**
     * A plain int with no null state, so an implementation must choose its own value for when no
     * start index is set.
     */
    int getAutoCategoryLinksKeywordStartIndex();

    void setAutoCategoryLinksKeywordStartIndex(int keywordStartIndex);

    boolean getHasAutocompleteRecentKeywords();

    void setHasAutocompleteRecentKeywords(boolean hasAutocompleteRecentKeywords);

    void setRecentKeywordsLiteralsShown(@Nullable String recentKeywordsLiteralsShown);

    @Nullable
    String getRecentKeywordsLiteralsShown();

    void setAutoCompleteKeywordLiteralsShown(@Nullable String autoCompleteKeywordLiteralsShown);

    @Nullable
    String getAutoCompleteKeywordLiteralsShown();

    void setAutocompleteRecentKeywordActive(boolean enabled);

    boolean isAutocompleteRecentKeywordActive();

    /**
     * These two boolean flags and the recent-keyword flags have no null state, unlike the Boolean
     * brand flags below.
     */
    boolean getHasRlux();

    void setHasRlux(boolean hasRlux);

    boolean getHasFarfetch();

    void setHasFarfetch(boolean hasFarfetch);

    /**
     * Both fetch methods return a Single that emits one response or an error; a null
     * interceptorFactory or preSelectedFilter is allowed by the contract.
     */
    @NotNull
    Single<AutoCompleteResponseVO> getRecentKeywordStyle(
            boolean IS_LOGGED_IN,
            @Nullable InterceptorFactory interceptorFactory,
            @Nullable PreSelectedFilter preSelectedFilter);

    /**
     * Only url and screenId are required; referer, filter, interceptors and link data may be null.
     */
    @NotNull
    Single<AutoCompleteResponseVO> getAutoCompleteData(
            @NotNull String url,
            @NotNull String screenId,
            @Nullable String referer,
            @Nullable PreSelectedFilter preSelectedFilter,
            @Nullable InterceptorFactory interceptorFactory,
            @Nullable List<String> autoCompleteLinkData);

    /**
     * Caches the last response so later calls can read it back without another fetch; it may be
     * null.
     */
    void setLastAutocompleteResponseVO(@Nullable AutoCompleteResponseVO response);

    @Nullable
    AutoCompleteResponseVO getLastAutocompleteResponseVO();

    @Nullable
    String getBrandId();

    void setBrandId(@Nullable String brandId);

    /**
     * Using boxed Boolean gives each brand flag three states: true, false or null, where null is
     * distinct from false.
     */
    @Nullable
    Boolean getHasPremiumBrand();

    void setHasPremiumBrand(@Nullable Boolean hasPremiumBrand);

    @Nullable
    Boolean getHasOfficialBrand();

    void setHasOfficialBrand(@Nullable Boolean hasOfficialBrand);

    @Nullable
    Boolean getHasFashionBrand();

    void setHasFashionBrand(@Nullable Boolean hasFashionBrand);

    @Nullable
    Boolean getHasBrandShop();

    void setHasBrandShop(@Nullable Boolean hasBrandShop);

    /**
     * Returns a nullable String rather than a boolean, so callers compare text instead of testing
     * a flag.
     */
    @Nullable
    String isPremiumBrandShopEligible();

    void setPremiumBrandShopEligible(@Nullable String isPremiumBrandShopEligible);

    @Nullable
    String getOfficialBrandShopExposureCase();

    void setOfficialBrandShopExposureCase(@Nullable String officialBrandShopExposureCase);

    /**
     * Both sides of the brand list are non-null, so an empty list, not null, stands for no brands.
     */
    @NotNull
    List<String> getBrandList();

    void setBrandList(@NotNull List<String> list);

    @Nullable
    List<AutoCompleteVO> getCategoryLinks();

    /**
     * Accepts a list of any AutoCompleteVO subtype, while getCategoryLinks reads it back typed as
     * the base AutoCompleteVO.
     */
    void setCategoryLinks(@Nullable List<? extends AutoCompleteVO> autoConfigBottomComponentInfo);

    void clearLastInputs();

    /**
     * Interface fields are implicitly public, static and final, so this is a constant pointing at
     * Companion's single instance.
     */
    @NotNull
    Companion companion = Companion.instance;

    final class Companion {

        /**
         * The private constructor means instance below is the only Companion ever created.
         */
        private Companion() { }

        static final Companion instance = new Companion();

        @NotNull
        public static final String ELIGIBLE_HAS_1P_STORE = "eligible_has_1p_store";

        @NotNull
        public static final String ELIGIBLE_NO_1P_STORE = "eligible_no_1p_store";

        @NotNull
        public static final String NOT_ELIGIBLE = "not_eligible";

    }


}
