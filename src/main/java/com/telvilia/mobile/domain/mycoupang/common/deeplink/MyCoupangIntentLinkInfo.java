/*
 * Maps a named link to an IntentLink built from its path and forwards deep-link, app-link and path
 * lookups to it; MYNEW is the only entry.
 */
package com.telvilia.mobile.domain.mycoupang.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum MyCoupangIntentLinkInfo {
  MYNEW(new IntentLink("/mynew"));
  public final IntentLink intentLink;

  MyCoupangIntentLinkInfo(IntentLink intentLink) {
    this.intentLink = intentLink;
  }

  public String getDeepLink() {
    return intentLink.getDeepLink();
  }

  public String getAppLink() {
    return intentLink.getAppLink();
  }

  public String getPath() {
    return intentLink.getPath();
  }
}
