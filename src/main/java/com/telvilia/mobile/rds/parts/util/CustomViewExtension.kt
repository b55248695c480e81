package com.telvilia.mobile.rds.parts.util

// empty extensions
