/*
 * Describes how one run of text is styled and laid out: its string, colour, size, weight and
 * decoration flags, padding, border, alignment, left image, tracking list and logging data, all in
 * one serializable value object. Instances come from JSON mapping, from one of several
 * constructors, or from copyTextVO, which carries over only part of the state. equals and hashCode
 * work over the same field set, which is every field except applySystemFontSize. The nested
 * BorderStyleVO groups border and padding geometry and joins the outer equality through its own
 * equals and hashCode.
 */
package com.telvilia.mobile.common.dto.product.attribute;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.ComponentTracking;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TextAttributeVO implements Serializable, VO {
    public static final String FONT_WEIGHT_BOLD = "BOLD";
    public static final String FONT_WEIGHT_MEDIUM = "MEDIUM";
    public static final String FONT_WEIGHT_REGULAR = "REGULAR";

    /**
     * Gson writes this flag under the key "strikethrough" and, when reading, accepts either
     * "strikethrough" or "strikeThrough".
     */
    @SerializedName(alternate = "strikeThrough", value = "strikethrough")
    private boolean strikethrough;
    private boolean bold;
    private boolean italic;
    private String text;
    private String color;
    private boolean dip;
    /**
     * Boxed so that "unset" can be told apart from 0. getSize maps null to 0, but equals and
     * hashCode use the boxed value, so null and 0 still count as different.
     */
    private Integer size;
    private Map<String, Integer> sizeByViewType;
    private String helpUrl;
    private boolean attributeClickable;
    private String backgroundColor;
    private String align;
    private String shadowColor;
    // 아래 줄바꿈이 예상되는지 확인하기 위한 플래그
    private boolean expectedLineBreak;
    /**
     * Stored as given by the setter, with no copy made. equals compares it element by element
     * through List equality.
     */
    private List<ComponentTracking> componentTrackingList;
    private boolean border;
    private String borderColor;
    /**
     * The four paddings default to 0. copyTextVO carries all of them over, and each one takes part
     * in equality.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    @Nullable
    private String applySystemFontSize; // 시스템 폰트 조절 적용 여부
    private boolean underline;
    /**
     * copyTextVO shares this reference rather than duplicating it, so a change made through the
     * shared object's setters shows in both the original and the copy.
     */
    private BorderStyleVO borderStyle;
    @Nullable
    private ImageVO leftImage;
    @Nullable
    private LoggingVO logging;

    // 폰트 스타일.
    @Nullable
    private String fontWeight;

    // 글자 꾸밈 스타일
    @Nullable
    private String tagStyle;

    // border style
    public static class BorderStyleVO implements Serializable, VO {
        /**
         * Radius, width and the two paddings are plain ints that default to 0 when absent; color
         * stays null until it is set.
         */
        private int radius; //radius
        private int width;  //border width
        private String color; //border color
        private int paddingHorizontal; //paddingHorizontal
        private int paddingVertical;   //paddingVertical
        private boolean fill;
        /**
         * Both offsets start as null. Equality checks them through Objects.equals, so two null
         * offsets count as equal.
         */
        private Offset marginOffset;
        private Offset paddingOffset;

        public int getRadius() {
            return radius;
        }

        public int getWidth() {
            return width;
        }

        public String getColor() {
            return color;
        }

        public int getPaddingHorizontal() {
            return paddingHorizontal;
        }

        public int getPaddingVertical() {
            return paddingVertical;
        }

        public Offset getMarginOffset() {
            return marginOffset;
        }

        public void setMarginOffset(Offset marginOffset) {
            this.marginOffset = marginOffset;
        }

        public Offset getPaddingOffset() {
            return paddingOffset;
        }

        public void setPaddingOffset(Offset paddingOffset) {
            this.paddingOffset = paddingOffset;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setPaddingHorizontal(int paddingHorizontal) {
            this.paddingHorizontal = paddingHorizontal;
        }

        public void setPaddingVertical(int paddingVertical) {
            this.paddingVertical = paddingVertical;
        }

        public boolean isFill() {
            return fill;
        }

        public void setFill(boolean fill) {
            this.fill = fill;
        }

        /**
         * Compares all eight fields. Objects.equals boxes the int and boolean fields but still
         * compares them by value, and the two Offset fields rely on Offset's own equals.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (o == null) {
                return false;
            }
            if (this == o) {
                return true;
            }
            if (!(o instanceof BorderStyleVO)) {
                return false;
            }
            BorderStyleVO borderStyleVO = (BorderStyleVO) o;
            return Objects.equals(this.color, borderStyleVO.color)
                && Objects.equals(this.radius, borderStyleVO.radius)
                && Objects.equals(this.width, borderStyleVO.width)
                && Objects.equals(this.paddingHorizontal, borderStyleVO.paddingHorizontal)
                && Objects.equals(this.paddingVertical, borderStyleVO.paddingVertical)
                && Objects.equals(this.fill, borderStyleVO.fill)
                && Objects.equals(this.marginOffset, borderStyleVO.marginOffset)
                && Objects.equals(this.paddingOffset, borderStyleVO.paddingOffset);
        }

        /**
         * Hashes the same eight fields that equals compares, so equal styles produce equal hashes.
         * Any field added to one of the two must be added to the other.
         */
        @Override
        public int hashCode() {
            return Objects.hash(color, radius, width, paddingHorizontal, paddingVertical, fill, marginOffset, paddingOffset);
        }
    }

    /**
     * Leaves every field at its default: size null, so getSize reports 0; all flags false; all
     * paddings 0; and every reference null.
     */
    public TextAttributeVO() {}

    /**
     * Builds a new instance that copies 13 fields: text, color, size, bold, italic, the four
     * paddings, backgroundColor, borderStyle, leftImage and applySystemFontSize. All other fields,
     * such as strikethrough, dip, align, underline, helpUrl, tracking, logging, fontWeight and
     * tagStyle, stay at their defaults. So if the source had dip true, copy.equals(source) is
     * false. borderStyle and leftImage are assigned by reference, so the copy shares those objects
     * with the source.
     */
    public TextAttributeVO copyTextVO() {
        TextAttributeVO textAttributeVO = new TextAttributeVO();
        textAttributeVO.setText(text);
        textAttributeVO.setColor(color);
        textAttributeVO.setSize(size);
        textAttributeVO.setBold(bold);
        textAttributeVO.setItalic(italic);
        textAttributeVO.setPaddingLeft(paddingLeft);
        textAttributeVO.setPaddingTop(paddingTop);
        textAttributeVO.setPaddingRight(paddingRight);
        textAttributeVO.setPaddingBottom(paddingBottom);
        textAttributeVO.setBackgroundColor(backgroundColor);
        textAttributeVO.setBorderStyle(borderStyle);
        textAttributeVO.setLeftImage(leftImage);
        textAttributeVO.setApplySystemFontSize(applySystemFontSize);
        return textAttributeVO;
    }

    /**
     * Sets only these four fields. dip therefore stays false and applySystemFontSize stays null,
     * and a null size is kept, with getSize reporting it as 0.
     */
    public TextAttributeVO(String text, String color, boolean bold, Integer size) {
        this.text = text;
        this.color = color;
        this.bold = bold;
        this.size = size;
    }

    /**
     * Same as the four-argument form but sets dip explicitly; callers that need a dip value other
     * than false must use this form or a longer one.
     */
    public TextAttributeVO(String text, String color, boolean bold, Integer size, boolean dip) {
        this.text = text;
        this.color = color;
        this.bold = bold;
        this.size = size;
        this.dip = dip;
    }

    /**
     * The only text-bearing constructor that also sets applySystemFontSize. The shorter forms
     * leave that field null.
     */
    public TextAttributeVO(@Nullable String text, @Nullable String color, boolean bold, @Nullable Integer size, boolean dip, @Nullable String applySystemFontSize) {
        this.text = text;
        this.color = color;
        this.bold = bold;
        this.size = size;
        this.dip = dip;
        this.applySystemFontSize = applySystemFontSize;
    }

    /**
     * Leaves text null. The size annotation is not enforced here, so a null size is stored as is
     * and getSize reports it as 0.
     */
    public TextAttributeVO(@Nullable String color, boolean bold, @NonNull Integer size, boolean dip) {
        this.color = color;
        this.bold = bold;
        this.size = size;
        this.dip = dip;
    }

    /**
     * Like the four-argument colour-first form, with applySystemFontSize added; text stays null.
     */
    public TextAttributeVO(@Nullable String color, boolean bold, @NonNull Integer size, boolean dip, @Nullable String applySystemFontSize) {
        this.color = color;
        this.bold = bold;
        this.size = size;
        this.dip = dip;
        this.applySystemFontSize = applySystemFontSize;
    }

    public String getText() {
        return text;
    }

    public boolean isStrikethrough() {
        return strikethrough;
    }

    public String getColor() {
        return color;
    }

    public boolean isBold() {
        return bold;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setStrikethrough(boolean strikethrough) {
        this.strikethrough = strikethrough;
    }

    public boolean isDip() {
        return dip;
    }

    public void setDip(boolean aDip) {
        this.dip = aDip;
    }

    /**
     * Unboxes size, giving 0 when it is unset. For example, two instances whose sizes are null and
     * 0 both return 0 here, yet equals treats them as different.
     */
    public int getSize() {
        return this.size == null ? 0 : this.size;
    }

    public Map<String, Integer> getSizeByViewType() {
        return this.sizeByViewType;
    }

    public void setSizeByViewType(Map<String, Integer> sizeByViewType) {
        this.sizeByViewType = sizeByViewType;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String aHelpUrl) {
        helpUrl = aHelpUrl;
    }

    public boolean isAttributeClickable() {
        return attributeClickable;
    }

    public void setAttributeClickable(boolean attributeClickable) {
        this.attributeClickable = attributeClickable;
    }

    /**
     * Checks 27 fields, the same set hashCode uses. The one field left out is applySystemFontSize,
     * so two instances that differ only there compare equal. borderStyle is compared through
     * BorderStyleVO.equals, and the list and the map are compared element by element.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextAttributeVO)) {
            return false;
        }

        TextAttributeVO that = (TextAttributeVO) object;
        return Objects.equals(this.text, that.text) &&
            Objects.equals(this.color, that.color) &&
            Objects.equals(this.bold, that.bold) &&
            Objects.equals(this.italic, that.italic) &&
            Objects.equals(this.size, that.size) &&
            Objects.equals(this.helpUrl, that.helpUrl) &&
            Objects.equals(this.attributeClickable, that.attributeClickable) &&
            Objects.equals(this.strikethrough, that.strikethrough) &&
            Objects.equals(this.backgroundColor, that.backgroundColor) &&
            Objects.equals(this.align, that.align) &&
            Objects.equals(this.shadowColor, that.shadowColor) &&
            Objects.equals(this.expectedLineBreak, that.expectedLineBreak) &&
            Objects.equals(this.componentTrackingList, that.componentTrackingList) &&
            Objects.equals(this.sizeByViewType, that.sizeByViewType) &&
            Objects.equals(this.border, that.border) &&
            Objects.equals(this.paddingLeft, that.paddingLeft) &&
            Objects.equals(this.paddingTop, that.paddingTop) &&
            Objects.equals(this.paddingRight, that.paddingRight) &&
            Objects.equals(this.paddingBottom, that.paddingBottom) &&
            Objects.equals(this.dip, that.dip) &&
            Objects.equals(this.underline, that.underline)&&
            Objects.equals(this.borderColor, that.borderColor) &&
            Objects.equals(this.borderStyle, that.borderStyle) &&
            Objects.equals(this.leftImage, that.leftImage) &&
            Objects.equals(this.logging, that.logging)&&
            Objects.equals(this.fontWeight, that.fontWeight)&&
            Objects.equals(this.tagStyle, that.tagStyle);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public boolean isExpectedLineBreak() {
        return expectedLineBreak;
    }

    public void setExpectedLineBreak(boolean expectedLineBreak) {
        this.expectedLineBreak = expectedLineBreak;
    }

    public List<ComponentTracking> getComponentTrackingList() {
        return componentTrackingList;
    }

    public void setComponentTrackingList(List<ComponentTracking> componentTrackingList) {
        this.componentTrackingList = componentTrackingList;
    }

    public boolean isBorder() {
        return border;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    @Nullable
    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(@Nullable String borderColor) {
        this.borderColor = borderColor;
    }

    public BorderStyleVO getBorderStyle() {
        return borderStyle;
    }

    public void setBorderStyle(BorderStyleVO borderStyle) {
        this.borderStyle = borderStyle;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws a
     * NullPointerException instead of clearing the flag.
     */
    public void setUnderLine(Boolean underLine) {
        underline = underLine;
    }

    public boolean isUnderline() {
        return underline;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setApplySystemFontSize(@Nullable String applySystemFontSize) {
        this.applySystemFontSize = applySystemFontSize;
    }

    @Nullable
    public String getApplySystemFontSize() {
        return applySystemFontSize;
    }

    @Nullable
    public ImageVO getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(@Nullable ImageVO leftImage) {
        this.leftImage = leftImage;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    @Nullable
    public String getFontWeight() {
        return fontWeight;
    }

    public void setFontWeight(@Nullable String fontWeight) {
        this.fontWeight = fontWeight;
    }

    @Nullable
    public String getTagStyle() {
        return tagStyle;
    }

    public void setTagStyle(@Nullable String tagStyle) {
        this.tagStyle = tagStyle;
    }

    /**
     * Hashes exactly the fields that equals compares, in the same order. Because every one of them
     * is mutable, changing any of them alters the hash of an instance already stored in a
     * hash-based set or map key. Keep this list and the one in equals in step.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
            text,
            color,
            bold,
            italic,
            size,
            helpUrl,
            attributeClickable,
            strikethrough,
            backgroundColor,
            align,
            shadowColor,
            expectedLineBreak,
            componentTrackingList,
            sizeByViewType,
            border,
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom,
            dip,
            underline,
            borderColor,
            borderStyle,
            leftImage,
            logging,
            fontWeight,
            tagStyle);
    }
}
