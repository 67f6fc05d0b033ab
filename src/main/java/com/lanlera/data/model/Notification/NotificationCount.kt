package com.lanlera.data.model.Notification

import com.lanlera.data.model.BaseClass

/**
 * Unread-notifications count response; status, message and response come from BaseClass.
 */
open class NotificationCount : BaseClass()
