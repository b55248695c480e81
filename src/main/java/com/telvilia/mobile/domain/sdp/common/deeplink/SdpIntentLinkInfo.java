/*
 * Gives each SDP destination an IntentLink path and exposes that link's URL through getLinkUrl.
 */
package com.telvilia.mobile.domain.sdp.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum SdpIntentLinkInfo {
   OFFER_LIST(new IntentLink("/offer_list")),
   NEW_SDP(new IntentLink("/new_sdp")),
   PRODUCT_DETAIL(new IntentLink("/product_detail")),
   VIDEO_LIST(new IntentLink("/video_list")),
   CRMM(new IntentLink("/crmm")),
   ;

   public final IntentLink link;

   SdpIntentLinkInfo(IntentLink link) {
       this.link = link;
   }

   /**
    * Delegates to the stored IntentLink; OfferListRemoteIntentBuilder calls this on OFFER_LIST.
    */
   public String getLinkUrl() {
       return this.link.getUrl();
   }
}
