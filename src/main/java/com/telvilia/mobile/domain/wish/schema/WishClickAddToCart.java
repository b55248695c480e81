/*
 * Represents an add-to-cart click in the wish domain as a schema model under id "494", version
 * "1". getMandatory merges four constant tags with the caller's page name and five item
 * identifiers into one map.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickAddToCart implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private String pageName;
    private String wishItemId;
    private String vendorItemId;
    private String itemId;
    private String productId;
    private String vendorItemPackageId;
    
    @Override
    public String getId(){
        return "494";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Writes ten entries into the mandatory map and returns that same map rather than a copy. Each
     * call overwrites the same ten keys, so the result only changes if a field changed between
     * calls.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName",this.pageName);
        this.mandatory.put("eventName","click_add_to_cart");
        this.mandatory.put("wishItemId",this.wishItemId);
        this.mandatory.put("vendorItemId",this.vendorItemId);
        this.mandatory.put("itemId",this.itemId);
        this.mandatory.put("productId",this.productId);
        this.mandatory.put("vendorItemPackageId",this.vendorItemPackageId);
        return this.mandatory;
    }
    
    public static final class Builder {
        private Map<String, Object> params;


        public Builder() {
            this.params = new HashMap<>();
        }
        
    }
    /**
     * Returns the extra map exactly as held; getMandatory never writes to it, so the two maps stay
     * separate.
     */
    @Override
    public Map<String,Object> getExtra(){
        return this.extra;
    }
}
