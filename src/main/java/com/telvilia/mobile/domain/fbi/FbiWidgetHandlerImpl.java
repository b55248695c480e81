/*
 * Inserts one frequently-bought-items widget into a host list of CommonListEntity rows, just below
 * a marker LinkEntity of view type FBI_WIDGET_POSITION found among the first 20 rows.
 * onItemsLoaded checks the service URL, the user key, the list and the marker. It then either
 * takes a non-expired FbiWidgetCacheDTO stored under the user key or asks the interactor to fetch,
 * which answers through onDealListLoaded. Both paths end in insertFbiWidget, which drops any
 * earlier widget, inserts the new one, notifies the adapter, publishes status and contribution to
 * the shared FbiWidgetDataStore and logs an impression. The entityList, adapter and fbiEntity
 * fields carry state from the load call to the asynchronous callback.
 */
package com.telvilia.mobile.domain.fbi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.FbiWidgetDataStore;
import com.telvilia.mobile.domain.fbi.common.module.FbiWidgetHandler;
import com.telvilia.mobile.domain.fbi.model.FbiWidgetCacheDTO;
import com.telvilia.mobile.domain.fbi.model.FbiWidgetInteractor;
import com.telvilia.mobile.domain.fbi.model.FbiWidgetInteractorImpl;
import com.telvilia.mobile.domain.fbi.schema.SdpFbiImpression;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.foundation.cache.CacheDTOManager;
import com.telvilia.mobile.foundation.cache.dto.CacheDTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FbiWidgetHandlerImpl implements FbiWidgetHandler, FbiWidgetInteractor.Callback<DealListVO> {
    @NonNull private final DeviceUser deviceUser;
    @NonNull private final ResourceWrapper resourceWrapper;
    /**
     * Host rows; after onItemsLoaded this is the caller's own list object, so every insert and
     * remove here changes the caller's list.
     */
    @NonNull private List<CommonListEntity> entityList = new ArrayList<>();
    @NonNull private FbiWidgetDataStore dataStore = FbiWidgetDataStore.getInstance();
    @NonNull private FbiWidgetInteractor<DealListVO> interactor = new FbiWidgetInteractorImpl(new SdpNetworkHelper());
    /**
     * Notified after each insert or removal; may stay null, in which case the list changes without
     * any refresh call.
     */
    @Nullable private CoupangBaseAdapter adapter;
    /**
     * The widget entity currently sitting in entityList, kept so removeFbiWidget can find and
     * remove exactly that object; null when none is inserted.
     */
    @Nullable private CommonListEntity fbiEntity;

    public FbiWidgetHandlerImpl(@NonNull final DeviceUser deviceUser,
                                @NonNull final ResourceWrapper resourceWrapper) {
        this.deviceUser = deviceUser;
        this.resourceWrapper = resourceWrapper;
    }

    // FBI 위젯이 들어갈 index 찾기(Position)
    private int findFbiWidgetPosition(final List<CommonListEntity> entityList) {
        // Only the first 20 rows are scanned, and the result is the index just after the marker so
        // the widget lands below it: a marker at index 3 gives 4, and no marker in range gives -1.
        final int limitCount = 20;
        final int entityCount = Math.min(CollectionUtil.size(entityList), limitCount);

        for (int i = 0; i < entityCount; i++) {
            final Object obj = entityList.get(i);

            if (obj instanceof LinkEntity && ((LinkEntity) obj).getCommonViewType() == CommonViewType.FBI_WIDGET_POSITION) {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public void onItemsLoaded(@NonNull final List<CommonListEntity> entityList,
                              @Nullable final CoupangBaseAdapter adapter) {
        final String fbiWidgetUrl = NetworkSharedPref.getServiceRequestUris().getFrequentlyBoughtItem();
        final String userKey = deviceUser.getUserKey();

        // Any failed precondition removes a widget left from an earlier load and publishes a false
        // status, so listeners of the data store never keep a stale "shown" state.
        if (StringUtil.isEmpty(fbiWidgetUrl)
                || StringUtil.isEmpty(userKey)
                || CollectionUtil.isEmpty(entityList)
                || findFbiWidgetPosition(entityList) < 0) {

            removeFbiWidget();
            dataStore.publishStatus(false);
            return;
        }

        // Stored before the fetch so the asynchronous onDealListLoaded inserts into this list and
        // notifies this adapter.
        this.entityList = entityList;
        this.adapter = adapter;
        final CacheDTO cacheDTO = CacheDTOManager.getInstance().get(userKey);

        // The instanceof check rejects a different CacheDTO type stored under the same user key;
        // an expired entry falls through to a network fetch.
        if (cacheDTO instanceof FbiWidgetCacheDTO && !cacheDTO.isCacheExpired()) {
            insertFbiWidget(((FbiWidgetCacheDTO) cacheDTO).getItemData());
        } else {
            // This object is the callback, so the result comes back through onDealListLoaded with
            // the same URL and user key.
            interactor.fetch(fbiWidgetUrl, userKey, this);
        }
    }

    @Override
    public void onDealListLoaded(@NonNull final String url, @NonNull final String userKey, @NonNull final DealListVO dealListVO) {
        // Only the first entity of the response is used; an empty response gives null, which fails
        // the instanceof check below.
        CommonListEntity fbiEntity = ListUtil.firstOrDefault(dealListVO.getEntityList(), null);

        if (!(fbiEntity instanceof MixedProductGroupEntity)) {
            dataStore.publishStatus(false);
            return;
        }
        // The result is cached under the key it was fetched for before the user check, so it can
        // be reused later even if the user changed meanwhile.
        CacheDTOManager.getInstance().put(new FbiWidgetCacheDTO(userKey, fbiEntity));

        // If the device user changed while the fetch was running, the result belongs to another
        // user and is not inserted.
        if (!userKey.equals(deviceUser.getUserKey())) {
            return;
        }
        insertFbiWidget(fbiEntity);
    }

    @Override
    public void onCancel() {
        interactor.cancel();
    }

    // FBI 위젯 삽입
    private void insertFbiWidget(@NonNull CommonListEntity fbiEntity) {
        // Removing first keeps at most one widget in the list, even when a cached and a fetched
        // result arrive one after the other.
        removeFbiWidget();
        int position = findFbiWidgetPosition(entityList);

        // Also refuses a MixedProductGroupEntity with no child entities, so an empty widget is
        // never shown.
        if (position < 0 || (fbiEntity instanceof MixedProductGroupEntity && CollectionUtil.isEmpty(((MixedProductGroupEntity) fbiEntity).getEntityList()))) {
            dataStore.publishStatus(false);
            return;
        }
        entityList.add(position, fbiEntity);
        this.fbiEntity = fbiEntity;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // True is published only after the entity is actually in the list.
        dataStore.publishStatus(true);

        if (fbiEntity.getLoggingVO() != null) {
            dataStore.publishContribution(fbiEntity.getLoggingVO().getContribution());
        }
        logImpression(fbiEntity);
    }

    // FBI 위젯 삭제
    private void removeFbiWidget() {
        // The contains check skips removal when the host has already replaced or cleared the list;
        // the adapter is notified only when a row was really removed.
        if (fbiEntity != null && entityList.contains(fbiEntity)) {
            entityList.remove(fbiEntity);
            fbiEntity = null;

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 로깅 노출
    private void logImpression(@NonNull CommonListEntity commonListEntity) {

        // Only group entities are logged, because the total count comes from
        // MixedProductGroupEntity.
        if (!(commonListEntity instanceof MixedProductGroupEntity)) {
            return;
        }

        MixedProductGroupEntity groupEntity = (MixedProductGroupEntity) commonListEntity;
        // A missing logging object or contribution leads to an empty trAid below, not a null one.
        ContributionVO contribution = groupEntity.getLoggingVO() == null ? null : groupEntity.getLoggingVO().getContribution();

        SdpFbiImpression impressionLog = SdpFbiImpression.builder()
                .widgetName("fbi_widget")
                .totalCount((long) groupEntity.getTotalCount())
                .trAid(contribution == null ? "" : StringUtil.nullToEmpty(contribution.getTrAid()))
            .build();

        FluentLogger.getInstance()
                .withData(impressionLog).log();
    }
}
