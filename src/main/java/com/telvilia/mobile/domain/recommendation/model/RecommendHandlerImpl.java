/*
 * Inserts a group of recommended products into an existing list adapter. bindAdapter starts the
 * flow only for a supported section with a non-empty item list: it finds an anchor link among the
 * first items, then asks the provider for deals. The success callback binds the result to the
 * async data handler, places the first returned group right after the anchor, and refreshes the
 * adapter. The items list passed in is edited in place, and the provider's reset and refresh calls
 * decide whether the next request goes out.
 */
package com.telvilia.mobile.domain.recommendation.model;

import android.widget.BaseAdapter;

import com.telvilia.mobile.common.domainmodel.product.ProductListAsyncDataHandler;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.domain.recommendation.common.module.IRecommendProvider;
import com.telvilia.mobile.domain.recommendation.common.module.RecommendHandler;
import com.telvilia.mobile.domain.recommendation.common.module.RecommendListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecommendHandlerImpl implements RecommendHandler {

    public static final String RECOMMEND_RELATED_PRODUCT = "RELATED_PRODUCT";
    /**
     * Only sections whose id is in this static set, which holds only TODAY_RECOMMENDATIONS, start
     * a recommendation.
     */
    private static Set<String> supportedSectionIds = new HashSet<>();

    static {
        supportedSectionIds.add("TODAY_RECOMMENDATIONS");
    }

    private final IRecommendProvider provider;
    private SectionVO section;
    private BaseAdapter adapter;

    private MixedProductGroupEntity currentGroup;
    private final ProductListAsyncDataHandler asyncDataHandler;
    private RecommendListener listener;

    private StyleVO style;
    private SubViewType subViewType;

    //리스트 아이템
    private List<ListItemEntity> items;
    /**
     * Index just after the anchor link. It is recomputed in applyRecommendGroup because the list
     * may have changed since bindAdapter.
     */
    private int insertPosition;

    public RecommendHandlerImpl(SectionVO section, IRecommendProvider provider) {
        this.section = section;
        this.provider = provider;
        this.subViewType = SubViewType.LIST_HORIZONTAL;
        asyncDataHandler = new ProductListAsyncDataHandler();
    }

    @Override
    public void setPosition(int page) {
        provider.setPosition(page);
    }

    @Override
    public void stop() {
        // With RelatedProvider this clears the remembered product, so the next request is not
        // skipped as a repeat.
        provider.refresh();
    }

    @Override
    public void bindAdapter(List<ListItemEntity> items, BaseAdapter adapter) {
        if (isSupportedSection() && !CollectionUtil.isEmpty(items)) {
            startRecommendation(items, adapter, provider);
        }
    }

    private void startRecommendation(List<ListItemEntity> items, BaseAdapter adapter, IRecommendProvider provider) {
        this.items = items;
        this.adapter = adapter;

        insertPosition = findInsertPosition(items);
        // With no anchor link among the first 20 items, no request is made at all.
        if (insertPosition < 0) return;
        this.provider.requestDeals(new RecommendCallback());
    }

    // Position right after the first LIST_JUST_POSITION link among the first 20 items, or -1
    private int findInsertPosition(List<ListItemEntity> items) {
        // Example: a LIST_JUST_POSITION link at index 3 returns 4, so the group lands directly
        // below it; a link at index 25 is never checked.
        int searchSize = Math.min(CollectionUtil.size(items), 20);
        for (int i = 0; i < searchSize; i++) {
            ListItemEntity item = items.get(i);
            if (item instanceof LinkEntity && item.getSubViewType() == SubViewType.LIST_JUST_POSITION) {
                if (((LinkEntity) item).getLink() != null && StringUtil.isNotEmpty(((LinkEntity) item).getLink().getType())) {
                    subViewType = SubViewType.findSubViewType(((LinkEntity) item).getLink().getType());
                    style = ((LinkEntity) item).getStyle();
                } else {
                    subViewType = SubViewType.LIST_HORIZONTAL;
                    style = null;
                }
                return i + 1;
            }
        }
        return -1;
    }

    private boolean isSupportedSection() {
        return section != null && supportedSectionIds.contains(section.getId());
    }

    private void applyRecommendGroup(List<ListItemEntity> entities) {
        // Only the first returned entity is used, and only when it is a MixedProductGroupEntity;
        // anything else leaves the list untouched.
        ListItemEntity entity = ListUtil.firstOrDefault(entities, null);
        if (!(entity instanceof MixedProductGroupEntity)) {
            return;
        }

        // Removing the previous group first keeps at most one recommendation group in the list
        // across repeated responses.
        if (currentGroup != null && items.contains(currentGroup)) {
            items.remove(currentGroup);
        }
        insertPosition = findInsertPosition(items);
        currentGroup = (MixedProductGroupEntity) entity;
        currentGroup.setDataType(RECOMMEND_RELATED_PRODUCT);
        // The scroll position resets to 0, so a new group starts at its first product.
        currentGroup.setScrollPosition(0);
        items.add(insertPosition, currentGroup);
        if (provider != null) {
            // reset records the current product in the provider. With RelatedProvider, a later
            // request for the same product then gets an empty key and is not sent.
            provider.reset();
        }
        ComponentLogFacade.logImpression(currentGroup.getLoggingVO());
        asyncDataHandler.load();
        if (listener != null) {
            listener.onDataEmpty();
        }
    }

    @Override
    public void start() {
        asyncDataHandler.start();
    }

    @Override
    public void setListener(RecommendListener listener) {
        this.listener = listener;
    }

    /**
     * Results are applied only when the response code is RET0000. Other codes are ignored, and
     * exceptions, such as a payload that is not a DealListVO, are logged.
     */
    protected class RecommendCallback extends HttpResponseCallback<JsonDealList> {
        @Override
        public void onSuccess(JsonDealList dealList) {
            try {
                if ("RET0000".equals(dealList.getrCode())) {
                    DealListVO data = (DealListVO) dealList.getRdata();
                    asyncDataHandler.bind(data, adapter);
                    applyRecommendGroup(data.getEntityList());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                L.error("unable to pass the result from api", e.getMessage());
            }
        }

        @Override
        public void onFailure(HttpNetworkError error) {
            super.onFailure(error);
        }
    }
}
