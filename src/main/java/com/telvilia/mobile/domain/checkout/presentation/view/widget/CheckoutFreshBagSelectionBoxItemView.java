/*
 * A FrameLayout that inflates the fresh-bag box item layout into itself and caches its title,
 * description, image, select button, tip and arrow child views for later binding. Both
 * constructors store the context before inflating, so the cached views and the context are ready
 * once construction returns. The two static accessors expose the context and the select button to
 * the package's click handlers. Those handlers use the button's selected state to decide whether a
 * tap is a new selection, and use the context to find the hosting activity for web-page events.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.R;

public class CheckoutFreshBagSelectionBoxItemView extends FrameLayout {

    private Context context;
    private TextView titleView;
    private TextView descView;
    private ImageView selectBoxItemImage;
    private Button selectButton;
    private RelativeLayout tipContainer;
    private TextView tipTitleView;
    private ImageView tipCloseView;
    private ImageView arrowView;
    private LinearLayout descLayout;

    public CheckoutFreshBagSelectionBoxItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Package-level accessor for the private context field, used to key web-page events to the
     * hosting activity.
     */
    static Context getViewContext(CheckoutFreshBagSelectionBoxItemView view) {
        return view.context;
    }

    static Button getSelectButton(CheckoutFreshBagSelectionBoxItemView view) {
        return view.selectButton;
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true makes the layout's children part of this FrameLayout,
        // which is why the findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.checkout_item_fresh_bag_select_box_item, this, true);
        selectButton = findViewById(R.id.fesh_bag_select_box_item_btn);
        selectBoxItemImage = findViewById(R.id.select_box_item_image);
        titleView = findViewById(R.id.fesh_bag_select_box_item_title);
        descView = findViewById(R.id.select_box_desc);
        tipContainer = findViewById(R.id.tip_container);
        tipTitleView = findViewById(R.id.checkout_freshbag_tips_view_title);
        tipCloseView = findViewById(R.id.checkout_freshbag_tips_close);
        arrowView = findViewById(R.id.select_box_item_arrow);
        descLayout = findViewById(R.id.desc_layout);
    }

    public CheckoutFreshBagSelectionBoxItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }
}
