/*
 * Groups a list of DeliveryOptItem entries for one package with a type string and two int indexes,
 * selectIndex and pddItemBoxIndex. All values are stored and returned through plain accessors with
 * no checks between them.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PDDDeliveryOpt implements VO, Serializable {

    private List<DeliveryOptItem> deliveryOptData;
    private String packageId;
    private int pddItemBoxIndex;
    /**
     * Defaults to 0, which points at the first entry of deliveryOptData. The setter takes any int,
     * so a value such as 3 on a two-entry list is stored unchanged, and callers must check the
     * range before indexing.
     */
    private int selectIndex;
    private String type;

    public List<DeliveryOptItem> getDeliveryOptData() {
        return deliveryOptData;
    }

    public String getPackageId() {
        return packageId;
    }

    public int getPddItemBoxIndex() {
        return pddItemBoxIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public String getType() {
        return type;
    }

    public void setDeliveryOptData(List<DeliveryOptItem> deliveryOptData) {
        this.deliveryOptData = deliveryOptData;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPddItemBoxIndex(int pddItemBoxIndex) {
        this.pddItemBoxIndex = pddItemBoxIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setType(String type) {
        this.type = type;
    }
}
