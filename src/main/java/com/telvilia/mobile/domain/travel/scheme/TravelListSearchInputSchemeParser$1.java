/*
 * Category-load callback for search-input deep links that matches the stored category id or link
 * code against the loaded categories, then opens the search-input screen through
 * TravelListSearchInputSchemeParser.routeToSearchInput. A match supplies its own id, link code and
 * name as the title. With no match, the stored identifiers pass through with no title. The fields
 * must be set before onLoadedCategory runs.
 */
package com.telvilia.mobile.domain.travel.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.LoadCategoriesCallback;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.foundation.util.Predicate;

class TravelListSearchInputSchemeParser$1 implements LoadCategoriesCallback {
    String categoryId;
    String linkCode;
    Context context;
    Uri uri;
    TravelListSearchInputSchemeParser parser;

    @Override
    public void onLoadedCategory(final Categories categories) {
        // Null categories end the flow, so no screen opens.
        if (categories == null) {
            return;
        }
        final CategoryVO found = CategoryHelper.findCategory(categories, new Predicate<CategoryVO>() {
            @Override
            public boolean apply(CategoryVO categoryVO) {
                // Either an id match or a link-code match is enough; a null identifier never
                // matches.
                return categoryId != null && categoryId.equals(categoryVO.getId()) || linkCode != null && linkCode.equals(categoryVO.getLinkCode());
            }
        });
        if (found == null) {
            TravelListSearchInputSchemeParser.routeToSearchInput(parser, context, uri, categoryId, linkCode, null);
        } else {
            TravelListSearchInputSchemeParser.routeToSearchInput(parser, context, uri, found.getId(), found.getLinkCode(), found.getName());
        }
    }
}
