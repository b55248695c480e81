/*
 * Logs a click on the brand page link from "wish_home" under schema id "487", version "1". The
 * class holds no event data of its own.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickBrandPageLink implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    
    @Override
    public String getId(){
        return "487";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Every entry is a literal, so each call writes the same five key-value pairs into the
     * mandatory map and returns that map.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName","wish_home");
        this.mandatory.put("eventName","click_brand_page_link");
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
