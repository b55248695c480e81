package com.telvilia.mobile.domain.review.presentation.model;

/**
 * Base review model that holds only a loaded flag, which is false until setLoaded(true) runs.
 */
public class ReviewModel {
    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
