/*
 * Empty subclass of ABTestManagerHolder that adds no members of its own.
 */
package com.telvilia.mobile.domain.fbi.common;

import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class FbiABTest extends ABTestManagerHolder {
}
