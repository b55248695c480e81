/*
 * A ListView subclass that inflates a card installment list layout into itself during construction
 * and keeps a reference to the installment container found in that layout.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.R;

import java.util.List;

public class PayboxCardInstallmentListView extends ListView {

	private LinearLayout installmentContainer;
	private List<String> items;

	public PayboxCardInstallmentListView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PayboxCardInstallmentListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context){
		final LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.layout_paybaox_cardinstallment_list, this, true);

		// Looked up among the views just inflated into this list.
		installmentContainer = findViewById(R.id.layout_paybox_card_installment);

		for(int i=0 ; i < items.size() ; i++){
			RelativeLayout item = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.paybaox_cardinstallment_list_item, installmentContainer, false);
		}
	}
}
