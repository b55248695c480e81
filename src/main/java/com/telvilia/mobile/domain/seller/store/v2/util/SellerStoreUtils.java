/*
 * Builds the styled titles of the seller store search screens, picks the presenter for a page
 * type, and finds where the list header starts in an item list. The title builders chain
 * SpannedUtil.SpannableBuilder calls line by line. createPresenter wires each presenter to its
 * interactor singleton and to a latency logger. findHeaderIndex is what
 * SellerStoreFilterUtils.applyHeaderIndex uses to set the header position on the page model.
 */
package com.telvilia.mobile.domain.seller.store.v2.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.common.SellerStorePageType;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderEntity;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderFilterEntity;
import com.telvilia.mobile.domain.seller.store.v2.domain.SellerStoreHomePresenter;
import com.telvilia.mobile.domain.seller.store.v2.domain.SellerStorePagePresenter;
import com.telvilia.mobile.domain.seller.store.v2.domain.SellerStoreSearchPresenter;
import com.telvilia.mobile.domain.seller.store.v2.domain.SellerStoreSubCategoryPresenter;
import com.telvilia.mobile.domain.seller.store.v2.interactor.SellerStorePageMainInteractorImpl;
import com.telvilia.mobile.domain.seller.store.v2.interactor.SellerStorePageSearchInteractorImpl;
import com.telvilia.mobile.domain.seller.store.v2.interactor.SellerStorePageSubCategoryInteractorImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class SellerStoreUtils {

    /**
     * A blank search word shows the two-line in-store search prompt in the dark text colour.
     * Otherwise the word is quoted and shown in the blue colour, followed by the search messages
     * on two lines.
     */
    public static SpannableString buildSearchTitle(Context context, String searchWord) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        if (StringUtil.isBlank(searchWord)) {
            builder.append(context.getString(R.string.seller_store_in_store), ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.black_111111), true);
            builder.newLine();
            builder.append(context.getString(R.string.seller_store_search_products), ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.black_111111), true);
        } else {
            builder.append("'" + searchWord + "'", ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.blue_346aff), true);
            builder.append(context.getString(com.telvilia.mobile.commonui.R.string.msg_search_text02), ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.black_111111), true);
            builder.newLine();
            builder.append(context.getString(com.telvilia.mobile.commonui.R.string.msg_search_text03), ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.black_111111), true);
        }
        return builder.build();
    }

    /**
     * The title is laid out as the quoted search word and the about-store label, a blank line, the
     * joined filter names in blue when any filter is given, another blank line, and then the
     * closing search message. Filter names go through joinFilterNames, so a long selection is
     * shortened.
     */
    public static SpannableString buildSearchResultTitle(ResourceWrapper resourceWrapper, List<FilterVO> filters, String searchWord) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        builder.appendWithColorCode("'",  "#111111", true)
                .appendWithColorCode(searchWord, "#111111", true)
                .appendWithColorCode("' ", "#111111", true)
                .appendWithColorCode(resourceWrapper.getString(R.string.seller_store_about_store), "#111111", false)
                .newLine().newLine();
        if (CollectionUtil.isNotEmpty(filters)) {
            builder.appendWithColorCode(joinFilterNames(filters), "#346aff", false)
                    .newLine().newLine();
        }
        builder.appendWithColorCode(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_search_text03), "#111111", false);

        return builder.build();
    }

    private static String joinFilterNames(List<FilterVO> filters) {
        StringBuilder builder = new StringBuilder();
        if (CollectionUtil.isNotEmpty(filters)) {
            builder.append(FilterUtil.joinNames(filters, ", "));
        }
        String filterName = builder.toString();
        // Names longer than 24 characters are cut to 24 and marked with "...", so the result is at
        // most 27 characters long. For example, a 30-character join becomes its first 24
        // characters followed by "...".
        if (filterName.length() > 24) {
            filterName = filterName.substring(0, 24).concat("...");
        }
        return filterName;
    }

    /**
     * A null page type is treated as SELLER_STORE_HOME. Search results and sub-categories each get
     * their own presenter and interactor, and every other page type, home included, falls to the
     * default branch. All other arguments reach the presenter unchanged.
     */
    public static SellerStorePagePresenter createPresenter(SellerStorePageType pageType,
                                                           String sellerCompanyId, String brandShopCode, String categoryCode,
                                                           String searchWord, String sortKey, String filterKey,
                                                           String cursor, ResourceWrapper resourceWrapper) {

        pageType = pageType == null ? SellerStorePageType.SELLER_STORE_HOME : pageType;
        switch (pageType) {
            case SELLER_STORE_SEARCH_RESULT:
                return new SellerStoreSearchPresenter(pageType, sellerCompanyId, brandShopCode, categoryCode, searchWord,
                        sortKey, filterKey, cursor, SellerStorePageSearchInteractorImpl.getInstance(), resourceWrapper,
                        new SimpleLatencyLoggerImpl("SELLER_STORE_HOME", false, new SimpleLatencyLogger.CheckImageDownload() {
                            // The logger's check reports completion only when the item count it
                            // receives is zero; the same check is used in all three branches.
                            @Override
                            public boolean isCompleted(int itemCount) {
                                return itemCount == 0;
                            }
                        }));
            case SELLER_STORE_SUB_CATEGORY:
                return new SellerStoreSubCategoryPresenter(pageType, sellerCompanyId, brandShopCode, categoryCode, searchWord,
                        sortKey, filterKey, cursor, SellerStorePageSubCategoryInteractorImpl.getInstance(), resourceWrapper,
                        new SimpleLatencyLoggerImpl("SELLER_STORE_SUB", false, new SimpleLatencyLogger.CheckImageDownload() {
                            @Override
                            public boolean isCompleted(int itemCount) {
                                return itemCount == 0;
                            }
                        }));
            default:
                return new SellerStoreHomePresenter(pageType, sellerCompanyId, brandShopCode, categoryCode, searchWord,
                        sortKey, filterKey, cursor, SellerStorePageMainInteractorImpl.getInstance(), resourceWrapper,
                        new SimpleLatencyLoggerImpl("", false, new SimpleLatencyLogger.CheckImageDownload() {
                            @Override
                            public boolean isCompleted(int itemCount) {
                                return itemCount == 0;
                            }
                        }));
        }
    }



    /**
     * Returns the index of the first header-type item: a SellerListHeaderFilterEntity, a
     * SellerListHeaderEntity, or a DummyEntity whose sub view type is SEARCH_FILTER_SHORTCUT. When
     * none matches it returns the list size, which places the header after the last item. Example:
     * [item, item, SellerListHeaderEntity] gives 2, and three plain items give 3.
     */
    public static int findHeaderIndex(List<ListItemEntity> itemList) {
        int size = CollectionUtil.size(itemList);
        ListItemEntity listItemEntity;
        for (int i = 0; i < size; i++) {
            listItemEntity = itemList.get(i);

            // && binds tighter than ||, so the SEARCH_FILTER_SHORTCUT test applies only to
            // DummyEntity, while the two header classes match whatever their sub view type is.
            if (listItemEntity instanceof SellerListHeaderFilterEntity
                    || listItemEntity instanceof SellerListHeaderEntity
                    || listItemEntity instanceof DummyEntity && listItemEntity.getSubViewType() == SubViewType.SEARCH_FILTER_SHORTCUT) {
                return i;
            }
        }
        return size;
    }
}
