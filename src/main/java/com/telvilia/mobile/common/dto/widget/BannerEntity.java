/*
 * Holds the display data for one banner row as a serializable value object. List,
 * exposure-strategy, implicit-logging and styled-widget code read it through the interfaces it
 * implements. Most members are plain getter and setter pairs. The computed ones are
 * getCommonViewType, which maps the viewType string to a CommonViewType; getNeedLogin, which reads
 * a flag out of assetMap; and getBannerCode and getTotalCount, which fall back when extras is
 * absent. Nested types look up overlay display names and parse a comma-separated link position
 * into integer corners.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.StyledWidgetEntity;
import com.telvilia.mobile.common.dto.logging.ComponentTracking;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyOwner;
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.implicitlogging.ImplicitLogData;
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerEntity implements ListItemEntity, EntityType.EntityAction, Serializable, VO, ExposureStrategyOwner, ImplicitLogDataProvider, StyledWidgetEntity {
    private boolean alignLeft;
    private int alpha;
    private List<TextAttributeVO> amountCashText;
    /**
     * String-to-string settings; the only key this class reads from it is needLogin, through
     * getNeedLogin.
     */
    private Map<String, String> assetMap;
    private String backgroundColor;
    private List<TextAttributeVO> bottomDescriptions;
    /**
     * transient, so Java serialization skips it and a deserialized copy has brandWish null until
     * setBrandWish is called again.
     */
    private transient BrandWishVO brandWish;
    private String buttonLabel;
    private Map<String, LabelVO> buttonMap;
    @Nullable
    private TextAttributeVO buttonText;
    private String categoryId;
    @Nullable
    private Boolean ccmBanner;
    @Nullable
    private TextAttributeVO claimText;
    private String codeId;
    private List<ComponentTracking> componentTrackingList;
    @Nullable
    private String displayId;
    @Nullable
    private DividerVO divider;
    private String dynamicViewType;
    @Nullable
    private DynamicComponentItemVO<?> endButton;
    @Nullable
    private ExposureStrategyVO exposureStrategy;
    /**
     * May be null; getBannerCode and getTotalCount then return "" and 0 instead of failing.
     */
    private ExtrasVO extras;
    @Nullable
    private FlexBoxVO flexBox;
    private HeaderVO footer;
    private List<String> gradientColorList;
    private String gridPosition;
    private HeaderVO header;
    private boolean hideDevider;
    /**
     * Starts false; getHideMessageboxDivider reads it.
     */
    private boolean hideMessageBoxDivider = false;
    private String iconUrl;
    private String id;
    private ImageVO image;
    @Nullable
    private ImplicitLogData implicitLog;
    /**
     * transient like brandWish, so a deserialized entity has no listener until
     * setItemEventListener is called.
     */
    private transient ItemEventListener itemEventListener;
    private int lineSpacing;
    private List<LinkInfo> linkList;
    private LoggingVO logging;
    private MarginVO margin;
    @Nullable
    private com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO messageBox;
    private List<TextAttributeVO> messageText;
    private LinkUrlVO moreLink;
    @Nullable
    private Boolean needClean;
    /**
     * Primitive, unlike ccmBanner: setPopupNudge folds a null argument to false before storing it.
     */
    private boolean popupNudge;
    @Nullable
    private List<ImageVO> preloadImages;
    @Nullable
    private Boolean rotateSwitch;
    private TextAttributeVO search;
    private SearchOption searchOption;
    @Nullable
    private DynamicComponentItemVO<?> selectedEndButton;
    private String simpleDesc;
    @Nullable
    private StyleVO style;
    private String subTitle;
    private List<TextAttributeVO> textList;
    @Nullable
    private BannerTimerVO timer;
    private String title;
    @Nullable
    private TooltipVO tooltip;
    private TrackingVO tracking;
    @Nullable
    private TriangleVO triangle;
    private boolean underLine;
    private boolean updateLastViewedDate;
    private String url;
    /**
     * Input to getCommonViewType; only an exact match of a known value changes the result from
     * LIST_BANNER.
     */
    private String viewType;

    public int getAlpha() {
        return alpha;
    }

    public List<TextAttributeVO> getAmountCashText() {
        return amountCashText;
    }

    public Map<String, String> getAssetMap() {
        return assetMap;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Returns "" instead of null when extras is missing, so callers can compare or log the code
     * without a null check.
     */
    public String getBannerCode() {
        return extras != null ? extras.getBannerCode() : "";
    }

    public List<TextAttributeVO> getBottomDescriptions() {
        return bottomDescriptions;
    }

    public BrandWishVO getBrandWish() {
        return brandWish;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public Map<String, LabelVO> getButtonMap() {
        return buttonMap;
    }

    @Nullable
    public TextAttributeVO getButtonText() {
        return buttonText;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Nullable
    public Boolean getCcmBanner() {
        return ccmBanner;
    }

    @Nullable
    public TextAttributeVO getClaimText() {
        return claimText;
    }

    public String getCodeId() {
        return codeId;
    }

    /**
     * Compares viewType against each known constant in turn and returns the first match, so a new
     * type needs its own branch before the final return or it renders as LIST_BANNER. The overlay
     * check sits second and accepts either TextOverlayDisplayType name, so viewType
     * "IMAGE_INVENTORY" yields LIST_BANNER_TEXT_OVERLAY. All matching is exact and case-sensitive:
     * "image_inventory" misses the overlay branch.
     */
    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        if (CommonViewType.MULTI_LINK.value().equals(viewType)) {
            return CommonViewType.MULTI_LINK;
        }

        // Also false for a null viewType, since HashMap.get(null) finds no stored entry.
        if (TextOverlayDisplayType.isContainByName(viewType)) {
            return CommonViewType.LIST_BANNER_TEXT_OVERLAY;
        }

        if (CommonViewType.HOME_TITLE.value().equals(viewType)) {
            return CommonViewType.HOME_TITLE;
        }

        if (CommonViewType.IMAGE_ICON_TITLE.value().equals(viewType)) {
            return CommonViewType.IMAGE_ICON_TITLE;
        }

        if (CommonViewType.SIMPLE_TITLE.value().equals(viewType)) {
            return CommonViewType.SIMPLE_TITLE;
        }

        if (CommonViewType.TEXT_TITLE.value().equals(viewType)) {
            return CommonViewType.TEXT_TITLE;
        }

        if (CommonViewType.MULTI_LINE_TEXT.value().equals(viewType)) {
            return CommonViewType.MULTI_LINE_TEXT;
        }

        if (CommonViewType.WISH_BRAND_EMPTY.value().equals(viewType)) {
            return CommonViewType.WISH_BRAND_EMPTY;
        }

        if (CommonViewType.WISH_BRAND_CATEGORY_GROUP_BANNER.value().equals(viewType)) {
            return CommonViewType.WISH_BRAND_CATEGORY_GROUP_BANNER;
        }

        if (CommonViewType.WISH_BRAND_CATEGORY_TITLE.value().equals(viewType)) {
            return CommonViewType.WISH_BRAND_CATEGORY_TITLE;
        }

        if (CommonViewType.BRAND_SHOP_TITLE_BANNER.value().equals(viewType)) {
            return CommonViewType.BRAND_SHOP_TITLE_BANNER;
        }

        if (CommonViewType.CHECK_BOX_TITLE.value().equals(viewType)) {
            return CommonViewType.CHECK_BOX_TITLE;
        }

        if (CommonViewType.EXHIBITION_WIDGET_LINK_BANNER.value().equals(viewType)) {
            return CommonViewType.EXHIBITION_WIDGET_LINK_BANNER;
        }

        if (CommonViewType.OPT_IN_WIDGET.value().equals(viewType)) {
            return CommonViewType.OPT_IN_WIDGET;
        }

        if (CommonViewType.IMAGE_SEARCH_TITLE.value().equals(viewType)) {
            return CommonViewType.IMAGE_SEARCH_TITLE;
        }

        if (CommonViewType.LINK_BANNER.value().equals(viewType)) {
            return CommonViewType.LINK_BANNER;
        }

        if (CommonViewType.SIMPLE_TEXT.value().equals(viewType)) {
            return CommonViewType.SIMPLE_TEXT;
        }

        if (CommonViewType.TEXT_DIVIDER_BANNER.value().equals(viewType)) {
            return CommonViewType.TEXT_DIVIDER_BANNER;
        }

        if (CommonViewType.RDS_MESSAGE_BOX.value().equals(viewType)) {
            return CommonViewType.RDS_MESSAGE_BOX;
        }

        if (CommonViewType.MLP_RICH_TEXT_BANNER.value().equals(viewType)) {
            return CommonViewType.MLP_RICH_TEXT_BANNER;
        }

        if (CommonViewType.KEEP_ADDING_BANNER.value().equals(viewType)) {
            return CommonViewType.KEEP_ADDING_BANNER;
        }

        if (CommonViewType.PAC_TOP_BANNER.value().equals(viewType)) {
            return CommonViewType.PAC_TOP_BANNER;
        }

        if (CommonViewType.PLB_TOP_BANNER.value().equals(viewType)) {
            return CommonViewType.PLB_TOP_BANNER;
        }

        if (CommonViewType.DATE_RECENTLY_VIEWED.value().equals(viewType)) {
            return CommonViewType.DATE_RECENTLY_VIEWED;
        }

        if (CommonViewType.SIMPLE_CENTER_ALIGNED_BANNER_WIDGET.value().equals(viewType)) {
            return CommonViewType.SIMPLE_CENTER_ALIGNED_BANNER_WIDGET;
        }

        // Reached when no branch above matched.
        return CommonViewType.LIST_BANNER;
    }

    public List<ComponentTracking> getComponentTrackingList() {
        return componentTrackingList;
    }

    @Nullable
    public String getDisplayId() {
        return displayId;
    }

    @Nullable
    @Override
    public DividerVO getDividerVO() {
        return divider;
    }

    public String getDynamicViewType() {
        return dynamicViewType;
    }

    @Nullable
    public DynamicComponentItemVO<?> getEndButton() {
        return endButton;
    }

    /**
     * Fixed value: every BannerEntity reports EntityType.BANNER, whatever its viewType.
     */
    @Override
    public EntityType getEntityType() {
        return EntityType.BANNER;
    }

    @Nullable
    @Override
    public ExposureStrategyVO getExposureStrategy() {
        return exposureStrategy;
    }

    public ExtrasVO getExtras() {
        return extras;
    }

    @Nullable
    public FlexBoxVO getFlexBox() {
        return flexBox;
    }

    public HeaderVO getFooter() {
        return footer;
    }

    public List<String> getGradientColorList() {
        return gradientColorList;
    }

    /**
     * Banners carry no group: getGroupId, getGroupName and getGroupType all return null, so
     * callers of these interface methods must handle null.
     */
    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    public String getGridPosition() {
        return gridPosition;
    }

    public HeaderVO getHeader() {
        return header;
    }

    public boolean getHideMessageboxDivider() {
        return hideMessageBoxDivider;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public ImageVO getImage() {
        return image;
    }

    @Nullable
    public ImplicitLogData getImplicitLog() {
        return implicitLog;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public List<LinkInfo> getLinkList() {
        return linkList;
    }

    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }

    public MarginVO getMargin() {
        return margin;
    }

    @Nullable
    public com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO getMessageBox() {
        return messageBox;
    }

    public List<TextAttributeVO> getMessageText() {
        return messageText;
    }

    @Nullable
    public LinkUrlVO getMoreLink() {
        return moreLink;
    }

    @Nullable
    public Boolean getNeedClean() {
        return needClean;
    }

    /**
     * Reads assetMap["needLogin"] through Boolean.parseBoolean, which returns true only for "true"
     * in any letter case and false for null. A missing map, a missing key, "yes" or "1" therefore
     * all give false, while "TRUE" gives true. The local variable shadows the field and is filled
     * through getAssetMap.
     */
    public boolean getNeedLogin() {
        Map<String, String> assetMap = getAssetMap();
        return Boolean.parseBoolean(assetMap != null ? assetMap.get(ASSET_KEY_NEED_LOGIN) : null);
    }

    public boolean getPopupNudge() {
        return popupNudge;
    }

    @Nullable
    public List<ImageVO> getPreloadImages() {
        return preloadImages;
    }

    @Nullable
    public Boolean getRotateSwitch() {
        return rotateSwitch;
    }

    public TextAttributeVO getSearch() {
        return search;
    }

    public SearchOption getSearchOption() {
        return searchOption;
    }

    @Nullable
    public DynamicComponentItemVO<?> getSelectedEndButton() {
        return selectedEndButton;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    @Nullable
    @Override
    public StyleVO getStyle() {
        return style;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * 0 when extras is missing, which callers cannot tell apart from an explicit count of zero.
     */
    public int getTotalCount() {
        return extras != null ? extras.getTotalCount() : 0;
    }

    public List<TextAttributeVO> getTextList() {
        return textList;
    }

    @Nullable
    public BannerTimerVO getTimer() {
        return timer;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public TooltipVO getTooltip() {
        return tooltip;
    }

    public TrackingVO getTracking() {
        return tracking;
    }

    @Nullable
    public TriangleVO getTriangle() {
        return triangle;
    }

    public String getUrl() {
        return url;
    }

    public String getViewType() {
        return viewType;
    }

    public boolean isAlignLeft() {
        return alignLeft;
    }

    public boolean isHideDevider() {
        return hideDevider;
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public boolean isUpdateLastViewedDate() {
        return updateLastViewedDate;
    }

    /**
     * Returns the same field as getImplicitLog; this is the ImplicitLogDataProvider entry point.
     */
    @Nullable
    @Override
    public ImplicitLogData provideImplicitLog() {
        return implicitLog;
    }

    public void setAlignLeft(boolean alignLeft) {
        this.alignLeft = alignLeft;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setAmountCashText(List<TextAttributeVO> amountCashText) {
        this.amountCashText = amountCashText;
    }

    public void setAssetMap(Map<String, String> assetMap) {
        this.assetMap = assetMap;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBottomDescriptions(List<TextAttributeVO> bottomDescriptions) {
        this.bottomDescriptions = bottomDescriptions;
    }

    public void setBrandWish(BrandWishVO brandWish) {
        this.brandWish = brandWish;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public void setButtonMap(Map<String, LabelVO> buttonMap) {
        this.buttonMap = buttonMap;
    }

    public void setButtonText(@Nullable TextAttributeVO buttonText) {
        this.buttonText = buttonText;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCcmBanner(@Nullable Boolean ccmBanner) {
        this.ccmBanner = ccmBanner;
    }

    public void setClaimText(@Nullable TextAttributeVO claimText) {
        this.claimText = claimText;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setComponentTrackingList(List<ComponentTracking> componentTrackingList) {
        this.componentTrackingList = componentTrackingList;
    }

    public void setDisplayId(@Nullable String displayId) {
        this.displayId = displayId;
    }

    public void setDividerVO(@Nullable DividerVO divider) {
        this.divider = divider;
    }

    public void setDynamicViewType(String dynamicViewType) {
        this.dynamicViewType = dynamicViewType;
    }

    public void setEndButton(@Nullable DynamicComponentItemVO<?> endButton) {
        this.endButton = endButton;
    }

    @VisibleForTesting
    public void setExposureStrategyVO(@Nullable ExposureStrategyVO exposureStrategy) {
        this.exposureStrategy = exposureStrategy;
    }

    public void setExtras(ExtrasVO extras) {
        this.extras = extras;
    }

    public void setFooter(HeaderVO footer) {
        this.footer = footer;
    }

    public void setGradientColorList(List<String> gradientColorList) {
        this.gradientColorList = gradientColorList;
    }

    public void setGridPosition(String gridPosition) {
        this.gridPosition = gridPosition;
    }

    public void setHeader(HeaderVO header) {
        this.header = header;
    }

    public void setHideDevider(boolean hideDevider) {
        this.hideDevider = hideDevider;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(ImageVO image) {
        this.image = image;
    }

    public void setImplicitLog(@Nullable ImplicitLogData implicitLog) {
        this.implicitLog = implicitLog;
    }

    @Override
    public void setItemEventListener(ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setLinkList(List<LinkInfo> linkList) {
        this.linkList = linkList;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setMessageText(List<TextAttributeVO> messageText) {
        this.messageText = messageText;
    }

    public void setMoreLink(@Nullable LinkUrlVO moreLink) {
        this.moreLink = moreLink;
    }

    public void setNeedClean(@Nullable Boolean needClean) {
        this.needClean = needClean;
    }

    /**
     * Takes a Boolean but stores a primitive: Boolean.TRUE.equals gives true only for TRUE, so
     * null and FALSE both store false.
     */
    public void setPopupNudge(@Nullable Boolean nudge) {
        popupNudge = Boolean.TRUE.equals(nudge);
    }

    public void setPreloadImages(@Nullable List<ImageVO> preloadImages) {
        this.preloadImages = preloadImages;
    }

    public void setRotateSwitch(@Nullable Boolean rotateSwitch) {
        this.rotateSwitch = rotateSwitch;
    }

    public void setSearch(TextAttributeVO search) {
        this.search = search;
    }

    public void setSearchOption(SearchOption searchOption) {
        this.searchOption = searchOption;
    }

    public void setSelectedEndButton(@Nullable DynamicComponentItemVO<?> selectedEndButton) {
        this.selectedEndButton = selectedEndButton;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTextList(List<TextAttributeVO> textList) {
        this.textList = textList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTooltip(@Nullable TooltipVO tooltip) {
        this.tooltip = tooltip;
    }

    public void setTracking(TrackingVO tracking) {
        this.tracking = tracking;
    }

    public void setTriangle(@Nullable TriangleVO triangle) {
        this.triangle = triangle;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }

    public void setUpdateLastViewedDate(boolean updateLastViewedDate) {
        this.updateLastViewedDate = updateLastViewedDate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    @Keep
    public enum TextOverlayDisplayType {
        IMAGE_CATEGORY("IMAGE_CATEGORY"),
        IMAGE_INVENTORY("IMAGE_INVENTORY");

        /**
         * Filled once by the static block below from values(); static initialisers run in text
         * order, so this declaration must stay above the block that writes to it.
         */
        private static Map<String, TextOverlayDisplayType> lookup = new HashMap<>();

        static {
            for (TextOverlayDisplayType l : values()) {
                lookup.put(l.getName(), l);
            }
        }

        private final String name;

        TextOverlayDisplayType(String name) {
            this.name = name;
        }

        /**
         * Returns null for any name not in lookup, including null; keys are compared exactly and
         * case-sensitively.
         */
        public static TextOverlayDisplayType fromName(String name) {
            return lookup.get(name);
        }

        /**
         * True only for the exact strings "IMAGE_CATEGORY" and "IMAGE_INVENTORY".
         */
        public static boolean isContainByName(String name) {
            return lookup.get(name) != null;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * One link on a banner: a URL, its logging data and a position string. The fields are
     * package-private with no setters in this class.
     */
    public static class LinkInfo implements Serializable, VO {
        LoggingVO logging;
        String position;
        String url;

        public LoggingVO getLogging() {
            return logging;
        }

        /**
         * Passes the raw position through StringUtil.nullToEmpty, whereas getPositionInfo reads
         * the field itself and returns null when it is null.
         */
        public String getPosition() {
            return StringUtil.nullToEmpty(position);
        }

        /**
         * Parses position into corner coordinates, returning null when position is null or does
         * not split into exactly four parts. Example: " 10, 20 ,110,220" loses its spaces, splits
         * into 10, 20, 110 and 220, and yields x1=10, y1=20, x2=110, y2=220. "10,20,110" gives
         * null. Width and height stay 0, and a new PositionInfo is built on every call.
         */
        public PositionInfo getPositionInfo() {
            if (position == null) {
                return null;
            }

            // expects "x1,y1,x2,y2"
            String[] pisitions = position.replaceAll(" ", "").split(",");
            // Only space characters are stripped, so tabs stay inside a part. split drops trailing
            // empty strings, so "1,2,3,4," still gives four parts, while "" gives a single empty
            // part and a null result.
            if (ArrayUtil.isArrayEmpty(pisitions) || pisitions.length != 4) {
                return null;
            }

            PositionInfo positionInfo = new PositionInfo();
            // Integer.valueOf throws NumberFormatException for a part that is not a plain integer,
            // such as the empty part in "1,2,,4" or "1.5". Nothing here catches it, so the
            // exception reaches the caller.
            positionInfo.setX1(Integer.valueOf(pisitions[0]));
            positionInfo.setY1(Integer.valueOf(pisitions[1]));
            positionInfo.setX2(Integer.valueOf(pisitions[2]));
            positionInfo.setY2(Integer.valueOf(pisitions[3]));

            return positionInfo;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Plain holder of two corner points plus a width and height; nothing in this class derives
     * width or height from the corners, so they stay 0 unless set.
     */
    public static class PositionInfo implements Serializable, VO {
        private int height;
        private int width;
        private int x1;
        private int x2;
        private int y1;
        private int y2;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getX1() {
            return x1;
        }

        public int getX2() {
            return x2;
        }

        public int getY1() {
            return y1;
        }

        public int getY2() {
            return y2;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setX1(int x1) {
            this.x1 = x1;
        }

        public void setX2(int x2) {
            this.x2 = x2;
        }

        public void setY1(int y1) {
            this.y1 = y1;
        }

        public void setY2(int y2) {
            this.y2 = y2;
        }
    }

    /**
     * Exact assetMap key that getNeedLogin looks up.
     */
    private static final String ASSET_KEY_NEED_LOGIN = "needLogin";
}
