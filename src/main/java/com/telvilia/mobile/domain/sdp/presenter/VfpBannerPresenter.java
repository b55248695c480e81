/*
 * Fills a coupon promotion banner from SHOW_VFP_BANNER events, using the firstBanner flag to
 * decide which tickets this presenter accepts. Call setFirstBanner before events arrive, because
 * the flag defaults to false and an unset presenter acts as the second banner.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.domain.sdp.common.model.dto.CouponPromotionTicketVO;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.view.VfpBannerInterface;

public class VfpBannerPresenter extends SdpPresenter<VfpBannerInterface, SdpModel> {

    /**
     * Selects both which tickets this presenter accepts and which click log key it sends.
     */
    private boolean firstBanner;

    public VfpBannerPresenter(final int instanceHashCode) {
        super(instanceHashCode);
    }

    @Override
    protected SdpModel provideModel(final int instanceHashCode) {
        return InstanceManager.getModel(instanceHashCode);
    }

    public void setFirstBanner(boolean firstBanner) {
        this.firstBanner = firstBanner;
    }

    @Override
    protected void initViews() {
        subscribe(Action.SHOW_VFP_BANNER, new ActionCallback<CouponPromotionTicketVO>() {
            @Override
            public void onAction(final CouponPromotionTicketVO couponPromotionTicket) {
                // Tickets whose isFirst differs from this presenter's flag are ignored, so a
                // first-banner and a second-banner presenter subscribed to the same event each
                // bind only their own ticket.
                if (firstBanner != couponPromotionTicket.isFirst) {
                    return;
                }

                view().setTitle(couponPromotionTicket.getBannerTitle());
                view().setDescription(couponPromotionTicket.getBannerDescription());
                view().setCondition(couponPromotionTicket.getCondition());
                view().setImage(couponPromotionTicket.getImage());
                view().setLink(couponPromotionTicket.getLink());
            }
        });
    }

    public void logBannerClick() {
        // Sends FIRST_VFP_BANNER when this presenter is flagged first and SECOND_VFP_BANNER
        // otherwise.
        rxBus.publish(getLogTag(), Action.SEND_EVENT_LOG, firstBanner ? LogKey.FIRST_VFP_BANNER : LogKey.SECOND_VFP_BANNER);
    }
}
