/*
 * Declares an empty marker interface, DTO, that model types can implement.
 */
package com.telvilia.mobile.ads.dco.model

interface DTO
