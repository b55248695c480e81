/*
 * Maps link view-type strings to the WEB and SLOT constants; getViewType does an exact,
 * case-sensitive match and returns null for null or any other string.
 */
package com.telvilia.mobile.domain.seller.dto;

import androidx.annotation.Keep;

@Keep
public enum LinkUrlViewType {
    WEB("WEB"),
    SLOT("SLOT");

    private String typeName;

    LinkUrlViewType(String typeName){
        this.typeName = typeName;
    }

    public static LinkUrlViewType getViewType(String name){
        if(WEB.getName().equals(name)){
            return WEB;
        } else if(SLOT.getName().equals(name)){
            return SLOT;
        } else {
            return null;
        }
    }

    public String getName(){
        return this.typeName;
    }
}
