/*
 * Feeds a RecyclerView with CommonList loan rows, and shows one placeholder row whenever the list
 * is null or empty. setList replaces the data and addList appends to it. getItemCount and
 * getItemViewType make the same emptiness check, so the lone position 0 gets the EMPTY type and
 * the empty layout. A row click opens a shared member dialog when the item has memStatus 1 and the
 * user is not a member. Otherwise the click calls gotoLoan with the item id and the current isLoan
 * flag.
 */
package com.telnolio.ui.comm.adapter

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrevia.qishiqianbaoer.complain.adapter.LabelAdapter
import com.obrevia.qishiqianbaoer.databinding.LoanItemBinding
import com.obrevia.qishiqianbaoer.databinding.LoanItemEmptyBinding
import com.telnolio.member.theme.configOvalShape
import com.telnolio.member.theme.configRectangleShape
import com.telnolio.member.webview.gotoLoan
import com.telnolio.retrofit.model.entity.response.CommonList
import com.telnolio.ui.comm.view.dialog.createDialogOpenMemberOnLoanClick
import com.veldatec.creditmaster.framework.model.UserInfo

class LoanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mList: MutableList<CommonList>? = ArrayList()
    /**
     * Read only when a row is clicked, and nothing is notified when it changes, so a new value
     * takes effect on the next click.
     */
    private var isLoan = false

    fun setIsLoan(isLoan: Boolean) {
        this.isLoan = isLoan
    }

    /**
     * Placeholder view type. Its value -1 differs from the 0 that super.getItemViewType returns
     * for normal rows.
     */
    val EMPTY = -1
    fun setList(list: MutableList<CommonList>?) {
        // The caller's list is stored itself, not copied, so addList later appends into that same
        // list. A null argument becomes a fresh list, which keeps the later !! calls from failing.
        mList = list ?: ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Appends after the current items, so the first new row sits at the old size. Added to an
     * empty list, the rows replace the placeholder row.
     */
    fun addList(list: MutableList<CommonList>?) {
        if (list != null && list.isNotEmpty()) {
            val start: Int = mList!!.size
            mList!!.addAll(list)
            // For example, with 10 rows and 5 new ones, this notifies an insert at positions 10 to
            // 14.
            if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, list.size)
        }
    }

    //会员弹窗
    var dialog: Dialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EMPTY) {
            EmptyHolder(LoanItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else LoanViewHolder(LoanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder gets nothing bound.
        if (holder is LoanViewHolder) {
            mList?.get(position)?.let {
                holder.bind(it)
                // The listener is set again on every bind and captures the item bound now, so a
                // recycled view acts on what it currently shows.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // An item with memStatus 1 is gated. A non-member gets the dialog and
                        // returns before gotoLoan, while a member, or any other status, opens the
                        // loan directly.
                        if (it.memStatus == 1) {
                            if (!UserInfo.getInstance().isMemberState) {
                                //会员弹窗
                                if (dialog == null) {
                                    dialog = createDialogOpenMemberOnLoanClick(holder.itemView.context)
                                }
                                dialog!!.show()
                                return
                            }
                        }
                        gotoLoan(view.context, it.id, isLoan)
                    }

                })
            }
        }
    }

    override fun getItemCount(): Int {
        // Reports 1 for a null or empty list so the placeholder row is shown. This must stay in
        // step with getItemViewType.
        if (mList != null && mList!!.size != 0) {
            return mList!!.size
        }
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (mList != null && mList!!.size != 0) {
            super.getItemViewType(position)
        } else EMPTY
    }

    class LoanViewHolder(private val binding: LoanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CommonList) {
            with(binding) {
                data = item
                executePendingBindings()
                configOvalShape(ivDetail, "#FEE133")
                configRectangleShape(tvFlag, "#19FF0000", 2.toFloat())
                // A new layout manager and LabelAdapter are built on every bind. When
                // productLabels is null, the list is left as LabelAdapter sets it.
                rvLabel.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = LabelAdapter(root.context)
                item.productLabels?.let {
                    adapter.list = it as MutableList<String>
                }
                rvLabel.adapter = adapter
            }
        }
    }

    class EmptyHolder(private val binding: LoanItemEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CommonList) {
            with(binding) {

                executePendingBindings()

            }
        }
    }
}
