/*
 * Records a click on a tag name under id "498", version "1". Unlike the tag-list events, the page
 * name comes from the instance, alongside the tag's name and id.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickTagName implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private String pageName;
    private String tagName;
    /**
     * Stored as a String, and unlike the brand events' Long brandId, it is written after tagName.
     */
    private String tagId;
    
    @Override
    public String getId(){
        return "498";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Puts four constants plus pageName, tagName and tagId, seven keys in all, into the mandatory
     * map and returns it. Field values are copied as they stand at call time.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName",this.pageName);
        this.mandatory.put("eventName","click_tag_name");
        this.mandatory.put("tagName",this.tagName);
        this.mandatory.put("tagId",this.tagId);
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
