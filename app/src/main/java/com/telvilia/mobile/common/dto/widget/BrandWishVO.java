/*
 * Holds a brand name with login, wish and item-click flags as a plain value object.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.foundation.dto.VO;

public class BrandWishVO implements VO {

    private String brandName;
    /**
     * Boxed Boolean, so login and wished stay null when unset; callers that unbox the results of
     * isLogin or isWished must handle null.
     */
    private Boolean login;
    private Boolean wished;
    private boolean itemClick;

    public String getBrandName(){
        return brandName;
    }

    public boolean isItemClick() {
        return itemClick;
    }

    public Boolean isLogin(){
        return login;
    }

    public Boolean isWished(){
        return wished;
    }

    public void setBrandName(String brandName){
        this.brandName = brandName;
    }

    public void setItemClick(boolean itemClick) {
        this.itemClick = itemClick;
    }

    public void setLogin(Boolean login){
        this.login = login;
    }

    public void setWished(Boolean wished){
        this.wished = wished;
    }
}
