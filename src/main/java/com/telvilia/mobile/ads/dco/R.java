package com.telvilia.mobile.ads.dco;

public final class R {
  public static final class id {
    public static int dco_data_parts = 2131364218;

    public static int dco_product_model = 2131364219;

    public static int dco_shared_data_model = 2131364220;
  }
}
