/*
 * Lists TodayProduct entries inside a dialog, one row per product with a Glide-loaded logo, its
 * name and a success-rate line. A null or empty list yields a single blank View row instead.
 * setList stores the given list and refreshes every row. A row click is forwarded to the
 * OnItemClickCallback registered through setOnItemClick, passing the product's link and id.
 */
package com.telnolio.ui.comm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvolin.auth.R
import com.telnolio.member.theme.configOvalShape
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.TodayProduct

class LoanDialogAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mList: List<TodayProduct>? = ArrayList()
    private var onItemClickCallback: OnItemClickCallback? = null
    val EMPTY = -1


    fun setOnItemClick(onItemClickCallback: OnItemClickCallback?) {
        this.onItemClickCallback = onItemClickCallback
    }

    fun setList(list: List<TodayProduct>?) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == EMPTY) {
            // The placeholder is a bare View with no content, so an empty list draws nothing.
            val view = View(mContext)
            return EmptyHolder(view)
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.com_view_loan_dialog_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            when (holder) {
                is ItemViewHolder -> {
                    configOvalShape(holder.detailIV, "#FEE133")
                    Glide.with(mContext).load(mList?.get(position)?.imgUrl).into(holder.logoIV)
                    holder.nameTV.text = mList?.get(position)?.name
                    // A successRate of 85, for example, shows as "成功率85%".
                    holder.successTV.text = "成功率" + mList?.get(position)?.successRate + "%"

                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Gives one row for a null or empty list so the placeholder appears, matching
        // getItemViewType.
        if (mList != null && mList!!.isNotEmpty()) {
            return mList!!.size
        }
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (mList != null && mList!!.isNotEmpty()) {
            super.getItemViewType(position)
        } else EMPTY
    }

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Inner, so the click listener can read the adapter's current mList and callback.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var successTV: TextView
        var logoIV: ImageView
        var nameTV: TextView
        var detailIV: ImageView

        init {
            successTV = itemView.findViewById(R.id.tv_success)
            logoIV = itemView.findViewById(R.id.iv_logo)
            // This id comes from a different R class than the other three views.
            nameTV = itemView.findViewById(com.sydedex.kefu.R.id.tv_name)
            detailIV = itemView.findViewById(R.id.iv_detail)
            // Attached once per holder. adapterPosition and the callback are read at click time,
            // so the click follows recycling and later setOnItemClick calls. NO_POSITION clicks
            // are ignored.
            itemView.setOnClickListener { v ->
                if (onItemClickCallback != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickCallback!!.onClick(v, mList?.get(adapterPosition)?.link, mList?.get(adapterPosition)?.id)
                }
            }
        }
    }

    /**
     * link and productId arrive null when the list or the item has none.
     */
    public interface OnItemClickCallback {
        fun onClick(v: View, link: String?, productId: Int?)
    }
}
