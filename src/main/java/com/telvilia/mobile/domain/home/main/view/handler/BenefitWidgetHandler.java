/*
 * Places a benefit widget into a home list it is given. bind stores the caller's list and adapter,
 * looks for a LinkEntity marker of type BENEFIT_WIDGET_POSITION among the first ten entries, and
 * asks the interactor to load that link's URL with this object as the callback. onLoaded then
 * inserts the returned widget right after the marker. When the response has no widget, it removes
 * one already in the list. All edits happen in place on the bound list and are followed by a full
 * adapter refresh.
 */
package com.telvilia.mobile.domain.home.main.view.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.home.main.model.interactor.BenefitWidgetInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.BenefitWidgetInteractorImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class BenefitWidgetHandler implements BenefitWidgetInteractor.Callback<DealListVO> {
    /**
     * After bind this holds the caller's list, not a copy, so changes made here show up wherever
     * that list is used.
     */
    @NonNull
    private List<CommonListEntity> entities = new ArrayList<>();
    @NonNull
    private BenefitWidgetInteractor<DealListVO> interactor = new BenefitWidgetInteractorImpl();

    private CoupangBaseAdapter adapter;
    private int position;

    /**
     * Scans only the first ten entries. For a five-item list it checks indexes 0 to 4 and returns
     * -1 when no marker is found.
     */
    private int findBenefitWidgetPosition(List<CommonListEntity> originList) {
        int size = Math.min(CollectionUtil.size(originList), 10);
        for (int i = 0; i < size; i++) {
            CommonListEntity entity = originList.get(i);

            if (entity instanceof LinkEntity && CommonViewType.BENEFIT_WIDGET_POSITION == entity.getCommonViewType()) {
                return i;
            }
        }

        return -1;
    }

    private void logImpression(@Nullable LoggingVO loggingVO) {
        ComponentLogFacade.sendLog(loggingVO);
    }

    /**
     * Removes the first BENEFIT_WIDGET banner among the first ten entries. Stopping right after
     * the removal means no shifted index is read. An exception is logged and reported with both
     * sizes instead of being thrown.
     */
    private void removeExistingBenefitWidget() {
        int size = Math.min(CollectionUtil.size(entities), 10);

        for (int i = 0; i < size; i++) {
            try {
                CommonListEntity entity = entities.get(i);

                if (entity instanceof BannerEntity && CommonViewType.BENEFIT_WIDGET == entity.getCommonViewType()) {
                    entities.remove(i);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            } catch (Exception e) {
                L.d("BenefitWidgetHandler", e.getMessage());
                ModuleManager.get(CommonModule.CRASHLYTICS).report(new Exception("[BenefitWidgetHandler.removeExistingBenefitWidget()] fullItemList size:" + entities.size() + " / size:" + size));
                break;
            }
        }
    }

    private void insertBenefitWidget(@NonNull CommonListEntity entity) {
        // The widget goes directly after its marker: a marker at 3 puts it at 4. A widget already
        // at that slot is replaced rather than stacked.
        int insertPosition = this.position + 1;

        if (insertPosition < 0) {
            return;
        }

        CommonListEntity existingEntity = entities.get(insertPosition);
        if (CommonViewType.BENEFIT_WIDGET.equals(existingEntity.getCommonViewType())) {
            entities.set(insertPosition, entity);
        } else {
            entities.add(insertPosition, entity);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        logImpression(entity.getLoggingVO());
    }

    public void cancelRequest() {
        interactor.cancel();
    }

    @Override
    public void onLoaded(@NonNull DealListVO dealListVO) {
        // Only the first entity of the response is considered. When it is missing or of another
        // type, any existing widget is removed.
        CommonListEntity benefitWidgetVO = ListUtil.getFirst(dealListVO.getEntityList(), null);
        if (benefitWidgetVO != null && CommonViewType.BENEFIT_WIDGET.equals(benefitWidgetVO.getCommonViewType())) {
            insertBenefitWidget(benefitWidgetVO);
        } else {
            removeExistingBenefitWidget();
        }
    }

    public void bind(@NonNull List<CommonListEntity> entities, @Nullable CoupangBaseAdapter adapter) {
        // An empty list is ignored, and the previously bound list, adapter and position stay in
        // effect.
        if (entities.isEmpty()) {
            return;
        }
        this.entities = entities;
        this.adapter = adapter;
        this.position = findBenefitWidgetPosition(entities); // 혜택 위젯 위치 찾기
        if (position >= 0) {
            LinkEntity benefitWidgetLink = (LinkEntity) this.entities.get(position);
            interactor.load(benefitWidgetLink.getRequestUrl(), this);
        } else {
            removeExistingBenefitWidget();
        }
    }
}
