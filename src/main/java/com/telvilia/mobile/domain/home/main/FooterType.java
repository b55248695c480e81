/*
 * Lists the footer kinds: either no footer or a company-info footer.
 */
package com.telvilia.mobile.domain.home.main;

public enum FooterType {
    NONE,
    COMPANY_INFO
}
