/*
 * Shows picked photos, followed by one trailing add tile while fewer than selectMax photos are
 * held. getItemCount adds that tile, and getItemViewType marks the position equal to mData.size as
 * TYPE_ADD. onBindViewHolder then binds either the add tile (count text, addPick flag 0) or a
 * photo (pick callback, optional large-photo viewer, delete with addPick flag 1). setData keeps
 * the caller's list itself, so deletions here also remove from that list.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.bean.LargePhotoModel
import com.tallafen.banmacang.bean.PhotoSelectModel
import com.bumptech.glide.Glide
import java.io.Serializable

class PhotoSelectAdapter(
    val mContext: Context, val layout: Int = R.layout.item_photo_select_layout) :
    RecyclerView.Adapter<PhotoSelectAdapter.ViewHolder>() {

    private var mData: MutableList<PhotoSelectModel> = ArrayList()
    private var pickClick: ((view: View, postion: Int) -> Unit)? = null
    private var addPick: ((addFlag: Int, postion: Int) -> Unit)? = null
    private val TYPE_ADD = 1 //用来判断显示正常数据还是最后那个+号
    private val TYPE_PICTURE = 2
    private var selectMax = 1 //表示图片最大选择数
    private var isLargPhoto = false  //是否打开大图
    var isClick = true //是否可以点击

    /**
     * 设置图片选择点击事件
     */
    fun onPickClick(pickClick: (view: View, postion: Int) -> Unit) {
        this.pickClick = pickClick
    }

    /**
     * 设置图片选择和删除
     */
    fun onAddPick(addPick: (addFlag: Int, postion: Int) -> Unit) {
        this.addPick = addPick
    }

    /**
     * 设置选择图片最大数，如果不重新设置默认最大数为1
     */
    fun setSelectMax(selectMax: Int=1) {
        this.selectMax = selectMax
    }

    fun setLargPhoto(isLargPhoto: Boolean) {
        this.isLargPhoto = isLargPhoto
    }

    fun setData(mData: MutableList<PhotoSelectModel>) {
        this.mData = mData
        notifyDataSetChanged()
    }

    /**
     * For example, selectMax 3 with 2 photos gives 3 rows, the last being the add tile; with 3
     * photos it gives 3 rows and no tile.
     */
    override fun getItemCount(): Int {
        return if (mData.size < selectMax) {
            mData.size + 1
        } else {
            mData.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.tvNum.visibility = View.VISIBLE
            // With 2 photos and selectMax 3 this reads 2/3.
            holder.tvNum.text = "上传图片(${mData.size}/$selectMax)"
            holder.ivImg.setImageResource(R.mipmap.icon_photo_select_add)
            holder.ivDelete.visibility = View.INVISIBLE
            // When isClick is false, this bind sets no listener on the add tile.
            if (isClick) {
                holder.ivImg.setOnClickListener {
                    addPick?.let {
                        it(0, position)
                    }
                }
            }
        } else {
            holder.tvNum.visibility = View.GONE
            holder.ivDelete.visibility = if (isClick) View.VISIBLE else View.GONE
            holder.ivImg.setOnClickListener { itA ->
                if (isClick) {
                    // adapterPosition is read at click time rather than captured, so the index
                    // stays right after deletions shift rows.
                    pickClick?.let { it(itA, holder.adapterPosition) }
                }
                if (isLargPhoto) {
                    //打开大图查看
                    val list = ArrayList<LargePhotoModel>()
                    // The viewer gets every photo, not just this one, with position as the start
                    // index. It uses the same localPath/imagePath choice as the Glide load below.
                    for (mD in mData) {
                        list.add(LargePhotoModel("", "", if (mD.isUrl) mD.localPath else mD.imagePath))
                    }
                    val intent = Intent(mContext, PersonLagePhotoActivity::class.java)
                    intent.putExtra("photo_data", list as Serializable)
                    intent.putExtra("position", position)
                    mContext.startActivity(intent)
                }
            }

            //删除图片
            holder.ivDelete.setOnClickListener {
                // After this removal the count may drop below selectMax, so the add tile comes
                // back; the full refresh redraws it.
                val index = holder.adapterPosition
                mData.removeAt(index)
                notifyItemRemoved(index)
                notifyDataSetChanged()
                // addPick gets flag 1 and the index that was removed.
                addPick?.let { it1 -> it1(1, index) }
            }

            /**
             * 根据不同的路径显示不同的图片
             */
            if (mData[position].isUrl) {
                Glide.with(mContext)
                    .load(mData[position].localPath)
                    .into(holder.ivImg)
            } else {
                Glide.with(mContext)
                    .load(mData[position].imagePath)
                    .into(holder.ivImg)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) TYPE_ADD else TYPE_PICTURE
    }

    /**
     * 是否显示添加按钮
     *
     * @param position
     * @return
     */
    fun isShowAddItem(position: Int): Boolean {
        // Both branches give mData.size, so the add tile sits at the index just past the last
        // photo. When mData.size equals selectMax, getItemCount never reaches that index and no
        // tile shows.
        val size = if (mData.size == 0) 0 else mData.size
        return position == size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivImg: ImageView = itemView.findViewById(R.id.iv_img)
        var ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)
        var tvNum: TextView = itemView.findViewById(R.id.tv_num)
    }

}
