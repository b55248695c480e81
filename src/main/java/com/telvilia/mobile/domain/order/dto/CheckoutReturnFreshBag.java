/*
 * Holds the display parts of a return-fresh-bag notice: header, title and subtitle as styled text
 * lists, an info image typed as DeliveryIcon, and a FreshBagToolTipsMsg tooltip. Accessors are
 * plain field reads and writes with no checks.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Declares Serializable, so Java serialization also writes its lists, DeliveryIcon and
 * FreshBagToolTipsMsg fields; any non-transient member whose runtime type is not serializable
 * makes it throw NotSerializableException.
 */
public class CheckoutReturnFreshBag extends Data implements VO, Serializable {
    private List<TextAttributeVO> header;
    private DeliveryIcon returnFreshBagInfoImage;
    private List<TextAttributeVO> subTitle;
    private List<TextAttributeVO> title;
    private FreshBagToolTipsMsg toolTipsMsg;

    public List<TextAttributeVO> getHeader() {
        return header;
    }

    public DeliveryIcon getReturnFreshBagInfoImage() {
        return returnFreshBagInfoImage;
    }

    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public FreshBagToolTipsMsg getToolTipsMsg() {
        return toolTipsMsg;
    }

    public void setHeader(List<TextAttributeVO> header) {
        this.header = header;
    }

    public void setReturnFreshBagInfoImage(DeliveryIcon returnFreshBagInfoImage) {
        this.returnFreshBagInfoImage = returnFreshBagInfoImage;
    }

    public void setSubTitle(List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setToolTipsMsg(FreshBagToolTipsMsg toolTipsMsg) {
        this.toolTipsMsg = toolTipsMsg;
    }
}
