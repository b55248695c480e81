/*
 * Captures a tag-modify click on "wish_tag_list" under schema id "708", version "1". Its keys
 * match WishClickTagDelete except for eventName.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickTagModify implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private String tagId;
    /**
     * Stored as a String under tagName, independent of tagId.
     */
    private String tagName;
    
    @Override
    public String getId(){
        return "708";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Updates seven keys on the mandatory map, with tagId and tagName as the only values taken
     * from the instance, and returns that map.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName","wish_tag_list");
        this.mandatory.put("eventName","click_tag_modify");
        this.mandatory.put("tagId",this.tagId);
        this.mandatory.put("tagName",this.tagName);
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
