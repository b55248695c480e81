/*
 * Custom RelativeLayout that inflates its return fresh bag layout into itself and keeps references
 * to its image, title and description views. Only the AttributeSet constructors exist, so it
 * cannot be built from a Context alone.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.checkout.R;

public class CheckoutReturnFreshBagView extends RelativeLayout {

    private ImageView imageView;
    private TextView titleText;
    private TextView descText;

    public CheckoutReturnFreshBagView(Context context, AttributeSet attr) {
        super(context, attr);

        initViews(context);
    }

    public CheckoutReturnFreshBagView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);

        initViews(context);
    }

    /**
     * Inflation attaches to this view, so the three lookups below find the children it adds.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.checkout_view_return_fresh_bag, this, true);

        imageView = (ImageView) findViewById(R.id.return_fresh_bag_image);
        titleText = (TextView) findViewById(R.id.return_fresh_bag_title);
        descText = (TextView) findViewById(R.id.return_fresh_bag_desc);
    }
}
