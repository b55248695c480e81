/*
 * Keeps one mutable pair of payment URLs, an API SSL URL and a web URL, behind the manager
 * interface. The setters write into the held object in place, while setUrls swaps it for a fresh
 * copy of a preset. The nested class holds the preset URL objects and makes those copies.
 */
package com.telvilia.mobile.business.ecommerce.payment;

import com.telvilia.mobile.business.ecommerce.payment.url.PaymentUrl;
import com.telvilia.mobile.payment.common.IRocketpayUrl;
import com.telvilia.mobile.payment.common.PaymentUrlPreset;
import com.telvilia.mobile.payment.common.module.IRocketpayUrlManager;

public class NewRocketpayUrlManager implements IRocketpayUrlManager {
    private IRocketpayUrl urls;

    /**
     * The given object is stored as-is, so the setters below also change the caller's instance.
     */
    public NewRocketpayUrlManager(IRocketpayUrl iRocketpayUrl) {
        this.urls = iRocketpayUrl;
    }

    public String getMobileApiSslUrl() {
        return urls.getMobileApiSslUrl();
    }

    public String getMobileWebUrl() {
        return urls.getMobileWebUrl();
    }

    @Override
    public IRocketpayUrl getUrls() {
        return urls;
    }

    @Override
    public void setMobileApiSslUrl(String mobileApiSslUrl) {
        urls.setMobileApiSslUrl(mobileApiSslUrl);
    }

    @Override
    public void setMobileWebUrl(String mobileWebUrl) {
        urls.setMobileWebUrl(mobileWebUrl);
    }

    @Override
    public void setUrls(PaymentUrlPreset preset) {
        // forPreset returns a copy, so later setter calls never alter the shared static preset
        // objects.
        this.urls = RocketpayDefaultUrl.forPreset(preset);
    }

    public static class RocketpayDefaultUrl {
        private static final PaymentUrl productionUrl = new PaymentUrl("https://pay.example", "https://pay.example");

        private static final PaymentUrl itZoneUrl = new PaymentUrl("", "");

        public static PaymentUrl copyUrl(PaymentUrl source) {
            return new PaymentUrl(source.getMobileApiSslUrl(), source.getMobileWebUrl());
        }

        public static PaymentUrl forPreset(PaymentUrlPreset source) {
            return RocketpayDefaultUrl.copyUrl(RocketpayDefaultUrl.presetUrl(source));
        }

        private static PaymentUrl presetUrl(PaymentUrlPreset value) {
            if (value == PaymentUrlPreset.PRODUCTION) {
                return productionUrl;
            }

            if (value == PaymentUrlPreset.IT_ZONE) {
                return itZoneUrl;
            }

            // Any other preset, including null, fails here before the assignment in setUrls, so
            // the current urls stay unchanged.
            throw new IllegalArgumentException();
        }
    }
}
