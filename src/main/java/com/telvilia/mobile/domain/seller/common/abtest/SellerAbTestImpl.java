/*
 * Forwards the seller-store UI exposure log to SellerABTest through an instance method.
 */
package com.telvilia.mobile.domain.seller.common.abtest;

import com.telvilia.mobile.domain.seller.common.SellerABTest;

public class SellerAbTestImpl implements SellerAbTest {

    public void logSellerStoreNewUi() {
        SellerABTest.logSellerStoreNewUi();
    }
}
