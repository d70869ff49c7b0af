/*
 * Shows a bottom sheet for picking a purchase quantity and attributes, then reports the choice
 * through CallBack. init registers a permission callback and asks ApplicationPermissionUtils to
 * check. It then inflates and binds the layout with ButterKnife and sets the two action buttons'
 * alpha and clickability from the permission flags. Tapping the quantity opens a CustomEdietDialog
 * whose numCallBack rounds the entry up to whole packages, held in intBagNum and shown in tvNum
 * and tvBagNum. click checks intBagNum against min_order, copies the selected attributes from
 * shopSelectAdapter into attrList, and passes code 0, 1 or 2 to callBack before dismissing.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.ShopSelectAdapter;
import com.tallafen.banmacang.adapter.rv.CommonAdapter;
import com.tallafen.banmacang.adapter.rv.ViewHolder;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.ColorBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.utils.ApplicationPermissionUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CustomEditeDialogCallBack so the quantity editor opened from tvNum hands its text
 * back through numCallBack.
 */
@Deprecated
public class ShopSelectDialog extends BottomSheetDialog implements CustomEdietDialog.CustomEditeDialogCallBack {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_unite)
    TextView tvMoneyUnite;//单位
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_num_title)
    TextView tvNumTitle;//数量
    @BindView(R.id.tv_reduce)
    TextView tvReduce;//减
    @BindView(R.id.tv_num)
    TextView tvNum;//数量
    @BindView(R.id.tv_add)
    TextView tvAdd;//加
    @BindView(R.id.tv_brand)
    TextView tvBrand;//品牌 可选
    @BindView(R.id.tv_buy)
    TextView tvBuy;//立即购买
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;//添加到车
    @BindView(R.id.tv_num_unit)
    TextView tvNumUnit;//数量单位
    private String saleUnit;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_goods_bag_num)
    TextView tvBagNum;//数量
    private ColorBean.DataBean dataBean;
    private ShopSelectAdapter shopSelectAdapter;
    private MySpeAdapter mySpeAdapter;
    private MyModeAdapter myModeAdapter;
    private String inputNum;
    public CallBack callBack;
    private MainService mainService;
    //0 取消  1  立即购买
    private final int type;
    /**
     * Permission flags written by the callback registered in init; they are null until that
     * callback runs, and init unboxes them when styling the buttons.
     */
    Boolean isMaterialDetailsAddCar;
    Boolean isMaterialDetailsBuy;
    Boolean isMaterialDetailsCollect;
    Boolean isMaterialDetailsCar;


    /**
     * Called with what = 0 from the cart button, 1 from the buy button and 2 from the close icon,
     * with the package count, the quantity text and the attribute list.
     */
    public interface CallBack {
        //第二个参数  返回 包装数量
        //第三个参数  数量
        void shopSelectClick(int what, int boxNum, String num, String specificaNo, String modeNo, List<String> list);
    }

    /**
     * viewable and type are stored before init because init builds MainService from viewable and
     * picks button labels and states from type.
     */
    public ShopSelectDialog(Viewable viewable, String typeStr, int type) {
        super(viewable.getTargetActivity(), R.style.BottomSheetDialog);
        this.viewable = viewable;
        this.type = type;
        init(typeStr);
    }

    @OnClick({R.id.tv_add_car, R.id.tv_buy, R.id.iv_dimiss})
    public void click(View view) {
        int i = view.getId();
        if (i == R.id.iv_dimiss) {
            // callBack has to be set through setCallBack before a button is tapped, or this
            // call throws NullPointerException.
            callBack.shopSelectClick(2,
                    intBagNum,
                    inputNum, "", "",
                    attrList);

            dismiss();
        } else if (i == R.id.tv_add_car) {
            // With type 0 init labels this button 取消, so it only closes the sheet and reports
            // nothing.
            if (type == 0) {
                dismiss();
                return;
            }
            //判断是否低于起订量
            if (intBagNum == 0 || intBagNum < Double.valueOf(min_order)) {
                ToastUtils.showCenter(getContext(), "起订量不能小于 "
                        + StringUtil.getMoney(dataBean.getMin_order(), dataBean.getUnit_num()) + saleUnit);
                return;
            }

            // Cleared first so repeated taps do not stack attributes from earlier selections; the
            // list is rebuilt from the adapter's map in its key order.
            attrList.clear();
            if (shopSelectAdapter != null) {
                ArrayMap<Integer, String> attList = shopSelectAdapter.getAttList();
                if (attList.size() > 0) {
                    for (Integer integer : attList.keySet()) {
                        attrList.add(attList.get(integer));
                    }
                }
            }
            callBack.shopSelectClick(0, intBagNum, inputNum, "", "", attrList);

            dismiss();
        } else if (i == R.id.tv_buy) {
            // Same minimum check as the cart button, but it returns without a toast.
            if (intBagNum == 0 || intBagNum < Double.valueOf(min_order)) {
                return;
            }
            attrList.clear();
            if (shopSelectAdapter != null) {
                ArrayMap<Integer, String> attList = shopSelectAdapter.getAttList();
                if (attList.size() > 0) {
                    for (Integer integer : attList.keySet()) {
                        attrList.add(attList.get(integer));
                    }
                }
            }
            callBack.shopSelectClick(1, intBagNum, inputNum, "", "", attrList);
            dismiss();
        }
    }

    @Override
    public void numCallBack(String inPutNum) {
        double d = StringUtil.checkStringBlankDouble(inPutNum);
        // Rounds the typed amount up to whole packages: with unit_num 2.5 an entry of 6 gives 2.4,
        // so intBagNum becomes 3, and inputNum is then formatted from that count, so the shown
        // quantity can differ from what was typed. If unit_num is 0, a positive entry gives
        // Infinity, which the int cast turns into Integer.MAX_VALUE, and an entry of 0 gives NaN,
        // which becomes 0.
        intBagNum = (int) Math.ceil(d / unit_num);//衡量单位
       inputNum = StringUtil.getMoney(String.valueOf(intBagNum), String.valueOf(unit_num));

        tvNum.setText(inputNum);

        // Writes the rounded value back into the editor so reopening it shows the adjusted
        // quantity rather than the raw entry.
        customEdietDialog.setEditeText(inputNum);
        reSetUi();
    }

    /**
     * Package count chosen so far; it starts at 0, so both action buttons refuse to proceed until
     * a quantity has been entered.
     */
    private int intBagNum = 0;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    private String min_order;
    private double unit_num;
    private String pack_unit, saleNum;
    private List<String> specificList = new ArrayList<>();
    private List<String> modelList = new ArrayList<>();
    /**
     * Reused buffer passed to every callBack call, including the close call, which sends whatever
     * it last held without rebuilding it.
     */
    private List<String> attrList = new ArrayList<>();
    private Viewable viewable;

    private void init(String typeStr) {
        mainService = new MainService(viewable);
        // The permission callback is registered before check is called; the Boolean fields it
        // fills are unboxed further down, so they must be set by then or the unboxing throws
        // NullPointerException.
        ApplicationPermissionUtils.INSTANCE.setMaterialShopBack((app, material_details_addCar,
                                                                        material_details_buy, material_details_collect, material_details_car,
                                                                        other1, other2) -> {
                    isMaterialDetailsAddCar = material_details_addCar;
                    isMaterialDetailsBuy = material_details_buy;
                    isMaterialDetailsCollect = material_details_collect;
                    isMaterialDetailsCar = material_details_car;

                    return null;
                }
        );
        ApplicationPermissionUtils.INSTANCE.check("采购商城");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_select_layout, null);
        ButterKnife.bind(this, view);

        // Only outside touches stop closing the sheet; the back key's cancel behaviour is left as
        // it was.
        setCanceledOnTouchOutside(false);
        setContentView(view);
        // setContentView places the view inside the bottom sheet's container, which gets a
        // rounded-top background; any exception here, such as a null parent, is swallowed so the
        // sheet still shows.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(R.drawable.bg_fff_rad_12dp_top);
        } catch (Exception e) {

        }
        // For type 0 the buttons become cancel and confirm, and confirm is gated by the
        // add-to-cart permission; otherwise cart and buy are gated separately, and a button that
        // is not permitted is dimmed to 0.2 alpha and made unclickable.
        if (type == 0) {
            //取消 添加到购物车
            tvAddCar.setText("取消");
            tvBuy.setText("确定");
            tvBuy.setAlpha(isMaterialDetailsAddCar ? 1f : 0.2f);
            tvBuy.setClickable(isMaterialDetailsAddCar);
        } else {
            tvAddCar.setAlpha(isMaterialDetailsAddCar ? 1f : 0.2f);
            tvAddCar.setClickable(isMaterialDetailsAddCar);
            tvBuy.setAlpha(isMaterialDetailsBuy ? 1f : 0.2f);
            tvBuy.setClickable(isMaterialDetailsBuy);
        }
        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is created on the first tap and reused afterwards, with this dialog
                // as its callback.
                if (null == customEdietDialog) {
                    customEdietDialog = new CustomEdietDialog(getContext(),"修改数量","确定","我再想想");
                    customEdietDialog.setCallBack(ShopSelectDialog.this);
                }
                customEdietDialog.show();
            }
        });
        initData(typeStr);

    }

    private CustomEdietDialog customEdietDialog;

    public void initData(String value) {
    }


    public void reSetUi() {
        // Shows the package count followed by pack_unit; numCallBack calls it after each quantity
        // change.
        tvBagNum.setText("包装数量：" + intBagNum + " " + pack_unit);
    }

    private class MySpeAdapter extends CommonAdapter<String> {
        public MySpeAdapter(Context context) {
            super(context);
        }

        @Override
        protected int itemLayoutId() {
            return 0;
        }

        @Override
        protected void convert(ViewHolder holder, String s, int pos) {

        }
    }

    private class MyModeAdapter extends CommonAdapter<String> {
        public MyModeAdapter(Context context) {
            super(context);
        }

        @Override
        protected int itemLayoutId() {
            return R.layout.item_color_layout;
        }

        @Override
        protected void convert(ViewHolder holder, String s, int pos) {

        }
    }
}
