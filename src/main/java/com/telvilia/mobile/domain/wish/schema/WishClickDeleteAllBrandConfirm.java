/*
 * Marks confirmation of deleting all brands under id "705", version "1". It follows the "delete
 * all brands" click, with the page fixed to "wish_brand_list" and no per-event values.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickDeleteAllBrandConfirm implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    
    @Override
    public String getId(){
        return "705";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Writes five literal entries into the mandatory map and returns that map, so every instance
     * yields identical mandatory content.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName","wish_brand_list");
        this.mandatory.put("eventName","click_delete_all_brand_confirm");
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
