/*
 * Holds the return-fresh-bag info block for checkout, tagged CHECKOUT_RETURN_FRESH_BAG_INFO. It
 * carries header, title and subtitle texts, an info image and tooltip messages, and all of them
 * are plain get/set pairs. Unlike most of its neighbours, it also implements Serializable.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list implementations in its fields, and
 * the DeliveryIcon and FreshBagToolTipsMsg objects, are serializable as well. Otherwise, writing
 * the object throws NotSerializableException.
 */
@SubData(type = "CHECKOUT_RETURN_FRESH_BAG_INFO")
public class CheckoutReturnFreshBag extends Data implements VO, Serializable {

    private List<TextAttributeVO> header;

    private List<TextAttributeVO> title;

    private List<TextAttributeVO> subTitle;

    private DeliveryIcon returnFreshBagInfoImage;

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

    public void setHeader(
            List<TextAttributeVO> header) {
        this.header = header;
    }

    public void setReturnFreshBagInfoImage(
            DeliveryIcon returnFreshBagInfoImage) {
        this.returnFreshBagInfoImage = returnFreshBagInfoImage;
    }

    public void setSubTitle(
            List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(
            List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setToolTipsMsg(FreshBagToolTipsMsg toolTipsMsg) {
        this.toolTipsMsg = toolTipsMsg;
    }
}
