/*
 * Builds the intent that opens the travel MVP list screen. The link comes from
 * TravelIntentLinkInfo, and BaseRemoteIntentBuilder provides flag handling and startActivity.
 * Callers get an IntentBuilder from createMvpListIntentBuilder and chain setters that only record
 * values in fields. When the base class asks for extras, putExtras copies every field into the
 * intent under the public EXTRA_* keys. The receiving screen must read the extras back with these
 * same constants.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;

import java.io.Serializable;
import java.util.List;

public class TravelMvpListRemoteIntentBuilder {

    /**
     * These keys are public so that the code reading the extras can use the same strings; renaming
     * a value breaks that lookup.
     */
    public static final String EXTRA_PLP_TYPE = "plp_type";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_CATEGORY_ID = "cate_id";
    public static final String EXTRA_CATEGORY_VO = "cate_vo";
    public static final String EXTRA_TOP_DEAL_SRL= "top_deal_srl";
    public static final String EXTRA_CATEGORY_SECTION_INDEX= "cate_section_index";
    public static final String EXTRA_SECTION_LIST = "section_list";

    public static final String EXTRA_CACHE_ID = "cache_id";
    public static final String EXTRA_TOP_PRODUCT_ID = "top_product_id";
    public static final String EXTRA_FILTERS = "filters";

    /**
     * Throwing, rather than only being private, also stops instantiation through reflection; this
     * outer class serves only as a namespace and factory.
     */
    private TravelMvpListRemoteIntentBuilder() {
        throw new IllegalAccessError(this.getClass().getName());
    }

    /**
     * Each call returns a fresh builder, so state set on one builder never leaks into another
     * launch.
     */
    public static TravelMvpListRemoteIntentBuilder.IntentBuilder createMvpListIntentBuilder() {
        return new TravelMvpListRemoteIntentBuilder.IntentBuilder(TravelIntentLinkInfo.TRAVEL_MVP_LIST.getLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<TravelMvpListRemoteIntentBuilder.IntentBuilder> {

        private PlpType plpType;

        private String travelId;

        // # 카테고리 id
        private String categoryId;

        private CategoryVO categoryVo;

        private String topDealSrl;

        /**
         * Primitive int, so it is 0 whenever setCategorySectionIndex is not called, and the
         * receiver cannot tell that default from an explicit 0.
         */
        private int categorySectionIndex;

        private List<SectionVO> sectionList;

        private String cacheId;

        private String topProductId;

        private String filters;

        IntentBuilder(String link){
            super(link);
        }

        /**
         * Every field is written whether or not it was set; unset object fields go in as null
         * extras. This method also registers a ContributionIntentProvider each time it runs.
         */
        @Override
        protected void putExtras(Intent intent) {
            addIntentProvider(new ContributionIntentProvider(false));
            intent.putExtra(EXTRA_PLP_TYPE, plpType);
            intent.putExtra(EXTRA_ID, travelId);
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
            intent.putExtra(EXTRA_CATEGORY_VO, categoryVo);
            intent.putExtra(EXTRA_TOP_DEAL_SRL, topDealSrl);
            intent.putExtra(EXTRA_CATEGORY_SECTION_INDEX, categorySectionIndex);
            // The cast selects the Serializable overload of putExtra, because List is not
            // statically Serializable. It throws ClassCastException if the stored list
            // implementation is not Serializable, while a null list passes.
            intent.putExtra(EXTRA_SECTION_LIST, (Serializable) sectionList);
            intent.putExtra(EXTRA_CACHE_ID, cacheId);
            intent.putExtra(EXTRA_TOP_PRODUCT_ID, topProductId);
            intent.putExtra(EXTRA_FILTERS, filters);
        }

        public TravelMvpListRemoteIntentBuilder.IntentBuilder setSingleTopFlag(){
            // With the standard Android single-top flag, an existing instance at the top of the
            // task receives the intent instead of a new one being created.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }

        public IntentBuilder setClearTopFlag(){
            // With the standard Android clear-top flag, activities above an existing instance of
            // the target are finished and that instance is brought forward.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return this;
        }

        public IntentBuilder setCategoryVo(CategoryVO categoryVo) {
            this.categoryVo = categoryVo;
            return this;
        }

        public IntentBuilder setPlpType(PlpType plpType) {
            this.plpType = plpType;
            return this;
        }

        public IntentBuilder setTravelId(String travelId){
            this.travelId = travelId;
            return this;
        }

        public IntentBuilder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public IntentBuilder setCacheId(String cacheId) {
            this.cacheId = cacheId;
            return this;
        }

        public IntentBuilder setTopDealSrl(String topDealSrl) {
            this.topDealSrl = topDealSrl;
            return this;
        }

        /**
         * Stored as given, with no range check; the receiver gets the value exactly as passed.
         */
        public IntentBuilder setCategorySectionIndex(int categorySectionIndex) {
            this.categorySectionIndex = categorySectionIndex;
            return this;
        }

        public IntentBuilder setFilters(String filters) {
            this.filters = filters;
            return this;
        }
    }
}
