/*
 * Inserts a group of related products into a product list right after a position-marker entity,
 * for sections whose id is in excludedSectionIds. appendItems keeps the list and adapter, finds
 * the marker among the first 20 entries, and asks the provider to load. RecommendCallback passes
 * the deals to the data handler, replaces any earlier inserted group with the new one, and
 * notifies the adapter and listener. The list, adapter, insert position and last group are mutable
 * state shared between the request start and its asynchronous callback, so a later appendItems
 * call changes where a pending response lands.
 */
package com.telvilia.mobile.domain.plp.recommendation.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter;
import com.telvilia.mobile.common.domainmodel.product.ProductListAsyncDataHandler;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.domain.plp.common.recommendation.IRecommendProvider;
import com.telvilia.mobile.domain.plp.common.recommendation.RecommendHandler;
import com.telvilia.mobile.domain.plp.common.recommendation.RecommendListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecommendHandlerImpl implements RecommendHandler {
    public static final String RECOMMEND_RELATED_PRODUCT = "RELATED_PRODUCT";

    /**
     * Section ids that switch insertion on: isTargetSection returns true only for ids in this set.
     */
    private static Set<String> excludedSectionIds = new HashSet<>();
    static {
        excludedSectionIds.add("TODAY_RECOMMENDATIONS");
    }

    @NonNull
    private final ProductListAsyncDataHandler dataHandler;
    @NonNull
    private final IRecommendProvider provider;

    private SectionVO section;
    /**
     * The group inserted last time, kept so that a new response can remove it before adding its
     * replacement.
     */
    private MixedProductGroupEntity relatedGroup;
    /**
     * Set as a side effect of findInsertPosition: it holds the marker's style when the marker's
     * link has a non-empty type, and null otherwise.
     */
    private StyleVO style;

    private List<CommonListEntity> entities;
    private CoupangBaseAdapter adapter;
    private RecommendListener listener;
    /**
     * Index just after the marker. It is recomputed on each response because the list may have
     * changed since the request started.
     */
    private int insertPosition;

    public RecommendHandlerImpl(final SectionVO section, @NonNull final IRecommendProvider provider) {
        this.section = section;
        this.provider = provider;
        this.dataHandler = new ProductListAsyncDataHandler();
    }

    @Override
    public void setPage(int pageNum) {
        // Only forwards the page number as the provider's position; the request itself starts from
        // appendItems.
        provider.requestRecommendations(pageNum);
    }

    // looks for a position marker among the first 20 entities; returns the index after it or -1
    private int findInsertPosition(final List<CommonListEntity> entities) {
        // Example: a marker at index 3 of a 50-item list returns 4, so the group becomes the fifth
        // entry. A marker at index 25 lies outside the scanned range, so -1 is returned.
        final int size = Math.min(CollectionUtil.size(entities), 20);
        for (int index = 0; index < size; index++) {
            CommonListEntity entity = entities.get(index);
            // Only a LinkEntity whose view type is LIST_JUST_POSITION counts as the marker, and
            // the first match wins.
            if (entity instanceof LinkEntity && entity.getCommonViewType() == CommonViewType.LIST_JUST_POSITION) {
                final LinkEntity linkEntity = (LinkEntity) entity;
                if (linkEntity.getLink() != null && StringUtil.isNotEmpty(linkEntity.getLink().getType())) {
                    style = linkEntity.getStyle();
                } else {
                    style = null;
                }
                return index + 1;
            }
        }
        return -1;
    }

    @Override
    public void appendItems(@Nullable final List<CommonListEntity> items, @Nullable final CoupangBaseAdapter adapter) {
        // Non-target sections and null or empty item lists are ignored, and the previously stored
        // list and adapter stay in place.
        if (isTargetSection() && !CollectionUtil.isEmpty(items)) {
            startRelatedRequest(items, adapter);
        }
    }

    private boolean isTargetSection() {
        return section != null && excludedSectionIds.contains(section.getId());
    }

    private void startRelatedRequest(@Nullable final List<CommonListEntity> entities, @Nullable final CoupangBaseAdapter adapter) {
        this.entities = entities;
        this.adapter = adapter;
        insertPosition = findInsertPosition(this.entities);
        // Without a marker there is no slot for the group, so no request is made.
        if (insertPosition < 0) {
            return;
        }
        // The provider's boolean result is not checked here; the callback below does all follow-up
        // work.
        provider.loadRecommendations(new RecommendCallback());
    }

    protected class RecommendCallback extends HttpResponseCallback<JsonDealList> {
        @Override
        public void onResponse(final JsonDealList response) {
            try {
                // Only a response code equal to RET0000 is processed. Any exception, including a
                // failed cast of the payload, is logged with its message and dropped.
                if ("RET0000".equals(response.getrCode())) {
                    final DealListVO dealList = (DealListVO) response.getRdata();
                    // The data handler receives the deals before the insertion. The adapter is
                    // then refreshed as a whole because the insert shifts positions.
                    dataHandler.replaceDealsAndNotify(dealList, adapter);
                    insertRelatedProduct(dealList.getEntityList());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception ex) {
                L.error("unable to pass the result from api", ex.getMessage());
            }
        }
    }

    private void insertRelatedProduct(List<CommonListEntity> deals) {
        // Only the first deal entity is used, and only if it is a MixedProductGroupEntity. An
        // empty list or any other first entry inserts nothing.
        CommonListEntity commonListEntity = ListUtil.getFirstOrDefault(deals, null);
        if (!(commonListEntity instanceof MixedProductGroupEntity)) {
            return;
        }
        // Removing the previous group first means repeated responses do not stack groups in the
        // same list.
        if (relatedGroup != null && entities.contains(relatedGroup)) {
            entities.remove(relatedGroup);
        }

        // Recomputed against the current list, which also refreshes style. If no marker remains,
        // this is -1, add throws IndexOutOfBoundsException, and the callback's catch logs it.
        insertPosition = findInsertPosition(entities);
        relatedGroup = (MixedProductGroupEntity) commonListEntity;
        relatedGroup.setDataType(RECOMMEND_RELATED_PRODUCT);
        // Each new group is tagged RELATED_PRODUCT and starts at scroll position 0.
        relatedGroup.setScrollPosition(0);
        entities.add(insertPosition, relatedGroup);
        // With RelatedProvider, clear records the current product id. After that, getCategoryId
        // returns empty and later loads for the same product are skipped until reset.
        provider.clear();
        ComponentLogFacade.log(relatedGroup.getLoggingVO());

        dataHandler.refreshAttributes();

        if (listener != null) {
            // The listener hears onLoadStarted only after the group has been inserted.
            listener.onLoadStarted();
        }
    }

    @Override
    public void reset() {
        // Only the provider is reset. With RelatedProvider this forgets the recorded product id,
        // so the next load fetches again even for the same product. The inserted group and the
        // stored list are left as they are.
        provider.refresh();
    }

    @Override
    public void setListener(RecommendListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        // Delegates to the data handler; the request object held by the provider is not touched
        // here.
        dataHandler.cancelRequest();
    }
}
