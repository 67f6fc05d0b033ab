package com.lanlera.data.model.Notification

import com.lanlera.data.model.BaseClass

/**
 * Notifications response; status, message and response come from BaseClass.
 */
open class Notification : BaseClass()
