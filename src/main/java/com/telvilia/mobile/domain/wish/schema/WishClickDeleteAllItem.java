/*
 * Describes a "delete all items" click under schema id "489", version "1". The page name is
 * supplied per instance rather than fixed.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickDeleteAllItem implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    /**
     * The only value in this event that the caller controls; it lands under the pageName key.
     */
    private String pageName;
    
    @Override
    public String getId(){
        return "489";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Puts four constants and the instance's pageName into the mandatory map, five keys in all,
     * and returns that same map object.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName",this.pageName);
        this.mandatory.put("eventName","click_delete_all_item");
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
