/*
 * Mutable data holder that adds an email address and a string payload to the fields it inherits
 * from JsonBase. Each value stays null until its setter is called. toString prints the inherited
 * message and code together with both fields.
 */
package com.telvilia.mobile.domain.member.login.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * @deprecated could be removed
 */
@kotlin.Deprecated(message = "could be removed")
public class JsonFindIDPW extends JsonBase implements VO {
    private String emailAddress;
    private String rData;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getrData() {
        return rData;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setrData(String rData) {
        this.rData = rData;
    }

    @Override
    public String toString() {
        // Reads the message and code through the inherited getters, so the printed text includes
        // the base fields as well as this class's own.
        return "JsonFindIDPW [rMessage=" + getrMessage() + ", rCode=" + getrCode()
                + ", emailAddress=" + emailAddress + ", rData=" + rData + "]";
    }
}
