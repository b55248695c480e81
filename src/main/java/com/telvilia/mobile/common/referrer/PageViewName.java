/*
 * Empty interface with no members, so an implementer has nothing to provide.
 */
package com.telvilia.mobile.common.referrer;

public interface PageViewName {
}
