/*
 * Shows a grid or list of service entries from one of three fixed menus. init builds each menu by
 * pairing a string resource id with a drawable id at the same index. The show methods swap in a
 * copy of one menu and redraw, and addList appends to whatever is shown. A click on a row passes
 * the clicked view and that entry's string resource id to the registered listener.
 */
package com.telnolio.ui.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrevia.qishiqianbaoer.databinding.PersonalServiceItemBinding
import com.telnolio.ui.personal.data.ServiceItem
import com.yongrun.rongyidaapp.R

class PersonalServiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var userList1: ArrayList<ServiceItem> = ArrayList()

    var userList2: ArrayList<ServiceItem> = ArrayList()

    var memberList: ArrayList<ServiceItem> = ArrayList()

    /**
     * item项
     */
    private var mList: MutableList<ServiceItem> = ArrayList()


    /**
     * The icon and string arrays are paired by position, so each pair must have the same length
     * and order.
     */
    init {
        val icons1: IntArray = intArrayOf(
                R.drawable.service_help,
                R.drawable.service_bill,
                R.drawable.service_setting,
                R.drawable.service_other,
        )

        val strings1: Array<Int> = arrayOf(
                R.string.service_help,
                R.string.service_bill,
                R.string.service_setting,
                R.string.service_other,
        )

        val icons2: IntArray = intArrayOf(
                R.drawable.service_kf,
                R.drawable.service_bill,
                R.drawable.service_setting,
                R.drawable.service_other,
        )

        val strings2: Array<Int> = arrayOf(
                R.string.service_kf,
                R.string.service_bill,
                R.string.service_setting,
                R.string.service_other,
        )

        // The member menu has five entries: the return entry comes first, followed by the four
        // entries of userList2.
        val icons3: IntArray = intArrayOf(
                R.drawable.service_return,
                R.drawable.service_kf,
                R.drawable.service_bill,
                R.drawable.service_setting,
                R.drawable.service_other,
        )

        val strings3: Array<Int> = arrayOf(
                R.string.service_return,
                R.string.service_kf,
                R.string.service_bill,
                R.string.service_setting,
                R.string.service_other,
        )

        // The loops run over the icon indices, so a string array shorter than its icon array would
        // throw IndexOutOfBoundsException.
        for (i in icons1.indices) {
            userList1.add(ServiceItem(strings1[i], icons1[i]))
        }

        for (i in icons2.indices) {
            userList2.add(ServiceItem(strings2[i], icons2[i]))
        }

        for (i in icons3.indices) {
            memberList.add(ServiceItem(strings3[i], icons3[i]))
        }

        // The adapter starts empty and shows nothing until one of the show methods is called.
        mList = ArrayList()
    }

    fun showUserItemWithHelp() {
        // A copy is shown, so addList appends to the shown items and leaves userList1 as it is.
        this.mList = ArrayList(userList1)
        notifyDataSetChanged()
    }

    fun showUserItemWithKefu() {
        this.mList = ArrayList(userList2)
        notifyDataSetChanged()
    }

    fun showMemberItem() {
        this.mList = ArrayList(memberList)
        notifyDataSetChanged()
    }


    fun addList(list: List<ServiceItem>?) {
        // Null or empty input returns early, so no notify call is made.
        if (list == null || list.size == 0) return
        // Example: with 4 items shown and 2 added, this reports an insert at positions 4 and 5.
        val lastPosition: Int = mList.size
        mList.addAll(list)
        notifyItemRangeInserted(lastPosition, list.size)
    }

    /**
     * While this is null, clicks on rows do nothing.
     */
    var mListener: OnItemClickListener? = null

    open fun setListener(itemClickListener: OnItemClickListener?) {
        mListener = itemClickListener
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View, resStringId: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: PersonalServiceItemBinding = PersonalServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val serviceItem: ServiceItem = mList[position]
            holder.bind(serviceItem)
            // The click handler captures the item bound at this position, so the listener gets
            // that item's id.
            holder.itemView.setOnClickListener { view ->
                if (mListener != null) {
                    // name holds the string resource id given to ServiceItem in init, which is why
                    // the listener's parameter is resStringId.
                    mListener!!.onItemClick(view, serviceItem.name)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Only the default view type is returned, and onCreateViewHolder ignores viewType, so every
     * row uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }


    class ItemViewHolder(private val binding: PersonalServiceItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: ServiceItem) {
            binding.data = item
            // The binding is applied at once, so a recycled row does not draw its old item for a
            // frame.
            binding.executePendingBindings()
        }

    }

}
