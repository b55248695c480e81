/*
 * Models a brand-detail click under schema id "511", version "1". Unlike the brand-list delete
 * events, the page name comes from the instance, so one class can log the click from any page.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickBrandDetail implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    /**
     * Whatever value is stored here becomes the pageName entry, with no fixed fallback.
     */
    private String pageName;
    private Long brandId;
    
    @Override
    public String getId(){
        return "511";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Sets four constant tags plus the instance's pageName and brandId, six keys in all, on the
     * shared mandatory map and returns it.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName",this.pageName);
        this.mandatory.put("eventName","click_brand_detail");
        this.mandatory.put("brandId",this.brandId);
        return this.mandatory;
    }
    
    public static final class Builder {
        private Map<String, Object> params;


        public Builder() {
            this.params = new HashMap<>();
        }
        
    }
    @Override
    public Map<String,Object> getExtra(){
        return this.extra;
    }
}
