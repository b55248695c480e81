/*
 * Declares no members, and its private constructor keeps other classes from creating instances.
 */
package com.telvilia.mobile.domain.plp.recommendation.model;

public class ProductEntityConverter {

    private ProductEntityConverter() { }

}
