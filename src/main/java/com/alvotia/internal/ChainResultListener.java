package com.alvotia.internal;

import java.util.List;

public interface ChainResultListener {
  void onCertificatesReady(boolean isKeyBound, List certificateChain);
}
