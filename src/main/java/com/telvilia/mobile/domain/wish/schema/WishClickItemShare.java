/*
 * Describes sharing a wish item under schema id "703", version "1". The ten mandatory keys match
 * WishClickItem and WishClickAddToCart, so adding a key here does not change those events.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishClickItemShare implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private String pageName;
    private String wishItemId;
    private String vendorItemId;
    private String itemId;
    private String productId;
    /**
     * Like the other identifier Strings, it goes into the map unchanged with no check for an empty
     * or missing value.
     */
    private String vendorItemPackageId;
    
    @Override
    public String getId(){
        return "703";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Places four constant tags, the caller's page name and five item identifiers in the mandatory
     * map, then returns that same map instance.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","event");
        this.mandatory.put("logType","click");
        this.mandatory.put("pageName",this.pageName);
        this.mandatory.put("eventName","click_item_share");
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
    @Override
    public Map<String,Object> getExtra(){
        return this.extra;
    }
}
