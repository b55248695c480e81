/*
 * Describes one item row: an icon, description and quantity text, top and bottom margins, a
 * divider flag, and optional brand text and logging data. Each getter returns its field unchanged.
 * brand and logging are only read in this class and keep their null default unless assigned
 * elsewhere.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class NonShippingVenderItem implements VO, Serializable {
    private DeliveryIcon image;
    private List<TextAttributeVO> description;
    private List<TextAttributeVO> quantity;
    /**
     * Plain ints with no unit conversion or range check here; both margins default to 0 when never
     * set.
     */
    private int marginBottom;
    private int marginTop;
    /**
     * The field is named isShowLine, while its accessors are isShowLine() and
     * setShowLine(boolean), so the field name and the accessor property name differ.
     */
    private boolean isShowLine;
    @Nullable private RdsTextViewVO brand;
    @Nullable private LoggingVO logging;

    public DeliveryIcon getImage() {
        return image;
    }

    public List<TextAttributeVO> getDescription() {
        return description;
    }

    public List<TextAttributeVO> getQuantity() {
        return quantity;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginTop() {
        return marginTop;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public RdsTextViewVO getBrand() {
        return brand;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setImage(DeliveryIcon image) {
        this.image = image;
    }

    public void setDescription(List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setQuantity(List<TextAttributeVO> quantity) {
        this.quantity = quantity;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    /**
     * The parameter is named showLine, so the bare isShowLine here can only mean the field, and no
     * this. qualifier is needed.
     */
    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }
}
