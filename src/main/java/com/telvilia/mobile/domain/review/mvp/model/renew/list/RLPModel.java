package com.telvilia.mobile.domain.review.mvp.model.renew.list;

import android.os.Bundle;

/**
 * Holds a single Android Bundle, which stays null until setBundle is called.
 */
public class RLPModel {
    private Bundle bundle;

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
