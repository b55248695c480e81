/*
 * Serializable description of how a filter is laid out: content lists for the left, right, top and
 * bottom sides, badges, a layout type, theme, rich text, color set, style, size and order values,
 * and two flags. Fields map from the JSON keys named in SerializedName, and the nested Type enum
 * pairs each layout kind with an int code that can be looked up in reverse. Getters and setters
 * pass references through without copying. Equality and hashing cover only the four side lists,
 * theme, style, minWidth, textExpression and colorSet.
 */
package com.telvilia.mobile.common.dto.search.filter;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FilterLayout implements VO, Serializable {
    /**
     * Layout kinds, each with a numeric code; the shown codes are all distinct, so the reverse map
     * holds one entry per constant.
     */
    public enum Type {
        /**
         * Has no SerializedName, so it is matched only by its own constant name; its code is 0.
         */
        UNKNOWN_LAYOUT(0),

        @SerializedName("TABLE_GUIDED_FILTER_GROUP_LAYOUT")
        TABLE_GUIDED_FILTER_GROUP_LAYOUT(1),

        @SerializedName("TABLE_GUIDED_TEXT_LAYOUT")
        TABLE_GUIDED_TEXT_LAYOUT(1001),

        @SerializedName("TABLE_GUIDED_HORIZONTAL_IMAGE_LAYOUT")
        TABLE_GUIDED_HORIZONTAL_IMAGE_LAYOUT(1002),

        @SerializedName("TABLE_GUIDED_VERTICAL_IMAGE_LAYOUT")
        TABLE_GUIDED_VERTICAL_IMAGE_LAYOUT(1003),

        @SerializedName("TABLE_GUIDED_HORIZONTAL_COLOR_LAYOUT")
        TABLE_GUIDED_HORIZONTAL_COLOR_LAYOUT(1004),

        @SerializedName("TABLE_GUIDED_CHIP_TEXT_LAYOUT")
        TABLE_GUIDED_CHIP_TEXT_LAYOUT(1005),

        @SerializedName("TABLE_GUIDED_THEME_CHIP_TEXT_LAYOUT")
        TABLE_GUIDED_THEME_CHIP_TEXT_LAYOUT(1006),

        @SerializedName("TABLE_GUIDED_VERTICAL_IMAGE_WITH_TEXT_LAYOUT")
        TABLE_GUIDED_VERTICAL_IMAGE_WITH_TEXT_LAYOUT(1008),

        @SerializedName("TABLE_GUIDED_VERTICAL_IMAGE_WITH_TEXT_WRAP_LAYOUT")
        TABLE_GUIDED_VERTICAL_IMAGE_WITH_TEXT_WRAP_LAYOUT(1009),

        @SerializedName("TABLE_GUIDED_CHIP_LAYOUT")
        TABLE_GUIDED_CHIP_LAYOUT(1010),

        @SerializedName("TABLE_GUIDED_STYLED_TEXT_LAYOUT")
        TABLE_GUIDED_STYLED_TEXT_LAYOUT(1012),

        @SerializedName("SERVICE_FILTER")
        SERVICE_FILTER(1013),

        @SerializedName("SUB_SERVICE_FILTER")
        SUB_SERVICE_FILTER(1014),

        @SerializedName("TABLE_GUIDED_VERTICAL_IMAGE_WITH_TEXT_CENTER_CROP_LAYOUT")
        TABLE_GUIDED_VERTICAL_IMAGE_WITH_TEXT_CENTER_CROP_LAYOUT(1015)
        ;

        /**
         * Alias for TABLE_GUIDED_TEXT_LAYOUT rather than a separate constant, so it adds no entry
         * to values() or to the map.
         */
        public static final Type DEFAULT = TABLE_GUIDED_TEXT_LAYOUT;
        /**
         * Filled once in the static block below, after all constants exist, and never written
         * afterwards, so lookups read a fixed table.
         */
        private static final Map<Integer, Type> map = new HashMap<>();

        static {
            for (Type value : values()) {
                map.put(value.value, value);
            }
        }

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the built-in valueOf(String) with a lookup by code: valueOf(1005) gives
         * TABLE_GUIDED_CHIP_TEXT_LAYOUT, while an unused code such as 1007 gives null instead of
         * throwing.
         */
        @Nullable
        public static Type valueOf(int val) {
            return map.get(val);
        }
    }

    @SerializedName("lefts")
    @Nullable
    private List<FilterContent> lefts;
    @SerializedName("rights")
    @Nullable
    private List<FilterContent> rights;
    @SerializedName("tops")
    @Nullable
    private List<FilterContent> tops;
    @SerializedName("bottoms")
    @Nullable
    private List<FilterContent> bottoms;
    @SerializedName("badges")
    @Nullable
    private List<FilterBadge> badges;
    @SerializedName("type")
    @Nullable
    private Type type;
    @SerializedName("theme")
    @Nullable
    private FilterTheme theme;
    @SerializedName("textExpression")
    @Nullable
    private List<RichTextItemVO<?>> textExpression;
    @Nullable
    private FilterColorSet colorSet;
    @SerializedName("style")
    @Nullable
    private StyleVO style;
    /**
     * The primitive flags and minWidth read false and 0 when no value was given.
     */
    @SerializedName("useImageTintColor")
    private boolean useImageTintColor;
    @SerializedName("minWidth")
    private int minWidth;
    /**
     * An unset order is greater than every set value except Integer.MAX_VALUE itself; order is not
     * part of equals.
     */
    private int order = Integer.MAX_VALUE; // 순서를 고려하지 않는다.
    @SerializedName("useMultiFilterLayout")
    private boolean useMultiFilterLayout;


    public FilterLayout() {
    }

    /**
     * Accepts any FilterLayout through instanceof, including subclasses. It compares the four side
     * lists, theme, style, minWidth, textExpression and colorSet, and returns false at the first
     * mismatch; a null field matches only null, so null and an empty list differ. Type, badges,
     * order and both flags are not compared, so layouts that differ only in those are equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o)
            return true;

        if (!(o instanceof FilterLayout))
            return false;

        FilterLayout that = (FilterLayout)o;

        if (lefts != null ? !lefts.equals(that.lefts) : that.lefts != null)
            return false;
        if (rights != null ? !rights.equals(that.rights) : that.rights != null)
            return false;
        if (tops != null ? !tops.equals(that.tops) : that.tops != null)
            return false;
        if (bottoms != null ? !bottoms.equals(that.bottoms) : that.bottoms != null)
            return false;
        if (theme != null ? !theme.equals(that.theme) : that.theme != null)
            return false;
        if (style != null ? !style.equals(that.style) : that.style != null)
            return false;
        if (minWidth != that.minWidth)
            return false;
        if (!Objects.equals(textExpression, that.textExpression))
            return false;
        return colorSet != null ? colorSet.equals(that.colorSet) : that.colorSet == null;
    }

    @Nullable
    public List<FilterBadge> getBadges() {
        return badges;
    }

    @Nullable
    public List<FilterContent> getBottoms() {
        return bottoms;
    }

    @Nullable
    public FilterColorSet getColorSet() {
        return colorSet;
    }

    @Nullable
    public List<FilterContent> getLefts() {
        return lefts;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getOrder() {
        return order;
    }

    @Nullable
    public List<FilterContent> getRights() {
        return rights;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    @Nullable
    public List<RichTextItemVO<?>> getTextExpression() {
        return textExpression;
    }

    @Nullable
    public FilterTheme getTheme() {
        return theme;
    }

    @Nullable
    public List<FilterContent> getTops() {
        return tops;
    }

    @Nullable
    public Type getType() {
        return type;
    }

    /**
     * Hashes the same nine fields as equals, so equal layouts share a hash. Each step multiplies
     * the running value by 31 and adds the next field's hash, with null counting as 0; with every
     * other field null and minWidth 2, the value is 2 after minWidth and 31 * 2 = 62 after
     * textExpression.
     */
    @Override
    public int hashCode() {
        int result = lefts != null ? lefts.hashCode() : 0;
        result = 31 * result + (rights != null ? rights.hashCode() : 0);
        result = 31 * result + (tops != null ? tops.hashCode() : 0);
        result = 31 * result + (bottoms != null ? bottoms.hashCode() : 0);
        result = 31 * result + (theme != null ? theme.hashCode() : 0);
        result = 31 * result + (colorSet != null ? colorSet.hashCode() : 0);
        result = 31 * result + (style != null ? style.hashCode() : 0);
        result = 31 * result + minWidth;
        result = 31 * result + (textExpression != null ? textExpression.hashCode() : 0);
        return result;
    }

    public boolean isUseImageTintColor() {
        return useImageTintColor;
    }

    public boolean isUseMultiFilterLayout() {
        return useMultiFilterLayout;
    }

    public void setBadges(@Nullable List<FilterBadge> badges) {
        this.badges = badges;
    }

    public void setBottoms(@Nullable List<FilterContent> bottoms) {
        this.bottoms = bottoms;
    }

    public void setColorSet(@Nullable FilterColorSet colorSet) {
        this.colorSet = colorSet;
    }

    /**
     * Replacing a side list, theme, style, minWidth, textExpression or colorSet changes hashCode,
     * so a layout stored in a hash set before the change is no longer found by lookup.
     */
    public void setLefts(@Nullable List<FilterContent> lefts) {
        this.lefts = lefts;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * Setting order leaves equals and hashCode unchanged, so a layout kept in a hash set stays
     * findable after reordering.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public void setRights(@Nullable List<FilterContent> rights) {
        this.rights = rights;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    public void setTextExpression(@Nullable List<RichTextItemVO<?>> textExpression) {
        this.textExpression = textExpression;
    }

    public void setTheme(@Nullable FilterTheme theme) {
        this.theme = theme;
    }

    public void setTops(@Nullable List<FilterContent> tops) {
        this.tops = tops;
    }

    /**
     * Changing the type likewise leaves equality and the hash unchanged.
     */
    public void setType(@Nullable  Type type) {
        this.type = type;
    }
}
