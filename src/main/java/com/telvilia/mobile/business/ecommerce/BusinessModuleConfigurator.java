/*
 * Declares a package-private class with no fields or methods.
 */
package com.telvilia.mobile.business.ecommerce;

class BusinessModuleConfigurator {

}
