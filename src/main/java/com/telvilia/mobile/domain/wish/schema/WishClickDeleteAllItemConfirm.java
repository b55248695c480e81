/*
 * Holds the confirmation that follows a "delete all items" click, under id "694", version "1".
 * Like the click itself, it takes its page name from the instance.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickDeleteAllItemConfirm implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    /**
     * Copied verbatim into the pageName entry; there is no fixed default page for this event.
     */
    private String pageName;
    
    @Override
    public String getId(){
        return "694";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Returns the mandatory map after writing five keys, of which only pageName varies. The same
     * keys are overwritten on every call.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName",this.pageName);
        this.mandatory.put("eventName","click_delete_all_item_confirm");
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
