/*
 * A mutable, serializable bag of the properties that one link or chip item can carry: display text
 * and rich-text expressions, images, styling, filters, tracking and logging data, and attached
 * product entities. Every accessor reads or writes one field directly, with no validation,
 * defaulting, copying or cross-field checks, so any rule about which fields go together lives in
 * the code that fills and reads the object. Several fields have a getter but no setter. The
 * primitive flags start as false, while rotateSwitch is a boxed Boolean that can also be null.
 * getLogging and getLoggingVO both return the same logging field.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.mobile.common.dto.category.HeaderVO;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized earlier then fail to deserialize with
 * InvalidClassException. Java serialization also throws NotSerializableException if a non-null
 * field holds an object whose class is not Serializable, so every new field type must be
 * serializable as well.
 */
public class LinkVO implements Serializable, ILogging, VO {

    /**
     * A fixed string for one possible linkType value; nothing in this class compares linkType
     * against it, so setLinkType accepts any string.
     */
    public static final String LINK_TYPE_COUPANG_CATEGORY_LIST = "CATEGORY_LIST";

    /**
     * This is the plain-text name, while nameAttr and subNameAttr below hold separate styled text
     * lists; the class keeps the two forms independent, so setting one never updates the other.
     */
    private String name;
    private String subName;
    @Nullable
    private List<TextAttributeVO> nameAttr;
    @Nullable
    private List<TextAttributeVO> subNameAttr;
    /**
     * type, linkType and viewType are three separate strings with no relation between them
     * enforced here.
     */
    private String type;
    /**
     * Kept as a raw string that is never parsed or checked as a URL; schemeUri and requestUri
     * below are handled the same way.
     */
    @Nullable
    private String iconUrl;
    private FilterVO filter;
    private String linkType;

    /**
     * A primitive int, so an instance whose index was never set reports 0, which cannot be told
     * apart from the first position.
     */
    private int index;
    private String categoryId;
    private String categoryType;
    @Nullable
    private HeaderVO header;

    /**
     * trackingCode, tracking and logging are independent inputs; none of them is derived from
     * another here.
     */
    private String trackingCode;
    @Nullable
    private String displayId;

    @Nullable
    private String viewType;
    @Nullable
    private String widgetId;

    private String group;

    private TrackingVO tracking;
    private LoggingVO logging;

    private String promotionId;

    /**
     * Has a getter but no setter, so it stays false unless something writes the field directly,
     * such as reflection.
     */
    private boolean fixedHeight;
    @Nullable
    private ImageVO image;
    /**
     * Wildcard-typed, so callers see the action's payload type only as unknown and must handle it
     * generically or cast it. Like rdsComponent below, it has no setter.
     */
    @Nullable
    private ActionVO<?> action;
    @Nullable
    private RdsComponentVO rdsComponent;
    @Nullable
    private StyleVO style;

    /**
     * id is separate from displayId, widgetId and categoryId; none of them is required here or
     * checked for uniqueness.
     */
    private String id;
    @Nullable
    private FlexBoxVO flexBoxItems;
    @Nullable
    private DividerVO divider;
    /**
     * Rich-text lists with wildcard item types that sit beside name and subName; nothing in this
     * class picks one form over the other.
     */
    @Nullable
    private List<RichTextItemVO<?>> titleExpression;
    @Nullable
    private List<RichTextItemVO<?>> subTitleExpression;
    /**
     * headerStyle, headerSize and arrowImage can only be read here: each has a getter but no
     * setter.
     */
    @Nullable
    private String headerStyle;
    @Nullable
    private String headerSize;
    @Nullable
    private ImageVO arrowImage;
    @Nullable
    private ImageVO buttonImage;
    /**
     * An unparsed string; no color format is checked here.
     */
    @Nullable
    private String imageOverlayColor;
    /**
     * These four flags default to false. isEnabled and isSelected are exposed through
     * isEnabled()/isSelected() with setEnabled/setSelected, isAACFilter goes through
     * getIsAACFilter/setIsAACFilter, and fixedInPAC through isFixedInPAC/setFixedInPAC, so
     * accessor names do not follow one pattern.
     */
    private boolean fixedInPAC;
    private boolean isAACFilter;
    private boolean isEnabled;
    private boolean isSelected;

    private String campaignId;
    private FloatingTitleVO floatingTitle;
    /**
     * Held by reference: setProductEntities stores the caller's list and the getter returns that
     * same object, so a change made through either side shows on the other. The same holds for
     * every other list field in this class.
     */
    private List<ProductEntity> productEntities;
    private FilterGroupVO filterGroup;

    @Nullable
    private LinkResource resource;
    @Nullable
    private String recentKeywordImageType;
    @Nullable
    private SpannedToolTipVO tooltip;
    @Nullable
    private LinkUrlVO moreLink;

    @Nullable
    private SearchOption searchOption;

