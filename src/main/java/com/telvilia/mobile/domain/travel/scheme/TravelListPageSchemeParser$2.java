/*
 * Category-load callback that matches a list-page deep link's category id or link code against the
 * loaded categories, then opens the list page through
 * TravelListPageSchemeParser.routeWithCategory. Its fields must be filled before onLoadedCategory
 * runs. A match supplies its own id, link code and name as the page name. With no match, the
 * stored identifiers pass through unchanged and no name is given.
 */
package com.telvilia.mobile.domain.travel.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.LoadCategoriesCallback;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLookUpResultVO;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.Predicate;

class TravelListPageSchemeParser$2 implements LoadCategoriesCallback {
    TravelLookUpResultVO lookUpResult;
    String categoryId;
    String linkCode;
    Context context;
    Uri uri;
    TravelListPageSchemeParser parser;

    @Override
    public void onLoadedCategory(final Categories categories) {
        // Without categories or a look-up result nothing is routed, because the look-up result
        // supplies the product type and the detail types below.
        if (categories == null || lookUpResult == null) {
            return;
        }
        final CategoryVO found = CategoryHelper.findCategory(categories, new Predicate<CategoryVO>() {
            @Override
            public boolean apply(CategoryVO categoryVO) {
                // Either an id match or a link-code match is enough; a null identifier never
                // matches, so with both null no category passes the predicate.
                return categoryId != null && categoryId.equals(categoryVO.getId()) || linkCode != null && linkCode.equals(categoryVO.getLinkCode());
            }
        });
        final String type = lookUpResult.getProductType();
        // The product detail types list is collapsed into one delimited string by DelimiterUtil
        // before it is handed on.
        final String detailTypes = DelimiterUtil.joinCollection(lookUpResult.getProductDetailTypes());
        if (found == null) {
            TravelListPageSchemeParser.routeWithCategory(parser, context, uri, categoryId, linkCode, type, detailTypes, null);
        } else {
            final String foundCategoryId = found.getId();
            final String foundLinkCode = found.getLinkCode();
            TravelListPageSchemeParser.routeWithCategory(parser, context, uri, foundCategoryId, foundLinkCode, type, detailTypes, found.getName());
        }
    }
}
