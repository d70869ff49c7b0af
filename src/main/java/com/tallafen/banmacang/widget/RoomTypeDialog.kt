/*
 * Shows a full-screen popup with four non-cyclic wheels for bedroom, living room, kitchen and
 * toilet counts, each offering three labels. Each wheel's selection listener stores a 1-based
 * position in its own field. The finish button turns those four positions back into labels,
 * concatenates them into one room-type string, passes the string and the positions to the callback
 * set through roomTypeDialogClick, then dismisses. The back button dismisses without calling back.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.Viewable
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView

class RoomTypeDialog(viewable: Viewable) : PopupWindow(viewable.targetActivity as Context) {

    /**
     * Receives the combined label and the four 1-based positions; while it is null, finish only
     * dismisses.
     */
    private var roomTypeDialogClick: ((roomType: String?, option1: Int, option2: Int, option3: Int, option4: Int) -> Unit)? =
        null

    /**
     * Positions are 1-based (wheel index + 1) and start at 1, so pressing finish without scrolling
     * yields the first label of every list. They live on the instance, so a reused popup reports
     * the last chosen values.
     */
    private var optionItem1Position: Int = 1
    private var optionItem2Position: Int = 1
    private var optionItem3Position: Int = 1
    private var optionItem4Position: Int = 1

    init {
        val inflate: View =
            LayoutInflater.from(viewable.targetActivity as Context).inflate(R.layout.item_room_type_layout, null, false)
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        // A semi-transparent dark backdrop fills the screen around the content, since width and
        // height are both MATCH_PARENT.
        this.setBackgroundDrawable(ColorDrawable(Color.parseColor("#A6000000")))
        this.contentView = inflate
        this.isOutsideTouchable = true
        this.isClippingEnabled = true
        this.isFocusable = true

        // Each list holds exactly three labels, so valid positions are 1 to 3, and position - 1
        // indexes them when finish builds the string.
        val wvBedroomOpt1Items = arrayListOf<String>()
        wvBedroomOpt1Items.add("1室")
        wvBedroomOpt1Items.add("2室")
        wvBedroomOpt1Items.add("3室")

        val wvLivingRoomOpt2Items = arrayListOf<String>()
        wvLivingRoomOpt2Items.add("1厅")
        wvLivingRoomOpt2Items.add("2厅")
        wvLivingRoomOpt2Items.add("3厅")

        val wvKitchenOpt3Items = arrayListOf<String>()
        wvKitchenOpt3Items.add("1厨")
        wvKitchenOpt3Items.add("2厨")
        wvKitchenOpt3Items.add("3厨")

        val wvToiletOpt4Items = arrayListOf<String>()
        wvToiletOpt4Items.add("1卫")
        wvToiletOpt4Items.add("2卫")
        wvToiletOpt4Items.add("3卫")

        val roomTypeWheelView = inflate.findViewById<WheelView>(R.id.wv_bedroom)
        roomTypeWheelView.setCyclic(false)
        roomTypeWheelView.adapter = ArrayWheelAdapter(wvBedroomOpt1Items)
        // The listener converts the wheel's 0-based index into the 1-based position that the
        // callback reports.
        roomTypeWheelView.setOnItemSelectedListener(OnItemSelectedListener { index ->
            optionItem1Position = index + 1
        })

        val livingRoomWheelView = inflate.findViewById<WheelView>(R.id.wv_living_room)
        livingRoomWheelView.setCyclic(false)
        livingRoomWheelView.adapter = ArrayWheelAdapter(wvLivingRoomOpt2Items)
        livingRoomWheelView.setOnItemSelectedListener(OnItemSelectedListener { index ->
            optionItem2Position = index + 1
        })

        val kitchenWheelView = inflate.findViewById<WheelView>(R.id.toilet_room)
        kitchenWheelView.setCyclic(false)
        kitchenWheelView.adapter = ArrayWheelAdapter(wvKitchenOpt3Items)
        kitchenWheelView.setOnItemSelectedListener(OnItemSelectedListener { index ->
            optionItem3Position = index + 1
        })

        val toiletWheelView = inflate.findViewById<WheelView>(R.id.wv_kitchen)
        toiletWheelView.setCyclic(false)
        toiletWheelView.adapter = ArrayWheelAdapter(wvToiletOpt4Items)
        toiletWheelView.setOnItemSelectedListener(OnItemSelectedListener { index ->
            optionItem4Position = index + 1
        })

        inflate.findViewById<TextView>(R.id.tv_finish).setOnClickListener {

            // Example: wheels at indices 1, 0, 0, 2 give positions 2, 1, 1, 3 and the string
            // "2室1厅1厨3卫", built by appending the four labels in bedroom, living room, kitchen,
            // toilet order.
            val typeString: String
            StringBuilder().apply {
                append(wvBedroomOpt1Items[optionItem1Position - 1])
                append(wvLivingRoomOpt2Items[optionItem2Position - 1])
                append(wvKitchenOpt3Items[optionItem3Position - 1])
                append(wvToiletOpt4Items[optionItem4Position - 1])
                typeString = this.toString()
            }

            roomTypeDialogClick?.invoke(
                typeString,
                optionItem1Position,
                optionItem2Position,
                optionItem3Position,
                optionItem4Position
            )
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_back).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Replaces any earlier callback; passing null stops selections from being reported.
     */
    fun roomTypeDialogClick(roomTypeDialogClick: ((str: String?, option1: Int, option2: Int, option3: Int, option4: Int) -> Unit)?) {
        this.roomTypeDialogClick = roomTypeDialogClick
    }

}
