/*
 * Declares an empty marker interface with no members for types to implement.
 */
package com.telvilia.mobile.klogger

interface SchemaModel
