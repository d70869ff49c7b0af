/*
 * Full-size popup with a dimmed background, a two-column grid of options, and reset and confirm
 * buttons, shown below an anchor view. The constructor inflates the layout, then builds the
 * adapter, then attaches listeners; the listeners depend on the adapter and views created by the
 * earlier steps. Tapping an item only records its name, id and position in fields. Confirm passes
 * the recorded name and id to PopCallback, and reset clears the choose flag on the item at the
 * recorded position. popCallBack must be supplied before either button is pressed.
 */
package com.tallafen.banmacang.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.ProgrammePopAdapter;
import com.tallafen.banmacang.bean.ProgrammeBean;

import java.util.List;

public class ProgrammePopWindow<T> extends PopupWindow {

    private Activity mContext;
    private View mContentView;
    /**
     * The element type is generic, but reset casts the item at currentPosition to ProgrammeBean,
     * so the list given to setmData must hold ProgrammeBean items for reset to work.
     */
    private List<T> mData;
    private ProgrammePopAdapter<T> myAdapter;
    private RecyclerView rvCustomPop;
    private PopCallback popCallBack;
    /**
     * Selection state written by the adapter's item click and read by the two buttons; these hold
     * their defaults (null, null, 0) until an item is tapped.
     */
    private String itemName;
    private String itemId;
    private int currentPosition;
    private TextView tvSure, tvReset;


    public void popCallBack(PopCallback popCallBack) {
        this.popCallBack = popCallBack;
    }

    public ProgrammePopWindow(Activity mContext) {
        super(mContext);


        this.mContext = mContext;
        initView();
        initData();
        initListener();


    }


    /**
     * Replaces the list and pushes it into the adapter. The constructor has already created the
     * adapter in initData, so this can be called any time after construction.
     */
    public void setmData(List<T> mData) {
        this.mData = mData;
        myAdapter.update(this.mData);
    }

    private void initListener() {
        // A tap on the outer container closes the popup, so the dimmed area acts as a dismiss
        // surface.
        mContentView.findViewById(R.id.ll_pop).setOnClickListener(view -> dismiss());
        myAdapter.setProgrammeClickItem(new ProgrammePopAdapter.ProgrammeClickItem() {
            @Override
            public void onClickItem(String name, String type, int position) {
                itemName = name;
                itemId = type;
                currentPosition = position;
            }
        });
        //重置
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the choose flag on the last recorded item, empties the stored name and
                // id, and redraws only that row. It then notifies the callback and closes.
                ProgrammeBean programmeBean = (ProgrammeBean) myAdapter.getDataList().get(currentPosition);
                programmeBean.setChoose(false);
                itemName= "";
                itemId = "";
                myAdapter.notifyItemChanged(currentPosition);
                popCallBack.resetClick();
                dismiss();
            }
        });
        //确认
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends whatever was last recorded. For example, after tapping an item with name
                // "A" and type "3", this reports ("A", "3").
                popCallBack.sureClick(itemName, itemId);
                dismiss();
            }
        });
    }

    private void initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.programme_pop_layout, null, false);
        //设置弹出窗体的View
        this.setContentView(mContentView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);

        this.setOutsideTouchable(true);
        // ARGB colour with alpha A6 (166 of 255, about 65%) over black, giving the translucent
        // backdrop behind the grid.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#A6000000")));
        this.setClippingEnabled(true);
        rvCustomPop = mContentView.findViewById(R.id.rv_custom_pop);
        tvSure = mContentView.findViewById(R.id.tv_sure);
        tvReset = mContentView.findViewById(R.id.tv_reset);




    }

    private void initData() {
        myAdapter = new ProgrammePopAdapter<>(mContext);
        // Two columns, so n options fill ceil(n/2) rows; for example, five options take three
        // rows.
        rvCustomPop.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvCustomPop.setAdapter(myAdapter);
    }



    /**
     * Goes through the overridden showAsDropDown below, so the height adjustment applies here too.
     */
    public void show(View v) {
        //在锚点控件下方显示
        showAsDropDown(v);
    }


    @Override
    public void showAsDropDown(View anchor)   {
        // On API 24 and above, height becomes the decor's visible-frame bottom minus the anchor's
        // global visible bottom. The anchor's context must be an Activity or the cast throws.
        if (Build.VERSION.SDK_INT >= 24) {  //7.0及以上版本重新计算高度
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            Activity activity = (Activity) anchor.getContext(); //context为Activity
            Rect visibility = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibility);

            // For example, a visible-frame bottom of 2200 and an anchor bottom of 400 give a
            // height of 1800, so the popup fills the space below the anchor and stops at the
            // visible frame.
            setHeight(visibility.bottom - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Called by the confirm and reset buttons respectively; each button dismisses the popup right
     * after the call.
     */
    public interface PopCallback{
        void sureClick(String itemName,String itemId);
        void resetClick();

    }
}
