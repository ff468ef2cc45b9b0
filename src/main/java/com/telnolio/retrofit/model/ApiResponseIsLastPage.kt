/*
 * Same envelope as ApiResponse, plus a nullable flag that marks the last page.
 */
package com.telnolio.retrofit.model

data class ApiResponseIsLastPage<T>(var data: T? = null, var code: Int = 0, var msg: String? = null, var isLastPage: Boolean? = null)
