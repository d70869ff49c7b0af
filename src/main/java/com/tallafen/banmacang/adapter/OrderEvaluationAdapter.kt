/*
 * Shows one editable review row per ordered item: a score bar, the product image and name, a
 * content field edited through a dialog, and a nested photo grid. Edits are written straight back
 * into the bound CommentDetail (goods_score, content), so the adapter's data list holds the user's
 * input. isClick switches every row between editing and read-only display. Adding a photo is
 * delegated to the host through the callback set with addCallBack, which receives the row
 * position.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CommentDetail
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.widget.CommentContentDialog
import com.bumptech.glide.Glide
import per.wsj.library.AndRatingBar

class OrderEvaluationAdapter(context: Context) : CommonAdapter<CommentDetail>(context) {
    private var addPhotoClick: ((Int) -> Unit)? = null
    /**
     * Set to false to make rows read-only: the rating bar becomes an indicator, the content view
     * stops reacting to taps, and the photo grid is told it cannot be edited.
     */
    var isClick:Boolean = true
    /**
     * One dialog is created on first use and shared by every row. Each tap re-registers its
     * callback, so it only writes into the row that was tapped last.
     */
    private val commentContentDialog by lazy {
        CommentContentDialog(mContext)
    }

    fun addCallBack(addPhotoClick: ((Int) -> Unit)? = null) {
        this.addPhotoClick = addPhotoClick
    }


    override fun convert(holder: ViewHolder?, t: CommentDetail?, position: Int) {
        holder?.let { viewHolder ->
            t?.let { goods ->
                //商品评分
                viewHolder.getView<AndRatingBar>(R.id.rb_order_evaluation_goods).setOnRatingChangeListener(null)
                // The listener was cleared on the line before, so assigning this item's stored
                // score does not fire a listener left from an earlier binding and overwrite
                // another item's score.
                viewHolder.getView<AndRatingBar>(R.id.rb_order_evaluation_goods).rating = (goods.goods_score)
                viewHolder.setText(R.id.tv_order_evaluation_goods_num, goods.goods_score.toString()+"分")
                // A user change is stored in the item and shown with the suffix, for example a
                // rating of 4.5 shows "4.5分".
                viewHolder.getView<AndRatingBar>(R.id.rb_order_evaluation_goods).setOnRatingChangeListener { _, rating, _ ->
                    goods.goods_score = rating
                    viewHolder.setText(R.id.tv_order_evaluation_goods_num, rating.toString()+"分")
                }
                //商品图片
                if (goods.goods_img.isNotEmpty()){
                    Glide.with(mContext)
                        .load(goods.goods_img[0])
                        .into(viewHolder.getView<ImageView>(R.id.iv_order_evaluation_goods_pic))
                }
                viewHolder.setText(R.id.tv_order_evaluation_goods_title, goods.goods_name)

                // Opens the shared dialog with the current text. On confirm it saves the new
                // content and calls notifyItemChanged with the position captured at bind time, so
                // the row is rebound to show it.
                viewHolder.setOnClickListener(R.id.et_order_evaluation){
                    commentContentDialog.show()
                    commentContentDialog.setCommentContent(goods.content)
                    commentContentDialog.commentContentCallBack {
                        goods.content = it
                        notifyItemChanged(position)
                    }
                }

                if (!isClick){
                    viewHolder.getView<AndRatingBar>(R.id.rb_order_evaluation_goods).setIsIndicator(true)
                    viewHolder.getView<TextView>(R.id.et_order_evaluation).isClickable = false
                }

                //图片适配器
                val mRecyclerView = viewHolder.getView<RecyclerView>(R.id.mRecyclerView)
                var canClick: RecyclerView.ItemDecoration? = null
                // getItemDecorationAt throws IndexOutOfBoundsException when there is no decoration
                // at index 0. The catch leaves canClick null in that case.
                try {
                    //由于会重复添加，所以需要判断是否已经添加过了
                    canClick = mRecyclerView.getItemDecorationAt(0)
                } catch (e: IndexOutOfBoundsException) {
                    //没有分割线时抛出，按未添加处理
                } finally {
                    // With no decoration found, the inner list gets a three-column grid and nested
                    // scrolling is turned off.
                    if (canClick == null) {
                        mRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
                        mRecyclerView.isNestedScrollingEnabled = false
                        mRecyclerView.setHasFixedSize(true)
                    }
                    // A new photo adapter is created and attached on every bind, so its settings
                    // below must all be applied again each time.
                    val adapters = PhotoSelectAdapter(mContext, R.layout.item_bj_photo_select_layout)
                    mRecyclerView.adapter = adapters
                    if (isClick){
                        // In edit mode the grid allows at most 3 photos, and the content view
                        // shows the current text.
                        adapters.setSelectMax(3)
                        viewHolder.setText(R.id.et_order_evaluation,goods.content)
                    }else{
                        // In read-only mode the grid is hidden when the item has no local images,
                        // and blank content is replaced by a fixed placeholder text.
                        viewHolder.setVisible(R.id.mRecyclerView,goods.localImage.size > 0 )
                        viewHolder.setText(R.id.et_order_evaluation,if (!StringUtil.isBlank(goods.content)) goods.content else "暂无商品评价")
                    }
                    adapters.setLargPhoto(true)
                    adapters.isClick = isClick
                    // A select value of 0 asks the host to add a photo for this row. Any other
                    // value rebinds every row through notifyDataSetChanged.
                    adapters.onAddPick { select, _ ->
                        if (select == 0) {
                            addPhotoClick?.invoke(position)
                        } else {
                            notifyDataSetChanged()
                        }
                    }
                    // The grid is fed the item's own localImage list.
                    adapters.setData(goods.localImage)
                }

            }
        }
    }

    override fun itemLayoutId(): Int = R.layout.item_order_evaluation_layout
}
