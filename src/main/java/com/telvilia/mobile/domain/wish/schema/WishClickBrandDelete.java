/*
 * Holds the mandatory fields of a brand-delete click under schema id "512", version "1". The page
 * is fixed to "wish_brand_list", and brandId is the only value taken from the instance.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickBrandDelete implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    /**
     * A boxed Long, so it may hold no value at all; getMandatory passes it through unchanged.
     */
    private Long brandId;
    
    @Override
    public String getId(){
        return "512";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Fills six keys, five of them constants, into the mandatory map and returns that same map.
     * Calling it again rewrites those keys instead of adding new ones.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName","wish_brand_list");
        this.mandatory.put("eventName","click_brand_delete");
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
