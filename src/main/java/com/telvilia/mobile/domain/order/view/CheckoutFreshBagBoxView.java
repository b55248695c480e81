/*
 * Shows the selected fresh bag box with a collapsible list of other boxes under it. bindData fills
 * the header, rebuilds one item view per selection, and sets the open or closed state from
 * selectedBox.isUnfold(). The header click, an item selection and an item check change never
 * resize the layout themselves. Each one posts a "selectDeliveryMaterial" update with selectedBox,
 * unfold and tooltipClosed to the activity's CheckoutBizEvent bus, and only bindData changes what
 * is shown. selectedBoxValue, tooltipClosed and hasTooltip outlive a single bind and are read by
 * the listeners.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.FreshBagBoxSelection;
import com.telvilia.mobile.domain.order.dto.FreshBagSelectedBox;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.view.callback.OnCheckoutFreshBagItemSelectListener;

import java.util.HashMap;
import java.util.List;

public class CheckoutFreshBagBoxView extends LinearLayout {
    private RelativeLayout selectedBoxLayout;
    private ImageView selectedBoxImage;
    private TextView selectedBoxTitle;
    private TextView selectedBoxDesc;
    private ImageView selectedBoxArrow;
    private LinearLayout selectionBoxLayout;
    private View bottomLine;
    @NonNull
    private Context context;
    /**
     * Value of the checked selection from the last bindData. The header click sends it, and sends
     * nothing when it is empty.
     */
    private String selectedBoxValue = "";
    /**
     * Once true it stays true for this view, since nothing here sets it back to false.
     */
    private boolean tooltipClosed = false;
    /**
     * Also one-way: after any bind finds a tooltip, later binds keep treating the view as having
     * one.
     */
    private boolean hasTooltip = false;


    public CheckoutFreshBagBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckoutFreshBagBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * unfold tells whether the list should come back open, and tooltipClosed carries the view's
     * current flag along with the chosen box value.
     */
    private void requestUpdate(@NonNull String data, boolean unfold, boolean tooltipClosed) {
        ChekcoutUpdateParamModel params = new ChekcoutUpdateParamModel();
        params.setType("selectDeliveryMaterial");
        HashMap<String, Object> map = new HashMap<>();
        map.put("selectedBox", data);
        map.put("unfold", unfold);
        map.put("tooltipClosed", tooltipClosed);
        params.setData(map);
        LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).updateParamEvents().
                postValue(params);
    }


    private void initView(@NonNull Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.checkout_view_fresh_bag_box_selections, this,true);
        selectedBoxLayout = findViewById(R.id.fresh_bag_selected_box_layout);
        selectedBoxImage = findViewById(R.id.selected_box_image);
        selectedBoxTitle = findViewById(R.id.selected_box_title);
        selectedBoxDesc = findViewById(R.id.selected_box_desc);
        selectedBoxArrow = findViewById(R.id.selected_box_arrow);
        selectionBoxLayout = findViewById(R.id.fresh_bag_selection_box_layout);
        bottomLine = findViewById(R.id.fresh_bag_bottom_line);

        selectionBoxLayout.setOrientation(LinearLayout.VERTICAL);
    }


    public void bindData(@NonNull final FreshBagSelectedBox selectedBox, @NonNull List<FreshBagBoxSelection> selectionBox) {
        // Cleared first, so a bind with no checked item leaves the header click sending nothing.
        selectedBoxValue = "";
        if (selectedBox == null) {
            return;
        }

        if (selectedBox.getBox() != null) {
            CheckoutUIUtils.loadImage(selectedBoxImage, selectedBox.getBox().getItemUrl(), 0, 0, null);
            CheckoutUIUtils.setTextList(selectedBoxTitle, selectedBox.getBox().getTitle());

        }
        // The description is set even when the selected box has no box object.
        CheckoutUIUtils.setTextList(selectedBoxDesc,selectedBox.getDescription());
        // Old item views are dropped, so rebinding does not stack duplicates.
        selectionBoxLayout.removeAllViews();
        if (selectionBox == null || selectionBox.size() <= 0) {
            bottomLine.setVisibility(View.GONE);
        } else {
            // The first pass only looks for tooltips. For example, two selections that both lack
            // tooltip messages set tooltipClosed to true on the first bind.
            for(int i=0; i<selectionBox.size(); i++) {
                FreshBagBoxSelection box = selectionBox.get(i);
                if (box != null && box.getToolTipsMsg()!=null) {
                    hasTooltip = true;
                }
            }
            if (!hasTooltip) {
                tooltipClosed = true;
            }

            for (int i =0; i<selectionBox.size(); i++) {
                CheckoutFreshBagSelectionBoxItemView itemView = new CheckoutFreshBagSelectionBoxItemView(getContext());
                final FreshBagBoxSelection item = selectionBox.get(i);
                // If several items are checked, the last one checked in list order becomes
                // selectedBoxValue.
                if (item.isChecked()) {
                    selectedBoxValue = item.getValue();
                }
                itemView.bindItem(item, new OnCheckoutFreshBagItemSelectListener() {
                    @Override
                    public void onFreshBagItemSelected(String data) {
                        // Picking an item closes the tooltip for good and asks for the list to
                        // stay open.
                        tooltipClosed = true;
                       requestUpdate(data, true, tooltipClosed);
                    }

                    @Override
                    public void onFreshBagCheckedChanged(boolean isChecked) {
                        ChekcoutUpdateParamModel params = new ChekcoutUpdateParamModel();
                        params.setType("selectDeliveryMaterial");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("selectedBox", item.getValue());
                        // unfold is the inverse of the new checked state. For example, isChecked
                        // true sends unfold false, so checking an item asks for the list to
                        // collapse.
                        map.put("unfold", !isChecked);
                        map.put("tooltipClosed", tooltipClosed);
                        params.setData(map);
                        if (item != null && item.getClickableInfo() != null && item.getClickableInfo().logging != null) {
                            CheckoutUtils.logEvent(item.getClickableInfo().logging);
                        }
                        LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).updateParamEvents().
                                postValue(params);
                    }
                }, selectedBox.isUnfold());

                // Every pass sets the same visibility, because it depends only on isUnfold and not
                // on the item.
                if (selectedBox.isUnfold()) {
                    bottomLine.setVisibility(View.VISIBLE);
                } else {
                    bottomLine.setVisibility(View.GONE);
                }

                selectionBoxLayout.addView(itemView);
            }
            // An open list shows the up arrow and a closed list shows the down arrow.
            if (selectedBox.isUnfold()) {
                selectionBoxLayout.setVisibility(View.VISIBLE);
                selectedBoxArrow.setImageResource(R.drawable.checkout_ic_arrow_up);
            } else {
                selectionBoxLayout.setVisibility(View.GONE);
                selectedBoxArrow.setImageResource(R.drawable.checkout_ic_arrow_down);
            }
        }
        selectedBoxLayout.setClickable(true);
        // The listener is replaced on every bind and captures this bind's selectedBox for its
        // logging.
        selectedBoxLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header acts as a toggle: a visible list requests unfold false, and a hidden
                // one requests unfold true. The logging below runs even when no value is sent.
                if (selectionBoxLayout.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(selectedBoxValue)) {
                        requestUpdate(selectedBoxValue, false, tooltipClosed);
                    }
                } else {
                    if (!TextUtils.isEmpty(selectedBoxValue)) {
                        requestUpdate(selectedBoxValue, true, tooltipClosed);
                    }
                }
                if (selectedBox.getClickableInfo() != null && selectedBox.getClickableInfo().logging != null) {
                    CheckoutUtils.logEvent(selectedBox.getClickableInfo().logging);
                }
            }
        });
    }

}
