package com.telvilia.mobile.rds.list

/**
 * The divider layout a CommonListView is given; each kind picks its divider decoration.
 */
abstract class BaseListDividerLayoutInformation
