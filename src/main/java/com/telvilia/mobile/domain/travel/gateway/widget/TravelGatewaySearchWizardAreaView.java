/*
 * Search-wizard field that shows the selected rental-car display code and lets the user pick
 * another from a bottom-sheet list. updateDisplayCategoryCodes shows the selected code and
 * installs a tap handler. A tap builds the dialog with a single-choice adapter over the codes'
 * values. Choosing a row updates the label, notifies the listener, rewrites every code's selected
 * flag and dismisses the dialog. The list passed in is shared with the dialog and changed in
 * place, so the choice carries over to the next opening.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayAreaViewBinding;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.foundation.TravelOnClickListener;
import com.telvilia.mobile.domain.travel.gateway.widget.adapter.TravelSingleChoiceAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

import java.util.List;

public class TravelGatewaySearchWizardAreaView extends LinearLayout implements TravelSearchWizardAreaAble {
    private TravelGatewayAreaViewBinding binding;
    /**
     * Raw type filled by the setter that takes a display-code listener, so it receives a
     * TravelRentalCarDisplayCodeVO payload.
     */
    private TravelOnClickListener clickListener;

    public void setOnClickListener(TravelOnClickListener<TravelRentalCarDisplayCodeVO> onClickListener) {
        clickListener = onClickListener;
    }

    public TravelGatewaySearchWizardAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public TravelGatewaySearchWizardAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Restyles the inflated area layout: it hides the description and the arrow, and uses a 16dp
     * location icon, 14dp text and 14dp padding on each side.
     */
    private void initViews() {
        binding = TravelGatewayAreaViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.container.setBackgroundResource(R.drawable.travel_search_input_bg);
        binding.areaDescriptionLayout.setVisibility(GONE);

        binding.areaText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_900));
        binding.areaText.setTypeface(null, Typeface.NORMAL);
        binding.areaArrowImage.setVisibility(GONE);

        Drawable locationIcon = ContextCompat.getDrawable(getContext(), R.drawable.rds_ic_location_fill);
        // Bounds must be set because setCompoundDrawables draws the drawable at its own bounds. A
        // null icon is passed through unchanged and shows no icon.
        if (locationIcon != null) {
            locationIcon.setBounds(0, 0,
                    Dp.convertToPixels(getContext(), 16),
                    Dp.convertToPixels(getContext(), 16));
        }
        binding.areaText.setCompoundDrawables(locationIcon, null, null, null);
        // The size is converted to pixels and applied with COMPLEX_UNIT_PX, so it does not follow
        // the user's font scale as sp would.
        binding.areaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dp.convertToPixels(getContext(), 14));
        WidgetUtil.setMargins(binding.areaText, 0, 0, 0, 0);
        binding.areaLayout.setPadding(
                Dp.convertToPixels(getContext(), 14), Dp.convertToPixels(getContext(), 14),
                Dp.convertToPixels(getContext(), 14), Dp.convertToPixels(getContext(), 14)
        );
    }

    /**
     * Returns the position of the first code flagged as selected, or defaultIndex if none is
     * flagged. Example: flags [false, true, true] give 1, and flags that are all false give
     * defaultIndex.
     */
    private int findSelectedIndex(List<TravelRentalCarDisplayCodeVO> displayCodeVOList,
                                  int defaultIndex) {
        for (TravelRentalCarDisplayCodeVO displayCode : displayCodeVOList) {
            if (displayCode.isSelected()) {
                return displayCodeVOList.indexOf(displayCode);
            }
        }
        return defaultIndex;
    }

    private void showChoiceDialog(final List<TravelRentalCarDisplayCodeVO> displayCodes) {
        List<String> items = ListUtil.newArrayList();
        // Falls back to the first row when no code is flagged.
        int selectedIndex = findSelectedIndex(displayCodes, 0);
        for (TravelRentalCarDisplayCodeVO code : displayCodes) {
            items.add(code.getValue());
        }

        // One-element holder that lets the row-click lambda reach the adapter, which is assigned
        // in the same statement that creates the lambda. A plain local could not be captured
        // before it is assigned.
        final TravelSingleChoiceAdapter[] adapters = new TravelSingleChoiceAdapter[1];

        BaseBottomSheetDialog dialog = new BaseBottomSheetDialog.Builder(getContext(), BaseBottomSheetDialog.BottomSheetStyle.FIXED)
                .setContentView2(R.layout.travel_single_choice_bottom_sheet)
                .setTitle2(getContext().getString(com.telvilia.mobile.commonui.R.string.title_text_08))
                .setShowCloseIcon(true)
                .setShowBar(false)
                .build();

        RecyclerView list = dialog.findViewById(R.id.single_choice_list);
        // If the built dialog has no list view, it is still shown, only without rows, and
        // adapters[0] stays null.
        if (list != null) {
            adapters[0] = new TravelSingleChoiceAdapter(getContext(),
                    items, selectedIndex,
                    index -> onItemSelected(displayCodes, dialog, adapters, index));
            list.setAdapter(adapters[0]);
        }
        TouchHookDispatcher.showDialog(dialog);

    }

    private void onItemSelected(List<TravelRentalCarDisplayCodeVO> displayCodes,
                                BaseBottomSheetDialog dialog,
                                TravelSingleChoiceAdapter[] adapters,
                                int index) {
        // An index outside the list only closes the dialog, and the label, flags and listener are
        // left alone.
        if (CollectionUtil.isIndexOutOfRange(displayCodes, index)) {
            dialog.dismiss();
            return;
        }

        // The label is updated before the listener runs, so the listener already sees the new text
        // on screen.
        binding.areaText.setText(displayCodes.get(index).getValue());

        if (clickListener != null) {
            clickListener.onClickView(this, displayCodes.get(index));
        }

        // Marks only the chosen row as selected and clears the rest. This change is what lets
        // findSelectedIndex return this row the next time the dialog opens.
        for (TravelRentalCarDisplayCodeVO code : displayCodes) {
            code.setSelected(index == displayCodes.indexOf(code));
        }
        // Null when the dialog had no list view.
        TravelSingleChoiceAdapter adapter = adapters[0];
        if (adapter != null) {
            adapter.setSelectedPosition(index);
        }

        dialog.dismiss();
    }

    /**
     * Static bridge that the anonymous click listener uses to open the dialog on this view.
     */
    private static void showChoiceDialogFromView(TravelGatewaySearchWizardAreaView view, List<TravelRentalCarDisplayCodeVO> displayCodeVOList) {
        view.showChoiceDialog(displayCodeVOList);
    }

    @Override
    public void updateDisplayCategoryCodes(List<TravelRentalCarDisplayCodeVO> displayCategoryCodes) {
        // A null or empty list hides the field.
        if (CollectionUtil.isEmpty(displayCategoryCodes)) {
            setVisibility(GONE);
            return;
        }
        // find falls back to the first code when none is flagged.
        TravelRentalCarDisplayCodeVO selectedCode = find(displayCategoryCodes);
        // If the selected code lacks a value or a code, the whole field is hidden, even when other
        // codes are valid.
        if (StringUtil.isAnyEmpty(selectedCode.getValue(), selectedCode.getCode())) {
            setVisibility(GONE);
            return;
        }

        binding.areaText.setText(selectedCode.getValue());
        // The listener captures this list, so later choices change the same instance. Calling this
        // method again replaces the listener with one bound to the new list.
        ClickHookDispatcher.setOnClickListener(this, new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceDialogFromView(TravelGatewaySearchWizardAreaView.this, displayCategoryCodes);
            }
        });
    }

    private TravelRentalCarDisplayCodeVO find(List<TravelRentalCarDisplayCodeVO> displayCategoryCodes) {
        return displayCategoryCodes.get(findSelectedIndex(displayCategoryCodes, 0));
    }
}
