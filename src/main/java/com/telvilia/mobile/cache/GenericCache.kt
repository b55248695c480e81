/*
 * Generic cache type declared with key and value parameters and no members.
 */
package com.telvilia.mobile.cache

class GenericCache<KEY, VALUE>
