/*
 * Logs a click to change an item's tag under schema id "497", version "1". It carries the page
 * name and the wish item id, the same shape as the item-delete events.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickItemModifyTag implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private String pageName;
    /**
     * Identifies which wish item's tag is being changed; it is stored as is under wishItemId.
     */
    private String wishItemId;
    
    @Override
    public String getId(){
        return "497";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Sets six entries, four literal and two from fields, in the mandatory map and returns the
     * same map. Keys from earlier calls are overwritten, not duplicated.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName",this.pageName);
        this.mandatory.put("eventName","click_item_modify_tag");
        this.mandatory.put("wishItemId",this.wishItemId);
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
