/*
 * Tracks where products appear in a list, grouped by search id, and decides when to send the
 * collected impression logs. assignRanks numbers the products in each run of one search id,
 * registers one ImpressionLogVO per id with a max rank, and then tries an interval flush.
 * trackEntityImpression records the furthest position seen for an entity's search id and also
 * collects logging-bypass entries and hidden-item model names. flush picks unsent logs that have a
 * seen position and filters them by FlushType. It then passes them to the registered field
 * generators and calls the subclass hook. assignRanks must run for a search id before its
 * positions can be tracked, since positions are stored only for registered ids.
 */
package com.telvilia.mobile.common.logger.util.impression;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ImpressionBase;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityForProductUnitExtension;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.logger.dto.impression.ImpressionLogVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.util.impression.field.ImpressionFieldGenerator;
import com.telvilia.mobile.common.module.CommonFeatureControl;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses register field generators and implement the two hooks, which fire after the
 * generators have read the logs being flushed.
 */
public abstract class ImpressionLogger {
    /**
     * UNCONDITIONALLY sends every candidate. ONLY_MARK_FULLY_SAW sends only logs whose position
     * reached max. CHECK_INTERVAL sends fully seen logs once at least 10 have built up. The two
     * ranking modes go through flushRanking, which never marks logs as sent.
     */
    public enum FlushType {
        UNCONDITIONALLY,
        ONLY_MARK_FULLY_SAW,
        CHECK_INTERVAL,
        ONLY_RANKING_IMPRESSION,
        ELSE_RANKING_IMPRESSION
    }

    /**
     * Created once, when the first ranked item has a non-empty map field; reset sets it back to
     * null.
     */
    protected ImpressionLogVO productImpressionLog;
    /**
     * Created once, the first time a ranked item has flag6 set; reset does not touch it.
     */
    protected ImpressionLogVO widgetImpressionLog;
    /**
     * Keyed by search id in registration order, with one log per id; the first registration of an
     * id is kept.
     */
    private LinkedHashMap<String, ImpressionLogVO> impressionLogsBySearchId = new LinkedHashMap<>();
    /**
     * Grows with each tracked vitamin or widget item whose logging carries a bypass value; reset
     * leaves it as is.
     */
    private List<LoggingVO> loggingBypassLogs = new ArrayList<>();
    private List<ImpressionFieldGenerator> fieldGenerators = new ArrayList<>();
    /**
     * Position last sent per search id by a ranking flush, so the next ranking flush can skip ids
     * whose position has not grown.
     */
    private LinkedHashMap<String, Integer> lastRankBySearchId = new LinkedHashMap<>();

    // /////////////////////////////////////////////////////////////////
    // public 메서드
    // /////////////////////////////////////////////////////////////////

    public void reset() {
        // Clears registered ids and ranking history so the next assignRanks starts fresh; the
        // field generators, the widget log and the bypass list are kept.
        this.impressionLogsBySearchId.clear();
        this.lastRankBySearchId.clear();
        this.productImpressionLog = null;
    }

