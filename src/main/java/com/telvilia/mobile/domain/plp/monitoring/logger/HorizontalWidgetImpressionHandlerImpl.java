/*
 * Collects list entities that have come into view and sends their exposure logs through
 * ComponentLogFacade. markGroupWidgetForImpression queues entities in pendingImpressionEntities
 * and sets the logSent flag on their LoggingVO when a bypass is present. The doImpressionTracking
 * methods then walk the queue, choose a logging path by entity type, and empty it. Mixed product
 * groups whose VO has an always-sent bypass log stay in alwaysSentEntities and are reported again
 * on each doImpressionTrackingWithScreenHeight pass. Grid scroll counts come from the tops fed in
 * through setGridListTop, setGridListLastTop and addItemTop, and viewabilityLoggedItems keeps an
 * item index from being reported twice for one entity.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.AdLogList;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionableHolder;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionableWithLogging;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetVOExtensionKt;
import com.telvilia.mobile.common.dto.widget.FlexboxCarouselEntity;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.ProductsWithTabEntity;
import com.telvilia.mobile.common.logger.IImpressionLoggable;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.util.LoggingExtensionKt;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class HorizontalWidgetImpressionHandlerImpl implements HorizontalWidgetImpressionHandler {
    /**
     * Height used by updateNumScrolledToItems when a tracking call passes a null screen height.
     */
    private final int defaultScreenHeight;
    // 이미 노출된 아이템 id 중복로그 방지처리
    private Map<CommonListEntity, Set<Integer>> viewabilityLoggedItems;
    /**
     * Entities waiting for their next exposure log; filled by markGroupWidgetForImpression and
     * emptied after each tracking pass. Like the other collections here, it stays null until first
     * needed.
     */
    private Set<CommonListEntity> pendingImpressionEntities;
    /**
     * Mixed product groups that are re-reported on every doImpressionTrackingWithScreenHeight
     * pass. A group leaves this set when it is queued again through addToPendingImpression, or
     * when it is cleared.
     */
    private Set<CommonListEntity> alwaysSentEntities;
    /**
     * First top position recorded for each grid entity; later setGridListTop calls for the same
     * entity are ignored.
     */
    private Map<MixedProductGroupEntity, Integer> gridListTop;
    /**
     * Smallest top recorded for each grid entity, so subtracting it from gridListTop gives how far
     * the grid has moved up.
     */
    private Map<MixedProductGroupEntity, Integer> gridListLastTop;
    /**
     * Top positions of a grid's items in the order they were added; duplicates are kept.
     */
    private Map<MixedProductGroupEntity, List<Integer>> addItemTops;

    public HorizontalWidgetImpressionHandlerImpl(final int defaultScreenHeight) {
        this.defaultScreenHeight = defaultScreenHeight;
    }

    /**
     * Sets the logSent flag on the matching VO or VOs by entity type, then queues the entity.
     * Tracking only sends VOs whose flag is true, so a VO without a logging bypass is not switched
     * on here. A null entity matches none of the instanceof checks, falls into the second branch
     * and is not queued, and neither is any type outside the handled ones.
     */
    @Override
    public void markGroupWidgetForImpression(final CommonListEntity entity) {
        if (pendingImpressionEntities == null) {
            pendingImpressionEntities = new HashSet<>();
        }
        // A group with at least one child goes through addToPendingImpression, so it also leaves
        // alwaysSentEntities. A group with an empty list drops to the branches below. There it is
        // queued only if it is one of the three excluded types, or an impression-loggable or
        // UWidget entity.
        if (entity instanceof GroupBase && CollectionUtil.isNotEmpty(((GroupBase) entity).getEntityList())) {
            LoggingVO vo = entity.getLoggingVO();
            if (vo != null && vo.getLoggingBypass() != null) {
                vo.setLogSent(true);
            }
            addToPendingImpression(entity);
        } else if (!(entity instanceof KeywordLinkEntity) && !(entity instanceof FlexboxCarouselEntity) && !(entity instanceof ProductsWithTabEntity)) {
            if (entity instanceof IImpressionLoggable) {
                IImpressionLoggable impressionLoggable = (IImpressionLoggable) entity;
                List<LoggingVO> sectionVOList = impressionLoggable.getImpressionSectionsLoggingVO();
                // When the entity splits its logging into sections, each section VO is flagged and
                // the single impression VO is left alone.
                if (sectionVOList != null && !sectionVOList.isEmpty()) {
                    for (LoggingVO vo : sectionVOList) {
                        if (vo != null && vo.getLoggingBypass() != null) {
                            vo.setLogSent(true);
                        }
                    }
                } else {
                    LoggingVO vo = impressionLoggable.getImpressionLoggingVO();
                    if (vo != null && vo.getLoggingBypass() != null) {
                        vo.setLogSent(true);
                    }
                }
                pendingImpressionEntities.add(entity);
            } else if (entity instanceof UWidgetEntity) {
                final UWidgetEntity uWidgetEntity = (UWidgetEntity) entity;
                // A UWidget entity without a widget is not queued.
                if (uWidgetEntity.getWidget() != null && !pendingImpressionEntities.contains(entity)) {
                    pendingImpressionEntities.add(entity);
                }
            }
        } else {
            // Keyword link, flexbox carousel and products-with-tab entities that are not non-empty
            // groups use their own LoggingVO and are always queued.
            LoggingVO vo = entity.getLoggingVO();
            if (vo != null && vo.getLoggingBypass() != null) {
                vo.setLogSent(true);
            }
            pendingImpressionEntities.add(entity);
        }
    }

    /**
     * Empties the queue, the always-sent set and the viewability history, so items can be reported
     * again. The grid position maps are left untouched.
     */
    @Override
    public void clearHorizontalItemList() {
        if (CollectionUtil.isNotEmpty(pendingImpressionEntities)) {
            pendingImpressionEntities.clear();
        }
        if (CollectionUtil.isNotEmpty(alwaysSentEntities)) {
            alwaysSentEntities.clear();
        }

        if (CollectionUtil.isMapNotEmpty(viewabilityLoggedItems)) {
            viewabilityLoggedItems.clear();
        }
    }

    /**
     * Same as doImpressionTrackingWithScreenHeight with no height, so grid counts fall back to
     * defaultScreenHeight.
     */
    @Override
    public void doImpressionTracking() {
        doImpressionTrackingWithScreenHeight(null);
    }

    @Override
    public void doImpressionTrackingWithScreenHeight(@Nullable Integer screenHeight) {
        // Always-sent groups are re-reported before the queue is walked. Groups added to
        // alwaysSentEntities during the loop below are therefore not reported a second time in the
        // same pass.
        trackAlwaysSentEntities(screenHeight);

        if (CollectionUtil.isNotEmpty(pendingImpressionEntities)) {
            // 복사본으로 로깅 처리
            pendingImpressionEntities = new HashSet<>(pendingImpressionEntities);
            // Only the first matching branch runs, so the order of these instanceof checks decides
            // the path for an entity that fits several types.
            for (CommonListEntity entity : pendingImpressionEntities) {
                if (entity instanceof MixedProductGroupEntity) {
                    doImpressionTracking((MixedProductGroupEntity) entity, screenHeight);
                } else if (entity instanceof HorizontalImpressionable) {
                    HorizontalImpressionable stat = (HorizontalImpressionable) entity;
                    logImpression(entity.getLoggingVO(), stat);
                } else if (entity instanceof AdLogList) {
                    logAdImpression((AdLogList) entity);
                } else if (entity instanceof KeywordLinkEntity) {
                    logKeywordLinkImpression((KeywordLinkEntity) entity);
                } else if (entity instanceof IImpressionLoggable) {
                    // 다른 타입의 로깅을 위해 implement 되고,
                    // 하위 entity 모델 타입 별로 로깅 처리가 달라야 한다면,
                    // getImpressionSectionsLoggingVO() 를 이용하여 각 section 별 로깅 처리하도록 한다.
                    doImpressionTracking((IImpressionLoggable) entity, null);
                } else if (entity instanceof UWidgetEntity) {
                    UWidgetVOExtensionKt.sendLazyComponentLogs(((UWidgetEntity) entity).getWidget());
                }
            }
            // The queue is emptied whether or not each entity was logged, so an entity is logged
            // again only after it is marked again.
            pendingImpressionEntities.clear();
        }
    }

    /**
     * Forgets one entity in the queue, the always-sent set and the viewability history; null
     * collections are skipped.
     */
    @Override
    public void clearEntityFromHorizontalItemList(final CommonListEntity entity) {
        if (pendingImpressionEntities != null) {
            pendingImpressionEntities.remove(entity);
        }
        if (alwaysSentEntities != null) {
            alwaysSentEntities.remove(entity);
        }

        if (viewabilityLoggedItems != null) {
            viewabilityLoggedItems.remove(entity);
        }
    }

    /**
     * Returns the live map, or null if setGridListTop has not been called yet.
     */
    @Override
    public Map<MixedProductGroupEntity, Integer> getGridListTop() {
        return gridListTop;
    }

    @Override
    public void setGridListTop(final MixedProductGroupEntity entity, final int top) {
        if (gridListTop == null) {
            gridListTop = new HashMap<>();
        }
        if (gridListTop.get(entity) == null) {
            gridListTop.put(entity, top);
        }
    }

    /**
     * Keeps the smallest top: after calls with 800, 300 and 500, the stored value is 300.
     */
    @Override
    public void setGridListLastTop(final MixedProductGroupEntity entity, final int top) {
        if (gridListLastTop == null) {
            gridListLastTop = new LinkedHashMap<>();
        }
        if (gridListLastTop.get(entity) != null) {
            if (top < gridListLastTop.get(entity)) {
                gridListLastTop.put(entity, top);
            }
        } else {
            gridListLastTop.put(entity, top);
        }
    }

    @Override
    public void addItemTop(final MixedProductGroupEntity entity, final int top) {
        if (addItemTops == null) {
            addItemTops = new HashMap<>();
        }
        List<Integer> tops = addItemTops.get(entity);
        if (tops == null) {
            List<Integer> list = new ArrayList<>();
            list.add(top);
            addItemTops.put(entity, list);
        } else {
            tops.add(top);
        }
    }

    /**
     * Variant of the queue walk that passes a toggle view type to impression-loggable entities.
     * Unlike doImpressionTrackingWithScreenHeight, it does not re-report always-sent groups and
     * has no ad-list or keyword-link branch.
     */
    @Override
    public void doImpressionTracking(
            final int totalItemCount,
            @Nullable final String toggleViewType,
            @Nullable final Integer screenHeight) {
        // 아이템이 없으면 생략
        if (CollectionUtil.isEmpty(pendingImpressionEntities)) {
            return;
        }

        // 복사본으로 로깅 처리
        pendingImpressionEntities = new HashSet<>(pendingImpressionEntities);
        for (CommonListEntity entity : pendingImpressionEntities) {
            if (entity instanceof MixedProductGroupEntity) {
                doImpressionTracking((MixedProductGroupEntity) entity, screenHeight);
            } else if (entity instanceof LinkGroupEntity && (HorizontalItemType.DataType.CATEGORY_LINK.name().equals(((LinkGroupEntity) entity).getDataType()) || HorizontalItemType.DataType.FASHION_CATEGORY_LINK.name().equals(((LinkGroupEntity) entity).getDataType()))) {
                logLinkGroupImpression((LinkGroupEntity) entity);
            } else if (entity instanceof HorizontalImpressionable) {
                HorizontalImpressionable stat = (HorizontalImpressionable) entity;
                logImpression(entity.getLoggingVO(), stat);
            } else if (entity instanceof IImpressionLoggable) {
                // 다른 타입의 로깅을 위해 implement 되고,
                // 하위 entity 모델 타입 별로 로깅 처리가 달라야 한다면,
                // getImpressionSectionsLoggingVO() 를 이용하여 각 section 별 로깅 처리하도록 한다.
                doImpressionTracking((IImpressionLoggable) entity, toggleViewType);
            } else if (entity instanceof UWidgetEntity) {
                UWidgetVOExtensionKt.sendLazyComponentLogs(((UWidgetEntity) entity).getWidget());
            }
        }
        pendingImpressionEntities.clear();
    }

    /**
     * Refreshes the grid's scrolled count before anything reads it. Then, only for a VO already
     * flagged as sent, it fills the exposure fields and viewability item ids, stores the count as
     * last sent, logs, and registers the group as always-sent if its VO asks for that. A null
     * entity does nothing.
     */
    @Override
    public void doImpressionTracking(final MixedProductGroupEntity entity, @Nullable Integer screenHeight) {
        if (entity != null) {
            updateNumScrolledToItems(entity, screenHeight);
            LoggingVO vo = entity.getLoggingVO();
            if (vo != null && vo.isLogSent()) {
                updateExposureScrollPosition(entity);
                logViewabilityItems(entity);
                entity.setLastSentNumScrolledToItems(entity.getNumScrolledToItems());
                ComponentLogFacade.logExposureSchemas(vo);
                addAlwaysSentEntity(entity);
            }
        }
    }

    /**
     * Section VOs take priority: when any exist, each flagged one is logged and the single
     * impression VO is skipped. The toggle view type is applied only on the single-VO path.
     */
    @Override
    public void doImpressionTracking(final IImpressionLoggable entity, @Nullable final String toggleViewType) {
        if (entity != null) {
            List<LoggingVO> sectionVOList = entity.getImpressionSectionsLoggingVO();
            if (sectionVOList != null && !sectionVOList.isEmpty()) {
                for (LoggingVO vo : sectionVOList) {
                    if (vo != null) {
                        if (vo.isLogSent()) {
                            ComponentLogFacade.logExposureSchemas(vo);
                        }
                    }
                }
            } else {
                LoggingVO vo = entity.getImpressionLoggingVO();
                if (vo != null && vo.isLogSent()) {
                    if (toggleViewType != null) {
                        setToggleViewType(vo, toggleViewType);
                    }
                    ComponentLogFacade.logExposureSchemas(vo);
                }
            }
        }
    }

    /**
     * Removing the group from alwaysSentEntities keeps trackAlwaysSentEntities from reporting it
     * while it waits in the queue. It returns to that set after its next successful log if its VO
     * still has an always-sent bypass log.
     */
    private void addToPendingImpression(CommonListEntity entity) {
        pendingImpressionEntities.add(entity);
        // alwaysSentEntities에서 삭제
        if (alwaysSentEntities != null) {
            alwaysSentEntities.remove(entity);
        }
    }

    private void addAlwaysSentEntity(final CommonListEntity entity) {
        if (entity.getLoggingVO() == null) {
            return;
        }

        // bypass log가 있으면 항상 로그를 전송한다.
        if (!entity.getLoggingVO().hasAlwaysSentBypassLog()) {
            return;
        }
        if (alwaysSentEntities == null) {
            alwaysSentEntities = new HashSet<>();
        }
        alwaysSentEntities.add(entity);
    }

    // 항상 전송해야 하는 엔티티들의 노출 로그를 다시 보낸다.
    private void trackAlwaysSentEntities(@Nullable Integer screenHeight) {
        // Only mixed product groups in the set are re-reported; any other entity in it is skipped.
        // Members stay in the set across passes.
        if (CollectionUtil.isNotEmpty(alwaysSentEntities)) {
            alwaysSentEntities = new HashSet<>(alwaysSentEntities);
            for (CommonListEntity entity : alwaysSentEntities) {
                if (entity instanceof MixedProductGroupEntity) {
                    logMixedProductGroupImpression((MixedProductGroupEntity) entity, screenHeight);
                }
            }
        }
    }

    /**
     * Logs only when the VO is flagged as sent and the entity agrees through shouldLogImpression.
     * The scroll counts are written into the exposure schemas before logging, and the current
     * count is stored as last sent. A holder's child, if present, is then logged the same way with
     * its own VO and counts, without a sent-flag check of its own.
     */
    private void logImpression(final LoggingVO vo, final HorizontalImpressionable horizontalImpressionable) {
        if (vo != null && vo.isLogSent() && horizontalImpressionable.shouldLogImpression()) {
            updateMandatoryScrollCounts(vo, horizontalImpressionable);
            horizontalImpressionable.setLastSentNumScrolledToItems(horizontalImpressionable.getNumScrolledToItems());
            ComponentLogFacade.logExposureSchemas(vo);

            if (horizontalImpressionable instanceof HorizontalImpressionableHolder) {
                HorizontalImpressionableHolder holder = (HorizontalImpressionableHolder) horizontalImpressionable;
                HorizontalImpressionableWithLogging childImpressionableWithLogging = holder.getChildImpressionable();
                if (childImpressionableWithLogging != null) {
                    LoggingVO childVo = childImpressionableWithLogging.obtainLoggingVO();
                    updateMandatoryScrollCounts(childVo, childImpressionableWithLogging);
                    childImpressionableWithLogging.setLastSentNumScrolledToItems(childImpressionableWithLogging.getNumScrolledToItems());
                    ComponentLogFacade.logExposureSchemas(childVo);
                }
            }
        }

    }

    private void logAdImpression(final AdLogList entity) {
        if (entity == null) {
            return;
        }

        final LoggingVO loggingVO = entity.getLoggingVO();
        // The flag stays set after logging, so the list is logged again whenever it is queued
        // again.
        if (loggingVO != null && loggingVO.isLogSent()) {
            ComponentLogFacade.logExposureSchemas(entity.getLoggingVO());
            loggingVO.setLogSent(true);
        }
    }

    private void logKeywordLinkImpression(final KeywordLinkEntity entity) {
        final LoggingVO loggingVO = entity.getLoggingVO();
        if (loggingVO != null && loggingVO.isLogSent()) {
            ComponentLogFacade.logExposureSchemas(entity.getLoggingVO());
            loggingVO.setLogSent(true);
        }
    }

    /**
     * Writes the link group's scroll counts into its schemas before logging, like logImpression
     * but without the shouldLogImpression check or the last-sent update.
     */
    private void logLinkGroupImpression(final LinkGroupEntity entity) {
        final LoggingVO loggingVO = entity.getLoggingVO();
        if (loggingVO != null && loggingVO.isLogSent()) {
            updateMandatoryScrollCounts(loggingVO, entity);
            ComponentLogFacade.logExposureSchemas(entity.getLoggingVO());

            loggingVO.setLogSent(true);
        }
    }

    /**
     * Overwrites numScrolledToItems and numVisibleItems only where the key already exists, both in
     * the single exposure schema and in each schema of the list; missing keys are never added.
     * Example: mandatory {numScrolledToItems=0, page=x} with 5 scrolled becomes
     * {numScrolledToItems=5, page=x}, and no numVisibleItems key appears.
     */
    private void updateMandatoryScrollCounts(final LoggingVO vo, final HorizontalImpressionable horizontalImpressionable) {
        if (vo != null && vo.getLoggingBypass() != null
                && vo.getLoggingBypass().getExposureSchema() != null
                && CollectionUtil.isMapNotEmpty(vo.getLoggingBypass().getExposureSchema().getMandatory())) {
            Map<String, Object> overrideMap = vo.getLoggingBypass().getExposureSchema().getMandatory();
            if (overrideMap.containsKey("numScrolledToItems")) {
                overrideMap.put("numScrolledToItems", horizontalImpressionable.getNumScrolledToItems());
            }
            if (overrideMap.containsKey("numVisibleItems")) {
                overrideMap.put("numVisibleItems", horizontalImpressionable.getNumVisibleItems());
            }
        }

        if (vo != null && vo.getLoggingBypass() != null
                && vo.getLoggingBypass().getExposureSchemas() != null
        ) {
            for (EventModel event : vo.getLoggingBypass().getExposureSchemas()) {
                Map<String, Object> overrideMap = event.getMandatory();
                if (CollectionUtil.isMapNotEmpty(overrideMap)) {
                    if (overrideMap.containsKey("numScrolledToItems")) {
                        overrideMap.put("numScrolledToItems", horizontalImpressionable.getNumScrolledToItems());
                    }
                    if (overrideMap.containsKey("numVisibleItems")) {
                        overrideMap.put("numVisibleItems", horizontalImpressionable.getNumVisibleItems());
                    }
                }
            }
        }
    }

    /**
     * Replaces toggleViewType only when the exposure schema already has that key; a VO with no
     * bypass or no single schema is left alone.
     */
    private void setToggleViewType(final LoggingVO vo, final String toggleViewType) {
        if (vo.getLoggingBypass() == null || vo.getLoggingBypass().getExposureSchema() == null) {
            return;
        }

        EventModel eventModel = vo.getLoggingBypass().getExposureSchema();
        if (eventModel.getMandatory().containsKey("toggleViewType")) {
            eventModel.getMandatory().put("toggleViewType", toggleViewType);
        }
    }

    /**
     * Follows the same steps as doImpressionTracking for a mixed group, but sends through
     * reportExposureIfSent and does not touch alwaysSentEntities, since the group is already
     * there.
     */
    private void logMixedProductGroupImpression(final MixedProductGroupEntity entity, @Nullable Integer screenHeight) {
        if (entity == null) {
            return;
        }
        updateNumScrolledToItems(entity, screenHeight);
        final LoggingVO loggingVO = entity.getLoggingVO();
        if (loggingVO != null && loggingVO.isLogSent()) {
            updateExposureScrollPosition(entity);
            logViewabilityItems(entity);
            entity.setLastSentNumScrolledToItems(entity.getNumScrolledToItems());
            ComponentLogFacade.reportExposureIfSent(loggingVO);
        }
    }

    /**
     * Reports each viewability item index once per entity. Example: indexes {4,1,2} with {2}
     * already logged give [1,4]. If positions 1 and 4 of the group hold products with item ids 101
     * and 104, feedItemItemIds becomes "[101,104]" and the history grows to {1,2,4}. With nothing
     * new, the value written is "[]". The entity's own set is emptied at the end, so it only ever
     * holds indexes gathered since the last call.
     */
    private void logViewabilityItems(CommonListEntity entity) {
        if (!(entity instanceof HorizontalImpressionable)) return;
        Set<Integer> viewabilityItems = ((HorizontalImpressionable) entity).getViewabilityLoggingItems();
        if (viewabilityItems == null) return;
        if (viewabilityLoggedItems == null) {
            viewabilityLoggedItems = new HashMap<>();
        }
        Set<Integer> alreadyLoggedItems = viewabilityLoggedItems.get(entity);
        if (alreadyLoggedItems == null) {
            alreadyLoggedItems = new HashSet<>();
            viewabilityLoggedItems.put(entity, alreadyLoggedItems);
        }

        // 이미 로깅된 아이템중 이번에 로깅될 아이템만 분리
        Set<Integer> itemsToLog = new HashSet<>(viewabilityItems);
        if (!alreadyLoggedItems.isEmpty()) {
            itemsToLog.removeAll(alreadyLoggedItems);
        }
        // 로깅
        // logKeyPress 정렬 수행하도록 처리
        List<Integer> logKeyPressList = new ArrayList<>(itemsToLog);
        Collections.sort(logKeyPressList);
        // A non-group entity gets no ids written, yet its new indexes are still recorded as
        // logged.
        if (entity instanceof GroupBase) {
            GroupBase groupBase = (GroupBase) entity;
            String viewabilityItemIds = "[" + TextUtils.join(",", toItemIds(logKeyPressList, groupBase.getEntityList())) + "]";
            setFeedItemItemIds(entity.getLoggingVO(), viewabilityItemIds);
        }

        // 로깅된 아이템 업데이트
        alreadyLoggedItems.addAll(itemsToLog);
        viewabilityLoggedItems.put(entity, alreadyLoggedItems);
        viewabilityItems.clear();
    }

    /**
     * Maps indexes to item ids in input order. Indexes past the end of the list and positions that
     * do not hold a ProductVitaminEntity are skipped, so the result can be shorter than the input.
     */
    private List<Long> toItemIds(List<Integer> itemIndexes, List<?> groupBaseEntities) {
        List<Long> itemIds = new ArrayList<>();
        if (itemIndexes != null) {
            for (int index : itemIndexes) {
                if (index < groupBaseEntities.size()) {
                    Object object = groupBaseEntities.get(index);
                    if (object instanceof ProductVitaminEntity) {
                        ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) object;
                        itemIds.add(productVitaminEntity.getItemId());
                    }
                }
            }
        }
        return itemIds;
    }

    /**
     * Fills the scroll fields in every exposure schema, then patches the string form. When all
     * visible items have been scrolled to, the count resets to 0, and the literal
     * "scrolledPosition=0" is swapped for the current value. Example: "a=1&scrolledPosition=0"
     * with 3 scrolled becomes "a=1&scrolledPosition=3"; a later pass finds no "scrolledPosition=0"
     * and leaves the string as is.
     */
    private void updateExposureScrollPosition(final MixedProductGroupEntity entity) {
        final LoggingVO vo = entity.getLoggingVO();
        if (vo == null || vo.getLoggingBypass() == null) {
            return;
        }

        List<EventModel> exposureSchemas = vo.getLoggingBypass().getExposureSchemas();
        if (exposureSchemas != null) {
            for (final EventModel eventModel : exposureSchemas) {
                updateMandatoryFields(eventModel, entity);
            }
        }

        updateMandatoryFields(vo.getLoggingBypass().getExposureSchema(), entity);

        final String exposure = vo.getLoggingBypass().getExposure();
        if (StringUtil.isNotEmpty(exposure)) {
            if (entity.getNumVisibleItems() == entity.getNumScrolledToItems()) {
                entity.setNumScrolledToItems(0);
            }

            if (exposure.contains("scrolledPosition")) {
                final String scrollPosition = String.format(Locale.getDefault(), "%s=%d", "scrolledPosition", entity.getNumScrolledToItems());
                final String update = exposure.replace("scrolledPosition=0", scrollPosition);
                vo.getLoggingBypass().setExposure(update);
            }
        }
    }

    /**
     * Writes the entity's counts only into keys that already exist. The reset to 0 when visible
     * equals scrolled changes the entity itself, so later keys and callers see 0. The
     * numScrolledToItems reset skips merchandising grid products, but when scrolledPosition is
     * also present, its branch has already reset the count, grid or not.
     */
    private void updateMandatoryFields(final EventModel eventModel, final MixedProductGroupEntity entity) {
        if (eventModel == null || !CollectionUtil.isMapNotEmpty(eventModel.getMandatory())) {
            return;
        }

        if (eventModel.getMandatory().containsKey("scrolledPosition")) {
            if (entity.getNumVisibleItems() == entity.getNumScrolledToItems()) {
                entity.setNumScrolledToItems(0);
            }

            eventModel.getMandatory().put("scrolledPosition", entity.getNumScrolledToItems());
        }

        if (eventModel.getMandatory().containsKey("numVisibleItems")) {
            eventModel.getMandatory().put("numVisibleItems", entity.getNumVisibleItems());
        }

        if (eventModel.getMandatory().containsKey("numScrolledToItems")) {
            if (HorizontalItemType.resolveDataType(entity) != HorizontalItemType.DataType.MERCHANDISING_GRID_PRODUCT
                    && entity.getNumVisibleItems() == entity.getNumScrolledToItems()) {
                entity.setNumScrolledToItems(0);
            }
            eventModel.getMandatory().put("numScrolledToItems", entity.getNumScrolledToItems());
        }
    }

    /**
     * Passes the id list to the single exposure schema and to every schema in the list through the
     * LoggingExtensionKt helpers.
     */
    private void setFeedItemItemIds(final LoggingVO vo, final String value) {
        if (vo == null || vo.getLoggingBypass() == null) {
            return;
        }

        EventModel eventModel = vo.getLoggingBypass().getExposureSchema();
        if (eventModel != null) {
            LoggingExtensionKt.withMandatoryValue(eventModel, "feedItemItemIds", value);
        }

        List<EventModel> eventModels = vo.getLoggingBypass().getExposureSchemas();
        if (eventModels != null) {
            LoggingExtensionKt.withMandatoryValueForAll(eventModels, "feedItemItemIds", value);
        }
    }

    /**
     * Counts the item tops of a merchandising grid whose shifted top is at most the screen height,
     * where the shift diff is the first recorded top minus the smallest one. Example: top 1000,
     * lowest top 200, item tops [1200, 1800, 2600] and height 1500 give diff 800 and shifted tops
     * 400, 1000 and 1800, so the count is 2. Nothing changes unless both grid maps hold data and
     * the entity has a first top; a missing lowest top counts as 0.
     */
    private void updateNumScrolledToItems(final MixedProductGroupEntity entity, @Nullable Integer screenHeight) {
        if (gridListTop == null || gridListTop.isEmpty() || gridListLastTop == null || gridListLastTop.isEmpty()) {
            return;
        }

        int height = screenHeight == null ? defaultScreenHeight : screenHeight;

        if (HorizontalItemType.resolveDataType(entity) == HorizontalItemType.DataType.MERCHANDISING_GRID_PRODUCT) {
            Integer top = gridListTop.get(entity);

            if (top == null) {
                return;
            }

            Integer lastTop = gridListLastTop.get(entity);

            if (lastTop == null) {
                lastTop = 0;
            }

            int diff = top - lastTop;
            int numScrolledItems = 0;
            List<Integer> addItemTopList = addItemTops.get(entity);
            if (addItemTopList != null && !addItemTopList.isEmpty()) {
                for (int i = 0; i < addItemTopList.size(); i++) {
                    int tempTop = addItemTopList.get(i) - diff;
                    if (tempTop <= height) {
                        numScrolledItems++;
                    }
                }
            }

            entity.setNumScrolledToItems(numScrolledItems);
        }
    }
}
