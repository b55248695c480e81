/*
 * A single selectable row in checkout. It inflates a layout with a title, description, notice and
 * checkbox, and bind fills them from a CheckoutSelectTypeItem. Toggling the checkbox builds a
 * CheckoutSelectTypeVO holding the item's name and new state and hands it to the listener given to
 * bind. This is how the parent list learns about a change.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSelectTypeItem;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSelectTypeVO;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;

public class CheckoutSelectTypeItemView extends LinearLayout {

    private TextView titleView;
    private TextView descriptionView;
    private TextView noticeView;
    private CheckBox checkBox;

    public CheckoutSelectTypeItemView(Context context) {
        super(context);
        initView(context);
    }

    public CheckoutSelectTypeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckoutSelectTypeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.checkout_select_type_item_view, this, true);

        titleView = findViewById(R.id.title_checkout_select_type);
        descriptionView = findViewById(R.id.description_checkout_select_type);
        noticeView = findViewById(R.id.notice_checkout_select_type);
        checkBox = findViewById(R.id.checkbox_checkout_select_type);
    }

    public void bind(final CheckoutSelectTypeItem item, final SelectTypeCheckChangeListener listener) {
        CheckoutUIUtils.setTextAttributes(titleView, item.getTitle());
        CheckoutUIUtils.setTextAttributes(descriptionView, item.getDescription());
        CheckoutUIUtils.setTextAttributes(noticeView, item.getNotice());
        // On a first bind the checked state is set before any listener exists, so it is not
        // reported; on a rebind, the listener from the previous bind sees this change.
        checkBox.setChecked(item.isChecked());
        // The closure captures this bind call's item and listener, so a toggle reports the item
        // the row was last bound with through this registration.
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(checkBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A fresh VO per toggle carries only the name and the new state;
                // CheckoutSelectTypeView.onCheck adds the other items' states.
                CheckoutSelectTypeVO typeVO = new CheckoutSelectTypeVO();
                typeVO.name = item.getName();
                typeVO.isChecked = isChecked;
                listener.onCheck(typeVO);
            }
        });
    }
}
