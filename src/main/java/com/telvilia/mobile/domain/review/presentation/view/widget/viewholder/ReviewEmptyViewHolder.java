package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;

/**
 * A holder with no views or binding of its own beyond ReviewViewHolder's constructor.
 */
public class ReviewEmptyViewHolder extends ReviewViewHolder {

    public ReviewEmptyViewHolder(View view) {
        super(view);
    }
}
