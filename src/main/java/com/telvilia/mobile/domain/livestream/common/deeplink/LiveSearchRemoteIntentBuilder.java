/*
 * Declares no members; it only binds the generic self-typed intent builder's type parameter to
 * itself.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

public interface LiveSearchRemoteIntentBuilder extends ActivityIntentBuilderInterface<LiveSearchRemoteIntentBuilder> {
}
