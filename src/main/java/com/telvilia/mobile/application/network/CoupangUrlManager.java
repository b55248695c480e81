/*
 * Builds a fixed set of CoupangUrl presets once, during static initialisation, and exposes one
 * shared manager whose current url is the production preset. The staging and display-staging
 * presets start from a fresh object with the production values and override only the preset tag
 * and the host, so every other address matches production. The remaining presets are built from
 * scratch with empty addresses and their own domain. Callers read the active addresses through
 * getInstance().getUrl().
 */
package com.telvilia.mobile.application.network;

import com.telvilia.mobile.common.network.url.CoupangUrl;
import com.telvilia.mobile.common.network.url.UrlPreset;

public class CoupangUrlManager {
	private static final CoupangUrl production = newProductionUrl();
	/**
	 * Starts from a separate production-valued object, so changing the host here leaves the
	 * production field as it was.
	 */
	private static final CoupangUrl staging = newProductionUrl().setPreset(UrlPreset.STAGING).setHost("https://capi-stage.telvilia.com");
	private static final CoupangUrl itZone = CoupangUrl.newInstance()
			.setPreset(UrlPreset.IT_ZONE)
			.setHost("")
			.setMobileWebUrl("")
			.setLoginUrl("")
			.setPayUrl("")
			.setOrderUrl("")
			.setSubscribeOrderUrl("")
			.setSubscribeOrderWebUrl("")
			.setPrimeUrl("")
			.setMyCoupangUrl("")
			.setCsUrl("")
			.setReviewUrl("")
			.setCartUrl("")
			.setDomain("coupangit.com");
	private static final CoupangUrl displayStaging = newProductionUrl().setPreset(UrlPreset.DISPLAY_STAGING).setHost("https://display-stage-mapi.telvilia.com");
	private static final CoupangUrl develop = CoupangUrl.newInstance()
			.setPreset(UrlPreset.DEVELOP)
			.setHost("")
			.setMobileWebUrl("")
			.setLoginUrl("")
			.setPayUrl("")
			.setOrderUrl("")
			.setSubscribeOrderUrl("")
			.setSubscribeOrderWebUrl("")
			.setPrimeUrl("")
			.setMyCoupangUrl("")
			.setCsUrl("")
			.setReviewUrl("")
			.setCartUrl("")
			.setDomain("telvilia.com");
	private static final CoupangUrl maple = CoupangUrl.newInstance()
			.setPreset(UrlPreset.MAPLE)
			.setHost("")
			.setMobileWebUrl("")
			.setLoginUrl("")
			.setPayUrl("")
			.setOrderUrl("")
			.setSubscribeOrderUrl("")
			.setSubscribeOrderWebUrl("")
			.setPrimeUrl("")
			.setMyCoupangUrl("")
			.setCsUrl("")
			.setReviewUrl("")
			.setCartUrl("")
			.setDomain("telvilia.com");
	/**
	 * Unlike the other presets built from scratch, this one also sets the cart API and mobile API
	 * addresses.
	 */
	private static final CoupangUrl coupangDev = CoupangUrl.newInstance()
			.setPreset(UrlPreset.COUPANG_DEV)
			.setHost("")
			.setMobileWebUrl("")
			.setLoginUrl("")
			.setPayUrl("")
			.setOrderUrl("")
			.setSubscribeOrderUrl("")
			.setSubscribeOrderWebUrl("")
			.setPrimeUrl("")
			.setMyCoupangUrl("")
			.setCsUrl("")
			.setReviewUrl("")
			.setCartUrl("")
			.setCartApiUrl("")
			.setMobileApiUrl("")
			.setDomain("coupangdev.com");

	/**
	 * Must be declared after the preset fields. Static initialisers run in text order, and the url
	 * field initialiser reads production while this constructor runs. If this line moved above
	 * production, url would start as null.
	 */
	private static CoupangUrlManager instance = new CoupangUrlManager();
	private CoupangUrl url = CoupangUrlManager.production;

	// a new instance each call, so presets derived from it don't change the production one
	private static CoupangUrl newProductionUrl() {
		return CoupangUrl.newInstance()
				.setPreset(UrlPreset.PRODUCTION)
				.setHost("https://cmapi.telvilia.com")
				.setMobileWebUrl("https://m.telvilia.com")
				.setLoginUrl("https://login.telvilia.com")
				.setPayUrl("https://pay.telvilia.com")
				.setOrderUrl("https://order.telvilia.com")
				.setSubscribeOrderUrl("https://subscribe-order.telvilia.com")
				.setSubscribeOrderWebUrl("https://subscribe-order.telvilia.com")
				.setPrimeUrl("https://prime.telvilia.com")
				.setMyCoupangUrl("https://my.telvilia.com")
				.setCsUrl("https://cs.telvilia.com")
				.setReviewUrl("https://review.telvilia.com")
				.setCartUrl("https://cart.telvilia.com/m/cartView.pang")
				.setCartApiUrl("https://cart-front-api.telvilia.com")
				.setMobileApiUrl("https://cmapi.telvilia.com")
				.setDomain("telvilia.com");
	}

	public static CoupangUrlManager getInstance(){
		return instance;
	}

	public CoupangUrl getUrl(){
		return url;
	}
}
