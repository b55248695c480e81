/*
 * Empty final class with no declared fields, methods or behaviour.
 */
package com.telvilia.mobile.common.logger.util;

public final class CampaignLogProviderKt {
}
