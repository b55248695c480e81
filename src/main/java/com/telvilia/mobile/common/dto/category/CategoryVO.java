/*
 * Holds one category node as delivered by the server: identity and display text, a tree link
 * through children and parent, and many optional layout, header, footer, search bar, theme and
 * logging sub-objects. Most members are plain field accessors. The logic that exists reads the
 * string assets map through extractAssetVal, which turns absent keys into empty strings, and the
 * shortcut background width and height getters parse those strings to int with 0 as the fallback.
 * Predicates such as hasChildren, hasSingleChild and hasParent test the tree links, and
 * GroupStyleValue converts a server style string into a layout enum with DEFAULT as the fallback.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkResource;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * CategoryVO 정보
 * - 카테고리 정보를 담는 객체
 */
public class CategoryVO implements Serializable, Cloneable, BaseCategoryVO {

    /**
     * Fixed serialization ID for this Serializable class; changing it makes instances serialized
     * under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1632307388405534649L;
    /**
     * Keys into the assets map read through extractAssetVal; the width and height entries hold
     * numbers as strings and are parsed by the shortcut background size getters.
     */
    private static final String CATEGORY_BADGE_ICON_KEY = "categoryBadgeIcon";
    private static final String CATEGORY_BADGE_ICON_KEY_LARGE = "categoryBadgeIconLg";
    private static final String SHORTCUT_CATEGORY_BG_IMAGE_KEY = "shortcutCategoryBGImage";
    private static final String SHORTCUT_CATEGORY_BG_IMAGE_KEY_WIDTH = "shortcutCategoryBGImageWidth";
    private static final String SHORTCUT_CATEGORY_BG_IMAGE_KEY_HEIGHT = "shortcutCategoryBGImageHeight";

    /**
     * A non-empty id, together with a non-empty name, is what hasParent requires of a parent
     * before it counts as present.
     */
    private String id;
    private String name;
    private String subname;
    private TextAttributeVO styledName;
    @Nullable private List<RichTextItemVO<?>> styledSubName;
    private String description;
    @Nullable private List<TextAttributeVO> nameExpression;
    @Nullable private List<TextAttributeVO> descriptionExpression;
    /**
     * Compared by isFresh against one exact literal; other values only pass through the accessors.
     */
    private String type;
    private ImageVO image;
    /**
     * Child nodes of this category; hasChildren and hasSingleChild test this list, and setChildren
     * replaces it without touching any child's parent link.
     */
    private List<CategoryVO> children;
    /**
     * Back link up the tree, set independently of children, so code that builds the tree has to
     * set both sides itself.
     */
    private CategoryVO parent;
    private boolean isSelected;
    @Nullable private String migrationPage; // 각 카테고리 별 이동해야할 new-page
    private boolean isScrollToProduct; //각 카테고리 별 이동 후 제품 위치로 스크롤 할지
    /**
     * Public as well as exposed through getScrollY and setScrollY, so it can also be read or
     * written directly.
     */
    public int scrollY; // 스크롤할 제품 위치
    private boolean isBrandCategory;
    private boolean isPersonalized; //개인화 카테고리인지 여부
    private String filterType;
    private String group;

    /**
     * String-to-string asset map from the server; may be null, in which case every extractAssetVal
     * lookup and the badge and background getters return an empty string or 0.
     */
    private Map<String, String> assets;
    private String campaignId;
    @Nullable private LinkResource resource;
    private boolean hasTempChild;
    private boolean hiddenInFirstCategory;
    private LandingVO landing;

    /**
     * abGroup and abTestId are only reachable through deprecated accessors.
     */
    @Nullable
    private String abGroup;
    @Nullable
    private String abTestId;
    private SearchOption searchOption;
    private String nodeType;
    @Nullable private SectionVO section;
    @Nullable private HeaderVO header;
    @Nullable private CategoryFooterVO footer;
    @Nullable private LoggingVO logging;
    private String linkCode;
    @Nullable
    private MessageBoxVO messageBoxVO;
    @Nullable private String inAppChannel;
    @Nullable private ActionVO<?> action;
    @Nullable private Theme theme;
    @Nullable private String premiumCategory;
    private boolean improveBSREnabled;

    @Nullable
    private String targetComponentId;

