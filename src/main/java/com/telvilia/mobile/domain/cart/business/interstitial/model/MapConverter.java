/*
 * Wraps a string-keyed map of raw values, such as parsed JSON, and offers typed getters that pass
 * the wrapped map and a fixed default (false, 0d, 0, 0L, null or "") to DisplayItemExtractUtil.
 * Nested link and logging structures are built field by field by private helpers that return null
 * for any value that is not a Map. getObject and getObjectOfType send a sub-map or list through a
 * Gson JSON round trip to bind it to a class or type. The package-private constructor means only
 * this package creates instances.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.PromotionTimerVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MapConverter {

    @NonNull
    private final Map<String, Object> data;
    @NonNull
    private final Gson gson = new Gson();

    MapConverter(@NonNull Map<String, Object> data) {
        this.data = data;
    }

    /**
     * Returns null for any non-Map input. Otherwise path defaults to "" and overridable to false.
     */
    private ContributionVO toContribution(Object o) {
        if (!(o instanceof Map)) {
            return null;
        }
        Map map = (Map) o;

        final ContributionVO contributionVO = new ContributionVO();
        contributionVO.setPath(DisplayItemExtractUtil.N(map, "path", ""));
        contributionVO.setOverridable(DisplayItemExtractUtil.f(map, "overridable", false));

        return contributionVO;
    }

    /**
     * Fills the same four fields as each entry built by toEventModels.
     */
    private EventModel toEventModel(Object o) {
        if (!(o instanceof Map)) {
            return null;
        }
        Map map = (Map) o;
        final EventModel eventModel = new EventModel();
        eventModel.setId(DisplayItemExtractUtil.N(map, "id", ""));
        eventModel.setVersion(DisplayItemExtractUtil.N(map, "version", ""));
        eventModel.setMandatory(DisplayItemExtractUtil.y(map, "mandatory"));
        eventModel.setExtra(DisplayItemExtractUtil.y(map, "extra"));
        return eventModel;
    }

    /**
     * Returns null when CollectionUtil.l is true for the list. Non-Map entries are skipped
     * silently, so an input of [map, "x", map] yields two models.
     */
    private List<EventModel> toEventModels(List list) {
        if (CollectionUtil.l(list)) {
            return null;
        }

        final List<EventModel> eventModels = new ArrayList<>();
        for (Object o : list) {
            if (o instanceof Map) {
                final Map map = (Map) o;
                final EventModel eventModel = new EventModel();
                eventModel.setId(DisplayItemExtractUtil.N(map, "id", ""));
                eventModel.setVersion(DisplayItemExtractUtil.N(map, "version", ""));
                eventModel.setMandatory(DisplayItemExtractUtil.y(map, "mandatory"));
                eventModel.setExtra(DisplayItemExtractUtil.y(map, "extra"));
                eventModels.add(eventModel);
            }
        }
        return eventModels;
    }

    /**
     * clickSchemas and exposureSchema go through toEventModels and toEventModel, so they follow
     * those helpers' null rules.
     */
    private LoggingItemVO toLoggingItem(Object o) {
        if (!(o instanceof Map)) {
            return null;
        }
        Map map = (Map) o;

        LoggingItemVO loggingVO = new LoggingItemVO();
        loggingVO.setClicks(DisplayItemExtractUtil.v(map, "clicks"));
        loggingVO.setClickReferrer(DisplayItemExtractUtil.N(map, "clickReferrer", ""));
        loggingVO.setExposure(DisplayItemExtractUtil.N(map, "exposure", ""));
        loggingVO.setExposure(DisplayItemExtractUtil.N(map, "load", ""));
        loggingVO.setClickSchemas(toEventModels(DisplayItemExtractUtil.v(map, "clickSchemas")));
        loggingVO.setExposureSchema(toEventModel(DisplayItemExtractUtil.D(map, "exposureSchema")));
        loggingVO.setEventId(DisplayItemExtractUtil.N(map, "eventId", ""));
        loggingVO.setClickLogUri(DisplayItemExtractUtil.N(map, "clickLogUri", ""));
        loggingVO.setImpressionLogUri(DisplayItemExtractUtil.N(map, "impressionLogUri", ""));
        loggingVO.setViewImpression(DisplayItemExtractUtil.N(map, "viewImpression", ""));
        return loggingVO;
    }

    @Nullable
    public BadgeVO getBadge(@NonNull String key) {
        return DisplayItemExtractUtil.e(data.get(key));
    }

    @Nullable
    public Boolean getBoolean(@NotNull String key) {
        return DisplayItemExtractUtil.f(data, key, false);
    }

    @Nullable
    public Double getDouble(@Nullable Map map, @NotNull String key) {
        // A null map falls back to the wrapped data, with 0d as the default.
        final Map target = null == map ? data : map;
        return DisplayItemExtractUtil.m(target, key, 0d);
    }

    @Nullable
    public <T> T getObject(String key, Class<T> clazz) {
        // The sub-map is serialised to JSON and parsed into clazz. A missing key gives Gson's
        // "null" text, which parses back to null.
        return gson.fromJson(gson.toJson(getMap(key)), clazz);
    }

    @Nullable
    public <T> T getObjectOfType(String key, Type type) {
        // Same round trip over a list. A Type lets callers bind generic targets such as a list of
        // a given element class.
        return gson.fromJson(gson.toJson(getList(key)), type);
    }

    @Nullable
    public ImageVO getImage(@NotNull String key) {
        return DisplayItemExtractUtil.p(getMap(key));
    }

    @Nullable
    public Integer getInteger(@NotNull String key) {
        return DisplayItemExtractUtil.r(data, key, 0);
    }

    /**
     * A null map means the wrapped data. Each field stays null when its key is absent and uses the
     * "" default only when the key is present. For example, a map holding only "url" gives a null
     * type and title. The method returns null when CollectionUtil.u is false for the map.
     */
    @Nullable
    public LinkUrlVO toLinkUrl(@Nullable Map map) {
        if (null == map) map = data;
        if (CollectionUtil.u(map)) {
            final String type = map.containsKey("type") ? DisplayItemExtractUtil.N(map, "type", "") : null;
            final String url = map.containsKey("url") ? DisplayItemExtractUtil.N(map, "url", "") : null;
            final String title = map.containsKey("title") ? DisplayItemExtractUtil.N(map, "title", "") : null;
            final List attributedTitle =
                    map.containsKey("attributedTitle") ? DisplayItemExtractUtil.Q(map.get("attributedTitle")) : null;
            final StyleVO style =
                    map.containsKey("style") ? DisplayItemExtractUtil.O(DisplayItemExtractUtil.D(map, "style")) : null;
            final LoggingVO loggingVO =
                    map.containsKey("logging") ? DisplayItemExtractUtil.w(DisplayItemExtractUtil.y(map, "logging")) : null;

            final LinkUrlVO result = new LinkUrlVO();
            result.setLinkType(type);
            result.setUrl(url);
            result.setTitle(title);
            result.setAttributedTitle(attributedTitle);
            result.setStyle(style);
            result.setLogging(loggingVO);
            return result;
        }
        return null;
    }

    @Nullable
    public List getList(@NotNull String key) {
        return DisplayItemExtractUtil.v(data, key);
    }

    /**
     * Each of the four logging items and the contribution becomes null when its entry is not a
     * map. The two string fields default to "".
     */
    @NonNull
    public LoggingVO getLogging(String key) {
        final LoggingVO loggingVO = new LoggingVO();

        final Map map = getMap(key);

        loggingVO.setBypass(toLoggingItem(map.get("bypass")));
        loggingVO.setAddition(toLoggingItem(map.get("addition")));
        loggingVO.setContribution(toContribution(map.get("contribution")));
        loggingVO.setAdzerkLog(toLoggingItem(map.get("adzerkLog")));
        loggingVO.setAdLog(toLoggingItem(map.get("adLog")));
        loggingVO.setDeliveryValueType(DisplayItemExtractUtil.N(map, "deliveryValueType", ""));
        loggingVO.setSourceType(DisplayItemExtractUtil.N(map, "sourceType", ""));

        return loggingVO;
    }

    @Nullable
    public Long getLong(@NotNull String key) {
        return DisplayItemExtractUtil.x(data, key, 0L);
    }

    @Nullable
    public Map getMap(@NotNull String key) {
        return DisplayItemExtractUtil.y(data, key);
    }

    @Nullable
    public PromotionTimerVO getPromotionTimer(@NotNull String key) {
        return DisplayItemExtractUtil.F(getMap(key));
    }

    @Nullable
    public String getString(@NotNull String key) {
        // Defaults to null, unlike getStringOrEmpty, which defaults to "" and reads the given map
        // instead of the wrapped data.
        return DisplayItemExtractUtil.N(data, key, null);
    }

    @Nullable
    public String getStringOrEmpty(@Nullable Map<Object, ?> map, @NotNull String key) {
        return DisplayItemExtractUtil.N(map, key, "");
    }

    @Nullable
    public StyleVO getStyle(@NotNull String key) {
        return DisplayItemExtractUtil.O(data.get(key));
    }

    /**
     * Entries that DisplayItemExtractUtil.P turns into null are dropped, so the returned list is
     * always a new list and holds no nulls.
     */
    @NonNull
    public List<TextAttributeVO> getTextAttributes(String key) {

        final List styledAttributes = DisplayItemExtractUtil.v(data, key);
        final List<TextAttributeVO> textAttributes = new ArrayList<>();

        for (Object styledAttribute : styledAttributes) {
            final TextAttributeVO textAttributeVO = DisplayItemExtractUtil.P(styledAttribute);
            if (null == textAttributeVO) continue;
            textAttributes.add(textAttributeVO);
        }

        return textAttributes;
    }
}
