package com.lanlera.data.model

/**
 * Login and user-details response; status, message and response come from BaseClass.
 */
open class Login : BaseClass()
