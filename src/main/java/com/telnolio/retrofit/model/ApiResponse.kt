/*
 * Generic reply envelope holding the payload, a status code that defaults to 0, and a message.
 */
package com.telnolio.retrofit.model

data class ApiResponse<T>(var data:T? = null, var code:Int = 0, val msg: String? = null)
