/*
 * Describes one selectable delivery option: a type string, an icon, a styled title, a logging
 * event, a selection flag and optional DesignatedDelivery calendar data. Callers change the
 * selection with setSelect and read it with isSelect. The other accessors only store and return
 * references.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DeliveryOptItem implements VO, Serializable {
    private String            dawnOptType;
    private DeliveryIcon      deliveryIcon;
    private DesignatedDelivery designatedDelivery;
    /**
     * Starts false, so isSelect() returns false until setSelect(true) is called.
     */
    private boolean           isSelect;
    /**
     * Kept by reference, so it is the same EventModel instance that was passed to setLogging.
     */
    private EventModel        logging;
    private List<TextAttributeVO> title;

    /**
     * Delegates to CloneUtil.deepCopy rather than super.clone(); it is protected, so only this
     * package or subclasses can reach it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return CloneUtil.deepCopy(this);
    }


    public String getDawnOptType() {
        return dawnOptType;
    }


    public DeliveryIcon getDeliveryIcon() {
        return deliveryIcon;
    }


    public DesignatedDelivery getDesignatedDelivery() {
        return designatedDelivery;
    }


    public EventModel getLogging() {
        return logging;
    }


    public List<TextAttributeVO> getTitle() {
        return title;
    }


    public boolean isSelect() {
        return isSelect;
    }


    public void setDawnOptType(String dawnOptType) {
        this.dawnOptType = dawnOptType;
    }


    public void setDeliveryIcon(DeliveryIcon deliveryIcon) {
        this.deliveryIcon = deliveryIcon;
    }


    public void setDesignatedDelivery(DesignatedDelivery designatedDelivery) {
        this.designatedDelivery = designatedDelivery;
    }


    public void setLogging(EventModel logging) {
        this.logging = logging;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }


    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

}
