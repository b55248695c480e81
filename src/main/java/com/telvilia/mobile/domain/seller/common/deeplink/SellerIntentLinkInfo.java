/*
 * Names each seller deep-link path. SellerStoreRemoteIntentBuilder picks SELLER_STORE or
 * SELLER_STORE_HOME from the experiment flag.
 */
package com.telvilia.mobile.domain.seller.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum SellerIntentLinkInfo {
	SELLER_ASK(new IntentLink("/seller_ask")),
	SELLER_STORE(new IntentLink("/seller_store")),
	SELLER_STORE_HOME(new IntentLink("/seller_store_home")),
    SELLER_COLLECTION_LIST_PAGE(new IntentLink("/seller_collection_list_page")),
    SELLER_COLLECTION_DETAIL_PAGE(new IntentLink("/seller_collection_detail_page")),
	;

	public final IntentLink link;

	SellerIntentLinkInfo(IntentLink link) {
		this.link = link;
	}

	/**
	 * Returns the URL of the wrapped IntentLink, in whatever form that class produces it.
	 */
	public String getUrl() {
		return link.getUrl();
	}
}
