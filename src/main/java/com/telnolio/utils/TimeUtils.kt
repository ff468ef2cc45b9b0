/*
 * Formats the time from a start in epoch milliseconds to a "yyyy-MM-dd HH:mm:ss" end string as
 * HH:mm:ss. Returns an empty string when the end is empty or not later than the start.
 */
package com.telnolio.utils

import android.text.TextUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

    /**
     * 根据时间计算时间差值
     */
    public fun getTimeExpend(starTime: Long, endTime: String?): String? {
        if (TextUtils.isEmpty(endTime)) {
            return ""
        }
        //hrs * 60 * 60 * 1000 + mins * 60 * 1000 + secs * 1000
        val timeEnd: Long = getTimeMillis(endTime) - starTime
        // An unparseable end yields 0, so for any positive start this returns empty.
        if (timeEnd <= 0) {
            return ""
        }
        // Example: 3,725,000 ms gives 1 hour, 2 minutes, 5 seconds, formatted 01:02:05; hours are
        // not capped at 24.
        val hour = timeEnd / (60 * 1000 * 60)
        val minute = (timeEnd - hour * (60 * 60 * 1000)) / (60 * 1000)
        val sec = (timeEnd - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000
        return String.format("%02d:%02d:%02d", hour, minute, sec)
    }
    fun getTimeMillis(strTime: String?):Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date: Date? = null
        try {
            date = sdf.parse(strTime)
        } catch (e: ParseException) {
        }
        // Parsing uses the device's default time zone.
        return date?.time ?: 0

    }
