/*
 * Shows the chosen rental-car region and lets the user pick another from a single-choice dialog. A
 * tap on the region row is only reported through onClickRegion; the caller then passes the region
 * list to showRegionPopup. That dialog's selection callback updates the label, moves the selected
 * flag to the picked entry and reports it through onRegionChanged. updateRegionDisplay sets the
 * label from a code lookup and hides the view when no entry matches.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.travel.databinding.TravelListPageSearchWizardRentalCarRegionBinding;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.util.TravelRentalCarDisplayCodeUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelListSearchWizardRentalCarRegionView extends LinearLayout {

    private TravelListPageSearchWizardRentalCarRegionBinding binding;

    private TravelListSearchWizardView.OnClickEventListener listener;

    /**
     * Holds the last built popup builder; the selection callback checks it before doing anything.
     */
    private Popup popup;

    public TravelListSearchWizardRentalCarRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelListSearchWizardRentalCarRegionView(Context context, AttributeSet attrs,
                                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        this.binding = TravelListPageSearchWizardRentalCarRegionBinding
            .inflate(LayoutInflater.from(getContext()), this,
                true);
        ClickHookDispatcher.setOnClickListener(binding.regionView.getTouchAreaLayout(), this::onRegionViewClicked);
    }

    public void showRegionPopup(List<TravelRentalCarDisplayCodeVO> regions) {
        if(CollectionUtil.isEmpty(regions)){
            return;
        }

        // 체크항목 단일선택 다이얼로그 활용
        List<String> items = ListUtil.newArrayList();
        // Stays -1 when no entry is flagged as selected; if several are flagged, the last one wins
        // because each later match overwrites it.
        int index = -1;

        for(TravelRentalCarDisplayCodeVO category : regions){
            items.add(category.getValue());
            if(category.isSelected()){
                index = regions.indexOf(category);
            }
        }

        this.popup = Popup.builder(getContext())
            .setTitleResId(R.string.title_text_08)
            .setSingleChoiceListItems(items, index, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(popup == null){
                        return;
                    }
                    // A position outside the list dismisses the dialog without changing the label,
                    // the flags or the listener.
                    if (CollectionUtil.isIndexOutOfRange(regions, which)) {
                        dialog.dismiss();
                        return;
                    }
                    binding.regionView.getMainText().setText(regions.get(which).getValue());

                    // Moves the selected flag to the tapped position; for regions A, B, C with B
                    // selected, tapping C (which 2) sets the label to C's value, flags become
                    // false, false, true, and the listener receives C.
                    for (TravelRentalCarDisplayCodeVO category : regions) {
                        category.setSelected(which == regions.indexOf(category));
                    }

                    // The flags are updated before this call, so the listener sees the new
                    // selection in the list it was given.
                    if(listener != null){
                        listener.onRegionChanged(regions.get(which));
                    }
                    dialog.dismiss();
                }
            })
            .setCancelable(true);

        TouchHookDispatcher.showDialog(popup.create());
    }

    /**
     * Looks up clCode in categories with TravelRentalCarDisplayCodeUtil.find; a miss hides this
     * whole view, while a hit only sets the label text.
     */
    public void updateRegionDisplay(List<TravelRentalCarDisplayCodeVO> categories, String clCode) {
        TravelRentalCarDisplayCodeVO category = TravelRentalCarDisplayCodeUtil.find(categories, clCode);
        if (category != null) {
            WidgetUtil.setTextOrHide(binding.regionView.getMainText(), category.getValue());
        } else {
            setVisibility(GONE);
        }
    }

    public void setOnClickListener(TravelListSearchWizardView.OnClickEventListener listener) {
        this.listener = listener;
    }

    private void onRegionViewClicked(View view) {
        notifyRegionClick();
    }

    private void notifyRegionClick() {
        if (listener != null) {
            listener.onClickRegion();
        }
    }
}
