/*
 * Gathers ad tracking entries from a mixed list of screen entities and fires their impression or
 * click requests through the shared external-URL requester. collectAdzerkLogs walks the list in
 * order, picks a branch by each entity's runtime type, recurses into mixed product groups and lego
 * widget trees, and returns one flat list. reportAdzerkLogs feeds that list to sendImpressionLogs.
 * The sent flag on each entry is the state carried across calls, and it stops an impression from
 * being requested twice for the same entry object.
 */
package com.telvilia.mobile.common.logger.facade;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetLoggingVO;
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.AdLogList;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityForProductUnitExtension;
import com.telvilia.mobile.common.dto.uwidget.UWidgetVOExtensionKt;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkProductVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity;
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class AdzerkTrackingLogFacade {

    // 위젯 로깅 정보에서 adzerk 로그를 추출
    private static void collectWidgetAdzerkLog(final UWidgetVO widget, final List<LoggingItemVO> adzerkLogs) {
        // Widgets without logging data contribute nothing.
        final UWidgetLoggingVO widgetLogging = widget.getWidgetLogging();

        if (widgetLogging == null) {
            return;
        }

        // The converted value may be null, so both it and its ad entry are checked before adding.
        final LoggingVO loggingVO = ComponentLogFacade.asLoggingVO(widgetLogging.getLogging());

        if (loggingVO != null && loggingVO.getAdzerkLog() != null) {
            adzerkLogs.add(loggingVO.getAdzerkLog());
        }
    }

    private static void collectWidgetExtensionLogs(final UWidgetVO widget, final List<LoggingItemVO> logs) {
        // A null or empty result adds nothing.
        final List<LoggingItemVO> adzerkLogs = UWidgetVOExtensionKt.getAdzerkLogs(widget);
        if (adzerkLogs != null && !adzerkLogs.isEmpty()) {
            logs.addAll(adzerkLogs);
        }
    }

    /**
     * lego widget 및 하위 widget의 adzerk 로그를 재귀적으로 수집
     */
    private static void collectLegoWidgetLogs(final LegoWidgetEntity entity, ArrayList<LoggingItemVO> adLogs) {
        // The node's own entry is added before its children's entries, giving a depth-first
        // pre-order; for example, parent P with children A (which has child A1) and B yields P, A,
        // A1, B.
        if (entity.getLoggingVO() != null && entity.getLoggingVO().getAdzerkLog() != null) {
            adLogs.add(entity.getLoggingVO().getAdzerkLog());
        }
        List<LegoWidgetEntity> children = entity.getChildren();
        if (children != null) {
            for (int i = 0, size = children.size(); i < size; i += 1) {
                LegoWidgetEntity child = children.get(i);
                if (child != null) {
                    collectLegoWidgetLogs(child, adLogs);
                }
            }
        }
    }

    public static void sendClickLog(final LoggingItemVO adLog) {
        // No request is made for a null entry; clicks are not guarded by the sent flag, so each
        // call sends a new request.
        if (adLog == null) {
            return;
        }

        ExternalUrlLogRequester.getInstance().sendLogByExternalUrl(adLog.getClickLogUri(), ExternalUrlLogRequester.LogType.CLICK);
    }

    /**
     * 아임프레션 로그 서버로 전송...
     */
    public static void sendImpressionLog(final LoggingItemVO adLog) {
        // The flag makes this idempotent per entry object: a second call for the same entry
        // returns here.
        if (adLog == null || adLog.isLogSent()) {
            return;
        }

        ExternalUrlLogRequester.getInstance().sendLogByExternalUrl(adLog.getImpressionLogUri(), ExternalUrlLogRequester.LogType.IMPRESSION);
        // The flag is set only after sendLogByExternalUrl returns; later calls for this entry then
        // skip it.
        adLog.setLogSent(true);
    }

    public static void sendImpressionLogs(final List<LoggingItemVO> adLogs) {
        if (CollectionUtil.isEmpty(adLogs)) {
            return;
        }

        // Entries are sent in list order, and sendImpressionLog skips null entries.
        for (LoggingItemVO adLog : adLogs) {
            sendImpressionLog(adLog);
        }
    }

    public static List<LoggingItemVO> collectAdzerkLogs(final List<CommonListEntity> itemList) {
        if (CollectionUtil.isEmpty(itemList)) {
            // A null or empty input yields a new empty list, never null, so callers and the
            // recursive group case can call addAll directly.
            return new ArrayList<>();
        }

        final ArrayList<LoggingItemVO> adzerkLogs = new ArrayList<>();
        for (CommonListEntity entity : itemList) {
            // The branches are exclusive and tested in this order, so an entity matching several
            // types is handled by the first match; an entity of none of these types adds nothing.
            if (entity instanceof UWidgetEntity) {
                final UWidgetEntity uWidgetEntity = (UWidgetEntity) entity;

                final UWidgetVO data = uWidgetEntity.getWidget();
                if (data == null) {
                    continue;
                }

                // Product-unit widgets take their entry from product-unit logging only; other
                // widgets are read only when shouldSendAdzerkImpressionLogging allows it, and
                // otherwise add nothing.
                if (UWidgetEntityForProductUnitExtension.isProductUnitWidget(data)) {
                    final LoggingVO logging = UWidgetEntityForProductUnitExtension.getProductUnitLogging(data);
                    if (logging != null && logging.getAdzerkLog() != null) {
                        adzerkLogs.add(logging.getAdzerkLog());
                    }
                } else if (UWidgetEntityForProductUnitExtension.shouldSendAdzerkImpressionLogging(data)) {
                    collectWidgetAdzerkLog(data, adzerkLogs);

                    // Both sources are appended for the same widget: widget logging first, then
                    // the extension entries.
                    collectWidgetExtensionLogs(data, adzerkLogs);
                }
            } else if (entity instanceof BannerEntity) {
                final BannerEntity bannerEntity = (BannerEntity) entity;

                final LoggingVO loggingVO = bannerEntity.getLoggingVO();
                if (loggingVO != null && loggingVO.getAdzerkLog() != null) {
                    adzerkLogs.add(loggingVO.getAdzerkLog());
                }
            } else if (entity instanceof ProductBaseEntity) {

                LoggingItemVO adLog = null;

                // Lego products try the root logging first; other products go straight to the
                // generic extraction below.
                if (entity instanceof LegoProductEntity) {
                    final LegoProductEntity legoProductEntity = (LegoProductEntity) entity;
                    adLog = legoProductEntity.getRootLogging().getAdLog();
                }

                // 만약 추출에 실패한 경우는 일반 상품으로 간주하고 로깅 정보 다시 추출
                if (adLog == null) {
                    // Wrapping the entity in DisplayItemData gives the generic product logging;
                    // its ad entry may still be null and is then dropped.
                    final DisplayItemData data = new DisplayItemData((ProductBaseEntity) entity);
                    adLog = data.getLogging().getAdLog();
                }

                if (adLog != null) {
                    adzerkLogs.add(adLog);
                }
            } else if (entity instanceof LinkEntity) {
                final LinkEntity linkEntity = (LinkEntity) entity;

                if (linkEntity.getLoggingVO() != null && linkEntity.getLoggingVO().getAdzerkLog() != null) {
                    adzerkLogs.add(linkEntity.getLoggingVO().getAdzerkLog());
                }
            } else if (entity instanceof LinkGroupEntity) {
                final LinkGroupEntity linkGroupEntity = (LinkGroupEntity) entity;

                // The helper returns null for a null or empty link list, which is why the result
                // is checked before addAll.
                final List<LoggingItemVO> linkAdzerkLogs = collectLinkAdzerkLogs(linkGroupEntity.getLinks());
                if (CollectionUtil.isNotEmpty(linkAdzerkLogs)) {
                    adzerkLogs.addAll(linkAdzerkLogs);
                }
            } else if (entity instanceof MixedProductGroupEntity) {
                final MixedProductGroupEntity mixedProductGroupEntity = (MixedProductGroupEntity) entity;

                // Recursion flattens the group's products into this list in their order, and the
                // recursive call never returns null.
                adzerkLogs.addAll(collectAdzerkLogs(mixedProductGroupEntity.getProductEntities()));
            } else if (entity instanceof LinkProductGroupEntity) {
                final LinkProductGroupEntity linkProductGroupEntity = (LinkProductGroupEntity) entity;

                // This helper follows the same null-for-empty contract as collectLinkAdzerkLogs.
                final List<LoggingItemVO> linkProductAdzerkLogs = collectLinkProductAdzerkLogs(linkProductGroupEntity.getLinkProducts());
                if (CollectionUtil.isNotEmpty(linkProductAdzerkLogs)) {
                    adzerkLogs.addAll(linkProductAdzerkLogs);
                }
            } else if (entity instanceof LegoWidgetEntity) {
                // The shared list is passed down so that the whole tree's entries are appended in
                // place.
                collectLegoWidgetLogs((LegoWidgetEntity) entity, adzerkLogs);
            } else if(entity instanceof AdLogList) {
                // Every element of the entity's ad log list is appended as given.
                adzerkLogs.addAll(((AdLogList) entity).getAdLogList());
            }
        }

        return adzerkLogs;
    }

    /**
     * Returns null, not an empty list, when links is null or empty; otherwise it returns a list,
     * which may be empty if no link has an ad entry.
     */
    private static List<LoggingItemVO> collectLinkAdzerkLogs(final List<LinkVO> links) {
        if (CollectionUtil.isEmpty(links)) {
            return null;
        }

        final List<LoggingItemVO> adzerkLogs = new ArrayList<>();

        for (LinkVO link : links) {
            if (link.getLoggingVO() != null && link.getLoggingVO().getAdzerkLog() != null) {
                adzerkLogs.add(link.getLoggingVO().getAdzerkLog());
            }
        }

        return adzerkLogs;
    }

    private static List<LoggingItemVO> collectLinkProductAdzerkLogs(final List<LinkProductVO> linkProducts) {
        if (CollectionUtil.isEmpty(linkProducts)) {
            return null;
        }

        final List<LoggingItemVO> adzerkLogs = new ArrayList<>();

        for (LinkProductVO linkProduct : linkProducts) {
            // The link, its logging and its ad entry must all be present; a link product missing
            // any of them is skipped.
            if (linkProduct.getLink() != null && linkProduct.getLink().getLoggingVO() != null &&
                    linkProduct.getLink().getLoggingVO().getAdzerkLog() != null) {
                adzerkLogs.add(linkProduct.getLink().getLoggingVO().getAdzerkLog());
            }
        }

        return adzerkLogs;
    }

    /**
     * Combines collection and sending in one call; entries whose sent flag is already set are
     * skipped when sending.
     */
    public static void reportAdzerkLogs(final List<CommonListEntity> itemList) {
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }

        sendImpressionLogs(collectAdzerkLogs(itemList));
    }

}
