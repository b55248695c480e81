/*
 * Captures the impression of "wish_home" under id "488", version "1". It reports totals and loaded
 * counts for items, tags and brands, plus two header flags, making it the largest mandatory
 * payload here.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishImpressionWishHome implements SchemaModel {
    
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private Long homeItemCount;
    private Long homeTagCount;
    /**
     * The home counts are boxed Longs paired with the loaded counts below, for example
     * homeBrandCount with loadedBrandCount. No ordering or bound between a pair is enforced.
     */
    private Long homeBrandCount;
    private Long loadedItemCount;
    private Long loadedTagCount;
    private Long loadedBrandCount;
    private Boolean tagHeader;
    /**
     * Boxed Booleans, so like tagHeader it may be true, false or unset, and it is copied into the
     * map in that state.
     */
    private Boolean brandHeader;
    
    @Override
    public String getId(){
        return "488";
    }
    
    @Override
    public String getVersion(){
        return "1";
    }
    
    /**
     * Writes thirteen keys into the mandatory map: five constants, six counts and two flags. It
     * returns the map itself, so holders of an earlier result see these overwrites.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain","wish");
        this.mandatory.put("logCategory","impression");
        this.mandatory.put("logType","impression");
        this.mandatory.put("pageName","wish_home");
        this.mandatory.put("eventName","impression_wish_home");
        this.mandatory.put("homeItemCount",this.homeItemCount);
        this.mandatory.put("homeTagCount",this.homeTagCount);
        this.mandatory.put("homeBrandCount",this.homeBrandCount);
        this.mandatory.put("loadedItemCount",this.loadedItemCount);
        this.mandatory.put("loadedTagCount",this.loadedTagCount);
        this.mandatory.put("loadedBrandCount",this.loadedBrandCount);
        this.mandatory.put("tagHeader",this.tagHeader);
        this.mandatory.put("brandHeader",this.brandHeader);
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
