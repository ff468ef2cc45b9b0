/*
 * Holds one coupon record: amount, coupon number, timestamps as strings, status and usage flags,
 * and the owner's id.
 */
package com.telnolio.retrofit.model.entity.response

data class MyCouponInfo(
    val amount: Int,
    val couponNo: String,
    val createTime: String,
    val endTime: String,
    val id: Int,
    val status: Int,
    val updateTime: String,
    val used: Int,
    val userId: Int
)