    /**
     * Background and foreground use different gradient types, GradientVO and
     * LinearGradientBackgroundVO, so a value cannot be passed between the two setters.
     */
    @Nullable
    private GradientVO gradientBackground;
    @Nullable
    private LinearGradientBackgroundVO gradientForeground;
    @Nullable
    private List<TextAttributeVO> buttonText;
    @Nullable
    private ContainerButtonVO rdsButton;
    /**
     * These are kept apart from filter and filterGroup above, each pair with its own accessors;
     * the class never converts one pair into the other.
     */
    private FilterGroup newFilterGroup;
    private Filter newFilter;

    private SectionVO section;
    @Nullable
    private SponsoredPropertiesVO sponsoredProperties;
    @Nullable
    private String schemeUri;
    @Nullable
    private IntuitiveInfoVO intuitiveInfo;

    private String productId;
    /**
     * Stored as a String, not a number, so any comparison of these values as text goes character
     * by character, which puts "10" before "9".
     */
    private String rankValue;
    /**
     * Points to a ManualVO, whose fields are likewise set one by one without validation.
     */
    private ManualVO manual;
    @Nullable
    private String requestUri;
    @Nullable
    private String subSourceType;
    /**
     * A boxed Boolean with three states: null, true or false. Unboxing a null result into a
     * boolean throws NullPointerException, so callers must check for null first. No setter exists.
     */
    @Nullable
    private Boolean rotateSwitch;
    /**
     * Has no setter and defaults to false. It is independent of the divider field, so a divider
     * object can be present while this flag is true.
     */
    private boolean hiddenDivider;
    @Nullable
    private MarginVO chipMargin;

    /**
     * Typed as ImageVO, the same class used for image, arrowImage and buttonImage; it can only be
     * read here.
     */
    @Nullable
    private ImageVO videoSource;

    @Nullable
    public ActionVO<?> getAction() {
        return action;
    }

    @Nullable
    public ImageVO getArrowImage() {
        return arrowImage;
    }

    @Nullable
    public ImageVO getButtonImage() {
        return buttonImage;
    }

