/*
 * Shows CommonList entries in a RecyclerView as an endless loop. The reported count is
 * Int.MAX_VALUE, and each position is reduced modulo the list size to pick an entry. setList swaps
 * in new data and rebinds every row. Each bound row gets an oval detail icon, a logo loaded by
 * Glide from imgUrl, the entry name, and a click that passes the entry link to h5Router.
 */
package com.telnolio.ui.comm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obrevia.qishiqianbaoer.router.h5Router
import com.telnolio.member.theme.configOvalShape
import com.telnolio.retrofit.model.entity.response.CommonList
import com.yongrun.rongyidaapp.R

class PersonalLoanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val EMPTY: Int = -1
    private var onItemClickCallback: OnItemClickCallback? = null

    /**
     * Nullable; it starts empty and setList can make it null, so every read goes through safe
     * calls.
     */
    private var mList: List<CommonList>? = ArrayList()

    fun setOnItemClick(onItemClickCallback: OnItemClickCallback?) {
        this.onItemClickCallback = onItemClickCallback
    }

    /**
     * Stores the given reference and rebinds all visible rows, because no per-item change is
     * reported.
     */
    fun setList(list: List<CommonList>?) {
        mList = list
        notifyDataSetChanged()
    }

    interface OnItemClickCallback {
        fun onClick(link: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.loan_personal_item, parent, false)
        return ItemViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            configOvalShape(holder.detailIV, "#FEE133")
            // Guards the modulo below against a zero size; with a null or empty list the row is
            // left as it was. With 3 entries, position 7 shows entry 7 % 3 = 1.
            if (mList?.isNotEmpty() == true) {
                // The list repeats endlessly, so wrap the position around its size
                val item = mList?.get(position % mList!!.size)
                Glide.with(holder.itemView.context)
                    .load(item?.imgUrl)
                    .into(holder.logoIV)
                holder.nameTV.text = item?.name
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        h5Router(item?.link)
                    }

                })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // Fixed whatever the list size, which makes scrolling effectively unbounded; even an empty
        // list reports this count.
        return Int.MAX_VALUE
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoIV: ImageView = itemView.findViewById(R.id.iv_logo)
        var nameTV: TextView = itemView.findViewById(R.id.tv_name)
        var detailIV: ImageView = itemView.findViewById(R.id.iv_detail)

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (onItemClickCallback != null) {
                        // Resolves the entry from layoutPosition at click time, wrapped by the
                        // list size; a null or empty list gives a null link.
                        val link = mList?.let { list ->
                            if (list.isEmpty()) null else list.getOrNull(layoutPosition % list.size)
                        }?.link
                        onItemClickCallback!!.onClick(link)
                    }
                }
            })
        }
    }

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
