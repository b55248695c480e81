/*
 * Receives the loaded categories for a gateway page and looks for the category whose link code
 * equals pageName. It opens the gateway page through the parser, using that category's name as the
 * title, or a null title when no category matches or pageName is null. The four package-private
 * fields carry the request and must be set before onLoadedCategory runs.
 */
package com.telvilia.mobile.domain.travel.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.LoadCategoriesCallback;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.foundation.util.Predicate;

class TravelGatewayPageCategoryCallback implements LoadCategoriesCallback {

	Context context;
	Uri uri;
	String pageName;
	TravelGatewayPageSchemeParser parser;

	@Override
	public void onLoadedCategory(final Categories category) {
		// A null result returns without opening any page.
		if (category == null) {
			return;
		}

		final CategoryVO categoryVO = CategoryHelper.findCategory(category, new Predicate<CategoryVO>() {
			@Override
			public boolean apply(final CategoryVO item) {
				return pageName != null && pageName.equals(item.getLinkCode());
			}
		});

		if(categoryVO == null) {
			TravelGatewayPageSchemeParser.openGatewayPageFor(parser, context, uri, null);
		} else {
			TravelGatewayPageSchemeParser.openGatewayPageFor(parser, context, uri, categoryVO.getName());
		}

	}

}
