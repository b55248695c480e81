package com.telvilia.mobile.domain.travel.widget.rentalcar;

/**
 * Which screen shows the rental car spec view: the product list or the bridge screen.
 */
public enum TravelRentalCarBridgeSpecCallerType {
    LIST,       /* 상품 리스트에서 호출*/
    BRIDGE      /* 브릿지에서 호출*/

}
