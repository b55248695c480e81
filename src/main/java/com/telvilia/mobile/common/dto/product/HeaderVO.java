/*
 * Holds the data for a list or widget header (title, subtitle, more-link, dividers, icons,
 * buttons, images and logging) as a serializable value object with getters and setters. It can be
 * filled field by field through setters, or built from a LinkVO by convert, which copies only the
 * title, type, id, tracking, size, style, divider and button fields and leaves the rest at their
 * defaults. getDisplayStatus reads the stored status through a normalising step, so it never
 * returns null. Several fields, such as action, flexBox and theme, have getters but no setter in
 * this class.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.attribute.IconVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.BannerTimerVO;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.RdsComponentVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * 제목 및 더보기 버튼에 대한 데이터
 */

public class HeaderVO implements Serializable, VO {
    /**
     * The four flags default to false. convert copies only fixedHeight and hiddenDivider, so
     * topDivider and bottomDivider stay false on a converted header.
     */
    private boolean fixedHeight;
    private boolean hiddenDivider;
    private boolean topDivider;
    private boolean bottomDivider;
    private LinkUrlVO moreLink;
    /**
     * The status is stored exactly as given, including null. Read it through getDisplayStatus,
     * which turns anything other than ENABLED or DISABLED into HIDDEN.
     */
    private DisplayStatusType displayStatus;
    @Nullable
    private ActionVO action;
    @Nullable
    private DividerVO divider;
    @Nullable
    private RdsComponentVO rdsComponent;
    @Nullable
    private ContainerButtonVO rdsButton;
    @Nullable
    private ButtonVO commonRdsButton;
    @Nullable
    private StyleVO style;
    @Nullable
    private FlexBoxVO flexBox;
    @Nullable
    private UDynamicLayoutVO sduiFlexBox;
    private String headerStyle;

    private List<IconVO> icons;
    @Nullable
    private ImageVO image;
    @Nullable
    private com.telvilia.mobile.common.dto.widget.LabelVO imageLabel;
    private String id;
    private String name;
    private String dataType;
    private String viewType;
    private List<TextAttributeVO> nameAttr;
    private String subName;
    private List<TextAttributeVO> subNameAttr;
    private String type;
    private SponsoredPropertiesVO sponsoredProperties;
    private TrackingVO tracking;
    private LoggingVO logging;
    private String userKeyword;
    private DeliveryMessage infoBoxMessage;
    private String headerSize;
    private String iconUrl;
    /**
     * The before-action and after-action icon URLs and titles are stored side by side. This class
     * does not record which of the two states currently applies.
     */
    private String iconUrlBeforeAction;
    private String iconUrlAfterAction;
    private String beforeActionTitle;
    private String afterActionTitle;
    private String channel;
    private String popupDescription;
    private TemplateButtonVO templateButton;
    private BadgeVO badge;
    private BannerTimerVO bannerTimer;
    private String feedType;
    private ImageVO bgImage;
    private List<String> headerGradientColorList;
    @Nullable
    private FlexBoxVO nextButton;
    @Nullable
    private FlexBoxVO previousButton;
    @Nullable
    private String theme;
    @Nullable
    private List<RichTextItemVO> titleExpression;
    @Nullable
    private List<RichTextItemVO> subTitleExpression;
    @Nullable
    private ImageVO preSubTitleImage;
    @Nullable
    private ImageVO postSubTitleImage;
    @Nullable
    private ImageVO endIcon;

