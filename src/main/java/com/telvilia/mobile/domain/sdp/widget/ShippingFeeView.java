/*
 * Shows shipping fees in one of two modes. When no detail list is given it uses a single flowing
 * line; otherwise it shows a global fee header with a collapsible section holding the detail text,
 * a divider and an optional consolidation notice. updateShippingFee picks the mode and measures
 * text width to decide whether to use short text. updateConsolidation chooses which consolidation
 * view carries the notice and sets the flags that toggleDetails reads, so it should run before the
 * details are expanded. Header clicks toggle the details, and every toggle and consolidation click
 * is reported to the listener.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayout;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ShippingFeeView extends RelativeLayout {
    ActionListener actionListener;
    /**
     * True only in the combined mode, where the consolidation notice is shown inside the
     * expandable details.
     */
    private boolean hasConsolidation;
    /**
     * Ensures onConsolidationShown fires at most once until updateConsolidation resets it.
     */
    private boolean consolidationShown;

    @BindView(2131428465)
    View splitLine;

    @BindView(2131427831)
    TextView globalShippingFee;

    @BindView(2131427564)
    ImageView collapsingBtn;

    @BindView(2131428430)
    FlowLayout shippingFeeLayout;

    @BindView(2131427832)
    LinearLayout globalShippingFeeLayout;

    @BindView(2131428429)
    TextView shippingFee;

    @BindView(2131427833)
    TextView globalShippingFeeSeeMore;

    @BindView(R2.id.shipping_consolidation)
    TextView shippingConsolidation;

    @BindView(R2.id.shipping_consolidation_v2)
    TextView shippingConsolidationV2;

    public ShippingFeeView(Context context) {
        super(context);

        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.inc_sdp_shipping_fee, this));
    }

    /**
     * Hides both fee layouts entirely and resets the arrow, unlike toggleDetails, which only hides
     * the details section. The V2 consolidation view is left as it is.
     */
    public void collapse(){
        collapsingBtn.setBackgroundResource(R.drawable.ic_sdp_global_sp_arrow);
        globalShippingFeeSeeMore.setVisibility(GONE);
        splitLine.setVisibility(GONE);
        shippingFeeLayout.setVisibility(GONE);
        globalShippingFeeLayout.setVisibility(GONE);
    }

    public void updateShippingFee(List<TextAttributeVO> shippingAttrs, List<TextAttributeVO> shippingFeeAttr, boolean isExpand) {
        // An empty detail list selects the single-line mode. The text counts as long at or beyond
        // the device width minus 24dp: at 1080px and density 3, that is 1008px.
        if(CollectionUtil.isEmpty(shippingFeeAttr)){
            shippingFeeLayout.setVisibility(VISIBLE);
            globalShippingFeeLayout.setVisibility(GONE);
            boolean isTextLong = false;
            if(shippingFee != null && shippingFee.getPaint() != null) {
                String holder = SpannedUtil.toSpannedText(shippingAttrs).toString();
                if(shippingFee.getPaint().measureText(holder) >= DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(24)) {
                    isTextLong = true;
                }
            }

            SdpTextUtil.applyTextAttributes(shippingFee, isTextLong ? SpannedUtil.toShortTextList(shippingAttrs) : shippingAttrs, isExpand);
        }else{
            shippingFeeLayout.setVisibility(GONE);
            globalShippingFeeLayout.setVisibility(VISIBLE);

            // width of the arrow icon, read from the drawable when available
            int directionButtonWidth = WidgetUtil.dpToPx(14);
            // Decoding with inJustDecodeBounds reads only the bitmap size, in pixels, without
            // loading pixels. If decoding fails or gives no positive width, the 14dp default
            // stays.
            try{
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_sdp_global_sp_arrow, options);
                if(options.outWidth > 0){
                    directionButtonWidth = options.outWidth;
                }
            }catch (Exception e){

            }

            boolean isTextLong = false;
            if(globalShippingFee != null && globalShippingFee.getPaint() != null) {
                String holder = SpannedUtil.toSpannedText(shippingAttrs).toString();
                // The header limit also subtracts 50dp and the arrow width. At 1080px, density 3
                // and a 42px arrow, that is 1080 - 150 - 42 = 888px.
                if(globalShippingFee.getPaint().measureText(holder) >= DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(50) - directionButtonWidth) {
                    isTextLong = true;
                }
            }

            SdpTextUtil.applyTextAttributes(globalShippingFee, isTextLong ? SpannedUtil.toShortTextList(shippingAttrs) : shippingAttrs, isExpand);

            SdpTextUtil.applyTextAttributes(globalShippingFeeSeeMore, shippingFeeAttr, isExpand);
            // Each update starts with the details collapsed. onGlobalFeeShown then fires on every
            // call in this mode, not just the first.
            toggleDetails(false);
            if(actionListener != null){
                actionListener.onGlobalFeeShown();
            }
        }
    }

    /**
     * In combined mode, the text goes into the V2 view, which stays hidden until the details
     * expand; consolidationShown is reset so the next expansion reports again. Otherwise the plain
     * view shows the text at once. An empty list hides both views.
     */
    public void updateConsolidation(List<TextAttributeVO> consolidation, boolean shippingCombineConsolidation) {
        if(CollectionUtil.isNotEmpty(consolidation)){
            if(shippingCombineConsolidation){
                consolidationShown = false;
                hasConsolidation = true;
                shippingConsolidationV2.setText(SpannedUtil.toSpannedText(consolidation));
                shippingConsolidation.setVisibility(GONE);
            }else{
                hasConsolidation = false;
                shippingConsolidation.setText(SpannedUtil.toSpannedText(consolidation));
                shippingConsolidation.setVisibility(VISIBLE);
                shippingConsolidationV2.setVisibility(GONE);
            }
        }else{
            hasConsolidation = false;
            shippingConsolidation.setVisibility(GONE);
            shippingConsolidationV2.setVisibility(GONE);
        }
    }

    @OnClick({R2.id.global_shipping_fee_top, R2.id.shipping_consolidation, R2.id.shipping_consolidation_v2})
    void onClick(View view){
        int viewId = view.getId();
        if(viewId == R.id.global_shipping_fee_top){
            // The next state is taken from the current visibility of the detail text: hidden means
            // expand.
            boolean shouldShowDetails = globalShippingFeeSeeMore.getVisibility() == GONE;
            toggleDetails(shouldShowDetails);

            if(actionListener != null) {
                actionListener.onFeeToggled(shouldShowDetails);
            }
        }else if(viewId == R.id.shipping_consolidation || viewId == R.id.shipping_consolidation_v2){
            if(actionListener != null){
                actionListener.onConsolidationClicked();
            }
        }
    }

    /**
     * Expanding shows the divider and the detail text, and the V2 notice only when
     * hasConsolidation is set, reporting it once. Collapsing always hides the V2 notice. The
     * method does nothing if any of the three checked views is null.
     */
    private void toggleDetails(boolean shouldShowDetails) {
        if (globalShippingFeeSeeMore == null || globalShippingFee == null || collapsingBtn == null) {
            return;
        }
        if (shouldShowDetails) {
            splitLine.setVisibility(VISIBLE);
            globalShippingFeeSeeMore.setVisibility(VISIBLE);
            if (hasConsolidation) {
                shippingConsolidationV2.setVisibility(VISIBLE);
                if (!consolidationShown) {
                    consolidationShown = true;
                    if (actionListener != null) {
                        actionListener.onConsolidationShown();
                    }
                }
            }
            collapsingBtn.setBackgroundResource(R.drawable.ic_sdp_global_sp_arrow_up);
        } else {
            splitLine.setVisibility(GONE);
            globalShippingFeeSeeMore.setVisibility(GONE);
            shippingConsolidationV2.setVisibility(GONE);
            collapsingBtn.setBackgroundResource(R.drawable.ic_sdp_global_sp_arrow);
        }
    }

    public void setListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setFeeTopMargin(int margin) {
        // Inside this RelativeLayout subclass, LayoutParams resolves to
        // RelativeLayout.LayoutParams. Setting the params again requests a new layout, so the new
        // margin takes effect.
        LayoutParams layoutParams = (LayoutParams) shippingFeeLayout.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.topMargin = margin;
        shippingFeeLayout.setLayoutParams(layoutParams);
    }

    /**
     * Every callback is made only when a listener has been set.
     */
    public interface ActionListener{
        void onFeeToggled(boolean expanded);
        void onConsolidationClicked();
        void onConsolidationShown();
        void onGlobalFeeShown();
    }
}
