package com.telvilia.mobile.common.domainmodel.product.dispatch
