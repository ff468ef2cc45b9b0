/*
 * Two builders create a non-cancelable, centered, full-width dialog from the same layout and show
 * the caller's adapter in a vertical list. They differ only in the confirm button. The first opens
 * "/main/loan" with type 1. The second relabels the button, then posts EventNavChange(0) and opens
 * "/main/home". In both, the close icon dismisses the dialog. The returned dialog is not shown, so
 * the caller must call show().
 */
package com.telnolio.common_view.loan

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telnolio.common_view.R
import com.veldatec.creditmaster.framework.event.EventNavChange
import com.veldatec.creditmaster.utils.ClickDelayedUtil
import org.greenrobot.eventbus.EventBus

/**
 * The caller owns the adapter and its data; this function only attaches it to the list.
 */
fun createLoanDialog(context: Context, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): Dialog {
    val builder = AlertDialog.Builder(context, R.style.com_dialog)
    // The throwaway RelativeLayout is passed only so the root's layout params are resolved;
    // attachToRoot is false, so the view stays detached until setView.
    val view =
            LayoutInflater.from(context).inflate(R.layout.com_view_loan_dialog, RelativeLayout(context), false)
    builder.setView(view)
    // With cancelable false, back presses and outside touches do nothing, so the dialog closes
    // only through the close icon or the confirm button.
    val dialog: Dialog = builder.setCancelable(false).create()
    // The attributes object is edited and then assigned back, because changing it alone does not
    // update the window.
    val lp = dialog.window!!.attributes
    // Zeroing the decor padding removes the window's default inset, which lets MATCH_PARENT width
    // reach the screen edges.
    dialog.window!!.decorView.setPadding(0, 0, 0, 0)
    dialog.window!!.setGravity(Gravity.CENTER)
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    dialog.window!!.attributes = lp
    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
    val rv = view.findViewById<RecyclerView>(R.id.rv)
    val tvSure = view.findViewById<TextView>(R.id.tv_sure)
    val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    // Without a layout manager the RecyclerView lays out no items, so this must be set for the
    // adapter's rows to appear.
    rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    rv.adapter = adapter
    ivClose.setOnClickListener {
        dialog.dismiss()
    }

    tvSure.setOnClickListener {
        // Navigation and dismiss run only when noDoubleClick returns true for the clicked view.
        if (ClickDelayedUtil.noDoubleClick(it)) {
            // This is the same route and extra that checkApply uses for its "loanShop" result.
            ARouter.getInstance().build("/main/loan").withInt("type", 1).navigation()
            dialog.dismiss()
        }
    }
    return dialog
}

/**
 * This is identical to createLoanDialog up to the confirm button, which gets a new label and a
 * different action.
 */
fun createLoanDialog2(context: Context, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): Dialog {
    val builder = AlertDialog.Builder(context, R.style.com_dialog)
    val view =
            LayoutInflater.from(context).inflate(R.layout.com_view_loan_dialog, RelativeLayout(context), false)
    builder.setView(view)
    val dialog: Dialog = builder.setCancelable(false).create()
    val lp = dialog.window!!.attributes
    dialog.window!!.decorView.setPadding(0, 0, 0, 0)
    dialog.window!!.setGravity(Gravity.CENTER)
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    dialog.window!!.attributes = lp
    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
    val rv = view.findViewById<RecyclerView>(R.id.rv)
    val tvSure = view.findViewById<TextView>(R.id.tv_sure)
    val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    tvSure.text = "返回首页"
    rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    rv.adapter = adapter
    ivClose.setOnClickListener {
        dialog.dismiss()
    }

    tvSure.setOnClickListener {
        if (ClickDelayedUtil.noDoubleClick(it)) {
            // If the context is not an Activity, the click does nothing and the dialog stays open,
            // because dismiss is inside this check.
            if (context is Activity) {
                // The event is posted before the home route is requested.
                EventBus.getDefault().post(EventNavChange(0))
                ARouter.getInstance().build("/main/home").navigation()
                dialog.dismiss()
            }
        }
    }
    return dialog
}