    /**
     * Returns null for a null link; otherwise builds a fresh header from the link's fields. Fields
     * the link does not feed keep their defaults, such as moreLink, logging, image and
     * displayStatus. For example, getDisplayStatus on the result returns HIDDEN and getLoggingVO
     * returns null unless a caller sets them afterwards.
     */
    @Nullable
    public static HeaderVO convert(@Nullable LinkVO linkVO) {
        if(linkVO == null) {
            return null;
        }

        HeaderVO headerVO = new HeaderVO();

        headerVO.setViewType(linkVO.getViewType());
        headerVO.setName(linkVO.getName());
        headerVO.setNameAttr(linkVO.getNameAttr());
        headerVO.setSubName(linkVO.getSubName());
        headerVO.setSubNameAttr(linkVO.getSubNameAttr());
        headerVO.setType(linkVO.getType());
        headerVO.setId(linkVO.getId());
        headerVO.setTracking(linkVO.getTracking());
        headerVO.setHeaderSize(linkVO.getHeaderSize());
        headerVO.setHeaderStyle(linkVO.getHeaderStyle());

        // hiddenDivider and divider are copied separately, so a converted header can both hide its
        // divider and still hold a DividerVO.
        headerVO.setHiddenDivider(linkVO.isHiddenDivider());
        headerVO.setFixedHeight(linkVO.isFixedHeight());
        headerVO.setDivider(linkVO.getDivider());
        headerVO.setRdsButton(linkVO.getRdsButton());

        return headerVO;
    }

    @Nullable
    public ActionVO getAction() {
        return action;
    }

    public String getAfterActionTitle() {
        return afterActionTitle;
    }

    @Nullable
    public BadgeVO getBadge() {
        return badge;
    }

    @Nullable
    public BannerTimerVO getBannerTimer() {
        return bannerTimer;
    }

    public String getBeforeActionTitle() {
        return beforeActionTitle;
    }

    @Nullable
    public ImageVO getBgImage() {
        return bgImage;
    }

    public String getChannel() {
        return channel;
    }

