/*
 * Connects a DeliveryItemView to the child views of its layout through ButterKnife's Unbinder
 * contract. The constructor looks up each id under source, casts it to the type of the matching
 * field and stores it on the target. For twelve of those views it also attaches a debouncing click
 * listener that forwards to target.onViewClicked. It keeps those twelve views in its own fields so
 * that unbind can clear every target field it set and then detach their listeners. The constructor
 * runs first, and unbind may be called only once; a second call throws.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.units.MessageBox;

/**
 * Holds the bound target plus one reference per clickable view, and nothing else, so unbind can
 * undo exactly what the constructor did.
 */
public class DeliveryItemView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which sets it to null; that null is what
     * makes a repeated unbind fail instead of silently doing nothing.
     */
    private DeliveryItemView target;

    /**
     * The twelve fields from here down hold the raw views that received click listeners. The
     * target fields alone are not enough, because unbind nulls those before it detaches the
     * listeners.
     */
    private View viewArrow;
    private View viewArrowCollapsed;
    private View viewInfoIcon;
    private View viewDeliveryBadge;
    private View viewLink;
    private View viewDeliveryBadgeLabel;
    private View viewDeliveryComments;
    private View viewDeliveryDescription;
    private View viewDeliveryRefreshDynamic;
    private View viewInfoIconButton;
    private View viewFreeShippingNudge;
    private View viewReturnFee;

    /**
     * Must be called on the main thread with source as the root that contains the whole item
     * layout. Every lookup is required, so the constructor throws as soon as one id is missing or
     * has an unexpected class, and the target is left only partly bound.
     */
    @UiThread
    public DeliveryItemView_ViewBinding(final DeliveryItemView target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is looked up untyped first, so the same
        // instance can be both cast into the target field and saved for listener removal.
        View view;
        // The description text is only used in the exception message when the id is absent, naming
        // both the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onViewClicked'");
        // castView fails with an exception if the view under R.id.arrow is not a Button, so a
        // layout change of widget class surfaces here at bind time.
        target.arrow = Utils.castView(view, R.id.arrow, "field 'arrow'", Button.class);
        viewArrow = view;
        // DebouncingOnClickListener drops further clicks that arrive before the previous one has
        // been handled. All twelve listeners call the same target.onViewClicked, which therefore
        // has to tell the sources apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.arrow_collapsed, "field 'arrowCollapsed' and method 'onViewClicked'");
        target.arrowCollapsed = Utils.castView(view, R.id.arrow_collapsed, "field 'arrowCollapsed'", Button.class);
        viewArrowCollapsed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call; it is used for views
        // that only need a field and no listener, so no raw reference is kept for them.
        target.arrowLayout = Utils.findRequiredViewAsType(source, R.id.arrow_layout, "field 'arrowLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.info_icon, "field 'infoIcon' and method 'onViewClicked'");
        target.infoIcon = Utils.castView(view, R.id.info_icon, "field 'infoIcon'", Button.class);
        viewInfoIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
        target.deliveryCompany = Utils.findRequiredViewAsType(source, R.id.delivery_company, "field 'deliveryCompany'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayoutV2.class);
        target.shippingCountdown = Utils.findRequiredViewAsType(source, R.id.shipping_countdown, "field 'shippingCountdown'", TextView.class);
        target.shippingFee = Utils.findRequiredViewAsType(source, R.id.shipping_fee, "field 'shippingFee'", TextView.class);
        // Bound as a plain View with no cast, so any widget class under top_divider is accepted.
        target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
        view = Utils.findRequiredView(source, R.id.delivery_badge, "field 'deliveryBadge' and method 'onViewClicked'");
        target.deliveryBadge = Utils.castView(view, R.id.delivery_badge, "field 'deliveryBadge'", ImageView.class);
        viewDeliveryBadge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
        target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
        viewLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Also untyped, like topDivider and deliveryRelatedLayout, so only views of a specific
        // class elsewhere in this constructor can fail the cast.
        target.deliveryNotifyLayout = Utils.findRequiredView(source, R.id.delivery_notify_layout, "field 'deliveryNotifyLayout'");
        target.deliveryNotifyIcon = Utils.findRequiredViewAsType(source, R.id.delivery_notify_icon, "field 'deliveryNotifyIcon'", ImageView.class);
        target.deliveryNotifyMessage = Utils.findRequiredViewAsType(source, R.id.delivery_notify_text, "field 'deliveryNotifyMessage'", TextView.class);
        // Custom widget types such as MessageBox, FlowLayoutV2 and ContainerButton are cast the
        // same way, so the layout must declare exactly these classes or a subclass of them.
        target.deliveryNotifyRdsMessageBox = Utils.findRequiredViewAsType(source, R.id.delivery_notify_rds_messagebox, "field 'deliveryNotifyRdsMessageBox'", MessageBox.class);
        target.deliveryNoticeBannerLayout = Utils.findRequiredViewAsType(source, R.id.delivery_notice_banner_layout, "field 'deliveryNoticeBannerLayout'", RelativeLayout.class);
        target.deliveryNoticeBannerImage = Utils.findRequiredViewAsType(source, R.id.delivery_notice_banner_image, "field 'deliveryNoticeBannerImage'", ImageView.class);
        target.deliveryNoticeBannerMessage = Utils.findRequiredViewAsType(source, R.id.delivery_notice_banner_message, "field 'deliveryNoticeBannerMessage'", TextView.class);
        target.deliveryNoticeBannerArrow = Utils.findRequiredViewAsType(source, R.id.delivery_notice_banner_arrow, "field 'deliveryNoticeBannerArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.delivery_badge_label, "field 'deliveryBadgeLabel' and method 'onViewClicked'");
        target.deliveryBadgeLabel = Utils.castView(view, R.id.delivery_badge_label, "field 'deliveryBadgeLabel'", TextView.class);
        viewDeliveryBadgeLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delivery_comments, "field 'deliveryComments' and method 'onViewClicked'");
        target.deliveryComments = Utils.castView(view, R.id.delivery_comments, "field 'deliveryComments'", TextView.class);
        viewDeliveryComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pddCutOffLayout = Utils.findRequiredViewAsType(source, R.id.pdd_cut_off_layout, "field 'pddCutOffLayout'", LinearLayout.class);
        target.pddCutOffImage = Utils.findRequiredViewAsType(source, R.id.pdd_cut_off_image, "field 'pddCutOffImage'", ImageView.class);
        target.pddCutOffMessage = Utils.findRequiredViewAsType(source, R.id.pdd_cut_off_message, "field 'pddCutOffMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delivery_description, "field 'deliveryDescription' and method 'onViewClicked'");
        target.deliveryDescription = Utils.castView(view, R.id.delivery_description, "field 'deliveryDescription'", TextView.class);
        viewDeliveryDescription = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.deliveryDomesticCompanyName = Utils.findRequiredViewAsType(source, R.id.delivery_domestic_company_name, "field 'deliveryDomesticCompanyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delivery_refresh_dynamic, "field 'deliveryRefreshDynamic' and method 'onViewClicked'");
        target.deliveryRefreshDynamic = Utils.castView(view, R.id.delivery_refresh_dynamic, "field 'deliveryRefreshDynamic'", TextView.class);
        viewDeliveryRefreshDynamic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.secondDeliveryIcon = Utils.findRequiredViewAsType(source, R.id.second_delivery_icon, "field 'secondDeliveryIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.info_icon_button, "field 'infoIconButton' and method 'onViewClicked'");
        target.infoIconButton = Utils.castView(view, R.id.info_icon_button, "field 'infoIconButton'", Button.class);
        viewInfoIconButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last three click registrations below follow the same find, cast, save and listen
        // sequence; adding a clickable view means repeating all four steps and a matching removal
        // in unbind.
        view = Utils.findRequiredView(source, R.id.free_shipping_nudge, "field 'freeShippingNudge' and method 'onViewClicked'");
        target.freeShippingNudge = Utils.castView(view, R.id.free_shipping_nudge, "field 'freeShippingNudge'", ContainerButton.class);
        viewFreeShippingNudge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.preOrderDateInfo = Utils.findRequiredViewAsType(source, R.id.pre_order_date_info, "field 'preOrderDateInfo'", TextView.class);
        // Untyped lookup, so the field only needs View methods such as visibility changes.
        target.deliveryRelatedLayout = Utils.findRequiredView(source, R.id.delivery_related_layout, "field 'deliveryRelatedLayout'");
        target.deliveryRelatedInfo = Utils.findRequiredViewAsType(source, R.id.delivery_related_info, "field 'deliveryRelatedInfo'", TextView.class);
        target.deliverBenefitListInfo = Utils.findRequiredViewAsType(source, R.id.delivery_benefit_list_info, "field 'deliverBenefitListInfo'", LinearLayout.class);
        target.deliveryDescription1 = Utils.findRequiredViewAsType(source, R.id.delivery_description_1, "field 'deliveryDescription1'", TextView.class);
        target.deliveryDescription2 = Utils.findRequiredViewAsType(source, R.id.delivery_description_2, "field 'deliveryDescription2'", TextView.class);
        target.deliveryTagDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.delivery_tag_description_layout, "field 'deliveryTagDescriptionLayout'", FlowLayoutV2.class);
        target.deliveryTagImage = Utils.findRequiredViewAsType(source, R.id.delivery_tag_image, "field 'deliveryTagImage'", ImageView.class);
        target.deliveryTagDescription = Utils.findRequiredViewAsType(source, R.id.delivery_tag_description, "field 'deliveryTagDescription'", TextView.class);
        // The id name and the field name differ here: the layout id layout_fee_info fills the
        // feeInfoLayout field.
        target.feeInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_fee_info, "field 'feeInfoLayout'", FlowLayoutV2.class);
        view = Utils.findRequiredView(source, R.id.return_fee, "field 'returnFee' and method 'onViewClicked'");
        target.returnFee = Utils.castView(view, R.id.return_fee, "field 'returnFee'", TextView.class);
        viewReturnFee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.feeDivider = Utils.findRequiredViewAsType(source, R.id.fee_divider, "field 'feeDivider'", TextView.class);
        target.wowBenefitLayout = Utils.findRequiredViewAsType(source, R.id.wow_benefit_layout, "field 'wowBenefitLayout'", RelativeLayout.class);
        target.wowBenefitBadge = Utils.findRequiredViewAsType(source, R.id.wow_benefit_badge, "field 'wowBenefitBadge'", ImageView.class);
        target.wowBenefitLabel = Utils.findRequiredViewAsType(source, R.id.wow_benefit_label, "field 'wowBenefitLabel'", TextView.class);
        target.wowBenefitLinkLayout = Utils.findRequiredViewAsType(source, R.id.wow_benefit_link_layout, "field 'wowBenefitLinkLayout'", LinearLayout.class);
        target.wowBenefitLink = Utils.findRequiredViewAsType(source, R.id.wow_benefit_link, "field 'wowBenefitLink'", TextView.class);
        target.wowBenefitLinkImg = Utils.findRequiredViewAsType(source, R.id.wow_benefit_link_img, "field 'wowBenefitLinkImg'", ImageView.class);
        target.wowBenefitDescriptionList = Utils.findRequiredViewAsType(source, R.id.wow_benefit_description_list, "field 'wowBenefitDescriptionList'", RecyclerView.class);
        target.locationIcon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'locationIcon'", ImageView.class);
        target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiverName'", EllipsizeTextView.class);
        target.locationInfo = Utils.findRequiredViewAsType(source, R.id.location_info, "field 'locationInfo'", TextView.class);
        target.locationDelimiter = Utils.findRequiredViewAsType(source, R.id.location_delimiter, "field 'locationDelimiter'", TextView.class);
        target.deliveryAddressLayout = Utils.findRequiredViewAsType(source, R.id.delivery_address_layout, "field 'deliveryAddressLayout'", LinearLayout.class);
        // SellerReviewsView and WowSignUpNudge are not imported, so they resolve to classes in
        // this same view package.
        target.sellerReviewsView = Utils.findRequiredViewAsType(source, R.id.seller_review_container, "field 'sellerReviewsView'", SellerReviewsView.class);
        target.wowSignUpNudge = Utils.findRequiredViewAsType(source, R.id.wow_free_shipping_benefit_nudge, "field 'wowSignUpNudge'", WowSignUpNudge.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryItemView target = this.target;
        // A second call finds target already null and throws, so callers must track whether they
        // have unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that even an exception further down leaves this
        // binding marked as unbound.
        this.target = null;

        // After these assignments every bound field on the target is null, so any DeliveryItemView
        // code that touches them after unbind would throw a NullPointerException.
        target.arrow = null;
        target.arrowCollapsed = null;
        target.arrowLayout = null;
        target.infoIcon = null;
        target.divider = null;
        target.deliveryCompany = null;
        target.flowLayout = null;
        target.shippingCountdown = null;
        target.shippingFee = null;
        target.topDivider = null;
        target.deliveryBadge = null;
        target.link = null;
        target.deliveryNotifyLayout = null;
        target.deliveryNotifyIcon = null;
        target.deliveryNotifyMessage = null;
        target.deliveryNotifyRdsMessageBox = null;
        target.deliveryNoticeBannerLayout = null;
        target.deliveryNoticeBannerImage = null;
        target.deliveryNoticeBannerMessage = null;
        target.deliveryNoticeBannerArrow = null;
        target.deliveryBadgeLabel = null;
        target.deliveryComments = null;
        target.pddCutOffLayout = null;
        target.pddCutOffImage = null;
        target.pddCutOffMessage = null;
        target.deliveryDescription = null;
        target.deliveryDomesticCompanyName = null;
        target.deliveryRefreshDynamic = null;
        target.secondDeliveryIcon = null;
        target.infoIconButton = null;
        target.freeShippingNudge = null;
        target.preOrderDateInfo = null;
        target.deliveryRelatedLayout = null;
        target.deliveryRelatedInfo = null;
        target.deliverBenefitListInfo = null;
        target.deliveryDescription1 = null;
        target.deliveryDescription2 = null;
        target.deliveryTagDescriptionLayout = null;
        target.deliveryTagImage = null;
        target.deliveryTagDescription = null;
        target.feeInfoLayout = null;
        target.returnFee = null;
        target.feeDivider = null;
        target.wowBenefitLayout = null;
        target.wowBenefitBadge = null;
        target.wowBenefitLabel = null;
        target.wowBenefitLinkLayout = null;
        target.wowBenefitLink = null;
        target.wowBenefitLinkImg = null;
        target.wowBenefitDescriptionList = null;
        target.locationIcon = null;
        target.receiverName = null;
        target.locationInfo = null;
        target.locationDelimiter = null;
        target.deliveryAddressLayout = null;
        target.sellerReviewsView = null;
        target.wowSignUpNudge = null;

        // Each listener captures the final target parameter, so detaching them stops the views
        // from calling into the target and drops that captured reference. This runs after the
        // target fields are cleared, which is why the raw view fields are needed.
        viewArrow.setOnClickListener(null);
        // Nulling each saved view releases this binding's own hold on the layout once unbinding is
        // done.
        viewArrow = null;
        viewArrowCollapsed.setOnClickListener(null);
        viewArrowCollapsed = null;
        viewInfoIcon.setOnClickListener(null);
        viewInfoIcon = null;
        viewDeliveryBadge.setOnClickListener(null);
        viewDeliveryBadge = null;
        viewLink.setOnClickListener(null);
        viewLink = null;
        viewDeliveryBadgeLabel.setOnClickListener(null);
        viewDeliveryBadgeLabel = null;
        viewDeliveryComments.setOnClickListener(null);
        viewDeliveryComments = null;
        viewDeliveryDescription.setOnClickListener(null);
        viewDeliveryDescription = null;
        viewDeliveryRefreshDynamic.setOnClickListener(null);
        viewDeliveryRefreshDynamic = null;
        viewInfoIconButton.setOnClickListener(null);
        viewInfoIconButton = null;
        viewFreeShippingNudge.setOnClickListener(null);
        viewFreeShippingNudge = null;
        viewReturnFee.setOnClickListener(null);
        viewReturnFee = null;
    }
}
