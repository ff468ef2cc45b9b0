/*
 * Holds one product record as a plain immutable value: amount, term and rate bounds, applicant
 * counts, company details, labels and timestamps, with no behaviour of its own.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response

/**
 * As a data class it derives equals, hashCode, toString and copy from every listed property, and
 * each property is a non-null val; the Any-typed fields accept a value of any non-null type, so
 * readers must check that type before using it.
 */
data class TodayProduct(
    val amountMax: Int,
    val amountMin: Int,
    val applyLoanNum: Int,
    val applyNum: Int,
    val brandName: String,
    val capitalSource: String,
    val castNum: Int,
    val contributedCapital: String,
    val createTime: String,
    val dayRateMax: Any,
    val dayRateMin: Any,
    val id: Int,
    val imgUrl: String,
    val increase: Int,
    val increaseHour: Double,
    val leadPerson: String,
    val legalPerson: String,
    val link: String,
    val loanTime: String,
    val memStatus: Int,
    val name: String,
    val productLabel: String,
    val productLabels: Any,
    val quota: Int,
    val rate: Double,
    val recommend: Int,
    val registeredCapital: String,
    val salary: Int,
    val sesame: Int,
    val seviceType: Int,
    val sort: Int,
    val status: Int,
    val successRate: Int,
    val successRateMax: Int,
    val successRateMin: Int,
    val surplusAmount: Double,
    val termMax: Int,
    val termMin: Int,
    val termUnit: Int,
    val updateTime: String,
    val useAmount: Any,
    val userLabel: String,
    val userLabels: Any,
    val yearRate: Any
)
