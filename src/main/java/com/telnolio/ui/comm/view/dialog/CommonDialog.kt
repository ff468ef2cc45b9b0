/*
 * Builds centered, full-width alert dialogs from layout files. Each factory inflates a layout,
 * stretches the window, wires the button clicks and returns the dialog unshown, so the caller must
 * show it. The three variants with a confirm button that starts checkApply always dismiss on that
 * click, but call checkApply only when the double-click guard accepts it. The open-member variants
 * read their title, text and price from ServiceConfig.instance's indexActInfo at build time, so
 * later config changes do not reach a dialog that is already built.
 */
package com.telnolio.ui.comm.view.dialog

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telnolio.member.router.checkApply
import com.veldatec.creditmaster.framework.model.ServiceConfig
import com.veldatec.creditmaster.utils.ClickDelayedUtil
import com.yongrun.rongyidaapp.R

/**
 * 开通会员通知
 */
fun createDialogOpenMemberOnLoanClick(context: Context): Dialog{
    val builder = AlertDialog.Builder(context, R.style.common_view_dialog)
    // Attaching to a throwaway RelativeLayout makes view that wrapper, and the findViewById calls
    // below search inside it.
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_loan_member, RelativeLayout(context), true)
    builder.setView(view)
    val dialog = builder.setCancelable(true).create()
    dialog.run {
        window!!.run {
            // Inside this block, this is the window's LayoutParams, while decorView and setGravity
            // resolve to the window. Removing the decor padding lets MATCH_PARENT reach the screen
            // edges, and assigning the params back applies the width and height.
            attributes.run {
                //设置dialog的显示宽度
                decorView.setPadding(0, 0, 0, 0)
                setGravity(Gravity.CENTER)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                window!!.attributes = this
            }
        }
    }
    val tvSure = view.findViewById<TextView>(R.id.tv_sure)
    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
    tvSure.setOnClickListener {
        // The dialog closes on every tap; checkApply runs only when the guard lets the tap
        // through.
        if (ClickDelayedUtil.noDoubleClick(it))
            checkApply()
        dialog.dismiss()
    }

    tvCancel.setOnClickListener {
        dialog.dismiss()
    }
    return dialog
}

/**
 * 开通会员通知
 */
fun createDialogOpenMember(context: Context): Dialog{
    val builder = AlertDialog.Builder(context, R.style.common_view_dialog)
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_open_member, RelativeLayout(context), true)
    builder.setView(view)
    val dialog = builder.setCancelable(true).create()
    dialog.run {
        window!!.run {
            attributes.run {
                //设置dialog的显示宽度
                decorView.setPadding(0, 0, 0, 0)
                setGravity(Gravity.CENTER)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                window!!.attributes = this
            }
        }
    }
    val tvSure = view.findViewById<TextView>(R.id.tv_sure)
    val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
    val tvContent = view.findViewById<TextView>(R.id.tv_content)

    // A missing config clears the title and content, but in the button label below a missing
    // amount prints as null.
    tvTitle.text = ServiceConfig.instance?.indexActInfo?.title
    tvContent.text = ServiceConfig.instance?.indexActInfo?.desc
    tvSure.text = "限时¥${ServiceConfig.instance?.indexActInfo?.amount}开通"

    tvSure.setOnClickListener {
        if (ClickDelayedUtil.noDoubleClick(it))
            checkApply()
        dialog.dismiss()
    }

    ivClose.setOnClickListener {
        dialog.dismiss()
    }
    return dialog
}

/**
 * 认证返回通知
 */
fun createDialogReturn(context: Context): Dialog{
    val builder = AlertDialog.Builder(context, R.style.common_view_dialog)
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_person_return, RelativeLayout(context), true)
    builder.setView(view)
    val dialog = builder.setCancelable(true).create()
    dialog.run {
        window!!.run {
            attributes.run {
                //设置dialog的显示宽度
                decorView.setPadding(0, 0, 0, 0)
                setGravity(Gravity.CENTER)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                window!!.attributes = this
            }
        }
    }
    val tvSure = view.findViewById<TextView>(R.id.tv_sure)
    // Its single button only closes the dialog and triggers nothing else.
    tvSure.setOnClickListener {
        dialog.dismiss()
    }
    return dialog
}

/**
 * 认证通知
 */
fun createDialogFromH5Member(context: Context): Dialog{
    val builder = AlertDialog.Builder(context, R.style.common_view_dialog)
    // Reuses the open-member layout but replaces its texts with fixed wording below.
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_open_member, RelativeLayout(context), true)
    builder.setView(view)
    val dialog = builder.setCancelable(true).create()
    dialog.run {
        window!!.run {
            attributes.run {
                //设置dialog的显示宽度
                decorView.setPadding(0, 0, 0, 0)
                setGravity(Gravity.CENTER)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                window!!.attributes = this
            }
        }
    }
    val tvSure = view.findViewById<TextView>(R.id.tv_sure)
    val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
    val tvContent = view.findViewById<TextView>(R.id.tv_content)


    tvContent.textSize = 16f
    tvTitle.text = "您的信息已认证成功"
    // Html.fromHtml colors the trailing phrase through the font tag.
    tvContent.text = Html.fromHtml("现在开通会员，立即进入<font color='#C48844'>高速下款通道</font>")

    // enlarge the amount that follows the 3-character prefix
    val spanText = SpannableString("限时¥${ServiceConfig.instance?.indexActInfo?.amount}开通")
    // Size 72 is in pixels, since the one-argument constructor does not use dip.
    val sizeSpan = AbsoluteSizeSpan(72)
    // For amount 99 the label is 限时¥99开通 and the span covers indices 3 to 5 exclusive, so just the
    // digits; a missing amount prints and enlarges null instead.
    spanText.setSpan(sizeSpan, 3, "${ServiceConfig.instance?.indexActInfo?.amount}".length + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    tvSure.text = spanText

    tvSure.setOnClickListener {
        if (ClickDelayedUtil.noDoubleClick(it))
            checkApply()
        dialog.dismiss()
    }
    // The close icon just dismisses, skipping checkApply.
    ivClose.setOnClickListener {
        dialog.dismiss()
    }
    return dialog
}
