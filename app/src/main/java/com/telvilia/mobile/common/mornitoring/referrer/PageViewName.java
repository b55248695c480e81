/*
 * Lets a type report its page view name as a string.
 */
package com.telvilia.mobile.common.mornitoring.referrer;

public interface PageViewName {
    String getPageViewName();
}