    @Nullable
    public ButtonVO getCommonRdsButton() {
        return commonRdsButton;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * ENABLED and DISABLED pass through unchanged, while null and HIDDEN both come back as HIDDEN.
     * For example, a header created with new HeaderVO() never had setDisplayStatus called, so its
     * field is null and this returns HIDDEN rather than ENABLED. Code that wants a header shown
     * must set ENABLED explicitly.
     */
    public DisplayStatusType getDisplayStatus() {
        return ((displayStatus == DisplayStatusType.ENABLED) || (displayStatus == DisplayStatusType.DISABLED)) ? displayStatus : DisplayStatusType.HIDDEN;
    }

    /**
     * The getter is named getDividerVO while the setter is setDivider; both act on the same
     * divider field.
     */
    @Nullable
    public DividerVO getDividerVO() {
        return divider;
    }

    @Nullable
    public ImageVO getEndIcon() {
        return endIcon;
    }

    @Nullable
    public String getFeedType() {
        return feedType;
    }

    @Nullable
    public FlexBoxVO getFlexBox() {
        return flexBox;
    }

    /**
     * This list has no setter here and may be null, so callers must check it before reading
     * colours from it.
     */
    @Nullable
    public List<String> getHeaderGradientColorList() {
        return headerGradientColorList;
    }

    @Nullable
    public String getHeaderSize() {
        return headerSize;
    }

    @Nullable
    public String getHeaderStyle() {
        return headerStyle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrlAfterAction() {
        return iconUrlAfterAction;
    }

    public String getIconUrlBeforeAction() {
        return iconUrlBeforeAction;
    }

    @Nullable
    public List<IconVO> getIcons() {
        return icons;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    public com.telvilia.mobile.common.dto.widget.LabelVO getImageLabel() {
        return imageLabel;
    }

    @Nullable
    public DeliveryMessage getInfoBoxMessage() {
        return infoBoxMessage;
    }

    /**
     * Backed by the field named logging, which setLoggingVO also writes.
     */
    public LoggingVO getLoggingVO() {
        return logging;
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

    @Nullable
    public FlexBoxVO getNextButton() {
        return nextButton;
    }

    @Nullable
    public String getPopupDescription() {
        return popupDescription;
    }

    @Nullable
    public ImageVO getPostSubTitleImage() {
        return postSubTitleImage;
    }

    @Nullable
    public ImageVO getPreSubTitleImage() {
        return preSubTitleImage;
    }

    @Nullable
    public FlexBoxVO getPreviousButton() {
        return previousButton;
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
    public UDynamicLayoutVO getSduiFlexBox() {
        return sduiFlexBox;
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
    public List<RichTextItemVO> getSubTitleExpression() {
        return subTitleExpression;
    }

    @Nullable
    public TemplateButtonVO getTemplateButton() {
        return templateButton;
    }

    @Nullable
    public String getTheme() {
        return theme;
    }

    @Nullable
    public List<RichTextItemVO> getTitleExpression() {
        return titleExpression;
    }

    public TrackingVO getTracking() {
        return tracking;
    }

    public String getType() {
        return type;
    }

    public String getUserKeyword() {
        return userKeyword;
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * topDivider and bottomDivider are read through has... methods and have no setters in this
     * class. A header built in code, including one from convert, therefore reports false for both.
     */
    public boolean hasBottomDivider() {
        return bottomDivider;
    }

    public boolean hasTopDivider() {
        return topDivider;
    }

    public boolean isFixedHeight() {
        return fixedHeight;
    }

    /**
     * hiddenDivider is an independent flag; it is not derived from whether divider is null.
     */
    public boolean isHiddenDivider() {
        return hiddenDivider;
    }

    public void setBgImage(@Nullable ImageVO bgImage) {
        this.bgImage = bgImage;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCommonRdsButton(@Nullable ButtonVO commonRdsButton) {
        this.commonRdsButton = commonRdsButton;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Accepts null as well as any constant. The getter turns null into HIDDEN, so the value read
     * back differs from the one stored only when null was stored.
     */
    public void setDisplayStatus(DisplayStatusType displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setDivider(@Nullable DividerVO divider) {
        this.divider = divider;
    }

    public void setFixedHeight(boolean fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    public void setHeaderSize(@Nullable String headerSize) {
        this.headerSize = headerSize;
    }

    public void setHeaderStyle(@Nullable String headerStyle) {
        this.headerStyle = headerStyle;
    }

    public void setHiddenDivider(boolean hiddenDivider) {
        this.hiddenDivider = hiddenDivider;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIcons(@Nullable List<IconVO> icons) {
        this.icons = icons;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(ImageVO image) {
        this.image = image;
    }

    public void setImageLabel(com.telvilia.mobile.common.dto.widget.LabelVO imageLabel) {
        this.imageLabel = imageLabel;
    }

    public void setInfoBoxMessage(@Nullable DeliveryMessage infoBoxMessage) {
        this.infoBoxMessage = infoBoxMessage;
    }

    public void setLoggingVO(LoggingVO logging) {
        this.logging = logging;
    }

    public void setMoreLink(LinkUrlVO moreLink) {
        this.moreLink = moreLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameAttr(List<TextAttributeVO> nameAttr) {
        this.nameAttr = nameAttr;
    }

    public void setPopupDescription(String popupDescription) {
        this.popupDescription = popupDescription;
    }

    public void setPostSubTitleImage(@Nullable ImageVO postSubTitleImage) {
        this.postSubTitleImage = postSubTitleImage;
    }

    public void setRdsButton(@Nullable ContainerButtonVO rdsButton) {
        this.rdsButton = rdsButton;
    }

    public void setSponsoredProperties(SponsoredPropertiesVO sponsoredProperties) {
        this.sponsoredProperties = sponsoredProperties;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubNameAttr(List<TextAttributeVO> subNameAttr) {
        this.subNameAttr = subNameAttr;
    }

    public void setTracking(TrackingVO tracking) {
        this.tracking = tracking;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserKeyword(String userKeyword) {
        this.userKeyword = userKeyword;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * HIDDEN is also the value reported for an unset status. getDisplayStatus compares constants
     * by identity, not by ordinal, so reordering these constants does not change that mapping.
     */
    public enum DisplayStatusType {
        ENABLED, DISABLED, HIDDEN
    }
}
