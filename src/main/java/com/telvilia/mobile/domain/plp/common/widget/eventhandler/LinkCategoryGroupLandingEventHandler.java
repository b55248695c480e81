/*
 * Handles LANDING events for link-category groups that hold exactly one category, and sends that
 * category down one of four routes. A TRAVEL category with a link code opens a list scheme built
 * from that code. A FASHION category opens its section URI if it is a brand-shop sub-category
 * scheme. A complete product-list category opens the product list, loading its search option first
 * when needed. Anything else is dispatched by category id. It returns false for events it does not
 * take, so other handlers can try them.
 */
package com.telvilia.mobile.domain.plp.common.widget.eventhandler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class LinkCategoryGroupLandingEventHandler implements ViewEventHandler {

    @NonNull
    private final Fragment fragment;
    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    @NonNull
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    public LinkCategoryGroupLandingEventHandler(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Section is checked first so that getRequestUri is never called on null; all four values must
     * be present for the product-list route.
     */
    private boolean hasRequiredFields(CategoryVO category) {
        return category.getSection() != null &&
                StringUtil.isNotEmpty(category.getSection().getRequestUri()) &&
                StringUtil.isNotEmpty(category.getType()) &&
                StringUtil.isNotEmpty(category.getName());
    }

    /**
     * Keeps every field of the original category dst and takes only the search option from the
     * loaded category src before opening the list.
     */
    private void openCategoryList(CategoryVO dst, CategoryVO src) {
        dst.setSearchOption(src.getSearchOption());
        CategoryProductListRemoteIntentBuilder.create()
                .category(dst)
                .start(fragment.getContext());
    }

    @Override
    public boolean handle(ViewEvent event) {
        // Non-landing actions are left to other ViewEventHandlers.
        if (event.action != ViewEvent.Action.LANDING) {
            return false;
        }

        final CommonListEntity listEntity = event.entity;
        if (!(listEntity instanceof LinkCategoryGroupEntity)) {
            return false;
        }

        final LinkCategoryGroupEntity entity = (LinkCategoryGroupEntity) listEntity;
        // Zero or several categories are not handled here; with exactly one, get(0) below reads
        // it.
        if (entity.getCategorySize() != 1) {
            return false;
        }

        final CategoryVO category = entity.getCategoryList().get(0);
        final SectionVO sectionVO = category.getSection();
        if (CategoryType.TRAVEL.name().equals(category.getType()) && StringUtil.isNotEmpty(category.getLinkCode())) {
            // TRAVEL categories with an empty link code skip this branch and are tested against
            // the later ones.
            schemeHandler.get().openScheme(fragment.getContext(), "coupang://list?linkcode=" + category.getLinkCode());

        } else if (CategoryType.FASHION.name().equals(category.getType()) &&
                sectionVO != null &&
                SchemeUtil.isValidScheme(sectionVO.getRequestUri()) &&
                sectionVO.getRequestUri().startsWith("coupang://brandShopSubCategory")) {
            // Reached only for FASHION categories whose section URI passes
            // SchemeUtil.isValidScheme and starts with the brandShopSubCategory scheme prefix; the
            // URI is opened unchanged.
            schemeHandler.get().openScheme(fragment.getContext(), sectionVO.getRequestUri());

        } else if (hasRequiredFields(category) && CategoryHelper.isProductListCategory(category)) {
            // Travel and fashion cases were tested first, so this branch only sees categories that
            // matched neither.
            final SearchOption searchOption = category.getSearchOption();
            final String linkCode = category.getLinkCode();

            // without a search option, load it by link code before opening the list
            if (!(StringUtil.isEmpty(linkCode) || searchOption != null)) {
                // Runs only when the link code is non-empty and the search option is null. For
                // example, link code "A1" with no option loads first, and the callback opens the
                // list later.
                CategoryHelper.loadCategoryByLinkCode(fragment.getContext(), linkCode, category1 -> openCategoryList(category, category1));
            } else {
                // Reached when a search option is already set, or when the link code is empty; in
                // the second case the list opens with no search option.
                CategoryProductListRemoteIntentBuilder.create()
                        .category(category)
                        .start(fragment.getContext());
            }
        } else {
            // Catches categories that failed the checks above, such as a missing name or a
            // category type that is not a product list.
            final String categoryId = category.getId();
            globalDispatcher.get().dispatchCategory(fragment.getContext(), categoryId, null, 0, false, null);
        }
        // Each branch returns true, including the asynchronous load, so the event counts as
        // handled before the list opens.
        return true;
    }
}
