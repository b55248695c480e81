/*
 * Builds one option attribute section: a header with the attribute name and help icon, then a
 * Flexbox of option views, one per non-null attribute detail. setAttributes must run first. It
 * stores the attribute and bundle mode, picks one text or image variant for the whole attribute,
 * creates the option views and indexes them by value id. updateVendorItems later uses that index
 * to bind vendor data and availability, and setSelected moves the highlight between indexed views.
 * Selections and help-link taps from child views pass through this class to the outer listener.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class FlexibleOptionItemListView extends LinearLayout implements OnOptionSelectedListener {
    private final @NonNull Context context;

    /**
     * Attribute last passed to setAttributes; updateVendorItems ignores data whose type id differs
     * from it.
     */
    private @Nullable SdpAttributeVO attribute;
    /**
     * Detail last recorded by setSelected; its value id locates the view whose highlight must be
     * cleared on the next selection.
     */
    private @Nullable SdpAttributeDetailVO selectedDetail;
        
    private @Nullable TextView      nameView;
    private @Nullable ImageView     helpIconView;
    private @Nullable FlexboxLayout optionsLayout;

    /**
     * Option views keyed by detail value id. A duplicate id keeps only the last view in the map,
     * while every created view stays in the layout.
     */
    private final @NonNull Map<String, FlexibleOptionView> optionViews = new HashMap<>();
    private @Nullable OnOptionSelectedListener             optionListener;

    /**
     * Stored by setAttributes before any option view is created, since resolveImageType and text
     * view creation both read it.
     */
    private boolean bundleMode = false;

    public FlexibleOptionItemListView(@NonNull Context context) {
        this(context, null);
    }

    public FlexibleOptionItemListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexibleOptionItemListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews(context);
    }

    /**
     * A null type means text display: text views receive the bundle mode, and image views receive
     * the resolved layout variant.
     */
    @NonNull
    private FlexibleOptionView createOptionView(@NonNull ViewGroup parent, @Nullable FlexibleImageOptionView.ImageOptionType optionType) {
        if (optionType == null) {
            return new FlexibleTextOptionView(context, parent, bundleMode);
        }

        return new FlexibleImageOptionView(context, parent, optionType);
    }

    /**
     * TEXT gives null, meaning text views, and APPLE_CARE gives BUNDLE_TITLE_IMAGE; anything else
     * starts as NORMAL. Only bundle mode with IMAGE display changes that, to BUNDLE_NORMAL, or to
     * BUNDLE_IMAGE_SELF_CONTAINED when the type is TELCO_MODE or any detail has a non-empty image
     * URL. Example: a bundle IMAGE attribute whose second detail has an image gives
     * BUNDLE_IMAGE_SELF_CONTAINED.
     */
    @Nullable
    private FlexibleImageOptionView.ImageOptionType resolveImageType(@NonNull SdpAttributeVO typeAttribute) {
        if (typeAttribute.getDisplayType() == OptionDisplayType.TEXT) {
            return null;
        }
        if (typeAttribute.getDisplayType() == OptionDisplayType.APPLE_CARE) {
            return FlexibleImageOptionView.ImageOptionType.BUNDLE_TITLE_IMAGE;
        }

        FlexibleImageOptionView.ImageOptionType optionType = FlexibleImageOptionView.ImageOptionType.NORMAL;

        if (bundleMode && typeAttribute.getDisplayType() == OptionDisplayType.IMAGE) {
            optionType = FlexibleImageOptionView.ImageOptionType.BUNDLE_NORMAL;
            if("TELCO_MODE".equals(typeAttribute.getType())) {
                optionType = FlexibleImageOptionView.ImageOptionType.BUNDLE_IMAGE_SELF_CONTAINED;
            } else {
                // The first detail with an image URL settles the type, so the loop stops there.
                for (SdpAttributeDetailVO detail : typeAttribute.getAttributes()) {
                    if(detail != null && detail.getImage() != null && StringUtil.isNotEmpty(detail.getImage().getUrl())) {
                        optionType = FlexibleImageOptionView.ImageOptionType.BUNDLE_IMAGE_SELF_CONTAINED;
                        break;
                    }
                }
            }
        }
        return optionType;
    }

    /**
     * Stacks the header above the options layout with a spacer divider between them; both are
     * inflated without a parent and then added here.
     */
    @SuppressLint("InflateParams")
    private void initViews(@NonNull Context context) {
        setOrientation(VERTICAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getResources().getDrawable(R.drawable.common_shape_spacer_10));

        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(com.telvilia.mobile.domain.sdp.R.layout.sdp_view_flexible_option_header, null, false);
        addView(header);

        nameView = header.findViewById(com.telvilia.mobile.domain.sdp.R.id.name);
        helpIconView = header.findViewById(com.telvilia.mobile.domain.sdp.R.id.help_icon);

        optionsLayout = (FlexboxLayout) inflater.inflate(com.telvilia.mobile.domain.sdp.R.layout.sdp_view_flexible_option_list, null, false);
        if (optionsLayout != null) {
            addView(optionsLayout);
        }
    }

    /**
     * Falls back to the resource link when the help URL is empty, then hands the URL to the outer
     * listener; without a listener the tap does nothing.
     */
    private void onHelpIconClick(SdpResourceVO helpIcon, View view) {
        if (optionListener != null) {
            String url = helpIcon.getHelpUrl();
            if(StringUtil.isEmpty(url)) {
                url = helpIcon.getLink();
            }
            optionListener.onOptionValueSelected(url);
        }
    }


    /**-----------------------------------------------------------------------------------------------
     * 
     * {@link OnOptionSelectedListener} 구현 메서드
     * 
     */

    @Override
    public void onAttributeSelected(@NonNull SdpAttributeDetailVO attributeDetail) {
        // Moves the highlight to the chosen detail first, then forwards the same detail to the
        // outer listener.
        setSelected(attributeDetail);
        if (optionListener != null) {
            optionListener.onAttributeSelected(attributeDetail);
        }
    }

    @Override
    public void onOptionValueSelected(@Nullable String url) {
        if (optionListener != null) {
            optionListener.onOptionValueSelected(url);
        }
    }

    /**-----------------------------------------------------------------------------------------------
     * 
     * 외부 메서드
     *
     */
    public void setAttributes(@NonNull SdpAttributeVO attribute, boolean bundleMode) {
        // Without the name view or the options layout there is nothing to fill, so the call is
        // ignored and no state changes.
        if (null == nameView || null == optionsLayout) return;

        this.attribute = attribute;
        this.bundleMode = bundleMode;

        // Rebuilds the value id index for the new attribute.
        optionViews.clear();

        // 옵션 목록 검사
        List<SdpAttributeDetailVO> attributes = this.attribute.getAttributes();
        // With no details the name is left as it was and no option views are added.
        if (CollectionUtil.isEmpty(attributes)) return;

        nameView.setText(this.attribute.getName());

        // Resolved once, after bundleMode is stored, so every option of this attribute uses the
        // same variant.
        FlexibleImageOptionView.ImageOptionType optionType = resolveImageType(attribute);
        for (SdpAttributeDetailVO detail : attributes) {
            if (detail == null) {
                continue;
            }

            FlexibleOptionView option = createOptionView(optionsLayout, optionType);
            option.setSelectedDetail(detail);
            option.setOnOptionSelectedListener(this);

            optionsLayout.addView(option.getView());
            optionViews.put(detail.getValueId(), option);

            // Pre-selected details are highlighted as they are added; if several are marked, the
            // last one ends up highlighted.
            if (detail.isSelected()) {
                setSelected(detail);
            }
        }
    }

    /**
     * Applies only after setAttributes has run for an attribute with the same type id, and only
     * for a non-empty map. The help icon comes from the new attribute and is shown when its image
     * URL is non-empty. Each map key is the detail value id used to find the option view; keys
     * without a view are skipped.
     */
    public void updateVendorItems(@NonNull SdpAttributeVO newAttribute, @NonNull Map<String, SdpVendorItemVO> vendorItems) {
        if (CollectionUtil.isEmptyMap(vendorItems)
                || attribute == null || !newAttribute.getTypeId().equals(attribute.getTypeId())
        ) {
            // 데이터가 없거나 ID가 다르면 처리하지 않음
            return;
        }


        if (null != helpIconView) {
            SdpResourceVO helpIcon = newAttribute.getHelpIcon();
            if (helpIcon != null && StringUtil.isNotEmpty(helpIcon.getUrl())) {
                helpIconView.setVisibility(View.VISIBLE);
                SdpImageUtil.loadImage(helpIconView, helpIcon.getUrl(), helpIcon.getWidth(), helpIcon.getHeight(), false);
                helpIconView.setOnClickListener(view -> onHelpIconClick(helpIcon, view));
            } else {
                helpIconView.setVisibility(View.GONE);
            }
        }

        for (Map.Entry<String, SdpVendorItemVO> entry : vendorItems.entrySet()) {
            FlexibleOptionView optionView = optionViews.get(entry.getKey());
            if (optionView != null) {
                SdpVendorItemVO vendorItem = entry.getValue();
                optionView.bindVendorItem(vendorItem);
                // True only for a non-null vendor item that is neither sold out nor invalid. This
                // goes to the option view's own setSelected(boolean), separate from the highlight
                // set through getView().setSelected.
                optionView.setSelected(vendorItem != null && !vendorItem.isSoldOut() && !vendorItem.isInvalidOption());
            }
        }
    }

    public void setOnOptionSelectedListener(@Nullable OnOptionSelectedListener listener) {
        this.optionListener = listener;
    }

    /**
     * Highlights the view whose value id matches the detail and clears the previous selection's
     * view. Example: with A selected, selecting B unselects A's view, selects B's view and stores
     * B's view's detail. For an empty or unknown id no view changes; the detail itself, or a new
     * empty SdpAttributeDetailVO for null, is stored.
     */
    public void setSelected(@Nullable SdpAttributeDetailVO attributeDetail) {
        if (attributeDetail != null) {
            String valueId = attributeDetail.getValueId();
            if (!TextUtils.isEmpty(valueId)) {
                FlexibleOptionView optionView = optionViews.get(valueId);

                if (optionView != null) {
                    if (selectedDetail != null) {
                        FlexibleOptionView unselectedView = optionViews.get(selectedDetail.getValueId());
                        if (unselectedView != null) {
                            unselectedView.getView().setSelected(false);
                        }
                    }

                    optionView.getView().setSelected(true);
                    this.selectedDetail = optionView.getSelectedDetail();
                    return;
                }
            }
        }
        this.selectedDetail = attributeDetail == null ? new SdpAttributeDetailVO() : attributeDetail;
    }
}
