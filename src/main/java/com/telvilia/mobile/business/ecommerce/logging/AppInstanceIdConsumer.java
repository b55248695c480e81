/*
 * Narrows the androidx Consumer to String so one named callback type can be passed around.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import androidx.core.util.Consumer;

public interface AppInstanceIdConsumer extends Consumer<String> {
}
