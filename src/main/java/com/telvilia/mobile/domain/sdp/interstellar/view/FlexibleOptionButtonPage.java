/*
 * A product option picker page with a header, a detail view for the current vendor item, a
 * scrolling container of option rows, an optional benefit text box and a confirm button. A
 * presenter drives it through the FlexibleOptionButtonPageInterface calls, and every user action
 * (close, confirm, restock, attribute tap, link tap) goes back to that presenter. showOptions
 * rebuilds the container and creates the benefit box, so it has to run before showVendorItem can
 * show benefits and before updateOptionItem can find a row. Rows are shared between these calls
 * through the optionItemViews map, keyed by attribute type id.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.FlexibleOptionButtonPagePresenter;
import com.telvilia.mobile.domain.sdp.interstellar.widget.FlexibleOptionItemListView;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnOptionSelectedListener;
import com.telvilia.mobile.domain.sdp.util.MultipleSpannable;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.ContainerButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FlexibleOptionButtonPage extends MvpRelativeLayout<FlexibleOptionButtonPageInterface, FlexibleOptionButtonPagePresenter> implements
        FlexibleOptionButtonPageInterface, OnOptionSelectedListener, View.OnClickListener {
    @BindView(R2.id.header)
    RelativeLayout header;
    @BindView(R2.id.button_confirm)
    Button confirmButton;
    @BindView(R2.id.button_confirm_rds)
    ContainerButton rdsConfirmButton;
    @BindView(R2.id.title)
    TextView titleView;
    @BindView(R2.id.option_button_detail_view)
    FlexibleOptionButtonDetailView optionButtonDetailView;
    @BindView(R2.id.divider)
    View divider;
    @BindView(R2.id.option_container)
    LinearLayout optionContainer;
    @BindView(R2.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R2.id.option_view_animator)
    ViewAnimator optionViewAnimator;

    /**
     * Benefit text box. It is null until showOptions creates it and is replaced by a new one on
     * each showOptions call, so showBenefits does nothing before the first showOptions.
     */
    @Nullable
    TextView descriptionView;

    /**
     * Selectable rows keyed by attribute type id, so updateOptionItem can refresh one row.
     * showOptions clears the container but not this map, so entries from an earlier call stay
     * until the same type id is put again.
     */
    @NonNull
    Map<String, FlexibleOptionItemListView> optionItemViews = new HashMap<>();

    public FlexibleOptionButtonPage(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // The fields bound here are null until initViews has inflated the layout, so it must run
        // inside the constructor.
        initViews();
    }

    @OnClick(R2.id.button_close)
    void onClick() {
        getPresenter().closeOptionList();
    }

    /**
     * Shared by both confirm buttons, so the presenter sees one confirm event whichever button is
     * visible.
     */
    private void onConfirmClicked(final View v) {
        getPresenter().onPickerConfirmClicked();
    }

    /**
     * Builds the benefit box in code: full width, wrap-content height, 16dp side padding, 8dp top
     * and bottom padding, 36dp minimum height and 2dp extra line spacing. LinkMovementMethod lets
     * clickable spans in the text receive taps. The box starts GONE and is shown only when the
     * spannable build in showBenefits succeeds.
     */
    private TextView createDescriptionView() {
        final int paddingVertical = Dp.toPx(this, 8);
        final int paddingHorizontal = Dp.toPx(this, 16);
        final Drawable backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.sdp_bg_description_message_box);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        final TextView textView = new TextView(getContext());
        textView.setBackgroundDrawable(backgroundDrawable);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        textView.setMinHeight(Dp.toPx(this, 36));
        textView.setLineSpacing(Dp.toPx(this, 2), 1);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setVisibility(GONE);
        return textView;
    }

    /**
     * Flattens the benefits into one description list. Each non-null benefit adds its benefit info
     * and then its tip info.
     */
    private List<SdpImageDescription> buildBenefitDescriptions(@NonNull final List<SdpWowBenefit> benefits) {
        final List<SdpImageDescription> benefitDescriptions = new ArrayList<>();

        for (int i = 0; i < benefits.size(); i++) {
            final SdpWowBenefit wowBenefit = benefits.get(i);
            if (wowBenefit == null) {
                continue;
            }
            if (CollectionUtil.isEmpty(wowBenefit.getBenefitInfo()) && CollectionUtil.isEmpty(wowBenefit.getTipInfo())) {
                continue; // 둘다 비어 있으면 표시할 필요 없음
            }

            if (wowBenefit.getBenefitInfo() != null) {
                benefitDescriptions.addAll(wowBenefit.getBenefitInfo());
            }

            if (wowBenefit.getTipInfo() != null) {
                benefitDescriptions.addAll(wowBenefit.getTipInfo());
            }

            // The separator check uses the raw index, so skipped entries still count. For benefits
            // A, B, C the result is A's items, newline, B's items, newline, C's items. If C is
            // skipped, B still adds a newline, which becomes the last item.
            if (i < benefits.size() - 1) {
                final TextAttributeVO am = new TextAttributeVO();
                am.setText("\n");
                final List<TextAttributeVO> ams = new ArrayList<>();
                ams.add(am);
                final SdpImageDescription sd = new SdpImageDescription();
                sd.setDescription(ams);
                benefitDescriptions.add(sd);
            }
        }

        return benefitDescriptions;
    }

    /**
     * Anchors the divider directly above the given button. If the divider's params are not
     * RelativeLayout params, the rule cannot apply and nothing changes. The params object is
     * changed in place; the only call is from initViews, before the page is first laid out.
     */
    private void alignDividerAbove(@IdRes final int buttonId) {
        final ViewGroup.LayoutParams currentParams = divider.getLayoutParams();
        if (!(currentParams instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        final RelativeLayout.LayoutParams dividerParams = (RelativeLayout.LayoutParams) currentParams;
        dividerParams.addRule(RelativeLayout.ABOVE, buttonId);
    }

    /**
     * Works in two passes. The first pass collects non-null attributes that have exactly one value
     * and shows them in one inflated text block, with each row as "name:" followed by the value
     * name. The second pass gives every other non-null attribute its own selectable list and
     * registers it in optionItemViews. The text block therefore always comes before the selectable
     * lists, whatever the input order. The method always returns true, and showOptions ignores the
     * result.
     */
    private boolean addAttributeOptions(@NonNull final List<SdpAttributeVO> options, final boolean showThumbnail) {
        final List<SdpAttributeVO> singleAttributes = new ArrayList<>();
        for (final SdpAttributeVO attribute : options) {
            if (attribute == null) {
                continue;
            }

            if (CollectionUtil.size(attribute.getAttributes()) != 1) {
                continue;
            }

            singleAttributes.add(attribute);
        }

        if (CollectionUtil.isNotEmpty(singleAttributes)) {
            // Inflated against this view only to get layout params. The block is attached to
            // optionContainer after its rows are filled in.
            final View containerView = LayoutInflater.from(getContext()).inflate(R.layout.sdp_view_flexible_option_text_container, this, false);
            final ViewGroup container = containerView.findViewById(R.id.container);
            for (int i = 0; i < singleAttributes.size(); i++) {
                final SdpAttributeVO singleAttribute = singleAttributes.get(i);
                if (singleAttribute == null) {
                    continue;
                }

                final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.sdp_view_flexible_option_text_layout, this, false);

                if (!TextUtils.isEmpty(singleAttribute.getName())) {
                    ((TextView) itemView.findViewById(R.id.tv_title)).setText(singleAttribute.getName() + ":");
                }
                ((TextView) itemView.findViewById(R.id.tv_content)).setText(singleAttribute.getAttributes().get(0).getName());

                // Adds 10dp of bottom spacing between rows, but not after the last row.
                if (i != singleAttributes.size() - 1) {
                    itemView.setPadding(0, 0, 0, Utils.dpToPx(getContext(), 10));
                }

                container.addView(itemView);
            }

            optionContainer.addView(containerView);
        }

        for (final SdpAttributeVO attribute : options) {
            if (attribute == null) {
                continue;
            }

            // This is the complement of the first pass's test, so each non-null attribute lands in
            // exactly one group. Single-value attributes get no entry in optionItemViews.
            if (CollectionUtil.size(attribute.getAttributes()) == 1) {
                continue;
            }

            final FlexibleOptionItemListView itemView = new FlexibleOptionItemListView(getContext());
            itemView.bindAttribute(attribute, showThumbnail);
            itemView.setOnOptionSelectedListener(this);
            optionContainer.addView(itemView);

            this.optionItemViews.put(attribute.getTypeId(), itemView);
        }

        return true;
    }


    /**
     * Shows the combined benefits in descriptionView. Null or empty input hides the box. Otherwise
     * MultipleSpannable builds the text and reports through the callback: on success it sets the
     * text, shows the box and sends benefit logs; on error it hides the box; link and scheme taps
     * go to the presenter. The callbacks read the field each time they run, so they act on
     * whichever box is current at that moment.
     */
    private void showBenefits(@Nullable final List<SdpWowBenefit> wowBenefits) {
        if (descriptionView == null) {
            return;
        }

        if (!CollectionUtil.isNotEmpty(wowBenefits)) {
            descriptionView.setVisibility(GONE);
        } else {
            final MultipleSpannable.Callback callback = new MultipleSpannable.Callback() {
                @Override
                public void onError(@NonNull final Throwable throwable) {
                    if (descriptionView != null) {
                        descriptionView.setVisibility(GONE);
                    }
                }

                @Override
                public void onUrlClicked(@NonNull final String uri) {
                    getPresenter().onOptionInfoClicked(uri);
                }

                @Override
                public void onSuccess(@NonNull final SpannableString spannableString) {
                    if (descriptionView != null) {
                        descriptionView.setText(spannableString);
                        descriptionView.setVisibility(VISIBLE);

                        getPresenter().sendWowBenefitLogs(wowBenefits);
                    }
                }

                @Override
                public void onLoggingUrlClicked(@Nullable String path, @NotNull LoggingVO logging) {
                    getPresenter().onSchemeClicked(path, logging);
                }
            };

            MultipleSpannable.build(getContext(), buildBenefitDescriptions(wowBenefits), callback);
        }
    }

    /**
     * Uses the bottom button's label, or the complete string resource when there is no bottom
     * button. Both buttons get the same text, so the one that is visible always shows the right
     * label.
     */
    private void setConfirmLabel(@Nullable final BottomButtonVO bottomButton) {
        final String buttonLabel = bottomButton != null ? bottomButton.getLabel() : getContext().getString(R.string.description_complete);
        confirmButton.setText(buttonLabel);
        rdsConfirmButton.setText(buttonLabel);
    }

    /**
     * Inflates the layout into this view and binds the fields. If the translucent status bar is
     * supported, the header is pushed down by the status bar height and the background is set to
     * white. Otherwise the status bar is set up on the activity, which needs the context to be an
     * Activity or the cast throws ClassCastException.
     */
    private void initViews() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.sdp_view_flexible_option_button_page, this));

        if (VersionUtils.isTranslucentStatusBarSupported()) {
            final int topMargin = WidgetUtil.getStatusBarHeight(getContext());
            final RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
            headerParams.topMargin = topMargin;
            header.setLayoutParams(headerParams);
            setBackgroundResource(android.R.color.white);
        } else {
            NewGnbUtils.setupStatusBar((Activity) getContext());
        }

        optionButtonDetailView.setOnClickListener(this);

        final OnClickListener confirmOnClickListener = v -> onConfirmClicked(v);
        confirmButton.setOnClickListener(confirmOnClickListener);
        rdsConfirmButton.setOnClickListener(confirmOnClickListener);

        // Only the ContainerButton is shown. The plain Button stays GONE but is still enabled and
        // labelled in step with it elsewhere, and the divider is anchored above the visible
        // button.
        rdsConfirmButton.setVisibility(VISIBLE);
        rdsConfirmButton.setFontSize(16f);
        confirmButton.setVisibility(GONE);

        alignDividerAbove(R.id.button_confirm_rds);

        setFocusableInTouchMode(true);
    }

    /**
     * The confirm buttons are enabled unless the item has a bottom button marked disabled; with no
     * bottom button they are enabled. Telco benefits come first and option tips after them, in a
     * new list that stays null when both are null or empty, and a null list makes showBenefits
     * hide the box. An impression log is sent only when the option list price carries logging
     * data. The boolean is used only by the detail view.
     */
    @Override
    public void showVendorItem(@NonNull final SdpVendorItemVO vendorItem, final boolean showThumbnail) {
        final boolean isValidMarketPrice;
        final BottomButtonVO bottomButton = vendorItem.getOptionPickerBottomButton();
        if (bottomButton != null) {
            isValidMarketPrice = !bottomButton.isDisabled();
        } else {
            isValidMarketPrice = true;
        }

        optionButtonDetailView.bindVendorItem(vendorItem, showThumbnail);
        confirmButton.setEnabled(isValidMarketPrice);
        rdsConfirmButton.setEnabled(isValidMarketPrice);

        setConfirmLabel(bottomButton);

        List<SdpWowBenefit> wowBenefits = null;
        if (vendorItem.getTelcoBenefits() != null && vendorItem.getTelcoBenefits().size() > 0) {
            wowBenefits = new ArrayList<>();
            wowBenefits.addAll(vendorItem.getTelcoBenefits());
        }
        if (vendorItem.getOptionTips() != null && vendorItem.getOptionTips().size() > 0) {
            if (wowBenefits == null) {
                wowBenefits = new ArrayList<>();
            }

            wowBenefits.addAll(vendorItem.getOptionTips());
        }
        showBenefits(wowBenefits);

        final PriceExpressionDTO optionListPrice = vendorItem.getOptionListPrice();
        if (optionListPrice != null) {
            final LoggingVO logDate = optionListPrice.getOptionListLogging();

            if (logDate != null) {
                getPresenter().sendImpressionLog(logDate);
            }
        }
    }

    /**
     * Refreshes only the row registered for the attribute's type id. Attributes with no row, such
     * as single-value attributes shown as plain text, are ignored.
     */
    @Override
    public void updateOptionItem(@NonNull final SdpAttributeVO attribute,
                                 @NonNull final Map<String, SdpVendorItemVO> indexedVendorItems) {
        final FlexibleOptionItemListView itemView = optionItemViews.get(attribute.getTypeId());
        if (itemView == null) {
            return;
        }

        itemView.updateVendorItems(attribute, indexedVendorItems);
    }

    /**
     * Rebuilds the option area from scratch. The new hidden benefit box is added first, so it
     * always sits above the options. With singleAttribute false, the attributes are split by
     * addAttributeOptions. With it true, every non-null attribute gets a selectable list,
     * including attributes that have only one value.
     */
    @Override
    public void showOptions(@NonNull final List<SdpAttributeVO> options, final boolean showThumbnail, final boolean singleAttribute) {
        optionContainer.removeAllViews();
        optionViewAnimator.setDisplayedChild(1);

        descriptionView = createDescriptionView();
        optionContainer.addView(descriptionView);

        if (!singleAttribute) {
            addAttributeOptions(options, showThumbnail);
            return;
        }

        for (final SdpAttributeVO attribute : options) {
            if (attribute == null) {
                continue;
            }

            final FlexibleOptionItemListView itemView = new FlexibleOptionItemListView(getContext());
            itemView.bindAttribute(attribute, showThumbnail);
            itemView.setOnOptionSelectedListener(this);
            optionContainer.addView(itemView);

            this.optionItemViews.put(attribute.getTypeId(), itemView);
        }
    }

    @Override
    public void setOptionUnAvailableMsg(@NonNull final String msg) {
        optionButtonDetailView.setUnAvailableMsg(msg);
    }

    @Override
    public void onAttributeSelected(@NonNull final SdpAttributeDetailVO attribute) {
        getPresenter().onAttributeDetailClicked(attribute);
    }

    @Override
    public void onOptionValueSelected(@Nullable final String wowUrl) {
        getPresenter().onOptionInfoClicked(wowUrl);
    }

    @Override
    public void setSelectedIndex(final int vendorItemIndex) {
        optionButtonDetailView.showRestockState(vendorItemIndex);
    }

    @Override
    public void setTitle(@NonNull final String title) {
        titleView.setText(title);
    }

    /**
     * For the case with no valid option: the given item is shown as invalid and both confirm
     * buttons are disabled whatever its bottom button says. The label still comes from that bottom
     * button, and the benefit box is hidden.
     */
    @Override
    public void showEmptyOptions(@NonNull final SdpVendorItemVO validPricingVendorItem) {
        optionButtonDetailView.bindInvalidOption(validPricingVendorItem);
        confirmButton.setEnabled(false);
        rdsConfirmButton.setEnabled(false);

        setConfirmLabel(validPricingVendorItem.getOptionPickerBottomButton());
        showBenefits(null);
    }

    @NonNull
    @Override
    public FlexibleOptionButtonPagePresenter createPresenter() {
        return new FlexibleOptionButtonPagePresenter(getContext().hashCode(), ModuleManager.get(CommonModule.DEVICE_USER));
    }

    /**
     * Click listener set on the detail view in initViews. Only a view whose id is the restock
     * button reaches the presenter; clicks from any other id are ignored.
     */
    @Override
    public void onClick(@NonNull final View view) {
        if (view.getId() == R.id.restock_btn) {
            getPresenter().onRestockButtonClicked();
        }
    }
}
