/*
 * Holds the result of a reservation as plain mutable fields. Each field is set and read only
 * through its own accessor pair, with no checks or conversions. It implements VO and Serializable,
 * so every field takes part in Java serialization.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class ReservationVO implements VO, Serializable {

    private String checkOutIdStr;
    private String notiMessage;
    /**
     * This is a primitive int, so it reads 0 until set. It is stored apart from reservationIdStr,
     * and no setter keeps the two in step.
     */
    private int reservationId;
    private String reservationIdStr;
    /**
     * resultType and resultTypeDesc are independent strings; nothing here ties a description to a
     * type.
     */
    private String resultType;
    private String resultTypeDesc;

    public String getCheckOutIdStr() {
        return checkOutIdStr;
    }

    public String getNotiMessage() {
        return notiMessage;
    }

    public int getReservationId() {
        return reservationId;
    }

    public String getReservationIdStr() {
        return reservationIdStr;
    }

    public String getResultType() {
        return resultType;
    }

    public String getResultTypeDesc() {
        return resultTypeDesc;
    }

    public void setCheckOutIdStr(String checkOutIdStr) {
        this.checkOutIdStr = checkOutIdStr;
    }

    public void setNotiMessage(String notiMessage) {
        this.notiMessage = notiMessage;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationIdStr(String reservationIdStr) {
        this.reservationIdStr = reservationIdStr;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setResultTypeDesc(String resultTypeDesc) {
        this.resultTypeDesc = resultTypeDesc;
    }
}
