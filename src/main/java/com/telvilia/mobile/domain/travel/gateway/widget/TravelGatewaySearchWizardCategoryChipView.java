/*
 * Removable chip that shows an autocomplete category name with a delete icon. bind shows the chip
 * only when the item has a name. In every case it also wires the delete icon to hide the chip and
 * then call the optional delete callback.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayChipViewBinding;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelGatewaySearchWizardCategoryChipView extends LinearLayout {

    private TravelGatewayChipViewBinding binding;

    public TravelGatewaySearchWizardCategoryChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TravelGatewaySearchWizardCategoryChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = TravelGatewayChipViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The text gets a listener that does nothing, so tapping it triggers no action.
        ClickHookDispatcher.setOnClickListener(binding.chipText, view -> ignoreClick(view));
    }

    public void bind(TravelAutoCompleteCategoryItemVO chipModel, View.OnClickListener deleteClickListener) {
        // Negated isNotEmpty serves as the empty check, so a null model or a null or empty name
        // hides the chip.
        if (chipModel == null || !StringUtil.isNotEmpty(chipModel.getName())) {
            setVisibility(View.GONE);
        } else {
            binding.chipText.setText(chipModel.getName());
            setVisibility(View.VISIBLE);
        }

        // The delete handler is set again on every bind, so it always calls the latest callback.
        // It is wired even when the chip has just been hidden.
        ClickHookDispatcher.setOnClickListener(binding.deleteIconLayout, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide chip after delete
                setVisibility(View.GONE);

                // The chip is hidden first, so the callback runs with it already gone.
                if (deleteClickListener != null) {
                    deleteClickListener.onClick(v);
                }
            }
        });
    }

    private static void ignoreClick(View view) {

    }
}
