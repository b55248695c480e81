/*
 * Records an impression of the wish brand list under schema id "514", version "1", with two
 * counts: brands loaded and wished brands.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishImpressionWishBrand implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private Long loadedBrandCount;
    /**
     * A boxed Long like loadedBrandCount, so either count may be absent; the code does not relate
     * the two values.
     */
    private Long wishBrandCount;
    
    @Override
    public String getId(){
        return "514";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Puts five constant impression tags and the two counts into the mandatory map, seven keys in
     * all, and returns that same map object.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","impression");
        this.mandatory.put("logType","impression");
        this.mandatory.put("pageName","wish_brand_list");
        this.mandatory.put("eventName","impression_wish_brand");
        this.mandatory.put("loadedBrandCount",this.loadedBrandCount);
        this.mandatory.put("wishBrandCount",this.wishBrandCount);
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
