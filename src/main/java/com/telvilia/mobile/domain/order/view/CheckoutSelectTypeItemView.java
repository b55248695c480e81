/*
 * Inflates one selectable notice row with a title, a description, a notice text and a checkbox,
 * fills it from a CheckoutSelectTypeItem, and reports each checkbox toggle to a
 * SelectTypeCheckChangeListener. Every constructor calls initView, which looks up the child views
 * once, so bind can be called any time after construction. Each toggle becomes a fresh
 * CheckoutSelectTypeModel that carries the item's name and the new checked state.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutSelectTypeItem;
import com.telvilia.mobile.domain.order.model.CheckoutSelectTypeModel;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;

public class CheckoutSelectTypeItemView extends LinearLayout {
    private TextView titleView;
    private TextView descriptionView;
    private TextView noticeView;
    private CheckBox checkBox;

    public CheckoutSelectTypeItemView(Context context) {
        super(context);
        initView(context);
    }

    public CheckoutSelectTypeItemView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckoutSelectTypeItemView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true puts the layout's views under this LinearLayout, so the
     * findViewById calls below search this view's own children.
     */
    private void initView(Context context){
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.checkout_select_type_item_view, this, true);

        titleView = findViewById(R.id.title_checkout_select_type);
        descriptionView = findViewById(R.id.description_checkout_select_type);
        noticeView = findViewById(R.id.notice_checkout_select_type);
        checkBox = findViewById(R.id.checkbox_checkout_select_type);
    }

    public void bind(final CheckoutSelectTypeItem item, final SelectTypeCheckChangeListener listener ){
        CheckoutUIUtils.setTextList(titleView, item.title);
        CheckoutUIUtils.setTextList(descriptionView, item.description);
        CheckoutUIUtils.setTextList(noticeView, item.notice);

        // The state is set before the listener is attached, so on a view that has no listener yet
        // the initial value is not reported as a change.
        checkBox.setChecked(item.isChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // isDefault holds the new checked state; the item itself is not updated, so
                // item.isChecked keeps the value it had at bind time.
                final CheckoutSelectTypeModel checkoutSelectTypeModel = new CheckoutSelectTypeModel();
                checkoutSelectTypeModel.selectType = item.name;
                checkoutSelectTypeModel.isDefault = isChecked;
                listener.onSelectTypeChecked(checkoutSelectTypeModel);

            }
        });

    }
}
