/*
 * Inflates a fixed return-bag layout into this RelativeLayout and keeps references to its image,
 * title and description views; no method in this class sets their content.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.checkout.R;

public class CheckoutReturnFreshBagView extends RelativeLayout {
    private ImageView imageView;
    private TextView titleView;
    private TextView descView;

    public CheckoutReturnFreshBagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckoutReturnFreshBagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing attachToRoot as true makes this view the parent of the inflated children, which
        // is why the findViewById calls below can find them.
        inflater.inflate(R.layout.checkout_view_return_fresh_bag, this, true);
        imageView = findViewById(R.id.return_fresh_bag_image);
        titleView = findViewById(R.id.return_fresh_bag_title);
        descView = findViewById(R.id.return_fresh_bag_desc);
    }
}
