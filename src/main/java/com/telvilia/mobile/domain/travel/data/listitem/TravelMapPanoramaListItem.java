package com.telvilia.mobile.domain.travel.data.listitem;

/**
 * 기타사항 : 지도 파노라마 리스트 아이템 VO
 */
public class TravelMapPanoramaListItem extends TravelBaseProductListItem implements TravelListItemWrapper {
}