    /**
     * Hands the VO straight to the facade and does not touch any impression state.
     */
    public void sendLogVo(LoggingVO loggingVO) {
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    /**
     * 몇 항목이라도 채워 있다면 적당한 때에 로그를 발송
     *
     * @param type 보내는 방식 설정
     */
    public void flush(FlushType type) {
        List<ImpressionLogVO> candidateLogs = collectFlushableLogs(type);
        // Candidates here are already limited to logs seen exactly up to their max. With 9 of them
        // nothing is sent, and they stay unsent for a later call.
        if (type == FlushType.CHECK_INTERVAL) {
            if (CollectionUtil.size(candidateLogs) >= 10) {
                flushList(candidateLogs, type);
            }
            return;
        }

        // Ranking flushes leave the sent flag unset, so the same logs remain candidates for later
        // flushes.
        if (type == FlushType.ONLY_RANKING_IMPRESSION || type == FlushType.ELSE_RANKING_IMPRESSION) {
            flushRanking(candidateLogs, type);
            return;
        }

        // Reached by UNCONDITIONALLY and ONLY_MARK_FULLY_SAW.
        flushList(candidateLogs, type);
    }

    public List<LoggingVO> getLoggingBypassLogs() {
        return this.loggingBypassLogs;
    }

    /**
     * Unseen logs hold -1 and are skipped. For example, positions 3, -1 and 5 give 8.
     */
    public int sumLastSawPositions() {
        int sum = 0;
        for (ImpressionLogVO log : impressionLogsBySearchId.values()) {
            if (log.getLastSawPosition() != -1) {
                sum += log.getLastSawPosition();
            }
        }
        return sum;
    }

    public void assignDealRanks(DealListVO dealList) {
        assignRanks(dealList.getEntityList());
    }

    /**
     * Ranks start at 0 and increase within each consecutive run of one search id, and they restart
     * when the id changes. An id that comes back later in the list starts again at 0, and its
     * first registration stays in place.
     */
    public void assignRanks(List<CommonListEntity> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        String lastSearchId = null;
        int rankIndex = 0;

        for (int i = 0; i < list.size(); i++) {
            CommonListEntity entity = list.get(i);

            if (entity instanceof ProductBaseEntity) {
                ProductBaseEntity product = (ProductBaseEntity) entity;
                DisplayItemData displayItem = new DisplayItemData(product);
                initProductImpressionLog(displayItem);
                // This pass also creates the product and widget logs lazily from the first
                // matching item.
                ensureWidgetImpressionLog(entity, displayItem.isFlag6());

                // A change of search id closes the previous run and registers it with the run's
                // count. For ids A, A, B, id A is registered with 2 when B is reached.
                if (lastSearchId != null && !lastSearchId.equals(product.getSearchId())) {
                    registerSearchId(lastSearchId, rankIndex);
                    rankIndex = 0;
                }

                ((ImpressionBase) entity).setImpressionRank(rankIndex);
                lastSearchId = product.getSearchId();
                rankIndex++;
            }

            if (entity instanceof UWidgetEntity) {
                UWidgetEntity widget = (UWidgetEntity) entity;
                // Only widgets that wrap a product unit take part in ranking.
                if (UWidgetEntityForProductUnitExtension.isProductUnitEntity(widget)) {
                    DisplayItemData displayItem = new DisplayItemData(UWidgetEntityForProductUnitExtension.getDisplayItem(widget.getWidget()));
                    initProductImpressionLog(displayItem);
                    ensureWidgetImpressionLog(entity, displayItem.isFlag6());

                    if (lastSearchId != null && !lastSearchId.equals(UWidgetEntityForProductUnitExtension.getSearchId(widget.getWidget()))) {
                        registerSearchId(lastSearchId, rankIndex);
                        rankIndex = 0;
                    }

                    UWidgetEntityForProductUnitExtension.setImpressionRank(widget.getWidget(), rankIndex);
                    lastSearchId = UWidgetEntityForProductUnitExtension.getSearchId(widget.getWidget());
                    rankIndex++;
                }
            }

            // Inner products of a double-grid group share the same rank sequence as top-level
            // items. Unlike top-level items, they do not trigger creation of the product or widget
            // log.
            if (entity instanceof MixedProductGroupEntity && entity.getCommonViewType() == CommonViewType.DOUBLE_GRID) {
                MixedProductGroupEntity group = (MixedProductGroupEntity) entity;
                for (CommonListEntity inner : group.getEntityList()) {
                    if (inner instanceof ProductBaseEntity) {
                        if (lastSearchId != null && !lastSearchId.equals(((ProductBaseEntity) inner).getSearchId())) {
                            registerSearchId(lastSearchId, rankIndex);
                            rankIndex = 0;
                        }

                        ((ImpressionBase) inner).setImpressionRank(rankIndex);
                        lastSearchId = ((ProductBaseEntity) inner).getSearchId();
                        rankIndex++;
                    }
                }
            }

            // On the last element, the final run is registered with the last rank it gave out. In
            // the A, A, B example, B is registered with 0.
            if (i == list.size() - 1) {
                registerSearchId(lastSearchId, rankIndex - 1);
            }
        }

        // This sends only if 10 or more unsent logs have already been seen up to their max.
        flush(FlushType.CHECK_INTERVAL);
    }

    /**
     * Meant for each entity as it becomes visible. It moves the search id's seen position forward
     * and gathers per-item logging data.
     */
    public void trackEntityImpression(CommonListEntity entity) {
        if (entity instanceof UWidgetEntity) {
            UWidgetEntity widget = (UWidgetEntity) entity;
            if (UWidgetEntityForProductUnitExtension.isProductUnitEntity(widget)) {
                updateWidgetPosition(widget);
                applyWidgetSeasonVendor(widget);
                addWidgetLoggingBypass(widget);
            }
        }

        // Product-unit widgets are handled above even though they fail this check.
        if (!(entity instanceof ImpressionBase)) {
            return;
        }

        if (entity instanceof ProductBaseEntity) {
            updateProductPosition((ProductBaseEntity) entity);
            if (entity instanceof ProductVitaminEntity) {
                ProductVitaminEntity vitamin = (ProductVitaminEntity) entity;
                applyVitaminSeasonVendor(vitamin);
                addVitaminLoggingBypass(vitamin);
            }
        } else if (entity instanceof MixedProductGroupEntity && entity.getCommonViewType() == CommonViewType.DOUBLE_GRID) {
            MixedProductGroupEntity group = (MixedProductGroupEntity) entity;
            List<CommonListEntity> items = group.getEntityList();

            // This guards against an empty group, where get(size - 1) would throw.
            if (items.size() >= 1) {
                CommonListEntity lastItem = items.get(items.size() - 1);
                if (lastItem instanceof ProductBaseEntity) {
                    updateProductPosition((ProductBaseEntity) lastItem);
                }
            }

            for (CommonListEntity item : items) {
                if (item instanceof ProductVitaminEntity) {
                    ProductVitaminEntity vitamin = (ProductVitaminEntity) item;
                    applyVitaminSeasonVendor(vitamin);
                    addVitaminLoggingBypass(vitamin);
                }
            }
        }
    }

    // /////////////////////////////////////////////////////////////////
    // protected, private 메서드
    // /////////////////////////////////////////////////////////////////
    protected abstract void onFlushed();

    /**
     * The type can arrive as UNCONDITIONALLY when an ONLY_RANKING_IMPRESSION flush found a fully
     * seen log.
     */
    protected abstract void onRankingFlushed(FlushType type);

    /**
     * Generators run in the order they were added, on every flush that has something to send.
     */
    protected void addFieldGenerator(ImpressionFieldGenerator fieldGenerator) {
        fieldGenerators.add(fieldGenerator);
    }

    protected void ensureWidgetImpressionLog(CommonListEntity entity, boolean isFlag6) {
        if (widgetImpressionLog == null && isFlag6) {
            widgetImpressionLog = new ImpressionLogVO();
        }
    }

    private void initProductImpressionLog(DisplayItemData displayItem) {
        Map<String, String> mapField = displayItem.getMapField();
        if (this.productImpressionLog == null && CollectionUtil.isMapNotEmpty(mapField)) {
            this.productImpressionLog = new ImpressionLogVO();
        }
    }

    /**
     * The display item's logging VO must be non-null. The whole VO is kept when its bypass field
     * is set.
     */
    private void addVitaminLoggingBypass(ProductVitaminEntity vitamin) {
        DisplayItemData displayItem = new DisplayItemData(vitamin.getDisplayItem());
        LoggingVO loggingVO = displayItem.getLogging();
        if (loggingVO.getLoggingBypass() != null) {
            this.loggingBypassLogs.add(loggingVO);
        }
    }

    private void addWidgetLoggingBypass(UWidgetEntity widgetEntity) {
        DisplayItemData displayItem = new DisplayItemData(UWidgetEntityForProductUnitExtension.getDisplayItem(widgetEntity.getWidget()));
        LoggingVO loggingVO = displayItem.getLogging();
        if (loggingVO.getLoggingBypass() != null) {
            this.loggingBypassLogs.add(loggingVO);
        }
    }

    /**
     * A candidate is a log that is unsent and has a seen position of 0 or more. For
     * CHECK_INTERVAL, the position must also equal max exactly, so a log tracked past its max is
     * left out of interval flushes.
     */
    private List<ImpressionLogVO> collectFlushableLogs(FlushType type) {
        List<ImpressionLogVO> logs = new ArrayList<>();
        for (ImpressionLogVO impressionLogVO : impressionLogsBySearchId.values()) {
            if (!impressionLogVO.isSent() && impressionLogVO.getLastSawPosition() >= 0) {
                if (type == FlushType.CHECK_INTERVAL) {
                    if (impressionLogVO.getLastSawPosition() == impressionLogVO.getMax()) {
                        logs.add(impressionLogVO);
                    }
                    continue;
                }
                logs.add(impressionLogVO);
            }
        }
        return logs;
    }

    /**
     * Lego products prefer their search rank and fall back to the impression rank when the search
     * rank is null. All other products use the impression rank.
     */
    private static Integer getSearchOrImpressionRank(final ProductBaseEntity productBaseEntity) {
        Integer result = null;
        if (productBaseEntity instanceof LegoProductEntity) {
            result = ((LegoProductEntity) productBaseEntity).getSearchRank();
        }
        return result != null ? result : productBaseEntity.getImpressionRank();
    }

    private static Integer getFallbackRank(final ProductBaseEntity productBaseEntity) {
        return productBaseEntity.getImpressionRank();
    }

    /**
     * Later calls for an id that is already registered keep the existing log and its max.
     */
    private void registerSearchId(String searchId, int impressionRank) {
        if (!this.impressionLogsBySearchId.containsKey(searchId)) {
            this.impressionLogsBySearchId.put(searchId, new ImpressionLogVO(searchId, impressionRank));
        }
    }

    /**
     * If a log's position has reached its max, ONLY_RANKING_IMPRESSION turns into UNCONDITIONALLY
     * for the rest of the loop and for the hook. ELSE_RANKING_IMPRESSION instead drops the whole
     * flush, including logs already selected.
     */
    private void flushRanking(List<ImpressionLogVO> logs, FlushType type) {
        if (CollectionUtil.isEmpty(logs)) {
            return;
        }

        List<ImpressionLogVO> filtered = new ArrayList<>();
        for (int i = 0; i < logs.size(); i++) {
            ImpressionLogVO logVO = logs.get(i);
            if (logVO.getLastSawPosition() >= logVO.getMax()) {
                if (type == FlushType.ONLY_RANKING_IMPRESSION) {
                    type = FlushType.UNCONDITIONALLY;
                } else if (type == FlushType.ELSE_RANKING_IMPRESSION) {
                    return;
                }
            }

            Integer lastRank = lastRankBySearchId.get(logVO.getSearchId());
            // A log is kept when its id has no recorded rank, when its position grew past the
            // recorded one, or when it is the last candidate. For example, if 4 was recorded and
            // the position is still 4, the log is skipped unless it comes last.
            if (lastRank == null || lastRank < logVO.getLastSawPosition() || i == logs.size() - 1) {
                filtered.add(logVO);
                lastRankBySearchId.put(logVO.getSearchId(), logVO.getLastSawPosition());
            }
        }

        if (CollectionUtil.isEmpty(filtered)) {
            return;
        }

        for (ImpressionFieldGenerator generator : fieldGenerators) {
            generator.extractFrom(filtered);
        }

        onRankingFlushed(type);
    }

    /**
     * No generator or hook runs when the list is empty or the filter keeps nothing.
     */
    private void flushList(List<ImpressionLogVO> logs, FlushType type) {
        if (CollectionUtil.isEmpty(logs)) {
            return;
        }

        List<ImpressionLogVO> filtered = new ArrayList<>();
        for (int i = 0; i < logs.size(); i++) {
            ImpressionLogVO logVO = logs.get(i);
            if (type == FlushType.ONLY_MARK_FULLY_SAW) {
                if (logVO.getLastSawPosition() >= logVO.getMax()) {
                    filtered.add(logVO);
                }
                continue;
            }
            filtered.add(logVO);
        }

        if (CollectionUtil.isEmpty(filtered)) {
            return;
        }

        for (ImpressionFieldGenerator generator : fieldGenerators) {
            generator.extractFrom(filtered);
        }

        // Logs are marked as sent only after the generators have read them. From then on,
        // collectFlushableLogs leaves them out until reset clears the map.
        for (int i = 0; i < filtered.size(); i++) {
            filtered.get(i).setSent(true);
        }

        onFlushed();
    }

    /**
     * A hidden item adds its model name to the new-season vendor ids of its search id's log, but
     * only if that id was registered.
     */
    private void applyVitaminSeasonVendor(ProductVitaminEntity vitamin) {
        String searchId = vitamin.getSearchId();
        DisplayItemData displayItem = new DisplayItemData(vitamin.getDisplayItem());
        ImpressionLogVO log = impressionLogsBySearchId.get(searchId);

        if (displayItem.isHidden() && log != null) {
            log.addNewSeasonVendorId(displayItem.getModelName());
        }
    }

    private void applyWidgetSeasonVendor(UWidgetEntity widgetEntity) {
        String searchId = UWidgetEntityForProductUnitExtension.getSearchId(widgetEntity.getWidget());
        DisplayItemData displayItem = new DisplayItemData(UWidgetEntityForProductUnitExtension.getDisplayItem(widgetEntity.getWidget()));
        ImpressionLogVO log = impressionLogsBySearchId.get(searchId);

        if (displayItem.isHidden() && log != null) {
            log.addNewSeasonVendorId(displayItem.getModelName());
        }
    }

    /**
     * The chosen rank must be non-null, because the cast unboxes it to int.
     */
    private void updateProductPosition(ProductBaseEntity product) {
        final String searchId = product.getSearchId();
        // 기능 플래그에 따라 검색 순위 또는 노출 순위를 사용
        final int position = (Integer) FeatureControl.runFeature(
                CommonFeatureControl.PASS_SEARCH_RANK_TO_KEY_LOGS.getFeatureId(),
                () -> getSearchOrImpressionRank(product),
                () -> getFallbackRank(product));

        ImpressionLogVO log = impressionLogsBySearchId.get(searchId);
        // Positions for search ids that were never registered are dropped.
        if (log != null) {
            log.setLastSawPosition(position);
        }
    }

    /**
     * A widget prefers its search rank and falls back to its impression rank when the search rank
     * is null, whatever the feature flag says.
     */
    private void updateWidgetPosition(UWidgetEntity widgetEntity) {
        String searchId = UWidgetEntityForProductUnitExtension.getSearchId(widgetEntity.getWidget());
        Integer position = UWidgetEntityForProductUnitExtension.getSearchRank(widgetEntity.getWidget());
        if (position == null) {
            position = UWidgetEntityForProductUnitExtension.getImpressionRank(widgetEntity.getWidget());
        }

        ImpressionLogVO log = impressionLogsBySearchId.get(searchId);
        if (log != null) {
            log.setLastSawPosition(position);
        }
    }
}