    private boolean isNew;
    @Nullable private StyleVO style;
    private boolean isFarfetch;
    /**
     * Nested CategoryVO entries, nullable, held in addition to children and replaced wholesale by
     * setBannerData.
     */
    @Nullable private List<CategoryVO> bannerData;
    @Nullable private FlexBoxVO flexBox;
    private boolean expanded;
    private boolean showGroupTitle;
    /**
     * Category-level search bar settings; HeaderVO carries its own separate searchBar field of a
     * different type.
     */
    @Nullable private SearchBarVO searchBar;
    /* 패션 카테고리 네비게이션 */
    @Nullable private FashionCategoryNavigationVO fashionCategoryNavigation;
    @Nullable private String plpType;
    @Nullable private String sourceType;
    @Nullable private String widgetName;
    @Nullable private String subSourceType;
    @Nullable private CategoryMarginVO margin;
    @Nullable private String ttiScreenType;
    @Nullable private String tabId;
    @Nullable
    private String targetCampaignId;
    @Nullable private String additionalHeader;
    private boolean isRlux;

    /**
     * Layout styles a category group can ask for; getCategoryGroupStyle turns the server's style
     * string into one of these constants.
     */
    @Keep
    public enum GroupStyleValue {
        DEFAULT,
        SQUARE,
        SCROLL_SQUARE,
        HORIZONTAL_SCROLLABLE,
        GRID,
        GRID_WITH_FOOTER,
        LARGE_GRID,
        TOP_LINE_GRID,
        BANNER,
        SWIPE,
        TEXT_BANNER,
        MESSAGE_BOX,
        FLEX_BOX,
        LINK_BANNER,
        IMAGE_TEXT_CHIP_FLEXBOX;

        /**
         * Scans values() and returns the constant whose name() equals the input under
         * StringUtil.equals, e.g. "GRID" gives GRID; a null, empty or unmatched string falls
         * through to DEFAULT, so the result is never null.
         */
        public static GroupStyleValue getCategoryGroupStyle(final String categoryGroupStyle) {
            try {
                if (StringUtil.isNotEmpty(categoryGroupStyle)) {
                    for (final GroupStyleValue item : values()) {
                        if (StringUtil.equals(item.name(), categoryGroupStyle)) {
                            return item;
                        }
                    }
                }
            } catch (final Exception e) {
                // Any exception in the lookup is only logged at debug level; control then falls to
                // the DEFAULT return instead of propagating.
                L.d(GroupStyleValue.class.getSimpleName(), e);
            }
            return GroupStyleValue.DEFAULT;
        }
    }

    /**
     * 서버 API에서 받은 전체 Asset 중 key에 맞는 asset을 반환한다
     * @param key asset key
     * @return key에 해당하는 asset(없으면 empty string)
     */
    public String extractAssetVal(String key) {
        // containsKey is checked first, so a null map or a missing key gives "" rather than null;
        // a key present with a null value still returns null, since containsKey is true for it.
        return (assets != null && assets.containsKey(key)) ? assets.get(key) : "";
    }

    /**
     * Deprecated accessor; it still returns the stored field unchanged.
     */
    @Deprecated
    public @Nullable String getAbTestId() {
        return abTestId;
    }

    @Deprecated
    public void setAbTestId(@Nullable final String abTestId) {
        this.abTestId = abTestId;
    }

    @Deprecated
    public @Nullable String getAbGroup() {
        return abGroup;
    }

    @Deprecated
    public void setAbGroup(@Nullable String abGroup) {
        this.abGroup = abGroup;
    }

    @Nullable
    public String getTabId() {
        return tabId;
    }

    public void setTabId(@Nullable final String tabId) {
        this.tabId = tabId;
    }

    @Nullable
    public String getTtiScreenType() {
        return ttiScreenType;
    }

    public void setTtiScreenType(@Nullable final String ttiScreenType) {
        this.ttiScreenType = ttiScreenType;
    }

    @Nullable
    public CategoryMarginVO getMargin() {
        return margin;
    }

    @Nullable
    public String getSubSourceType() {
        return subSourceType;
    }

    public void setSubSourceType(@Nullable String subSourceType) {
        this.subSourceType = subSourceType;
    }

    @Nullable
    public String getWidgetName() {
        return widgetName;
    }

    public void setWidgetName(@Nullable String widgetName) {
        this.widgetName = widgetName;
    }

    @Nullable
    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(@Nullable String sourceType) {
        this.sourceType = sourceType;
    }

    @Nullable
    public String getPlpType() {
        return plpType;
    }

    public void setPlpType(@Nullable String plpType) {
        this.plpType = plpType;
    }

    @Nullable
    public FashionCategoryNavigationVO getFashionCategoryNavigation() {
        return fashionCategoryNavigation;
    }

    public void setFashionCategoryNavigation(@Nullable FashionCategoryNavigationVO fashionCategoryNavigation) {
        this.fashionCategoryNavigation = fashionCategoryNavigation;
    }

    @Nullable
    public FlexBoxVO getFlexBox() {
        return flexBox;
    }

