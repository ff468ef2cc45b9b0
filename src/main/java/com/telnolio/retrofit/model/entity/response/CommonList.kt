package com.telnolio.retrofit.model.entity.response

/**
 * A loan product of the product lists (api/product/commonList, api/product/list).
 * termUnit 1 means days, any other value months; memStatus 1 means members only.
 */
data class CommonList(
    val id: Int?,
    val name: String?,
    val imgUrl: String?,
    val amountMin: Int,
    val amountMax: Int,
    val termMin: Int,
    val termMax: Int,
    val termUnit: Int,
    val loanTime: String?,
    val applyNum: Int,
    val label: String?,
    val productLabels: Any?,
    val memStatus: Int,
    val link: String?
)
