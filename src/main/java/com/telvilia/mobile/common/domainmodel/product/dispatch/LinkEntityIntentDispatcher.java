/*
 * Routes a clicked link entity. The link's request URI is first offered to the SchemeHandler, and
 * only when it declines does the code pick a fallback from the entity's view type and the link's
 * fields. A fallback opens the home category menu, a search seeded with the link name, or a
 * product list for a category. That category is either built locally from the link or fetched
 * through CategoryHelperV2, with navigation done in the callback. All navigation goes through
 * GlobalDispatcher.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class LinkEntityIntentDispatcher extends BaseIntentEntityDispatcher<LinkEntity, ExtraDTO> {
    private final SchemeHandler schemeHandler;
    private final GlobalDispatcher globalDispatcher;
    private final CategoryHelperV2 categoryHelper;

    public LinkEntityIntentDispatcher(SchemeHandler schemeHandler, GlobalDispatcher globalDispatcher, CategoryHelperV2 categoryHelper) {
        super(LinkEntity.class, ExtraDTO.class);
        this.schemeHandler = schemeHandler;
        this.globalDispatcher = globalDispatcher;
        this.categoryHelper = categoryHelper;
    }


    /**
     * Both navigate helpers pair the category from the lookup with the link's own linkType when
     * opening the product list.
     */
    private void navigateToCategoryById(@NonNull Activity activity, @NonNull LinkVO vo, @NonNull CategoryVO category) {
        moveToProductList(activity, category, vo.getLinkType());
    }

    private void navigateToCategoryByCategoryId(@NonNull Activity activity, @NonNull LinkVO vo, @NonNull CategoryVO category) {
        moveToProductList(activity, category, vo.getLinkType());
    }

    private void moveToHomeCategoryMenu(@NonNull Context context) {
        globalDispatcher.moveToHomeCategoryMenu(context);
    }

    private void moveToProductList(@NonNull Context context, @NonNull CategoryVO category, @Nullable String linkType) {
        globalDispatcher.moveToProductListFromLink(context, category, linkType);
    }

    private void moveToSearch(@NonNull Context context, @NonNull LinkVO linkVO, @Nullable String inputText, @Nullable String recentKeywordSourceType) {
        globalDispatcher.moveToSearch(context, linkVO, inputText, recentKeywordSourceType);
    }


    @Override
    protected void dispatchEntity(@NonNull Activity context, @NonNull LinkEntity entity, @Nullable ExtraDTO extra) {
        // A link entity without a link does nothing.
        if (entity.getLink() == null) {
            return;
        }

        LinkVO linkVO = entity.getLink();

        // handleUrl reports whether it took the URI, and the fallback chain runs only on false, so
        // an accepted URI never reaches the category or search logic.
        if(!schemeHandler.handleUrl(context, linkVO.getRequestUri())) {
            // The checks run in order and the first match wins, so a category-group view whose
            // link type is CATEGORY_LIST opens the menu even if the link also carries an id.
            if(CommonViewType.LINK_CATEGORY_GROUP.equals(entity.getCommonViewType()) && "CATEGORY_LIST".equals(linkVO.getType())) {
                moveToHomeCategoryMenu(context);
            } else if (CommonViewType.HORIZONTAL_TRENDING_KEYWORD_LIST.equals(entity.getCommonViewType())) {
                // Trending keyword lists and keyword rankings both start a search for the link's
                // name; they differ only in the source type passed, recommended or hot.
                moveToSearch(context, linkVO, linkVO.getName(), "recommended");
            } else if (CommonViewType.KEYWORD_RANKING.equals(entity.getCommonViewType()) ) {
                moveToSearch(context, linkVO, linkVO.getName(), "hot");
            } else if (StringUtil.isNotEmpty(linkVO.getId())) {
                CategoryVO category = categoryHelper.buildCategory(linkVO);
                // travel categories built without assets are looked up in full before navigating
                if (categoryHelper.isTravelCategory(category) && CollectionUtil.isMapEmpty(category.getAssets())) {
                    // Navigation waits for the lookup's callback, and it uses the fetched category
                    // rather than the one built locally.
                    categoryHelper.findCategoryById(context, linkVO.getId(), (categoryVO -> {
                        navigateToCategoryById(context, linkVO, categoryVO);

                    }));
                } else {
                    moveToProductList(context, category, linkVO.getLinkType());
                }
            } else if (StringUtil.isNotEmpty(linkVO.getCategoryId())) {
                // With only a categoryId there is no local build, so the category always comes
                // from the lookup.
                categoryHelper.findCategoryById(context, linkVO.getCategoryId(), (categoryVO -> {
                    navigateToCategoryByCategoryId(context, linkVO, categoryVO);
                }));
            } else {
                // Links with neither an id nor a categoryId fall back to the category menu.
                moveToHomeCategoryMenu(context);
            }
        }
    }
}