    public void setFlexBox(@Nullable FlexBoxVO flexBox) {
        this.flexBox = flexBox;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isShowGroupTitle() {
        return showGroupTitle;
    }

    public void setAdditionalHeader(@Nullable String additionalHeader) {
        this.additionalHeader = additionalHeader;
    }

    @Nullable
    public String getAdditionalHeader() {
        return additionalHeader;
    }

    @Nullable
    public ActionVO<?> getAction() {
        return action;
    }

    @Nullable
    public LoggingVO getLoggingVO() {
        return logging;
    }

    public void setLoggingVO(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setInAppChannel(@Nullable String inAppChannel) {
        this.inAppChannel = inAppChannel;
    }

    @Nullable
    public String getInAppChannel() {
        return inAppChannel;
    }

    @Nullable
    public MessageBoxVO getMessageBoxVO() {
        return messageBoxVO;
    }

    public void setMessageBoxVO(@Nullable MessageBoxVO messageBoxVO) {
        this.messageBoxVO = messageBoxVO;
    }

    public void setScrollToProduct(boolean scrollToProduct) {
        isScrollToProduct = scrollToProduct;
    }

    @Nullable
    public String getTargetComponentId() {
        return targetComponentId;
    }

    public void setSection(@Nullable SectionVO section) {
        this.section = section;
    }

    public @Nullable
    SectionVO getSection() {
        return section;
    }

    public void setHeader(@Nullable HeaderVO header) {
        this.header = header;
    }

    @Nullable
    public HeaderVO getHeader() {
        return header;
    }

    public void setFooter(@Nullable CategoryFooterVO footer) {
        this.footer = footer;
    }

    public @Nullable CategoryFooterVO getFooter() {
        return footer;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    /**
     * 지정된 키에 대한 리소스를 반환한다.
     * @return 반환할 이미지 URL이 없는 경우 빈 문자열 반환
     */
    public String getCategoryBadge() {
        return extractAssetVal(CATEGORY_BADGE_ICON_KEY);
    }

    /**
     * 지정된 키에 대한 리소스를 반환한다.
     * @return 반환할 이미지 URL이 없는 경우 빈 문자열 반환
     */
    public String getCategoryBadgeLg() {
        return extractAssetVal(CATEGORY_BADGE_ICON_KEY_LARGE);
    }

    public String getId() {
        return id;
    }

    /**
     * 카테고리 명을 반환한다.
     */
    @Nullable
    @Override
    public String getCategoryName() {
        // Returns the same field as getName; this copy fulfils BaseCategoryVO and carries the
        // nullable annotation.
        return name;
    }

    /**
     * Not annotated, though it returns the same possibly null field as getCategoryName.
     */
    public String getName() {
        return name;
    }

    @Nullable
    public List<TextAttributeVO> getNameExpression() {
        return nameExpression;
    }

    public String getSubname() {
        return subname;
    }

    public String getType() {
        return type;
    }

    public ImageVO getImage() {
        return image;
    }

    public List<CategoryVO> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        // CollectionUtil.isNotEmpty covers both a null and an empty list, so either case returns
        // false.
        if (CollectionUtil.isNotEmpty(children)) {
            return true;
        }
        return false;
    }

    public boolean hasSingleChild() {
        // The emptiness check runs first so a null list is never sized; only a list of exactly one
        // child returns true, and two or more give false.
        if (CollectionUtil.isNotEmpty(children) && 1 == children.size()) {
            return true;
        }
        return false;
    }

    public boolean hasSections() {
        // Only checks that a section object is set, not what it contains.
        return section != null;
    }

    public CategoryVO getParent() {
        return parent;
    }

    public boolean hasParent() {
        // Stricter than a null check: a parent with an empty id or an empty name counts as absent,
        // e.g. id "12" with name "" returns false.
        return parent != null && StringUtil.isNotEmpty(parent.getId()) && StringUtil.isNotEmpty(parent.getName());
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean hasTempChild() {
        return hasTempChild;
    }

    public boolean isBrandCategory() {
        return isBrandCategory;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public String getDescription() {
        return description;
    }

    @Nullable
    public List<TextAttributeVO> getDescriptionExpression() {
        return descriptionExpression;
    }

    public boolean isFresh() {
        // Calling equals on the literal makes a null type return false instead of throwing; the
        // comparison is exact, so differently cased values do not match.
        return "ROCKET_FRESH".equals(type);
    }

    public SearchOption getSearchOption() {
        return searchOption;
    }

    public boolean isFarfetch() {
        return isFarfetch;
    }

    @Nullable
    public LandingVO getLanding() {
        return landing;
    }

    @Nullable
    public LinkResource getResource() {
        return resource;
    }

    /**
     * NonNull relies on extractAssetVal returning an empty string when the assets map is null or
     * lacks the key.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public String getShortcutCategoryBackground() {
        return extractAssetVal(SHORTCUT_CATEGORY_BG_IMAGE_KEY);
    }

    /**
     * shortcutCategory 배경 이미지 높이
     * @return Height 또는 0
     */
    public int getShortcutCategoryBackgroundHeight() {
        try {
            // A missing key yields "", which parseInt rejects with NumberFormatException, so the
            // catch returns 0; e.g. "320" gives 320, while "320px" or an absent entry gives 0.
            return Integer.parseInt(extractAssetVal(SHORTCUT_CATEGORY_BG_IMAGE_KEY_HEIGHT));
        } catch (NumberFormatException numberFormatException) {
            return 0;
        }
    }
    /**
     * shortcutCategory 배경 이미지 너비
     * @return Width 또는 0
     */
    public int getShortcutCategoryBackgroundWidth() {
        try {
            // Same parsing as the height getter: a non-numeric or absent width asset becomes 0, so
            // 0 also stands for a width that is absent or unreadable.
            return Integer.parseInt(extractAssetVal(SHORTCUT_CATEGORY_BG_IMAGE_KEY_WIDTH));
        } catch (NumberFormatException numberFormatException) {
            return 0;
        }
    }

    /**
     * 서버 API에서 받은 전체 Asset을 반환한다
     * @return 전체 Asset
     */
    public Map<String, String> getAssets() {
        // Returns the stored map itself, possibly null, so changes made through it are seen by
        // later extractAssetVal calls.
        return assets;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getGroup() {
        return group;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getFilterType() {
        return filterType;
    }

    @Nullable
    public String getMigrationPage() {
        return migrationPage;
    }

    public boolean isScrollToProduct() {
        return isScrollToProduct;
    }

    public int getScrollY() {
        return scrollY;
    }

    @Nullable
    public Theme getTheme() {
        return theme;
    }

    @Nullable
    public String getPremiumCategory() {
        return premiumCategory;
    }

    @Nullable
    public List<CategoryVO> getBannerData() {
        return bannerData;
    }

    public boolean isImproveBSREnabled() {
        return improveBSREnabled;
    }

    @Nullable
    public SearchBarVO getSearchBar() {
        return searchBar;
    }

    public void setSearchBar(@Nullable SearchBarVO searchBar) {
        this.searchBar = searchBar;
    }

    @Nullable
    public String getTargetCampaignId() {
        return targetCampaignId;
    }

    /**
     * Replaces the whole map that extractAssetVal and the badge and background getters read from.
     */
    public void setAssets(Map<String, String> assets) {
        this.assets = assets;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setBannerData(@Nullable List<CategoryVO> bannerData) {
        this.bannerData = bannerData;
    }

    /**
     * Only id, name and type appear, so two different categories that share those three values
     * print the same.
     */
    @Override
    public String toString() {
        return "CategoryVO [id=" + id + ", name=" + name + ", type=" + type + "]";
    }

    public boolean isHiddenInFirstCategory() {
        return hiddenInFirstCategory;
    }

    /**
     * Swaps the list reference only; the new children's parent fields are left as they were.
     */
    public void setChildren(List<CategoryVO> children) {
        this.children = children;
    }

    public void setHasTempChild(boolean hasTempChild) {
        this.hasTempChild = hasTempChild;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * Changing the id also affects whether children pointing here pass their hasParent check.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * An empty name makes children that link here fail hasParent.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public TextAttributeVO getStyledName() {
        return styledName;
    }

    public void setStyledName(TextAttributeVO styledName) {
        this.styledName = styledName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImage(ImageVO image) {
        this.image = image;
    }

    /**
     * Does not add this node to the parent's children list.
     */
    public void setParent(CategoryVO parent) {
        this.parent = parent;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setMigrationPage(@Nullable String migrationPage) {
        this.migrationPage = migrationPage;
    }

    /**
     * Writes the same public field that can also be assigned directly.
     */
    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSearchOption(SearchOption searchOption) {
        this.searchOption = searchOption;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLanding(LandingVO landing) {
        this.landing = landing;
    }

    public void setResource(LinkResource resource) {
        this.resource = resource;
    }

    public boolean isPersonalized() {
        return isPersonalized;
    }

    public boolean isRlux() {
        return isRlux;
    }

    public void setTheme(@Nullable Theme theme) {
        this.theme = theme;
    }

    public void setTargetComponentId(@Nullable String targetComponentId) {
        this.targetComponentId = targetComponentId;
    }

    public void setPremiumCategory(@Nullable String premiumCategory) {
        this.premiumCategory = premiumCategory;
    }

    public void setTargetCampaignId(@Nullable String targetCampaignId) {
        this.targetCampaignId = targetCampaignId;
    }

    /**
     * Nullable list of rich text items; no setter is declared for it.
     */
    @Nullable
    public List<RichTextItemVO<?>> getStyledSubName() {
        return styledSubName;
    }
}
