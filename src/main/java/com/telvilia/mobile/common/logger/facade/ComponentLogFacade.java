/*
 * Sends click, exposure, load, feature-flag and A/B tracking logs taken from the bypass item of a
 * LoggingVO, sending each event schema through a new FluentLogger event builder. Raw maps are
 * first parsed into a LoggingVO by toLoggingVO, and the ForObject methods choose between the Map
 * path and the LoggingVO path by runtime type. Exposure sending is guarded by the VO's logSent
 * flag, which is set after sending and cleared by markLogUnsent or by ExposureHandler, so an item
 * can be logged again. After click or exposure schemas are sent, feature-flag tracking is sent
 * first and A/B tracking second.
 */
package com.telvilia.mobile.common.logger.facade;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.ABTrackingVO;
import com.telvilia.mobile.common.dto.logging.ComponentTracking;
import com.telvilia.mobile.common.dto.logging.FFTrackingVO;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityExtension;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.internal.schema.PlpRealTimePopularShopClick;
import com.telvilia.mobile.common.logger.internal.schema.PlpRealTimePopularShopImpression;
import com.telvilia.mobile.common.logger.util.LoggingExtensionKt;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ComponentHolder;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient;
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle;
import com.telvilia.mobile.platform.member.schema.core.AbTestExposureLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComponentLogFacade {

    /**
     * Lazy handle on the referrer store, read only by logPopularShopClick; it is public so tests
     * can reach it.
     */
    @VisibleForTesting
    public static final ModuleLazy<ReferrerStore> LAZY_REFERRER_STORE = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    /**
     * Returns true only when the bypass holds at least one click schema; a null VO or a null
     * bypass gives false.
     */
    public static boolean hasClickSchemas(@Nullable LoggingVO loggingVO) {
        if (loggingVO == null || loggingVO.getLoggingBypass() == null) {
            return false;
        }
        return CollectionUtil.isNotEmpty(loggingVO.getLoggingBypass().getClickSchemas());
    }

    /**
     * Clears the sent flag so the next sendExposureLogs call sends again; a map gets the "logSent"
     * key set to false, and any other type, including null, is ignored.
     */
    public static void markLogUnsent(@Nullable Object object) {
        if (object instanceof Map) {
            ((Map<String, Object>) object).put("logSent", false);
        } else if (object instanceof LoggingVO) {
            ((LoggingVO) object).setLogSent(false);
        }
    }

    // 이벤트 모델 로깅
    private static void logEventModel(@Nullable EventModel exposureSchema, boolean alwaysSentLiveLog) {

        if (exposureSchema == null) {
            return;
        }

        // In always-sent mode, only schemas that isAlwaysSentLog accepts go out and the rest are
        // skipped; when the flag is false, every non-null schema is sent.
        if (alwaysSentLiveLog && !LoggingExtensionKt.isAlwaysSentLog(exposureSchema)) {
            return;
        }

        final FluentLogger.EventBuilder eventBuilder = FluentLogger.createEventBuilder();
        eventBuilder.logEvent(exposureSchema).send();
    }

    private static void logEventModels(@Nullable List<EventModel> exposureSchemas, boolean alwaysSentLiveLog) {

        if (CollectionUtil.isEmpty(exposureSchemas)) {
            return;
        }

        // Null entries are dropped inside logEventModel, so the list may contain nulls.
        for (EventModel exposureSchema : exposureSchemas) {
            logEventModel(exposureSchema, alwaysSentLiveLog);
        }
    }

    /**
     * A/B 테스트 트래킹 키를 모아 전송
     *
     * @param loggingVO A/B 트래킹 정보를 가진 로깅 데이터
     * @return A/B 트래킹 전송에 성공하면 true
     */
    public static boolean sendAbTrackings(@Nullable LoggingVO loggingVO) {

        if (loggingVO == null || loggingVO.getLoggingBypass() == null) {
            return false;
        }

        final List<ABTrackingVO> abTrackingVOList = loggingVO.getLoggingBypass().getAbTrackings();

        if (CollectionUtil.isEmpty(abTrackingVOList)) {
            return false;
        }

        // Null trackings and empty keys are skipped, and duplicate keys are kept in the list.
        final List<String> abTestKeyList = new ArrayList<>();
        for (ABTrackingVO trackingVO : abTrackingVOList) {
            if (trackingVO != null && !StringUtil.isEmpty(trackingVO.getKey())) {
                abTestKeyList.add(trackingVO.getKey());
            }
        }

        // Live 로그 전송이면, 로그 기록 후 끝냄
        if (loggingVO.isAlwaysSentLiveLog()) {
            // Live logs go key by key through trackAbKeys; otherwise the whole list, which may be
            // empty, goes to trackBypassABData, and its result is returned.
            return trackAbKeys(abTestKeyList);
        }

        final boolean trackingSuccess = ComponentHolder.INSTANCE.getAbTestInteractor().trackBypassABData(abTestKeyList);

        return trackingSuccess;
    }

    public static boolean sendAbTrackingsForObject(@Nullable Object object) {

        if (object instanceof Map) {
            return sendAbTrackingsFromMap((Map<String, Object>) object);
        } else if (object instanceof LoggingVO) {
            return sendAbTrackings((LoggingVO) object);
        }

        return false;
    }

    public static boolean sendAbTrackingsFromMap(@Nullable Map<String, Object> logData) {

        if (logData == null) {
            return false;
        }

        final LoggingVO loggingVO = toLoggingVO(logData);

        return sendAbTrackings(loggingVO);
    }

    /**
     * Only keys that parse as non-negative integers are tracked. For ["12", "abc", "-3"], only 12
     * is sent and the result is true.
     */
    private static boolean trackAbKeys(List<String> abTestKeyList) {

        boolean trackingSuccess = false;

        for (String key : abTestKeyList) {

            int keyInt;

            try {
                keyInt = Integer.parseInt(key);
            } catch (NumberFormatException e) {
                continue;
            }

            if (keyInt < 0) {
                continue;
            }

            ComponentHolder.INSTANCE.getAbTestInteractor().trackABData(keyInt);

            // The result is true as soon as any one key has been tracked, and false if none was.
            trackingSuccess = true;
        }

        return trackingSuccess;
    }

    /**
     * 일반적인 클릭 로그 전송
     *
     * @param loggingVO 클릭 로깅 데이터
     * @return 클릭 로그 전송에 성공하면 true
     */
    public static boolean sendClickLogs(@Nullable LoggingVO loggingVO) {

        if (loggingVO == null || loggingVO.getLoggingBypass() == null) {
            return false;
        }

        final List<EventModel> clickSchemas = loggingVO.getLoggingBypass().getClickSchemas();

        if (CollectionUtil.isNotEmpty(clickSchemas)) {
            // The referrer is read once before the loop. It is then written into each schema's own
            // extra map under "currentView", which changes the schema object itself.
            String currentView = ModuleManager.requireModule(CommonModule.REFERRER_STORE).getTrackingReferrer();

            FluentLogger.EventBuilder builder;
            for (EventModel clickSchema : clickSchemas) {
                if (clickSchema == null) {
                    continue;
                }

                clickSchema.getExtra().put("currentView", currentView);

                builder = FluentLogger.createEventBuilder();
                builder.logEvent(clickSchema).send();
            }
        } else {
            // With no click schemas, the method returns false and sends no feature-flag or A/B
            // tracking.
            return false;
        }

        /*
         * 피처 플래그 로깅
         * */
        sendFeatureFlagTrackings(loggingVO);
        // The A/B result is ignored; once click schemas existed, the method returns true.
        sendAbTrackings(loggingVO);

        return true;
    }

    public static boolean sendClickLogsForObject(@Nullable Object object) {

        if (object instanceof Map) {
            return sendClickLogsFromMap((Map<String, Object>) object);
        } else if (object instanceof LoggingVO) {
            return sendClickLogs((LoggingVO) object);
        }

        return false;
    }

    public static boolean sendClickLogsFromMap(@Nullable Map<String, Object> logData) {

        if (logData == null) {
            return false;
        }

        final LoggingVO loggingVO = toLoggingVO(logData);

        return sendClickLogs(loggingVO);
    }

    /**
     * A/B 테스트 데이터를 포함하는 노출 로깅<br/>
     * 스키마 노출은 기본 노출은 이전에 사용이 되었을때는 로깅을 하지 않는다.<br/>
     *
     * @param loggingVO 스키마 노출 후보 데이터
     * @return 스키마 로깅이 이 메소드에서 성공시 true
     */
    public static boolean sendExposureLogs(@Nullable LoggingVO loggingVO) {
        // Delegates with force false, so a VO already marked as sent is skipped.
        return sendExposureLogs(loggingVO, false);
    }

    /**
     * @param force 이미 사용된 데이터라도 강제로 다시 로깅
     */
    public static boolean sendExposureLogs(@Nullable LoggingVO loggingVO, boolean force) {
        if (loggingVO == null || loggingVO.getLoggingBypass() == null) {
            return false;
        }

        // 이미 사용 됬는지 체크
        if (loggingVO.isLogSent() && !force) {
            // An already-sent VO sends nothing unless forced, and the method returns false.
            return false;
        }

        FluentLogger.EventBuilder builder;

        final EventModel exposureSchema = loggingVO.getLoggingBypass().getExposureSchema();
        if (exposureSchema != null) {
            builder = FluentLogger.createEventBuilder();
            builder.logEvent(exposureSchema).send();
        }

        // exposureSchemas를 한 번에 처리
        final List<EventModel> exposureSchemas = loggingVO.getLoggingBypass().getExposureSchemas();

        if (CollectionUtil.isNotEmpty(exposureSchemas)) {
            for (EventModel exposureSchema1 : exposureSchemas) {
                if (exposureSchema1 == null) {
                    continue;
                }

                builder = FluentLogger.createEventBuilder();
                builder.logEvent(exposureSchema1).send();
            }
        }

        // The flag is set and true is returned even when the bypass held no exposure schema at
        // all.
        loggingVO.setLogSent(true);

        // Feature-flag and A/B tracking are sent only when at least one exposure schema was
        // present.
        if (exposureSchema != null || CollectionUtil.isNotEmpty(exposureSchemas)) {
            /*
             * 피처 플래그 로깅
             * */

            sendFeatureFlagTrackings(loggingVO);
            /*
             * A/B 테스트 로깅
             * */
            sendAbTrackings(loggingVO);
        }

        return true;
    }

    public static boolean sendExposureLogsForObject(@Nullable Object object) {

        if (object instanceof Map) {
            return sendExposureLogsFromMap((Map<String, Object>) object);
        } else if (object instanceof LoggingVO) {
            return sendExposureLogs((LoggingVO) object);
        }

        return false;
    }

    public static boolean sendExposureLogsFromMap(@Nullable Map<String, Object> logData) {

        if (logData == null) {
            return false;
        }

        final LoggingVO loggingVO = toLoggingVO(logData);

        final boolean success = sendExposureLogs(loggingVO);
        if (success) {
            // Success is recorded in the map itself under the same "logSent" key that
            // markLogUnsent clears.
            logData.put("logSent", true);
        }

        return success;
    }

    /**
     * 노출 로그 전송. 이미 전송된 데이터면 항상 전송 대상인 로그만 다시 전송
     *
     * @param loggingVo 노출 로깅 데이터
     */
    public static void reportExposureIfSent(LoggingVO loggingVo) {
        if (loggingVo == null || loggingVo.getLoggingBypass() == null) {
            return;
        }

        // Resending is limited to always-sent schemas only when the VO is already sent and has an
        // always-sent bypass log. If it is not yet sent, or is sent without such a log, every
        // schema goes out. logSent is never changed here.
        boolean alwaysSent = loggingVo.isLogSent() && loggingVo.hasAlwaysSentBypassLog();
        LoggingItemVO loggingItemVO = loggingVo.getLoggingBypass();
        logEventModel(loggingItemVO.getExposureSchema(), alwaysSent);
        logEventModels(loggingItemVO.getExposureSchemas(), alwaysSent);
    }

    /**
     * Sends both exposure shapes without checking or setting logSent, and sends no feature-flag or
     * A/B tracking.
     */
    public static void logExposureSchemas(@Nullable LoggingVO loggingVO) {

        if (loggingVO == null || loggingVO.getLoggingBypass() == null) {
            return;
        }

        /*
         * 노출 로깅 처리
         * */
        final EventModel exposureSchema = loggingVO.getLoggingBypass().getExposureSchema();

        FluentLogger.EventBuilder builder;

        if (exposureSchema != null) {
            builder = FluentLogger.createEventBuilder();
            builder.logEvent(exposureSchema).send();
        }

        final List<EventModel> exposureSchemas = loggingVO.getLoggingBypass().getExposureSchemas();

        if (exposureSchemas != null) {
            for (EventModel exposureSchema1 : exposureSchemas) {
                if (exposureSchema1 == null) {
                    continue;
                }

                builder = FluentLogger.createEventBuilder();
                builder.logEvent(exposureSchema1).send();
            }
        }
    }

    public static void sendFeatureFlagTrackings(@Nullable LoggingVO loggingVO) {
        // A null VO yields false here, and the overload below then returns early anyway.
        boolean alwaysSentLiveLog = loggingVO != null && loggingVO.isAlwaysSentLiveLog();
        sendFeatureFlagTrackings(loggingVO, alwaysSentLiveLog);
    }

    public static void sendFeatureFlagTrackings(@Nullable LoggingVO loggingVO, boolean alwaysSentLiveLog) {

        if (loggingVO == null || loggingVO.getLoggingBypass() == null) {
            return;
        }

        final List<FFTrackingVO> ffTrackingVOList = loggingVO.getLoggingBypass().getFFTrackings();

        if (CollectionUtil.isEmpty(ffTrackingVOList)) {
            return;
        }

        for (FFTrackingVO trackingVO : ffTrackingVOList) {
            if (trackingVO != null && !StringUtil.isEmpty(trackingVO.getKey())) {
                // A client is obtained for each key, and each key is logged with the
                // NON_APPLICATION lifecycle and the given live flag.
                final FeatureFlagClient featureFlagClient = FeatureFlagClient.obtain();
                featureFlagClient.sendTrackingLog(trackingVO.getKey(), FeatureFlagLifecycle.NON_APPLICATION, alwaysSentLiveLog);
            }
        }
    }

    /**
     * A/B 테스트 노출 로깅
     *
     * @param domain     로깅 도메인
     * @param pageName   페이지 명
     * @param abTestKey  A/B 테스트 키
     * @param abTestName A/B 테스트 이름
     */
    public static void logAbTestExposure(final String domain, final String pageName, final String abTestKey, final String abTestName) {

        final AbTestExposureLog.Builder builder = new AbTestExposureLog.Builder(domain, pageName);

        builder.setAbTestKey(abTestKey).setAbTestName(abTestName);

        FluentLogger.createEventBuilder().logEvent(builder.build()).send();
    }

    /**
     * Each Integer key's option is looked up from the A/B manager. abTestKeys is iterated
     * directly, so it must not be null.
     */
    public static void logAbTestExposures(final String domain, final String pageName, final Set<Integer> abTestKeys) {
        for (final Integer abTestKey : abTestKeys) {
            logAbTestExposure(domain, pageName, String.valueOf(abTestKey), ABTestManagerHolder.fetchManager().getOption(abTestKey));
        }
    }

    /**
     * 로드 로그 전송
     *
     * @param loggingVO
     */
    public static void logLoadSchema(@Nullable LoggingVO loggingVO) {

        if (loggingVO == null || loggingVO.getLoggingBypass() == null) {
            return;
        }

        final EventModel loadSchema = loggingVO.getLoggingBypass().getLoadSchema();

        if (loadSchema != null) {
            FluentLogger.createEventBuilder().logEvent(loadSchema).send();
        }
    }

    /**
     * 이벤트 로그 전송
     *
     * @param eventModel
     */
    public static void logEvent(EventModel eventModel) {

        FluentLogger.createEventBuilder().logEvent(eventModel).send();
    }

    @Nullable
    public static LoggingVO toLoggingVO(@Nullable Map<String, Object> map) {
        if (map == null) {
            return null;
        }

        return LoggingExtensionKt.parseLoggingVo(map);
    }

    @Nullable
    public static LoggingVO asLoggingVO(@Nullable Object logObject) {
        if (!(logObject instanceof Map)) {
            return null;
        }

        final Map<String, Object> map = (Map<String, Object>) logObject;

        return LoggingExtensionKt.parseLoggingVo(map);
    }

    /**
     * Nothing is sent when the new schema is disabled. Each known parameter is copied only when
     * its key is present, so a missing key leaves the builder's own value in place; currentView
     * comes from the referrer store.
     */
    public static void logPopularShopClick(ComponentTracking component, boolean isNewSchemaEnabled) {
        if (!isNewSchemaEnabled) {
            return;
        }

        final ReferrerStore referrerStore = LAZY_REFERRER_STORE.getModule();

        final PlpRealTimePopularShopClick.Builder builder = PlpRealTimePopularShopClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer());

        final Map<String, String> parameters = component.getParamMap();

        if (CollectionUtil.isMapNotEmpty(parameters)) {
            String key;

            key = "eventAction";
            if (parameters.containsKey(key)) {
                builder.setEventAction(parameters.get(key));
            }

            key = "platform";
            if (parameters.containsKey(key)) {
                builder.setPlatform(parameters.get(key));
            }

            key = "categoryID";
            if (parameters.containsKey(key)) {
                builder.setCategoryId(parameters.get(key));
            }

            key = "productID";
            if (parameters.containsKey(key)) {
                builder.setProductId(parameters.get(key));
            }

            key = "itemID";
            if (parameters.containsKey(key)) {
                builder.setItemId(parameters.get(key));
            }

            key = "brandName";
            if (parameters.containsKey(key)) {
                builder.setBrandName(parameters.get(key));
            }
        }

        FluentLogger.createEventBuilder().logEvent(builder.build()).send();
    }

    private static void logPopularShopImpression(ComponentTracking component, boolean isNewSchemaEnabled) {
        if (!isNewSchemaEnabled) {
            return;
        }

        final PlpRealTimePopularShopImpression.Builder builder = PlpRealTimePopularShopImpression.newBuilder();

        final Map<String, String> parameters = component.getParamMap();

        if (CollectionUtil.isMapNotEmpty(parameters)) {
            String key;

            // The impression schema reads its keys from TrackingKey names, carries only platform
            // and category, and sets no currentView extra.
            key = TrackingKey.PLATFORM.trackingName();
            if (parameters.containsKey(key)) {
                builder.setPlatform(parameters.get(key));
            }

            key = TrackingKey.CATEGORY_ID.trackingName();
            if (parameters.containsKey(key)) {
                builder.setCategoryId(parameters.get(key));
            }
        }

        FluentLogger.createEventBuilder().logEvent(builder.build()).send();
    }

    public static void logPopularShopClicks(List<ComponentTracking> components, boolean enabled) {
        if (CollectionUtil.isEmpty(components)) {
            return;
        }

        for (final ComponentTracking component : components) {
            // Only CLICK components are logged; every other event type is ignored.
            if (ComponentTracking.EventType.CLICK.equals(component.getEventType())) {
                logPopularShopClick(component, enabled);
            }
        }
    }

    public static void logPopularShopExposures(List<ComponentTracking> components, boolean enabled) {
        if (CollectionUtil.isEmpty(components)) {
            return;
        }

        for (final ComponentTracking component : components) {
            // EXPOSURE logs on every call. EXPOSURE_ONE logs once per component, using the
            // isExposure flag set after the first impression. Other types are ignored.
            switch (component.getEventType()) {
                case EXPOSURE:
                    logPopularShopImpression(component, enabled);
                    break;
                case EXPOSURE_ONE:
                    if (!component.isExposure()) {
                        logPopularShopImpression(component, enabled);
                        component.setExposure(true);
                    }
                    break;
            }
        }
    }

    /**
     * A handler is the only way to get an ExposureHandler, since its constructor is private.
     */
    public static ExposureHandler createExposureHandler() {
        return new ExposureHandler();
    }

    /**
     * Records list positions that have been exposed, then later clears logSent on the entities at
     * those positions so their exposures can be logged again.
     */
    public static class ExposureHandler {

        /**
         * Created on first add; holds unique non-negative positions in the order they were added.
         */
        private ArrayList<Integer> exposedPositions;

        private ExposureHandler() {
        }

        public void addExposedPosition(int position) {
            if (position < 0) {
                return;
            }
            if (exposedPositions == null) {
                exposedPositions = new ArrayList<>();
            }

            // Duplicates are ignored, so each position is reset at most once per collection pass.
            if (!CollectionUtil.contains(exposedPositions, position)) {
                exposedPositions.add(position);
            }
        }

        /**
         * 노출된 포지션 중 필터를 통과한 엔티티의 로그 전송 상태를 초기화하고, 초기화된 포지션 목록을 반환
         */
        public List<Integer> collectResetEntities(List<CommonListEntity> entities, ExposureResetFilter filter) {
            if (CollectionUtil.isEmpty(exposedPositions)) {
                return new ArrayList<>();
            }

            final List<Integer> resetPositions = new ArrayList<>();

            // Walks backwards so that remove(i) never shifts entries that have not been visited
            // yet. Because of this, the result comes out reversed: for exposed [2, 5, 9] with all
            // accepted, it returns [9, 5, 2].
            for (int i = exposedPositions.size() - 1; i >= 0; i--) {
                final Integer position = exposedPositions.get(i);

                // A position outside the current entity list is forgotten and is not reported as
                // reset.
                if (!CollectionUtil.hasIndex(entities, position)) {
                    exposedPositions.remove(i);
                    continue;
                }

                final CommonListEntity listEntity = entities.get(position);

                // A position the filter rejects stays recorded for a later call; a null filter
                // accepts every position.
                if (filter != null && !filter.accept(position, listEntity)) {
                    continue;
                }

                final LoggingVO loggingVO = listEntity.getLoggingVO();

                if (loggingVO != null) {
                    loggingVO.setLogSent(false);
                }

                // Child entities of a group also have their flags cleared, and the reset for
                // widget entities is delegated to UWidgetEntityExtension.
                if (listEntity instanceof GroupBase) {
                    final List<CommonListEntity> groupEntityList = ((GroupBase) listEntity).getEntityList();

                    if (CollectionUtil.isNotEmpty(groupEntityList)) {
                        for (ILogging iLogging : groupEntityList) {
                            if (iLogging.getLoggingVO() != null) {
                                iLogging.getLoggingVO().setLogSent(false);
                            }
                        }
                    }
                } else if (listEntity instanceof UWidgetEntity) {
                    UWidgetEntityExtension.resetLogSent((UWidgetEntity) listEntity);
                }

                exposedPositions.remove(i);
                resetPositions.add(position);
            }

            return resetPositions;
        }

        public void resetAllExposures(List<CommonListEntity> entities) {
            if (CollectionUtil.isEmpty(exposedPositions)) {
                return;
            }

            // There is no removal inside this loop, so forward iteration is fine. Out-of-range
            // positions are skipped here but are still dropped by clear() below.
            for (Integer position : exposedPositions) {
                if (!CollectionUtil.hasIndex(entities, position)) {
                    continue;
                }

                final LoggingVO loggingVO = entities.get(position).getLoggingVO();

                if (loggingVO != null) {
                    loggingVO.setLogSent(false);
                }

                if (entities.get(position) instanceof GroupBase) {
                    final List<CommonListEntity> groupEntityList = ((GroupBase) entities.get(position)).getEntityList();

                    if (CollectionUtil.isNotEmpty(groupEntityList)) {
                        for (ILogging iLogging : groupEntityList) {
                            if (iLogging.getLoggingVO() != null) {
                                iLogging.getLoggingVO().setLogSent(false);
                            }
                        }
                    }
                } else if (entities.get(position) instanceof UWidgetEntity) {
                    UWidgetEntityExtension.resetLogSent((UWidgetEntity) entities.get(position));
                }
            }

            exposedPositions.clear();
        }

        @FunctionalInterface
        public interface ExposureResetFilter {

            /**
             * Returns true when the entity at position should have its sent flags cleared;
             * holderEntity may be null.
             */
            boolean accept(int position, @Nullable CommonListEntity holderEntity);
        }
    }
}
