/*
 * Holds an empty list row and adds nothing to its base class.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;

public class ReviewEmptyViewHolder extends ReviewViewHolder {

    public ReviewEmptyViewHolder(View view) {
        super(view);
    }
}
