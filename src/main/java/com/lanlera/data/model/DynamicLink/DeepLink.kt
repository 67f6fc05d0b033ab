package com.lanlera.data.model.DynamicLink

import com.lanlera.data.model.BaseClass

/**
 * Dynamic-link response; status, message and response come from BaseClass.
 */
open class DeepLink : BaseClass()
