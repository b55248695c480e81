/*
 * Keeps one shared manager whose current RocketpayUrl is chosen by preset. The static block
 * selects the production preset as the class loads, so the getters work without a prior setPreset
 * call. setPreset replaces url with a copy of the stored default for that preset.
 */
package com.telvilia.mobile.application.network;

import com.telvilia.mobile.common.network.url.UrlPreset;
import com.telvilia.mobile.domain.rocketpay.url.RocketpayUrl;

public class RocketpayUrlManager {
	private static RocketpayUrlManager instance = new RocketpayUrlManager();
	static {
		instance.setPreset(productionPreset());
	}
	private RocketpayUrl url;
	public static RocketpayUrlManager getInstance() {
		return instance;
	}

	private static UrlPreset productionPreset() {
		return UrlPreset.PRODUCTION;
	}

	public String getApiUrl() {
		return url.getUrl();
	}
	public String getWebUrl() {
		return url.getToken();
	}

	public RocketpayUrl getRocketpayUrl() {
		return url;
	}

	public void setPreset(UrlPreset preset) {
		this.url = RocketpayDefaultUrl.forPreset(preset);
	}

	public static class RocketpayDefaultUrl {
		private static final RocketpayUrl production = new RocketpayUrl("https://rocketpay.telvilia.com", "https://rocketpay.telvilia.com");
		private static final RocketpayUrl staging = production;
		private static final RocketpayUrl develop = new RocketpayUrl("", "");
		private static final RocketpayUrl coupangDev = new RocketpayUrl("", "");
		private static final RocketpayUrl itZone = new RocketpayUrl("", "");

		/**
		 * Builds a new object from the two values, so the manager never holds the shared default
		 * object itself.
		 */
		public static RocketpayUrl copyOf(RocketpayUrl origin) {
			return new RocketpayUrl(origin.getUrl(), origin.getToken());
		}

		public static RocketpayUrl forPreset(UrlPreset preset) {
			return copyOf(select(preset));
		}

		private static RocketpayUrl select(UrlPreset preset) {
			if (preset == UrlPreset.PRODUCTION) return production;
			if (preset == UrlPreset.STAGING) return staging;
			if (preset == UrlPreset.DEVELOP) return develop;
			if (preset == UrlPreset.COUPANG_DEV) return coupangDev;
			if (preset == UrlPreset.IT_ZONE) return itZone;
			// Presets with no branch here, such as MAPLE or DISPLAY_STAGING, and a null preset all
			// end in IllegalArgumentException.
			throw new IllegalArgumentException();
		}
	}
}
