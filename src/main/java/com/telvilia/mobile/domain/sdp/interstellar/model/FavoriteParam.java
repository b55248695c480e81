/*
 * Carries a favorite flag and an HTTP method fixed at construction, plus a checked flag that
 * starts false and is the only field that can change later.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

import com.telvilia.mobile.network.HttpMethod;

public class FavoriteParam {

    private boolean checked;
    private boolean favorite;
    private HttpMethod httpMethod;

    public FavoriteParam(boolean favorite, HttpMethod httpMethod) {
        this.favorite = favorite;
        this.httpMethod = httpMethod;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
