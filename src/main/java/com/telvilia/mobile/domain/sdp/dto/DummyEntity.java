/*
 * Entity over the plain BaseItemDTO that, unlike its siblings, carries no entity-type annotation.
 */
package com.telvilia.mobile.domain.sdp.dto;

public final class DummyEntity extends BaseEntity<BaseItemDTO> {
}
