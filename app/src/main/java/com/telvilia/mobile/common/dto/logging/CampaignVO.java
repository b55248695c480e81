/*
 * Mutable holder for eight campaign String values, each read and written through its own getter
 * and setter pair and summarised by toString. Nothing is validated or defaulted, so every field
 * stays null until its setter runs.
 */
package com.telvilia.mobile.common.dto.logging;

import com.telvilia.mobile.foundation.dto.VO;

public class CampaignVO implements VO {

    private String  src;
    private String  spec;
    private String  addtag;
    private String  ctag;
    private String  lptag;
    private String  date;
    private String  adkey;
    private String vendor;

    public String getAddtag() {
        return addtag;
    }

    public String getAdkey() {
        return adkey;
    }

    public String getCtag() {
        return ctag;
    }

    public String getDate() {
        return date;
    }

    public String getLptag() {
        return lptag;
    }

    public String getSpec() {
        return spec;
    }

    public String getSrc() {
        return src;
    }

    public String getVendor() {
        return vendor;
    }

    public void setAddtag(String addtag) {
        this.addtag = addtag;
    }

    public void setAdkey(String adkey) {
        this.adkey = adkey;
    }

    public void setCtag(String ctag) {
        this.ctag = ctag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLptag(String lptag) {
        this.lptag = lptag;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    @Override
    public String toString() {
        // Concatenation renders any unset field as the text null, and fields appear in declaration
        // order (src, spec, addtag, ctag, lptag, date, adkey, vendor) rather than the alphabetical
        // order of the accessors above.
        return "CampaignVO [src=" + src + ", spec=" + spec + ", addtag=" + addtag + ", ctag=" + ctag + ", lptag=" + lptag
                + ", date=" + date + ", adkey=" + adkey + ", vendor=" + vendor + "]";
    }
}
