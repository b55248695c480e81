/*
 * Wraps the raw key/value display-item map of a product in a DisplayItemModel and hands it to view
 * code as typed objects. Both constructors route through initModel, which substitutes an empty
 * HashMap for missing data, so displayItemModel is non-null once construction finishes. Most
 * public getters delegate straight to the model. The rest turn nested maps into logging, link,
 * image, badge and text-attribute objects, either through DisplayItemExtractUtil and
 * DisplayItemToCDMAdapter or through the private parse helpers in this class. The parse helpers
 * build fresh objects on each call and this class keeps no cache, so repeated getter calls repeat
 * the parsing.
 */
package com.telvilia.mobile.common.domainmodel.product;

import android.text.TextUtils;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.FlushOnPageExit;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.product.NewSeasonInfoVO;
import com.telvilia.mobile.common.dto.product.OptionPickerVO;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO;
import com.telvilia.mobile.common.dto.product.PromotionTimerVO;
import com.telvilia.mobile.common.dto.product.ThumbnailWidgetVO;
import com.telvilia.mobile.common.dto.product.ViewSimilarProductsVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.product.displayitem.ColorOptionListVO;
import com.telvilia.mobile.common.dto.product.displayitem.FlexboxBelowImageGroupVO;
import com.telvilia.mobile.common.dto.rds.DeliveryInfoVO;
import com.telvilia.mobile.common.dto.rds.InventoryOptionPickerVO;
import com.telvilia.mobile.common.dto.rds.OtherOptionInfoVO;
import com.telvilia.mobile.common.dto.rds.ProductKeyAttributesVO;
import com.telvilia.mobile.common.dto.rds.productunit.PddFlexBoxWithConditionVO;
import com.telvilia.mobile.common.dto.rds.productunit.PricingFlexBoxWithConditionVO;
import com.telvilia.mobile.common.dto.sdp.QuickViewButtonVO;
import com.telvilia.mobile.common.dto.sdp.QuickViewVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.AddToCartInfoVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageBackgroundTitleVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.NumberRankBadgeDto;
import com.telvilia.mobile.common.dto.widget.PbiVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.ReviewRatingSummaryVO;
import com.telvilia.mobile.common.dto.widget.SellThrough;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.WishVO;
import com.telvilia.mobile.common.dto.widget.WowMemberBenefitVO;
import com.telvilia.mobile.common.dto.wish.RluxAvailabilityVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayItemData {
    public static final String MY_COUPANG = "MyCoupang";
    /**
     * Key names used when reading nested maps further down, such as the action and logging entries
     * read by getViewSimilarProducts, getOptionPicker and getQuickView, and the style entry read
     * by buildLinkUrl and parseImgBackgroundText.
     */
    public static final String ACTION = "action";
    public static final String LOGGING_STRING = "logging";
    public static final String STYLE_STRING = "style";
    public static final String HEIGHT_STRING = "height";
    public static final String RATING_STRING = "rating";

    /**
     * Assigned only inside initModel, which only the constructors call, and never reassigned, so
     * every getter reads the same underlying map for the life of the object.
     */
    private DisplayItemModel displayItemModel;

    /**
     * Dispatches on the runtime type because each of the three entity classes carries its own
     * getDisplayItem. Any other subtype, and a null entity (instanceof is false for null), falls
     * through to an empty map so the getters still have a model to read.
     */
    public DisplayItemData(final ProductBaseEntity entity) {
        if (entity instanceof ProductEntity) {
            ProductEntity productEntity = (ProductEntity) entity;
            initModel(productEntity.getDisplayItem());
        } else if (entity instanceof ProductVitaminEntity) {
            ProductVitaminEntity productEntity = (ProductVitaminEntity) entity;
            initModel(productEntity.getDisplayItem());
        } else if (entity instanceof ProductBannerEntity) {
            ProductBannerEntity productEntity = (ProductBannerEntity) entity;
            initModel(productEntity.getDisplayItem());
        } else {
            // NULL data 로 잡아 둠
            initModel(new HashMap());
        }
    }

    /**
     * For callers that already hold the display-item map. A null argument is replaced by an empty
     * HashMap before initModel runs, the same result initModel would produce on its own.
     */
    public DisplayItemData(final Map data) {
        if (data != null) {
            initModel(data);
        } else {
            // NULL data 로 잡아 둠
            initModel(new HashMap());
        }
    }

    /**
     * The only place displayItemModel is created. The null branch matters for the entity
     * constructor, which passes each getDisplayItem result through without checking it.
     */
    private void initModel(final Map data) {
        if(data == null) {
            displayItemModel = new DisplayItemModel(new HashMap());
        } else {
            displayItemModel = new DisplayItemModel(data);
        }
    }

    /**
     * COMMON HELPERS
     */
    private LinkUrlVO buildLinkUrl(final Map data) {
        // Returns null for a null or empty map. Otherwise it always returns a LinkUrlVO. Each
        // field stays null when its key is absent, so callers can tell a missing type, url or
        // title (null) from one that is present. For present text keys the value goes through the
        // extractor with an empty-string default. Example: {"url": "/p/1"} yields url "/p/1" while
        // type, title, attributedTitle, style, logging and image all stay null.
        LinkUrlVO result = null;

        if (data != null && CollectionUtil.isNotEmpty(data)) {
            String type = null;
            if (data.containsKey("type")) {
                type = DisplayItemExtractUtil.getString(data, "type", "");
            }

            String url = null;
            if (data.containsKey("url")) {
                url = DisplayItemExtractUtil.getString(data, "url", "");
            }
            String title = null;
            if (data.containsKey("title")) {
                title = DisplayItemExtractUtil.getString(data, "title", "");
            }
            List attributes = null;
            if (data.containsKey("attributedTitle")) {
                attributes = DisplayItemExtractUtil.toTextAttributeList(data.get("attributedTitle"));
            }
            StyleVO style = null;
            if (data.containsKey(STYLE_STRING)) {
                style = DisplayItemExtractUtil.toStyle(DisplayItemExtractUtil.getStringObjectMap(data, STYLE_STRING));
            }
            LoggingVO logging = null;
            if (data.containsKey(LOGGING_STRING)) {
                // Nested logging goes through the same parseLogging used by the public logging
                // getters, so a link carries the full LoggingVO structure: bypass,
                // flush-on-page-exit, addition, contribution and the rest.
                logging = parseLogging(DisplayItemExtractUtil.getMap(data, LOGGING_STRING));
            }
            ImageVO image = null;
            if (data.containsKey("image")) {
                // parseImage reads only width, height and url. The type and alpha of an image are
                // read only by the inline image parsing in parseImgBackgroundText.
                image = parseImage(DisplayItemExtractUtil.getMap(data, "image"));
            }

            result = new LinkUrlVO();
            result.setLinkType(type);
            result.setUrl(url);
            result.setTitle(title);
            result.setAttributedTitle(attributes);
            result.setStyle(style);
            result.setLogging(logging);
            result.setImage(image);

        }

        return result;
    }

    private ImgBackgroundTextVO parseImgBackgroundText(final Map data) {
        // Accepts null and still returns a non-null ImgBackgroundTextVO, with clickable true and
        // text, image and style null. Unlike buildLinkUrl, which tests containsKey, a key counts
        // as present here only when its value is non-null, so {"text": null} is treated the same
        // as a missing key.
        boolean clickable;
        List text = null;
        ImageVO image = null;
        StyleVO style = null;
        if (data != null) {
            clickable = true;
            // clickable starts out true, and the extractor is also given true as its default, so
            // in practice only an explicit false value turns clicking off.
            if (data.get("clickable") != null) {
                clickable = DisplayItemExtractUtil.getBoolean(data, "clickable", true);
            }
            if (data.get("text") != null) {
                text = DisplayItemExtractUtil.toTextAttributeList(data.get("text"));
            }
            if (data.get("image") != null) {
                // The image value is cast to Map without a type check, so a non-map image value
                // throws ClassCastException here. Width and height default to 0, url and type to
                // empty, and alpha to 1.0f.
                Map dataImage = (Map) data.get("image");
                image = new ImageVO();
                image.setWidth(DisplayItemExtractUtil.getInt(dataImage, "width", 0));
                image.setHeight(DisplayItemExtractUtil.getInt(dataImage, "height", 0));
                image.setUrl(DisplayItemExtractUtil.getString(dataImage, "url", ""));
                image.setType(DisplayItemExtractUtil.getString(dataImage, "type", ""));
                image.setAlpha(DisplayItemExtractUtil.getFloat(dataImage, "alpha", 1.0f));
            }
            if (data.get(STYLE_STRING) != null) {
                style = DisplayItemExtractUtil.toStyle(DisplayItemExtractUtil.getStringObjectMap(data, STYLE_STRING));
            }
        } else {
            clickable = true;
        }
        return new ImgBackgroundTextVO(text, image, clickable, style);
    }

    /**
     * The five getBackgroundText variants share parseImgBackgroundText and differ only in which
     * model map they pass in. Each returns a non-null object even when its source is missing, so
     * callers must check the contents rather than testing for null.
     */
    public ImgBackgroundTextVO getBackgroundText() {
        return parseImgBackgroundText((Map) displayItemModel.getDiscountDetail());
    }

    public ImgBackgroundTextVO getBackgroundTextAlt() {
        return parseImgBackgroundText((Map) displayItemModel.getStyleMap());
    }

    public ImgBackgroundTextVO getBackgroundTextTop() {
        return parseImgBackgroundText((Map) displayItemModel.getCallToAction());
    }

    public ImgBackgroundTextVO getBackgroundTextDefault() {
        return parseImgBackgroundText((Map) displayItemModel.getAdditionalInfo());
    }

    public ImgBackgroundTextVO getBackgroundTextAlt2() {
        return parseImgBackgroundText((Map) displayItemModel.getBargainPreviewInfo());
    }

    public List getImgBackgroundTextList() {
        List result = new ArrayList<>();
        // The model's list is cast to List<Map>. An element that is not a Map fails with
        // ClassCastException when it is assigned to the loop variable. A null element passes the
        // cast and yields a default ImgBackgroundTextVO, so the output has one entry per source
        // element, in order.
        for (Map data : (List<Map>) displayItemModel.getImgBackgroundTextMaps()) {
            result.add(parseImgBackgroundText(data));
        }
        return result;
    }

    private LoggingItemVO parseLoggingItem(final Object data) {
        // Any input that is not a map, including null, gives null. LoggingVO sections whose source
        // is absent therefore stay null rather than holding empty items.
        if (!(data instanceof Map)) {
            return null;
        }
        Map param = (Map) data;
        LoggingItemVO result = new LoggingItemVO();
        result.setClicks(DisplayItemExtractUtil.getList(param, "clicks"));
        result.setClickReferrer(DisplayItemExtractUtil.getString(param, "clickReferrer", ""));
        result.setExposure(DisplayItemExtractUtil.getString(param, "exposure", ""));
        result.setExposure(DisplayItemExtractUtil.getString(param, "load", ""));
        // Both schema parsers return null for missing input, so these setters may receive null
        // while the string fields next to them receive empty-string defaults.
        result.setClickSchemas(parseEventModels(DisplayItemExtractUtil.getList(param, "clickSchemas")));
        result.setExposureSchemas(parseEventModels(DisplayItemExtractUtil.getList(param, "exposureSchemas")));
        result.setExposureSchema(parseEventModel(DisplayItemExtractUtil.getStringObjectMap(param, "exposureSchema")));
        result.setEventId(DisplayItemExtractUtil.getString(param, "eventId", ""));
        result.setClickLogUri(DisplayItemExtractUtil.getString(param, "clickLogUri", ""));
        result.setImpressionLogUri(DisplayItemExtractUtil.getString(param, "impressionLogUri", ""));
        result.setViewImpression(DisplayItemExtractUtil.getString(param, "viewImpression", ""));
        result.setAbTrackings(DisplayItemExtractUtil.toAbTrackings(DisplayItemExtractUtil.getList(param, "abTrackings")));
        return result;
    }


    private List parseEventModels(final List data) {
        // Null or empty input gives null, not an empty list. Non-map entries are dropped silently.
        // Example: [map, "x", map] gives two EventModels in their original order, and ["x"] gives
        // an empty list.
        if (CollectionUtil.isEmpty(data)) {
            return null;
        }
        List eventModels = new ArrayList<>();
        for (Object o : data) {
            if (o instanceof Map) {
                Map eventModelObj = (Map) o;
                EventModel eventModel = new EventModel();
                eventModel.setId(DisplayItemExtractUtil.getString(eventModelObj, "id", ""));
                eventModel.setVersion(DisplayItemExtractUtil.getString(eventModelObj, "version", ""));
                eventModel.setMandatory(DisplayItemExtractUtil.getMap(eventModelObj, "mandatory"));
                eventModel.setExtra(DisplayItemExtractUtil.getMap(eventModelObj, "extra"));
                eventModels.add(eventModel);
            }
        }
        return eventModels;
    }

    private EventModel parseEventModel(final Object data) {
        // Applies the same field mapping as one element of parseEventModels, for the single
        // exposureSchema object. Anything other than a Map gives null.
        if (data instanceof Map) {
            Map param = (Map) data;
            EventModel result = new EventModel();
            result.setId(DisplayItemExtractUtil.getString(param, "id", ""));
            result.setVersion(DisplayItemExtractUtil.getString(param, "version", ""));
            result.setMandatory(DisplayItemExtractUtil.getMap(param, "mandatory"));
            result.setExtra(DisplayItemExtractUtil.getMap(param, "extra"));
            return result;

        }
        return null;
    }

    private ContributionVO parseContribution(final Object data) {
        // Non-map input gives null. When the map lacks an overridable key, overridable defaults to
        // false, and path defaults to empty.
        if (!(data instanceof Map)) {
            return null;
        }
        Map param = (Map) data;
        ContributionVO result = new ContributionVO();
        result.setPath(DisplayItemExtractUtil.getString(param, "path", ""));
        result.setOverridable(DisplayItemExtractUtil.getBoolean(param, "overridable", false));
        return result;
    }

    private FlushOnPageExit parseFlushOnPageExit(final Object data) {
        // Wraps two optional logging items, single and recurring. Either one can be null inside a
        // non-null FlushOnPageExit, while a non-map input gives null for the whole object.
        if (data instanceof Map) {
            Map param = (Map) data;
            return new FlushOnPageExit(parseLoggingItem(param.get("single")), parseLoggingItem(param.get("recurring")));
        }
        return null;
    }

    public LoggingVO parseLogging(final Map data) {
        // Always returns a new LoggingVO, and data must be non-null because data.get is called
        // directly. Each nested section is parsed independently, so a section that is not a map
        // becomes null without affecting the others. The three type strings default to empty and
        // alwaysSentLiveLog defaults to false.
        LoggingVO result = new LoggingVO();
        result.setBypass(parseLoggingItem(data.get("bypass")));
        result.setFlushOnPageExit(parseFlushOnPageExit(data.get("flushOnPageExit")));
        result.setAddition(parseLoggingItem(data.get("addition")));
        result.setContribution(parseContribution(data.get("contribution")));
        result.setAdzerkLog(parseLoggingItem(data.get("adzerkLog")));
        result.setAdLog(parseLoggingItem(data.get("adLog")));
        result.setDeliveryValueType(DisplayItemExtractUtil.getString(data, "deliveryValueType", ""));
        result.setSourceType(DisplayItemExtractUtil.getString(data, "sourceType", ""));
        result.setSubSourceType(DisplayItemExtractUtil.getString(data, "subSourceType", ""));
        result.setAlwaysSentLiveLog(DisplayItemExtractUtil.getBoolean(data, "alwaysSentLiveLog", false));
        return result;
    }

    public ImageVO parseImage(final Map data) {
        // Returns null only for null input. An empty map still produces an ImageVO, with width and
        // height at the extractor default of 0 and an empty url.
        if (data == null) {
            return null;
        }
        ImageVO result = new ImageVO();
        result.setWidth(DisplayItemExtractUtil.getInt(data, "width", 0));
        result.setHeight(DisplayItemExtractUtil.getInt(data, "height", 0));
        result.setUrl(DisplayItemExtractUtil.getString(data, "url", ""));
        return result;
    }


    public LoggingVO getLogging() {
        // Unlike getLoggingFallback there is no null guard here, and parseLogging reads the map
        // directly. getLoggingOther and getAdditionalLogging below follow the same pattern for
        // other model maps.
        return parseLogging(displayItemModel.getLogging());
    }

    public LoggingVO getLoggingFallback() {
        // Returns null when the model has no delete-logging map. A present but empty map still
        // yields a LoggingVO full of defaults, so null and "empty" stay distinguishable for
        // callers.
        Map data = displayItemModel.getDeleteLogging();
        if (data == null) {
            return null;
        }

        return parseLogging(data);
    }

    public LoggingVO getLoggingOther() {
        return parseLogging(displayItemModel.getActionLogging());
    }

    public LoggingVO getAdditionalLogging() {
        return parseLogging(displayItemModel.getAdditionalLogging());
    }

    public LoggingVO getImpressionLogging() {
        // The conversion goes through DisplayItemExtractUtil.toLoggingVO instead of parseLogging,
        // so its mapping rules are those of that utility, not of the parsers above.
        return DisplayItemExtractUtil.toLoggingVO(displayItemModel.getFreshPremiumLogging());
    }

    public LoggingVO getLoggingVO() {
        // Parses nothing. The model value is returned only if it is already a LoggingVO object; a
        // raw map or any other type gives null.
        Object data = displayItemModel.getWidgetLogging();
        if (data instanceof LoggingVO) {
            return (LoggingVO) data;
        }
        return null;
    }

    public WishVO getWish() {
        return DisplayItemExtractUtil.toWish(displayItemModel.getWish());
    }

    public WowMemberBenefitVO getWowBenefit() {
        return DisplayItemExtractUtil.toWowMemberBenefit(displayItemModel.getWowMemberBenefit());
    }

    public boolean hasFreeShipping() {
        // True if any of the three shipping type ids equals FREE_SHIPPING exactly. The constant is
        // the receiver of equals, so a null id counts as false instead of throwing, and the match
        // is case-sensitive.
        return "FREE_SHIPPING".equals(displayItemModel.getShippingTypeId()) ||
                "FREE_SHIPPING".equals(displayItemModel.getShippingTypeV2Id()) ||
                "FREE_SHIPPING".equals(displayItemModel.getShippingTypeV3Id());
    }

    public ImageVO getExpressionImage() {
        // Both this method and getSupplementTexts read the expression map nested in the model's
        // region info, converting it once as an image and once as text.
        return DisplayItemExtractUtil.toExpressionImage(DisplayItemExtractUtil.getMap(displayItemModel.getRegionInfo(), "expression"));
    }

    public List<TextAttributeVO> getSupplementTexts() {
        Map expression = DisplayItemExtractUtil.getMap(displayItemModel.getRegionInfo(), "expression");
        List<TextAttributeVO> result = new ArrayList<>();
        // The result always holds exactly one element. That element is not null-checked, unlike
        // the conversion loops further down that skip null results, so a one-element list does not
        // prove that text exists.
        result.add(DisplayItemExtractUtil.toTextAttribute(expression));
        return result;
    }

    public boolean hasPriceDiscount() {
        // Reads the topPosition flag inside the region info, defaulting to false when it is
        // absent.
        return DisplayItemExtractUtil.getBoolean(displayItemModel.getRegionInfo(), "topPosition", false);
    }

    public Object getLocation() {
        return displayItemModel.getLocation();
    }

    public Double getLatitude() {
        // Returns 0.0 both when the location is missing and when it has no lat entry, so a result
        // of 0.0 does not by itself mean a real coordinate. The location is cast to Map without a
        // type check; getLongitude does the same for lng.
        Object location = displayItemModel.getLocation();
        Double defaultValue = 0.0;
        if(location != null) {
            return DisplayItemExtractUtil.getDouble((Map) displayItemModel.getLocation(), "lat", defaultValue);
        }
        return defaultValue;
    }

    public Double getLongitude() {
        Object location = displayItemModel.getLocation();
        Double defaultValue = 0.0;
        if(location != null) {
            return DisplayItemExtractUtil.getDouble((Map) displayItemModel.getLocation(), "lng", defaultValue);
        }
        return defaultValue;
    }

    public List getTypeValues() {
        // Null when there is no location at all, otherwise the type list read from the location
        // map.
        if(displayItemModel.getLocation() != null) {
            return DisplayItemExtractUtil.getList((Map) displayItemModel.getLocation(), "type");
        }
        return null;
    }

    /**
     * Package-private. It is used by getRatingText and getAnswerText, each of which reparses the
     * summary on every call.
     */
    ReviewRatingSummaryVO getReviewSummary() {
        return DisplayItemExtractUtil.toReviewRatingSummary(displayItemModel.getReviewRatingSummary());
    }

    public String getRatingText() {
        ReviewRatingSummaryVO reviewRatingSummaryVO = getReviewSummary();
        // The empty-string default covers a missing summary or a summary without a rating.
        // Otherwise the rating's text is returned as is; getAnswerText applies the same rule to
        // the answer.
        String reviewRatingText = "";
        if (reviewRatingSummaryVO != null) {
            TextAttributeVO rating = reviewRatingSummaryVO.getRating();
            if (rating != null) {
                reviewRatingText = rating.getText();
            }
        }
        return reviewRatingText;
    }

    public String getAnswerText() {
        ReviewRatingSummaryVO reviewRatingSummaryVO = getReviewSummary();
        String answerText = "";
        if (reviewRatingSummaryVO != null) {
            TextAttributeVO answer = reviewRatingSummaryVO.getAnswer();
            if (answer != null) {
                answerText = answer.getText();
            }
        }
        return answerText;
    }

    public TextAttributeVO getReviewTitle() {
        return DisplayItemExtractUtil.toTextAttribute(displayItemModel.getReviewTitle());
    }

    public NewSeasonInfoVO getNewSeason() {
        return DisplayItemExtractUtil.toNewSeasonInfo(displayItemModel.getNewSeasonInfo());
    }

    public boolean getIsHidden() {
        // True whenever the new-season info converts to a non-null object, whatever that object
        // contains.
        return getNewSeason() != null;
    }

    // 신상품 표시가 있으면 타이틀 앞에 붙임
    public List buildNewSeasonTitleAttributes() {
        List result = new ArrayList<>();
        NewSeasonInfoVO newSeasonInfo = getNewSeason();
        Integer size = -1;
        if (newSeasonInfo != null && newSeasonInfo.getText() != null) {
            // A space is appended to the season text so it reads as a prefix of the title. The
            // result has two entries when season text exists and one otherwise. Example: text
            // "NEW" and title "Mug" give ["NEW " in #f44c2d bold, "Mug" in #111111 regular].
            result.add(new TextAttributeVO(newSeasonInfo.getText() + " ", "#f44c2d", true, size));
        }
        result.add(new TextAttributeVO(getTitle(), "#111111", false, size));
        return result;
    }

    public LinkVO getLink() {
        return DisplayItemExtractUtil.toLink(displayItemModel.getSimilarProductLink());
    }

    public List<TextAttributeVO> getTextAttrsByKey(final String key) {
        // Iterates the model's list for the key and skips elements that toTextAttribute returns
        // null for, keeping the order of the rest. getUnitPriceExpression and getCutoffDateInfo
        // are thin callers with fixed keys.
        List list = displayItemModel.getBadgeListByKey(key);
        List<TextAttributeVO> result = new ArrayList<>();
        for (Object data : list) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(data);
            if(textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }

        return result;
    }

    public List<TextAttributeVO> getUnitPriceExpression() {
        return getTextAttrsByKey("unitPriceExpression");
    }

    public List<TextAttributeVO> getCutoffDateInfo() {
        return getTextAttrsByKey("cutoffDateInfo");
    }

    public LinkUrlVO getActionLink() {
        // All five link getters go through buildLinkUrl, so each one returns null when its source
        // map is missing or empty and otherwise a LinkUrlVO with nulls for absent keys.
        return buildLinkUrl(displayItemModel.getBottomContainerButton());
    }

    public LinkUrlVO getSecondaryLink() {
        return buildLinkUrl(displayItemModel.getBottomButton());
    }

    public LinkUrlVO getLinkUrl() {
        return buildLinkUrl(displayItemModel.getDisableBottomButton());
    }

    public LinkUrlVO getInfoLink() {
        return buildLinkUrl(displayItemModel.getSelectedBottomButton());
    }

    public LinkUrlVO getSecondaryLink2() {
        return buildLinkUrl(displayItemModel.getAlsoViewedButton());
    }

    public String getDisplayGroup(){
        // getDisplayGroup, getIsEnabledDisplay and getIsPromo guard displayItemModel, with
        // defaults of empty string, false and false respectively.
        if(null == displayItemModel){
            return "";
        }
        return displayItemModel.getCategoryId();
    }

    public boolean getIsEnabledDisplay(){
        if(null == displayItemModel){
            return false;
        }
        return displayItemModel.isEnabledDisplay();
    }

    public boolean getIsPromo(){
        if(null == displayItemModel){
            return false;
        }
        return displayItemModel.isPromo();
    }

    public Boolean getIsPremium() {
        // A null model flag counts as false, so the boxed result is never null.
        Boolean premium = displayItemModel.getPremium();
        return premium != null ? premium.booleanValue() : false;
    }

    public Boolean hasImageUrl() {
        // True only when the premium badge icon exists and its url is non-empty. TextUtils.isEmpty
        // treats null and "" alike.
        if (displayItemModel != null && displayItemModel.getPremiumBadgeIcon() != null) {
            return !TextUtils.isEmpty(displayItemModel.getPremiumBadgeIcon().getUrl());
        }
        return Boolean.FALSE;
    }

    /**
     * models
     */
    public BadgeVO getPriceBadge() {
        // Each badge getter converts its own model map through toBadge, and the conversion is
        // repeated on each call.
        return DisplayItemExtractUtil.toBadge(displayItemModel.getPriceBadge());
    }

    public BadgeVO getCouponBadge() {
        return DisplayItemExtractUtil.toBadge(displayItemModel.getCouponBadge());
    }

    public BadgeVO getLatestModelBadge() {
        return DisplayItemExtractUtil.toBadge(displayItemModel.getLatestModelBadge());
    }

    public BadgeVO getCurrentProductBadge() {
        return DisplayItemExtractUtil.toBadge(displayItemModel.getCurrentProductBadge());
    }

    public BadgeVO getSaleBadge() {
        return DisplayItemExtractUtil.toBadge(displayItemModel.getSaleBadge());
    }

    public BadgeVO getTopBadge() {
        return DisplayItemExtractUtil.toBadge(displayItemModel.getTopBadge());
    }

    public BadgeVO getWholesaleBadge() {
        return DisplayItemExtractUtil.toBadge(displayItemModel.getWholesaleBadge());
    }

    public TagVO getRankTag() {
        return DisplayItemToCDMAdapter.getTagVO(displayItemModel.getRankTag());
    }

    public TagVO getTag() {
        // A null or empty tag map gives null here without calling the adapter. The other tag
        // getters pass their input straight to getTagVO and rely on its handling of missing data.
        Map data = displayItemModel.getTagMap();
        if (data != null && !data.isEmpty()) {
            return DisplayItemToCDMAdapter.getTagVO(displayItemModel.getTagMap());
        }
        return null;
    }

    public TagVO getPreviewTag() {
        return DisplayItemToCDMAdapter.getTagVO(displayItemModel.getPreviewTag());
    }

    public TagVO getFreebiesTag() {
        return DisplayItemToCDMAdapter.getTagVO(displayItemModel.getFreebiesTag());
    }

    public NumberRankBadgeDto getRankBadge() {
        return DisplayItemExtractUtil.toNumberRankBadge(displayItemModel.getNumberRankBadge());
    }

    /**
     * The model already holds these as typed objects, so these getters return them with no
     * conversion.
     */
    public RdsTextViewVO getTextView() {
        return displayItemModel.getTextView();
    }

    public RdsTextViewVO getTitleTextView() {
        return displayItemModel.getTitleTextView();
    }

    public RdsTextViewVO getRdsTextView() {
        return displayItemModel.getRdsTextView();
    }

    public Theme getTheme() {
        return displayItemModel.getRatingTheme();
    }

    /**
     * Raw map passthroughs. This class makes no copy, so changes a caller makes to a returned map
     * act on the data this object reads.
     */
    public Map getMetaMap() {
        return displayItemModel.getMetaMap();
    }

    public Map getStockRemainingInfo() {
        return displayItemModel.getStockRemainingInfo();
    }

    /**
     * Makes the same model call as getStockRemainingInfo, so both methods return the same data.
     */
    public Map getStockRemainingInfoMap() {
        return displayItemModel.getStockRemainingInfo();
    }

    public Map getExtraMap() {
        return displayItemModel.getExtraMap();
    }

    public Map getAttributeMap() {
        return displayItemModel.getAttributeMap();
    }

    public Map getOptionMap() {
        return displayItemModel.getOptionMap();
    }

    public Map getRichTextMap() {
        return displayItemModel.getRichTextMap();
    }

    public Map getAuxMap() {
        return displayItemModel.getAuxMap();
    }

    public Map getConfigMap() {
        return displayItemModel.getConfigMap();
    }

    public Map getPayload() {
        return displayItemModel.getPayload();
    }

    public Map getColorMap() {
        return displayItemModel.getColorMap();
    }

    public Map getShippingTypeBadge() {
        return displayItemModel.getShippingTypeBadge();
    }

    public Map getBestsellerBadge() {
        return displayItemModel.getBestsellerBadge();
    }

    public Map getPurchasedInfo() {
        return displayItemModel.getPurchasedInfo();
    }

    public PromotionTimerVO getPromotionTimer() {
        // Promotion timer and timer info come from separate model entries and are converted
        // separately, so either one can be present without the other.
        return DisplayItemExtractUtil.toPromotionTimer(displayItemModel.getPromotionTimer());
    }

    public PromotionTimerInfoVO getPromotionTimerInfo() {
        return DisplayItemExtractUtil.toPromotionTimerInfo(displayItemModel.getPromotionTimerInfo());
    }

    public BrandShopInfoVO getBrandShop() {
        return DisplayItemExtractUtil.toBrandShopInfo(displayItemModel.getBrandInfoObject());
    }

    public PbiVO getPbi() {
        return DisplayItemExtractUtil.toPbi(displayItemModel.getPbiInfo());
    }

    public OtherOptionInfoVO getOtherOption() {
        return DisplayItemExtractUtil.toOtherOptionInfo(displayItemModel.getOtherOptionInfo());
    }

    public long parsePriceValue() {
        // Takes the first entry of the sales price list, strips commas and parses it as a long.
        // Example: "12,900" gives 12900. A non-numeric string such as "12.50" or "$12" hits the
        // NumberFormatException catch and gives 0, and so does an empty list, so 0 is also
        // returned for unparseable or missing prices. The first element is cast to String, and a
        // ClassCastException from that cast is not caught.
        List list = getPriceTextList();
        if (!list.isEmpty()) {
            try {
                return Long.parseLong(((String) list.get(0)).replace(",", ""));
            } catch (final NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public RluxAvailabilityVO getRluxAvailability() {
        return displayItemModel.getRLuxAvailability();
    }

    public ImageBackgroundTitleVO getImageBackgroundTitle() {
        // isEmpty is called on the model map, so the model must return a non-null map here. An
        // empty map yields null.
        if (displayItemModel.getImageBackgroundTitle().isEmpty()) {
           return null;
        }
        return DisplayItemExtractUtil.toImageBackgroundTitle(displayItemModel.getImageBackgroundTitle());
    }

    public QuickViewVO getQuickView() {
        // An empty quick-view map gives null. The button is built only when its nested map is
        // non-empty. The url default is null rather than an empty string, so a QuickViewVO can
        // carry a null url.
        Map data = displayItemModel.getQuickView();
        if (data.isEmpty()) {
            return null;
        }
        Map buttonData = DisplayItemExtractUtil.getMap(data, "button");
        QuickViewButtonVO button = !buttonData.isEmpty()
                ? new QuickViewButtonVO(DisplayItemExtractUtil.toLogging(buttonData.get(LOGGING_STRING)))
                : null;
        return new QuickViewVO(DisplayItemExtractUtil.getString(data, "url", null), button);
    }

    public ViewSimilarProductsVO getViewSimilarProducts() {
        // Unlike getQuickView, this also tolerates a null map from the model. The constructor
        // arguments are positional: icon image, text list, tooltip, action and logging.
        Map data = displayItemModel.getMapByKey("viewSimilarProducts");

        if (data == null || data.isEmpty()) {
            return null;
        }
        return new ViewSimilarProductsVO(
                DisplayItemExtractUtil.toImage(data.get("icon")),
                DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getList(data, "text")),
                DisplayItemToCDMAdapter.getTooltipVO(data.get("tooltip")),
                DisplayItemToCDMAdapter.getActionVO(DisplayItemExtractUtil.getMap(data, ACTION)),
                DisplayItemExtractUtil.toLogging(data.get(LOGGING_STRING))
        );
    }

    public OptionPickerVO getOptionPicker() {
        Map data = displayItemModel.getMapByKey("optionPicker");

        if (data == null || data.isEmpty()) {
            return null;
        }

        // The fourth constructor slot is filled with null in every case. The delete logging,
        // delete url (defaulting to empty) and delete data come from their own keys in the same
        // map.
        return new OptionPickerVO(
                DisplayItemExtractUtil.toImage(data.get("icon")),
                DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getList(data, "text")),
                DisplayItemToCDMAdapter.getTooltipVO(data.get("tooltip")),
                null,
                DisplayItemToCDMAdapter.getActionVO(DisplayItemExtractUtil.getMap(data, ACTION)),
                DisplayItemExtractUtil.toLogging(data.get(LOGGING_STRING)),
                DisplayItemExtractUtil.toLogging(data.get("deleteLogging")),
                DisplayItemExtractUtil.getString(data, "deleteProductUrl", ""),
                DisplayItemExtractUtil.getMap(data, "deleteProductData")
        );
    }

    public InventoryOptionPickerVO getInventoryOptionPicker() {
        Map data = displayItemModel.getInventoryOptionPicker();

        // Built only for a non-empty map, with list and grid rich texts read from separate keys.
        // Logging is extracted with getMap before toLogging, while the other pickers pass the raw
        // logging value to toLogging.
        if (!data.isEmpty()) {
            return new InventoryOptionPickerVO(
                    DisplayItemToCDMAdapter.getRichTextItemVOList(DisplayItemExtractUtil.getList(data, "listTextExpression")),
                    DisplayItemToCDMAdapter.getRichTextItemVOList(DisplayItemExtractUtil.getList(data, "gridTextExpression")),
                    DisplayItemToCDMAdapter.getActionVO(DisplayItemExtractUtil.getMap(data, ACTION)),
                    DisplayItemExtractUtil.toLogging(DisplayItemExtractUtil.getMap(data, LOGGING_STRING)));
        }
        return null;
    }

    /**
     * From here the String getters pass model values through unchanged. Any default for a missing
     * key is applied inside the model, not in this class.
     */
    public String getBrandName() {
        return displayItemModel.getBrandName();
    }

    public String getBestPriceIconUrl() {
        return displayItemModel.getBestPriceIconUrl();
    }

    public String getTagText() {
        return displayItemModel.getTagText();
    }

    public String getDisplayAttributeText() {
        return displayItemModel.getDisplayAttributeText();
    }

    public String getSponsoredDescription() {
        return displayItemModel.getSponsoredDescription();
    }

    public String getDisplayAttribute() {
        return displayItemModel.getDisplayAttribute();
    }

    public String getRatingCountText() {
        return displayItemModel.getRatingCountText();
    }

    public String getStockCount() {
        return displayItemModel.getStockCount();
    }

    public String getMobileFlexDeliveryType() {
        return displayItemModel.getMobileFlexDeliveryType();
    }

    public String getDiscountNudge() {
        return displayItemModel.getDiscountNudge();
    }

    public String getEligibleFalconDeliveryBadgeIconUrl() {
        return displayItemModel.getEligibleFalconDeliveryBadgeIconUrl();
    }

    public String getSponsoredIconUrl() {
        return displayItemModel.getSponsoredIconUrl();
    }

    public String getStockRemainingIconUrl() {
        return displayItemModel.getStockRemainingIconUrl();
    }

    public String getSourceRefer() {
        return displayItemModel.getSourceRefer();
    }

    public String getPurchasedBadgeIconUrl() {
        return displayItemModel.getPurchasedBadgeIconUrl();
    }

    public String getBenefitPostfix() {
        return displayItemModel.getBenefitPostfix();
    }

    public String getLandingCustomScheme() {
        return displayItemModel.getLandingCustomScheme();
    }

    public String getSubscribeDiscountRateSecond() {
        return displayItemModel.getSubscribeDiscountRateSecond();
    }

    public String getStockRemainingPosition() {
        return displayItemModel.getStockRemainingPosition();
    }

    public String getShippingTypeText() {
        return displayItemModel.getShippingTypeText();
    }

    public String getRocketType() {
        return displayItemModel.getRocketType();
    }

    public String getDiscountRateColor() {
        return displayItemModel.getDiscountRateColor();
    }

    public String getThumbnailLogo() {
        return displayItemModel.getThumbnailLogo();
    }

    public String getBestsellerUrl() {
        return displayItemModel.getBestsellerUrl();
    }

    public String getShippingTypePrefix() {
        return displayItemModel.getShippingTypePrefix();
    }

    public String getSnsDiscountRate() {
        return displayItemModel.getSnsDiscountRate();
    }

    public String getSnackBarPosition() {
        return displayItemModel.getSnackBarPosition();
    }

    public String getExpressionText() {
        return displayItemModel.getExpressionText();
    }

    public String getOriginalPriceSecond() {
        return displayItemModel.getOriginalPriceSecond();
    }

    public String getSubscribeDiscountRateThird() {
        return displayItemModel.getSubscribeDiscountRateThird();
    }

    public String getExternalCategoryId() {
        return displayItemModel.getExternalCategoryId();
    }

    public String getSalesPriceSecond() {
        return displayItemModel.getSalesPriceSecond();
    }

    public String getBenefitPrefix() {
        return displayItemModel.getBenefitPrefix();
    }

    public String getDiscountRate() {
        return displayItemModel.getDiscountRate();
    }

    public String getSubscriptionTextImageUrl() {
        return displayItemModel.getSubscriptionTextImageUrl();
    }

    public String getSubscribeSalesPricePrefix() {
        return displayItemModel.getSubscribeSalesPricePrefix();
    }

    public String getSubscriptionIconUrl() {
        return displayItemModel.getSubscriptionIconUrl();
    }

    public String getSubscribeSalesPriceSecond() {
        return displayItemModel.getSubscribeSalesPriceSecond();
    }

    public String getSubscriptionPromotion() {
        return displayItemModel.getSubscriptionPromotion();
    }

    public String getSubscribeDiscountRateFirst() {
        return displayItemModel.getSubscribeDiscountRateFirst();
    }

    public String getSearchId() {
        return displayItemModel.getSearchId();
    }

    public String getOriginalPriceFirst() {
        return displayItemModel.getOriginalPriceFirst();
    }

    public String getBasePriceDescription() {
        return displayItemModel.getBasePriceDescription();
    }

    public String getThumbnailSquareInfo() {
        return displayItemModel.getThumbnailSquareInfo();
    }

    public String getAgingItemBadgeMessage() {
        return displayItemModel.getAgingItemBadgeMessage();
    }

    public String getSubSourceType() {
        return displayItemModel.getSubSourceType();
    }

    public String getDivisionType() {
        return displayItemModel.getDivisionType();
    }

    public String getSubscribeSalesPriceFirst() {
        return displayItemModel.getSubscribeSalesPriceFirst();
    }

    public String getBenefitText() {
        return displayItemModel.getBenefitText();
    }

    public String getRocketDeliveryType() {
        return displayItemModel.getRocketDeliveryType();
    }

    public String getSearchKeyword() {
        return displayItemModel.getSearchKeyword();
    }

    public String getSourceType() {
        return displayItemModel.getSourceType();
    }

    public String getSnackBarMessage() {
        return displayItemModel.getSnackBarMessage();
    }

    public String getSubscriptionBadge() {
        return displayItemModel.getSubscriptionBadge();
    }

    public String getFreshPromoImageUrl() {
        return displayItemModel.getFreshPromoImageUrl();
    }

    public String getBestsellerText() {
        return displayItemModel.getBestsellerText();
    }

    public String getSnackBarActionLabel() {
        return displayItemModel.getSnackBarActionLabel();
    }

    public String getAddToCartIconUrl() {
        return displayItemModel.getAddToCartIconUrl();
    }

    public String getSalesPriceFirst() {
        return displayItemModel.getSalesPriceFirst();
    }

    public String getThumbnailSquare() {
        return displayItemModel.getThumbnailSquare();
    }

    public String getStyleType() {
        return displayItemModel.getStyleType();
    }

    public String getUnitName() {
        return displayItemModel.getUnitName();
    }

    public String getRocketWowType() {
        return displayItemModel.getRocketWowType();
    }

    public String getSellerPromotionPickIconUrl() {
        return displayItemModel.getSellerPromotionPickIconUrl();
    }

    public String getItemProductId() {
        return displayItemModel.getItemProductId();
    }

    public String getInventoryMessage() {
        return displayItemModel.getInventoryMessage();
    }

    public String getEmphasizeBrandCatchphrase() {
        return displayItemModel.getEmphasizeBrandCatchphrase();
    }

    public String getPolicyText() {
        return displayItemModel.getPolicyText();
    }

    public String getSalesPricePrefix() {
        return displayItemModel.getSalesPricePrefix();
    }

    public String getCashBackIconUrl() {
        return displayItemModel.getCashBackIconUrl();
    }

    public String getItemId() {
        return displayItemModel.getItemId();
    }

    public String getSalesStatusPostfix() {
        return displayItemModel.getSalesStatusPostfix();
    }

    public String getSalesCountText() {
        return displayItemModel.getSalesCountText();
    }

    public String getDisplayName() {
        return displayItemModel.getDisplayName();
    }

    public String getSalesPriceColor() {
        return displayItemModel.getSalesPriceColor();
    }

    public String getId() {
        return displayItemModel.getId();
    }

    public String getUnitPrice() {
        return displayItemModel.getUnitPrice();
    }

    public String getSalesPrice() {
        return displayItemModel.getSalesPrice();
    }

    public String getCartStatusText() {
        return displayItemModel.getCartStatusText();
    }

    public String getShippingTypePostfix() {
        return displayItemModel.getShippingTypePostfix();
    }

    public String getImageModes() {
        return displayItemModel.getImageModes();
    }

    public String getDeliveryBadgeIconUrl() {
        return displayItemModel.getDeliveryBadgeIconUrl();
    }

    public String getName() {
        return displayItemModel.getName();
    }

    public String getThumbnailScaleType() {
        return displayItemModel.getThumbnailScaleType();
    }

    public String getThumbnailOverlayColor() {
        return displayItemModel.getThumbnailOverlayColor();
    }

    public String getPickIconUrl() {
        return displayItemModel.getPickIconUrl();
    }

    public String getSponsoredText() {
        return displayItemModel.getSponsoredText();
    }

    public String getButtonType() {
        return displayItemModel.getButtonType();
    }

    public String getCommonPopupPage() {
        return displayItemModel.getCommonPopupPage();
    }

    public String getSalesStatusPrefix() {
        return displayItemModel.getSalesStatusPrefix();
    }

    public String getVendorId() {
        return displayItemModel.getVendorId();
    }

    public String getCouponBadgeIconUrl() {
        return displayItemModel.getCouponBadgeIconUrl();
    }

    public String getVendorItemId() {
        return displayItemModel.getVendorItemId();
    }

    public String getProductPickType() {
        return displayItemModel.getProductPickType();
    }

    public String getThumbnailBackground() {
        return displayItemModel.getThumbnailBackground();
    }

    public String getMediaType() {
        return displayItemModel.getMediaType();
    }

    public String getCategoryName() {
        return displayItemModel.getCategoryName();
    }

    public String getPromotionText() {
        return displayItemModel.getPromotionText();
    }

    public String getTitle() {
        return displayItemModel.getTitle();
    }

    public String getDeliveryType() {
        return displayItemModel.getDeliveryType();
    }

    public String getSoldOutText() {
        return displayItemModel.getSoldOutText();
    }

    public String getLandingUrl() {
        return displayItemModel.getLandingUrl();
    }

    public String getImageUrl() {
        return displayItemModel.getImageUrl();
    }

    public String getBadgeUrl() {
        return displayItemModel.getBadgeUrl();
    }

    public String getProductId() {
        return displayItemModel.getProductId();
    }

    public String getDescription() {
        return displayItemModel.getDescription();
    }

    public String getSummary() {
        return displayItemModel.getSummary();
    }

    public String getLabel() {
        return displayItemModel.getLabel();
    }

    /**
     * These primitive long, double and int getters cannot return null, so a missing-value default
     * must come from the model. The boxed Double, Integer and Boolean getters after them can pass
     * null through to callers.
     */
    public long getUpdatedAt() {
        return displayItemModel.getUpdatedAt();
    }

    public long getCreatedAt() {
        return displayItemModel.getCreatedAt();
    }

    public double getRatingAverage() {
        return displayItemModel.getRatingAverage();
    }

    public Double getSalesPriceValue() {
        return displayItemModel.getSalesPriceValue();
    }

    public Double getOriginalPriceValue() {
        return displayItemModel.getOriginalPriceValue();
    }

    public int getRank() {
        return displayItemModel.getRank();
    }

    public int getTitleMaxLines() {
        return displayItemModel.getTitleMaxLines();
    }

    public Integer getDividerHeight() {
        return displayItemModel.getDividerHeight();
    }

    public Integer getSalesPriceNumber() {
        return displayItemModel.getSalesPriceNumber();
    }

    public Integer getWidgetPosition() {
        return displayItemModel.getWidgetPosition();
    }

    public Integer getProductInfoTopMargin() {
        return displayItemModel.getProductInfoTopMargin();
    }

    public Boolean getNeedMoveAdMarkToBottom() { return displayItemModel.getNeedMoveAdMarkToBottom(); }

    public Boolean getPreOrder() {
        return displayItemModel.getPreOrder();
    }

    public Boolean getRocketInstall() {
        return displayItemModel.getRocketInstall();
    }

    public Boolean getHideDeliveryBadge() {
        return displayItemModel.getHideDeliveryBadge();
    }

    public boolean hideDeliveryBadgeInHorizontalPricing() {
        return displayItemModel.isHideDeliveryBadgeInHorizontalPricing();
    }

    public Boolean getHideOriginalProductSpace() {
        return displayItemModel.getHideOriginalProductSpace();
    }

    public Boolean getShowPriceDropBadge() {
        return displayItemModel.getShowPriceDropBadge();
    }

    public Boolean getTopPosition() {
        return displayItemModel.getTopPosition();
    }

    public Boolean getIsFirstPurchaseDiscount() {
        // Presence of the key alone decides the result; its value, even false, is not read.
        return displayItemModel.hasKey("firstPurchaseDiscount");
    }

    public boolean isRatingHighLightStyle() {
        // The primitive boolean flags below are read from the model as is, with no default applied
        // in this class.
        return displayItemModel.isRatingHighLightStyle();
    }

    public boolean isEgiftPromotion() {
        return displayItemModel.isEgiftPromotion();
    }

    public boolean isCcidEligible() {
        return displayItemModel.isCcidEligible();
    }

    public boolean isInvisiblePrice() {
        return displayItemModel.isInvisiblePrice();
    }

    public boolean isShowDiscountBottomBadge() {
        return displayItemModel.isShowDiscountBottomBadge();
    }

    public boolean hasColorChip() {
        return displayItemModel.hasColorChip();
    }

    public boolean isPastPurchase() {
        return displayItemModel.isPastPurchase();
    }

    public boolean isRuleBasedTitleEligible() {
        return displayItemModel.isRuleBasedTitleEligible();
    }

    public boolean isNewArrival() {
        return displayItemModel.isNewArrival();
    }

    public boolean isFamilyAndFriends() {
        return displayItemModel.isFamilyAndFriends();
    }

    public boolean isRuleBasedTitle() {
        return displayItemModel.isRuleBasedTitle();
    }

    public boolean isHideTitle() {
        return displayItemModel.isHideTitle();
    }

    public boolean isFullThumbnailTarget() {
        return displayItemModel.isFullThumbnailTarget();
    }

    public boolean hasRuleBasedTitle() {
        return displayItemModel.hasRuleBasedTitle();
    }

    public boolean isSeparatedUnitPrice() {
        return displayItemModel.isSeparatedUnitPrice();
    }

    public boolean isRetail() {
        return displayItemModel.isRetail();
    }

    public boolean isSubscribable() {
        return displayItemModel.isSubscribable();
    }

    public boolean isTitleNoPaddingTopWhenInFirst() {
        return displayItemModel.isTitleNoPaddingTopWhenInFirst();
    }

    public boolean isShowUnitPrice() {
        return displayItemModel.isShowUnitPrice();
    }

    public boolean isSoldOut() {
        return displayItemModel.isSoldOut();
    }

    public boolean getIsCouPick(){
        // Exact, case-sensitive comparison against COU_PICK.
        return displayItemModel.getProductPickType().equals("COU_PICK");
    }

    public boolean hasLeftBadge() {
        // True whenever ccid info is present, whatever it contains. buildSimpleBadgeImages and
        // buildBadgeImages use the same test to decide on their first image.
        return displayItemModel.getCcidInfo() != null;
    }

    public boolean isListedOrDefault(final String key, final boolean defaultValue) {
        // With no visible-field list (CollectionUtil.isEmpty) the default is returned. Otherwise a
        // listed key gives true and an unlisted key gives the default, so a default of true always
        // yields true. Example: fields [title], key price and default false gives false.
        if (CollectionUtil.isEmpty(displayItemModel.getVisibleFields())) {
            return defaultValue;
        }
        return displayItemModel.getVisibleFields().contains(key) || defaultValue;
    }

    public boolean isAllowed(final String key) {
        // Works as an allow list: a null or empty list allows every key, and a non-empty list
        // allows only the keys it contains. Example: [] allows price, while [title] rejects it.
        List visibleFields = displayItemModel.getVisibleFields();
        return visibleFields == null || visibleFields.isEmpty() || visibleFields.contains(key);
    }

    public boolean hasNoPickerData() {
        // True only when both the prefix rich-text list and the base-price expression list are
        // non-empty.
        return CollectionUtil.isNotEmptyList(displayItemModel.getSalesPricePrefixRichText()) && CollectionUtil.isNotEmptyList(displayItemModel.getBasePriceExpression());
    }

    public List buildBadgeVOs() {
        List badges = displayItemModel.getBtmBadges();
        final Object ccid = displayItemModel.getCcidInfo();
        final Object coupon = displayItemModel.getCouponInfo();

        // The ccid and coupon fallback is used only when the bottom-badge list is null or empty
        // and at least one of the two exists, so fallback entries never mix with real bottom
        // badges. Example: no bottom badges, ccid present and coupon absent gives a one-element
        // source list holding the ccid object.
        if (CollectionUtil.isEmpty(badges) && (ccid != null || coupon != null)) {
            badges = new ArrayList();
            if (ccid != null) {
                badges.add(ccid);
            }
            if (coupon != null) {
                badges.add(coupon);
            }
        }

        List images = new ArrayList<>();
        for (Object object : badges) {
            // Non-map entries are skipped, so the output can be shorter than the source list. Each
            // kept map becomes an ImageVO whose url comes from badgeIconUrl (empty by default) and
            // whose text comes from badgeText.
            if (!(object instanceof Map)) {
                continue;
            }
            Map item = (Map) object;
            String url = DisplayItemExtractUtil.getString(item, "badgeIconUrl", "");
            List textAttr = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getList(item, "badgeText"));
            ImageVO image = new ImageVO();
            image.setUrl(url);
            image.setTextAttr(textAttr);
            images.add(image);
        }
        return images;
    }

    public List buildSimpleBadgeImages() {
        // Uses the same ccid, coupon and cash-back order as buildBadgeImages but sets no type on
        // the images. Positions shift when an earlier entry is absent, so callers cannot identify
        // an entry by its index alone.
        List images = new ArrayList<>();

        if (displayItemModel.getCcidInfo() != null) {
            ImageVO image = new ImageVO();
            image.setIconUrl(displayItemModel.getCcidBadgeIconUrl());
            image.setTextAttr(DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getCcidBadgeTexts()));
            images.add(image);
        }
        if (displayItemModel.getCouponInfo() != null) {
            ImageVO image = new ImageVO();
            image.setIconUrl(displayItemModel.getCouponBadgeIconUrl());
            image.setTextAttr(DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getCouponBadgeTexts()));
            images.add(image);
        }
        if (displayItemModel.getCashBackInfo() != null) {
            ImageVO image = new ImageVO();
            image.setIconUrl(displayItemModel.getCashBackIconUrl());
            image.setTextAttr(DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getCashRewards()));
            images.add(image);
        }

        return images;
    }

    /**
     * [ccid, coupon, cashBack] 순서대로 배지 이미지 생성
     */
    public List buildBadgeImages() {

        List images = new ArrayList<>();

        // Each info object only gates whether an entry appears. The icon url and texts come from
        // separate model fields, not from the info object itself.
        if (displayItemModel.getCcidInfo() != null) {
            ImageVO image = new ImageVO();
            image.setIconUrl(displayItemModel.getCcidBadgeIconUrl());
            image.setTextAttr(DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getCcidBadgeTexts()));
            image.setType("CCID");
            images.add(image);
        }
        if (displayItemModel.getCouponInfo() != null) {
            ImageVO image = new ImageVO();
            image.setIconUrl(displayItemModel.getCouponBadgeIconUrl());
            image.setTextAttr(DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getCouponBadgeTexts()));
            // Falls back to COUPON when StringUtil.isNotEmpty rejects the model's coupon type, so
            // every coupon image carries a type.
            final String couponType = StringUtil.isNotEmpty(displayItemModel.getCouponType())
                    ? displayItemModel.getCouponType() : "COUPON";
            image.setType(couponType);
            images.add(image);
        }
        if (displayItemModel.getCashBackInfo() != null) {
            ImageVO image = new ImageVO();
            image.setIconUrl(displayItemModel.getCashBackIconUrl());
            image.setTextAttr(DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getCashRewards()));
            // Unlike the other two entries, the cash-back text comes from the cash rewards list;
            // getCashRewardTexts exposes the same list as filtered text attributes.
            image.setType("REWARD_CASH");
            images.add(image);
        }

        return images;
    }

    /**
     * Plain list passthroughs. Element types are whatever the model stored, and this class does no
     * conversion on them.
     */
    public List getBenefitTags() {
        return displayItemModel.getBenefitTags();
    }

    public List getBadges() {
        return displayItemModel.getBadges();
    }

    public List getTextList() {
        return displayItemModel.getTextList();
    }

    public List getDescriptions() {
        return displayItemModel.getDescriptions();
    }

    public List getPriceTags() {
        return displayItemModel.getPriceTags();
    }

    public List getHighlightBadges() {
        return displayItemModel.getHighlightBadges();
    }

    public List getSubscribeDiscountRates() {
        return displayItemModel.getSubscribeDiscountRates();
    }

    public List getSubscribeSalesPrices() {
        return displayItemModel.getSubscribeSalesPrices();
    }

    public List<TextAttributeVO> getAttributedTitles() {
        return displayItemModel.getAttributedTitles();
    }

    public List getBasePriceExpression() {
        return displayItemModel.getBasePriceExpression();
    }

    public List<TextAttributeVO> getModelNumbers() {
        return displayItemModel.getModelNumbers();
    }

    public List getPurchasedBadgeTexts() {
        return displayItemModel.getPurchasedBadgeTexts();
    }

    public List getUsedProductInfo() {
        return displayItemModel.getUsedProductInfo();
    }

    public List getWishSimilarImages() {
        return displayItemModel.getWishSimilarImages();
    }

    public List getDiscountInfo() {
        return displayItemModel.getDiscountInfo();
    }

    public List getTitleTexts() {
        return displayItemModel.getTitleTexts();
    }

    public List getMoreThumbnails() {
        return displayItemModel.getMoreThumbnails();
    }

    public List getImgBackgroundTextMaps() {
        return displayItemModel.getImgBackgroundTextMaps();
    }

    public List getNonMemberAttractingBenefits() {
        return displayItemModel.getNonMemberAttractingBenefits();
    }

    public List getPreOrderBadgeText() {
        return displayItemModel.getPreOrderBadgeText();
    }

    public List getUsedProductPrice() {
        return displayItemModel.getUsedProductPrice();
    }

    public List getPersonalizedBenefits() {
        return displayItemModel.getPersonalizedBenefits();
    }

    public List getTopLabelText() {
        return displayItemModel.getTopLabelText();
    }

    public List getPricingRichText() {
        return displayItemModel.getPricingRichText();
    }

    public List getSubscriptionRichTexts() {
        return displayItemModel.getSubscriptionRichTexts();
    }

    public List getProfileImages() {
        return displayItemModel.getProfileImages();
    }

    public List getSpecifications() {
        return displayItemModel.getSpecifications();
    }

    public List getPriceTextList() {
        // Returns the model's sales price list. parsePriceValue reads its first element as the
        // numeric price.
        return displayItemModel.getSalesPrices();
    }

    public List getKeyProductTitles() {
        return displayItemModel.getKeyProductTitles();
    }

    public List getSalesPricePrefixRichText() {
        return displayItemModel.getSalesPricePrefixRichText();
    }

    public List<TextAttributeVO> getConditionalLowestPrice() {
        // These getters convert raw model lists with toTextAttributeList. Unlike the explicit
        // loops further down, any handling of null elements is left to that utility.
        return DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getConditionalLowestPrice());
    }

    public List<TextAttributeVO> getConditionalLowestPriceDescription() {
        return DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getConditionalLowestPriceDescription());
    }

    public List getSpecificationExpression() {
        return DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getSpecificationExpression());
    }

    public List<TextAttributeVO> getSalesPricePrefixExpression() {
        return DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getSalesPricePrefixExpression());
    }

    public List getUnitPriceTexts() {
        return DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getUnitPriceTexts());
    }

    public List getAmountTexts() {
        return DisplayItemExtractUtil.toTextAttributeList(displayItemModel.getAmountTexts());
    }

    public List<RichTextItemVO<?>> getPromotionRichTexts() {
        // The rich-text getters delegate list conversion to the adapter and return its result
        // unchanged.
        return DisplayItemToCDMAdapter.getRichTextItemVOList(displayItemModel.getPromotionRichTexts());
    }

    public List getRichTextList(){
        return DisplayItemToCDMAdapter.getRichTextItemVOList(displayItemModel.getRichTextList());
    }

    public List<RichTextItemVO<?>> getDiscountRateRichTexts() {
        return DisplayItemToCDMAdapter.getRichTextItemVOList(displayItemModel.getDiscountRateRichTexts());
    }

    public List<RichTextItemVO<?>> getPromiseDeliveryDateRichText() {
        return DisplayItemToCDMAdapter.getRichTextItemVOList(displayItemModel.getPromiseDeliveryDateRichText());
    }

    public List<RichTextItemVO<?>> getTopPastPurchaseTexts() {
        return DisplayItemToCDMAdapter.getRichTextItemVOList(displayItemModel.getTopPastPurchaseTexts());
    }

    public List getItemViewed() {
        return DisplayItemToCDMAdapter.getRichTextItemVOList(displayItemModel.getItemViewed());
    }

    public List getFeatureRichTexts() {
        // A null or empty source gives null instead of an empty list, unlike the rich-text getters
        // above, which always call the adapter.
        List richTextVOObjects = displayItemModel.getPromotionTextExpressions();
        if (CollectionUtils.isEmpty(richTextVOObjects)) {
            return null;
        }
        return DisplayItemToCDMAdapter.getRichTextItemVOList(richTextVOObjects);
    }

    public List<TextBadgeVO> getTextBadges() {
        // Null for a null or empty source. Otherwise there is one entry per source element, in
        // order, with adapter results added as returned and not checked for null; getTagVOs
        // follows the same rule for tags.
        final List badges = displayItemModel.getProfileBadges();
        if (CollectionUtils.isEmpty(badges)) {
            return null;
        }

        final List<TextBadgeVO> textBadges = new ArrayList<>(badges.size());
        for(final Object badge : badges) {
            textBadges.add(DisplayItemToCDMAdapter.getTextBadgeVO(badge));
        }

        return textBadges;
    }

    public List<TagVO> getTagVOs() {
        final List tags = displayItemModel.getProfileTags();
        if (CollectionUtils.isEmpty(tags)) {
            return null;
        }

        final List<TagVO> tagVOs = new ArrayList<>(tags.size());
        for (Object tag : tags) {
            tagVOs.add(DisplayItemToCDMAdapter.getTagVO(tag));
        }

        return tagVOs;
    }

    public List getDeliveryTypeExpression() {
        // Converts each element with toTextAttribute and drops null results, keeping order, just
        // like getTextAttrsByKey. The methods down to getTitleAttributes repeat this loop over
        // different model lists.
        List result = new ArrayList<>();
        List deliveryTypeExpressionObjets = displayItemModel.getDeliveryTypeExpression();
        for (Object object : deliveryTypeExpressionObjets) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }

        return result;
    }

    public List<TextAttributeVO> getPromiseDeliveryDate() {
        List<TextAttributeVO> result = new ArrayList<>();
        List promiseDeliveryDateObjects = displayItemModel.getPromiseDeliveryDate();
        for (Object object : promiseDeliveryDateObjects) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }

        return result;
    }

    public List getOriginalPriceExpression() {
        List result = new ArrayList<>();
        List priceTagList = displayItemModel.getOriginalPriceExpression();
        for (Object object : priceTagList) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }
        return result;
    }

    public List<TextAttributeVO> getPromiseDeliveryDateNextLine() {
        List<TextAttributeVO> result = new ArrayList<>();
        // This is the only one of these loops that checks the source list for null first,
        // returning an empty list in that case.
        List promiseDeliveryDateNextLineObjects = displayItemModel.getPromiseDeliveryDateNextLine();
        if(promiseDeliveryDateNextLineObjects != null){
            for (Object object : promiseDeliveryDateNextLineObjects) {
                TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

                if (textAttributeVO == null){
                    continue;
                }
                result.add(textAttributeVO);
            }
        }
        return result;
    }

    public List<TextAttributeVO> getSalePriceExpression() {
        List<TextAttributeVO> result = new ArrayList<>();
        List salePriceExpressionObjects = displayItemModel.getSalePriceExpression();
        for (Object object : salePriceExpressionObjects) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }
        return result;
    }

    public List getSalePriceLabel() {
        List result = new ArrayList<>();
        List priceTextListObjects = displayItemModel.getSalePriceLabel();
        for (Object object : priceTextListObjects) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }

        return result;
    }

    public List<TextAttributeVO> getFreshnessGuaranteeBadgeText() {
        List<TextAttributeVO> result = new ArrayList<>();
        List freshnessGuaranteeBadgeTextObjects = displayItemModel.getFreshnessGuaranteeBadgeText();
        for (Object object : freshnessGuaranteeBadgeTextObjects) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }
        return result;
    }

    public List getCashRewardTexts() {
        List result = new ArrayList<>();
        // Reads the same cash rewards list that the badge-image builders use for cash-back text,
        // but here entries that do not convert are dropped.
        List cashRewardsObjects = displayItemModel.getCashRewards();
        for (Object object : cashRewardsObjects) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }
        return result;
    }

    public List getCouponBadgeTextAttributes() {
        List result = new ArrayList<>();
        // Reads the coupon badge texts that the badge-image builders also use, converted one by
        // one here so unconvertible entries are dropped.
        List couponBadgeTextObjects = displayItemModel.getCouponBadgeTexts();
        for (Object object : couponBadgeTextObjects) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }
        return result;
    }

    public List getPriceLabelTexts() {
        List result = new ArrayList<>();
        List priceLabelTextObjects = displayItemModel.getPriceLabelTexts();
        for (Object object : priceLabelTextObjects) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }
        return result;
    }

    public List getOptionAttributes() {
        List result = new ArrayList<>();
        List optionAttributeObjects = displayItemModel.getOptionAttributes();
        for (Object object : optionAttributeObjects) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }
        return result;
    }

    public List getTitleAttributes() {
        List result = new ArrayList<>();
        List titleAttributeObjects = displayItemModel.getTitleAttributes();
        for (Object object : titleAttributeObjects) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);

            if (textAttributeVO == null){
                continue;
            }
            result.add(textAttributeVO);
        }
        return result;
    }

    public List getTopBadges() {
        // Converted by toItemList, so the element type is set by that utility.
        return DisplayItemExtractUtil.toItemList(displayItemModel.getTopBadges());
    }

    public ImageVO getProductThumbnail() {
        // The first four image getters return ImageVOs the model already built. The getters after
        // them convert raw values with toImage on each call.
        return displayItemModel.getProductThumbnail();
    }

    public ImageVO getSponsoredIcon() {
        return displayItemModel.getSponsoredIcon();
    }

    public ImageVO getThumbnailImage() {
        return displayItemModel.getThumbnailImage();
    }

    public ImageVO getProductImage() {
        return displayItemModel.getProductImage();
    }

    public ImageVO getIcon() {
        return DisplayItemExtractUtil.toImage(displayItemModel.getIcon());
    }

    public ImageVO getCouponImage() {
        return DisplayItemExtractUtil.toImage(displayItemModel.getCouponImage());
    }

    public ImageVO getBrandLogo() {
        return DisplayItemExtractUtil.toImage(displayItemModel.getBrandLogo());
    }

    public ImageVO getBrandIcon() {
        return DisplayItemExtractUtil.toImage(displayItemModel.getBrandIcon());
    }

    public ImageVO getDeliveryBadgeIcon() {
        return DisplayItemExtractUtil.toImage(displayItemModel.getDeliveryBadgeIcon());
    }

    public ImageVO getCouponAutoAppliedIcon() {
        return DisplayItemExtractUtil.toImage(displayItemModel.getCouponAutoAppliedIcon());
    }

    public ImageVO getPromiseDeliveryDateImage() {
        return DisplayItemExtractUtil.toImage(displayItemModel.getPromiseDeliveryDateImage());
    }

    public ImageVO getEligibleFalconDeliveryBadgeIcon() {
        return DisplayItemExtractUtil.toImage(displayItemModel.getEligibleFalconDeliveryBadgeIcon());
    }

    public ImageVO getThumb() {
        return DisplayItemExtractUtil.toImage(displayItemModel.getThumb());
    }

    public List<ImageVO> getAdditionalImages() {
        // Built from the model's carrier badges list through toImageList.
        return DisplayItemExtractUtil.toImageList(displayItemModel.getCarrierBadges());
    }

    public MarginVO getMargin() {
        // getMargin and getMargin2 read two different model entries through the same toMargin
        // conversion.
        return DisplayItemExtractUtil.toMargin(displayItemModel.getMargin());
    }

    public MarginVO getMargin2() {
        return DisplayItemExtractUtil.toMargin(displayItemModel.getPricingUnitMargin());
    }

    public FlexBoxVO getFlexBox() {
        // getFlexBoxSecondary and getFlexBoxFifth return FlexBoxVOs the model already built. The
        // other numbered flexbox getters convert raw model data through the adapter.
        return DisplayItemToCDMAdapter.getFlexBoxVO(displayItemModel.getFlexBox());
    }

    public FlexBoxVO getFlexBoxSecondary() {
        return displayItemModel.getDeliveryBadgeIconFlexBox();
    }

    public FlexBoxVO getFlexBoxTertiary() {
        return DisplayItemToCDMAdapter.getFlexBoxVO(displayItemModel.getPricingDiscountBadgeInfo());
    }

    public FlexBoxVO getFlexBoxQuaternary() {
        return DisplayItemToCDMAdapter.getFlexBoxVO(displayItemModel.getPricingUnitFlexbox());
    }

    public FlexBoxVO getFlexBoxFifth() {
        return displayItemModel.getBrandInfoFlexBox();
    }

    public FlexBoxVO getFlexBoxSixth() {
        return DisplayItemToCDMAdapter.getFlexBoxVO(displayItemModel.getItemViewedTopTag());
    }

    public PricingFlexBoxWithConditionVO getPricingFlexBox() {
        // These conditional flexbox wrappers, for pricing and delivery date, are converted by the
        // extract utility rather than the adapter.
        return DisplayItemExtractUtil.toPricingFlexBoxWithCondition(displayItemModel.getPricingUnitFlexboxWithCondition());
    }

    public PddFlexBoxWithConditionVO getPddFlexBox() {
        return DisplayItemExtractUtil.toPddFlexBoxWithCondition(displayItemModel.getPddFlexBoxWithCondition());
    }

    public StarRatingVO getStarRating() {
        return displayItemModel.getStarRating();
    }

    public ColorOptionListVO getColorOptions() {
        return displayItemModel.getColorOptionList();
    }

    public FlexboxBelowImageGroupVO getBelowImageGroup() {
        return displayItemModel.getFlexboxBelowImageGroup();
    }

    public ContainerButtonVO getContainerButton() {
        return displayItemModel.getContainerButton();
    }

    public AddToCartInfoVO getAddToCartInfo() {
        return displayItemModel.getAddToCartInfoVO();
    }

    public ProductKeyAttributesVO getKeyAttributes() {
        return displayItemModel.getProductKeyAttributes();
    }

    public DeliveryInfoVO getDeliveryInfo() {
        return DisplayItemExtractUtil.toDeliveryInfo(displayItemModel.getDeliveryInfo());
    }

    public SellThrough getSellThrough() {
        return DisplayItemExtractUtil.toSellThrough(displayItemModel.getSellThrough());
    }

    public ThumbnailWidgetVO getThumbnail() {
        return displayItemModel.getThumbnailWidget();
    }
    public List getFalconPddTips() {
        return displayItemModel.getFalconPddTips();
    }

    public boolean isHiddenTopFreeShippingBadge() {
        return displayItemModel.isHiddenTopFreeShippingBadge();
    }

    public Map getTopBrand() {
        return displayItemModel.getTopBrand();
    }

    public String getTopBrandBadgeIconUrl() {
        return displayItemModel.getTopBrandBadgeIconUrl();
    }

    public List<RichTextItemVO<?>> getCartReminderTexts() {
        return DisplayItemToCDMAdapter.getRichTextItemVOList(displayItemModel.getCartReminderTexts());
    }

    public ImageVO getBizBadge() {
        // Uses parseImage, so a missing badge map gives null and a present one keeps only width,
        // height and url.
        return parseImage(displayItemModel.getBizBadge());
    }

    public Map getPreOrderInfo() {
        return displayItemModel.getPreOrderInfo();
    }

    public String getUnitInfo() {
        return displayItemModel.getUnitInfo();
    }

    public List<RichTextItemVO<?>> getDiscountAndPromotionList() {
        return DisplayItemToCDMAdapter.getRichTextItemVOList(displayItemModel.getDiscountAndPromotionList());
    }

    public TagVO getAgingBadge() {
        return DisplayItemToCDMAdapter.getTagVO(displayItemModel.getAgingBadge());
    }
    public List<String> getOriginalPrice() {
        // Returns the model's original price strings as stored. getOriginalPriceExpression
        // converts a different model list into text attributes.
        return displayItemModel.getOriginalPrice();
    }

    public List<TextAttributeVO> getBottomDiscountTags() {
        // The model already types these as TextAttributeVO, so no conversion or null filtering
        // happens here.
        return displayItemModel.getBottomDiscountTags();
    }
}