    @Nullable
    public List<TextAttributeVO> getButtonText() {
        return buttonText;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    @Nullable
    public MarginVO getChipMargin() {
        return chipMargin;
    }

    @Nullable
    public String getDisplayId() {
        return displayId;
    }

    @Nullable
    public DividerVO getDivider() {
        return divider;
    }

    public FilterVO getFilter() {
        return filter;
    }

    public FilterGroupVO getFilterGroup() {
        return filterGroup;
    }

    @Nullable
    public FlexBoxVO getFlexBoxItems() {
        return flexBoxItems;
    }

    public FloatingTitleVO getFloatingTitle() {
        return floatingTitle;
    }

    @Nullable
    public GradientVO getGradientBackground() {
        return gradientBackground;
    }

    @Nullable
    public LinearGradientBackgroundVO getGradientForeground() {
        return gradientForeground;
    }

    public String getGroup() {
        return group;
    }

    @Nullable
    public HeaderVO getHeader() {
        return header;
    }

    @Nullable
    public String getHeaderSize() {
        return headerSize;
    }

    @Nullable
    public String getHeaderStyle() {
        return headerStyle;
    }

    @Nullable
    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    @Nullable
    public String getImageOverlayColor() {
        return imageOverlayColor;
    }

    public int getIndex() {
        return index;
    }

    @Nullable
    public IntuitiveInfoVO getIntuitiveInfo() {
        return intuitiveInfo;
    }

    public boolean getIsAACFilter() {
        return isAACFilter;
    }

    public String getLinkType() {
        return linkType;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    /**
     * The ILogging implementation; it returns the same field as getLogging, so setLogging changes
     * what both methods report.
     */
    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }

    public ManualVO getManual() {
        return manual;
    }

    @Nullable
    public LinkUrlVO getMoreLink() {
        return moreLink;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public List<TextAttributeVO> getNameAttr() {
        return nameAttr;
    }

    public Filter getNewFilter() {
        return newFilter;
    }

    public FilterGroup getNewFilterGroup() {
        return newFilterGroup;
    }

    public List<ProductEntity> getProductEntities() {
        return productEntities;
    }

    public String getProductId() {
        return productId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getRankValue() {
        return rankValue;
    }

    @Nullable
    public ContainerButtonVO getRdsButton() {
        return rdsButton;
    }

    @Nullable
    public RdsComponentVO getRdsComponent() {
        return rdsComponent;
    }

    @Nullable
    public String getRecentKeywordImageType() {
        return recentKeywordImageType;
    }

    @Nullable
    public String getRequestUri() {
        return requestUri;
    }

    @Nullable
    public LinkResource getResource() {
        return resource;
    }

    @Nullable
    public Boolean getRotateSwitch() {
        return rotateSwitch;
    }

    @Nullable
    public String getSchemeUri() {
        return schemeUri;
    }

    @Nullable
    public SearchOption getSearchOption() {
        return searchOption;
    }

    public SectionVO getSection() {
        return section;
    }

    @Nullable
    public SponsoredPropertiesVO getSponsoredProperties() {
        return sponsoredProperties;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    public String getSubName() {
        return subName;
    }

    @Nullable
    public List<TextAttributeVO> getSubNameAttr() {
        return subNameAttr;
    }

    @Nullable
    public String getSubSourceType() {
        return subSourceType;
    }

    @Nullable
    public List<RichTextItemVO<?>> getSubTitleExpression() {
        return subTitleExpression;
    }

    @Nullable
    public List<RichTextItemVO<?>> getTitleExpression() {
        return titleExpression;
    }

    @Nullable
    public SpannedToolTipVO getTooltip() {
        return tooltip;
    }

    public TrackingVO getTracking() {
        return tracking;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public String getType() {
        return type;
    }

    @Nullable
    public ImageVO getVideoSource() {
        return videoSource;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    @Nullable
    public String getWidgetId() {
        return widgetId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isFixedHeight() {
        return fixedHeight;
    }

    public boolean isFixedInPAC() {
        return fixedInPAC;
    }

    public boolean isHiddenDivider() {
        return hiddenDivider;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setButtonImage(@Nullable ImageVO buttonImage) {
        this.buttonImage = buttonImage;
    }

    @Nullable
    public void setButtonText(List<TextAttributeVO> buttonText) {
        this.buttonText = buttonText;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setChipMargin(@Nullable MarginVO chipMargin) {
        this.chipMargin = chipMargin;
    }

    public void setDivider(@Nullable DividerVO divider) {
        this.divider = divider;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setFilter(FilterVO filter) {
        this.filter = filter;
    }

    public void setFilterGroup(FilterGroupVO filterGroup) {
        this.filterGroup = filterGroup;
    }

    public void setFixedInPAC(boolean fixedInPAC) {
        this.fixedInPAC = fixedInPAC;
    }

    public void setFlexBoxItems(@Nullable FlexBoxVO flexBoxItems) {
        this.flexBoxItems = flexBoxItems;
    }

    public void setFloatingTitle(FloatingTitleVO floatingTitle) {
        this.floatingTitle = floatingTitle;
    }

    public void setGradientBackground(@Nullable GradientVO gradientBackground) {
        this.gradientBackground = gradientBackground;
    }

    public void setGradientForeground(@Nullable LinearGradientBackgroundVO gradientForeground) {
        this.gradientForeground = gradientForeground;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHeader(@Nullable HeaderVO header) {
        this.header = header;
    }

    public void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(@Nullable ImageVO image) {
        this.image = image;
    }

    public void setImageOverlayColor(@Nullable String imageOverlayColor) {
        this.imageOverlayColor = imageOverlayColor;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsAACFilter(boolean AACFilter) {
        isAACFilter = AACFilter;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setManual(ManualVO manual) {
        this.manual = manual;
    }

    public void setMoreLink(@Nullable LinkUrlVO moreLink) {
        this.moreLink = moreLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameAttr(List<TextAttributeVO> nameAttr) {
        this.nameAttr = nameAttr;
    }

    public void setNewFilter(Filter newFilter) {
        this.newFilter = newFilter;
    }

    public void setNewFilterGroup(FilterGroup newFilterGroup) {
        this.newFilterGroup = newFilterGroup;
    }

    public void setProductEntities(List<ProductEntity> productEntities) {
        this.productEntities = productEntities;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setRankValue(String rankValue) {
        this.rankValue = rankValue;
    }

    public void setRdsButton(@Nullable ContainerButtonVO rdsButton) {
        this.rdsButton = rdsButton;
    }

    public void setRecentKeywordImageType(@Nullable String recentKeywordImageType) {
        this.recentKeywordImageType = recentKeywordImageType;
    }

    public void setRequestUri(@Nullable String requestUri) {
        this.requestUri = requestUri;
    }

    public void setResource(@Nullable LinkResource resource) {
        this.resource = resource;
    }

    public void setSchemeUri(@Nullable String schemeUri) {
        this.schemeUri = schemeUri;
    }

    public void setSearchOption(SearchOption searchOption) {
        this.searchOption = searchOption;
    }

    public void setSection(SectionVO section) {
        this.section = section;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSponsoredProperties(@Nullable SponsoredPropertiesVO sponsoredProperties) {
        this.sponsoredProperties = sponsoredProperties;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubNameAttr(@Nullable List<TextAttributeVO> subNameAttr) {
        this.subNameAttr = subNameAttr;
    }

    public void setSubTitleExpression(@Nullable List<RichTextItemVO<?>> subTitleExpression) {
        this.subTitleExpression = subTitleExpression;
    }

    public void setTitleExpression(@Nullable List<RichTextItemVO<?>> titleExpression) {
        this.titleExpression = titleExpression;
    }

    public void setTooltip(@Nullable SpannedToolTipVO tooltip) {
        this.tooltip = tooltip;
    }

    public void setTracking(TrackingVO tracking) {
        this.tracking = tracking;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewType(@Nullable String viewType) {
        this.viewType = viewType;
    }

    public void setWidgetId(@Nullable String widgetId) {
        this.widgetId = widgetId;
    }
}
