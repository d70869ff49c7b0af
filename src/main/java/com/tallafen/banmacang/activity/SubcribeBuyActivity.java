/*
 * Shows the cart lines passed in through the intent, totals goods plus installation fees, collects
 * the customer's name, phone and address, and submits them as an order through the presenter. The
 * customer data can come from the customer import screen, the address selection screen (purchase
 * mode only), the address dialog or an EventBus event, and all of them write the same fields.
 * Submitting reads the fields back from the views, validates them, builds a SubcribeBuyPostBean
 * and hands it to the presenter. On success the presenter calls subBuySucess, which opens the
 * success screen, broadcasts an event and closes this screen. fromType picks the sales or purchase
 * variant: the title, the permission key, order type, channel and whether a customer id is sent.
 */
package com.tallafen.banmacang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.ShopCarAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.EventBusModel;
import com.tallafen.banmacang.bean.GoodsNumBean;
import com.tallafen.banmacang.bean.GoodsPriceBean;
import com.tallafen.banmacang.bean.ShopCarBean;
import com.tallafen.banmacang.bean.SubcribeBuyPostBean;
import com.tallafen.banmacang.contract.SubcribeBuyContract;
import com.tallafen.banmacang.presenter.SubcribeBuyPresenter;
import com.tallafen.banmacang.utils.ApplicationPermissionUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.address.AddressDataManager;
import com.tallafen.banmacang.widget.address.AddressDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订阅购买
 */

public class SubcribeBuyActivity extends BaseTitleActivity<SubcribeBuyContract.SubcribeBuyPresenter> implements SubcribeBuyContract.SubcribeBuyView<SubcribeBuyContract.SubcribeBuyPresenter>, ShopCarAdapter.CallBack, AddressDialog.AdressResultCallBack {

    /**
     * Read from the "FROM_TYPE" extra, defaulting to 0; 0 means sales and any other value is
     * treated as purchase by the title and importOrder, while only exactly 1 adds the
     * change-address button.
     */
    private int fromType;
    /**
     * Taken from the "SUBCRIBE_BUY_CAR" extra; initView loops over it with no null check, so
     * callers must always supply the list.
     */
    private List<ShopCarBean.DataBeanX.DataBean.DetailBean> detailBeans;
    private ShopCarAdapter mAdapter;
    @BindView(R.id.tv_people_address)
    TextView tvPeopleAdress;
    @BindView(R.id.et_people_address_details)
    TextView etPeopleAddressDetails;
    @BindView(R.id.rl_top_people_info)
    RelativeLayout rlTopPeopleInfo;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_all_count_title)
    TextView tvAllCountTitle;
    @BindView(R.id.tv_all_count_num)
    TextView tvAllCountNum;
    @BindView(R.id.tv_all_count_money)
    TextView tvAllCountMoney;
    @BindView(R.id.tv_discount_title)
    TextView tvDiscountTitle;
    @BindView(R.id.tv_actual_money)
    TextView tvActualMoney;
    @BindView(R.id.tv_no_trans_money)
    TextView tvNoTransMoney;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_person)
    ImageView ivPerson;

    private String customerID;
    private String peopleName;
    private String peoplePhone;
    private String peopleAddress;
    private String adressDetails;
    private List<String> imgList = new ArrayList();
    private String title;
    private String num;
    private String inputSaleNum;
    private DecimalFormat decimalFormat = new DecimalFormat("#.00");



    @BindView(R.id.tv_install_money)
    TextView  tvInstallMoney;
    @BindView(R.id.et_mark)
    EditText  etMark;

    @BindView(R.id.et_people_name)
    TextView etPeopleName;
    @BindView(R.id.et_people_phone)
    TextView   etPeoplePhone;
    @BindView(R.id.scroll)
    NestedScrollView scroll;


    /**
     * Installation fee passed by the caller; when non-zero it is shown and added instead of the
     * locally computed installFees.
     */
    private double  installMoney;
    /**
     * Sum over all lines of erection price times count, built up in initView; it is used only when
     * the passed-in fee is zero.
     */
    private double  installFees=0.00;

    private AddressDialog addressDialog;
    private String peopleProvice;
    private String peopleCity;
    private String peopleDistrict;
    /**
     * Goods subtotal from the "MONEY" extra, excluding installation.
     */
    private double allMoney;
    /**
     * Formatted goods total sent with the order; it excludes installation and is replaced when
     * sucessGoodsPrice arrives.
     */
    private  String totalPrice;



    /**
     * FROM_TYPE  0:销售下单 1采购下单
     *
     * @param detailBeans
     */
    public static void intentActivity(Viewable viewable, List<ShopCarBean.DataBeanX.DataBean.DetailBean> detailBeans,double installFees, double all_price, int FROM_TYPE) {
        // The keys written here must match the ones initView reads; the list is cast to
        // Serializable, so it must be a serializable List implementation or the cast throws.
        Bundle bundle = new Bundle();
        bundle.putSerializable("SUBCRIBE_BUY_CAR", (Serializable) detailBeans);
        bundle.putDouble("MONEY", all_price);
        bundle.putInt("FROM_TYPE", FROM_TYPE);
        bundle.putDouble("INSTALL_FEES", installFees);

        viewable.startActivity(com.tallafen.banmacang.activity.SubcribeBuyActivity.class, bundle);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_subcribe_buy;
    }

    @Override
    public void initView() {
        fromType = getIntent().getIntExtra("FROM_TYPE", 0);
        installMoney =  getIntent().getDoubleExtra("INSTALL_FEES",0.00);
        title= fromType==0?"销售下单":"采购下单";
        setHeadTitle(title);
        setGradientTitle(true);
        setTypeFace(tvAllCountMoney);
        setTypeFace(tvInstallMoney);
        setTypeFace(tvActualMoney);

        // The callback receives permission flags: "all" enables the submit button (faded to 0.2
        // alpha when disabled) and "customerTitle" shows the customer import icon; the remaining
        // flags are ignored here, and null is returned because the callback type expects a return
        // value.
        ApplicationPermissionUtils.INSTANCE.setShopCarBack((purchase,customerTitle,all,payType, addressEdit,  outQual,  incCode,skuCount)->{
            tvSure.setAlpha(all? 1f:0.2f);
            tvSure.setClickable( all );
            ivPerson.setVisibility(customerTitle?View.VISIBLE:View.GONE );

            return null;
        });
        // The permission key matches the list the screen came from: the cart for sales, the
        // purchase list otherwise.
        if(fromType==0){
            ApplicationPermissionUtils.INSTANCE.check("购物车");
        }else {
            ApplicationPermissionUtils.INSTANCE.check("采购清单");
        }
        detailBeans = (List<ShopCarBean.DataBeanX.DataBean.DetailBean>) getIntent().getSerializableExtra("SUBCRIBE_BUY_CAR");
        allMoney = getIntent().getDoubleExtra("MONEY", 0.00);
        // Each line adds erection price times count; for example an erection price of "10" and a
        // count of "3" add 30.
        for (ShopCarBean.DataBeanX.DataBean.DetailBean detailBean:detailBeans
             ) {
            installFees+=StringUtil.checkStringBlankDouble(detailBean.getErection_price())*StringUtil.checkStringBlankDouble(detailBean.getCount_num());

        }
        mAdapter = new ShopCarAdapter(this, ShopCarAdapter.FromType.FROM_NOSELECT);
        mAdapter.setCallBack(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        rvList.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls together with the surrounding
        // NestedScrollView instead of on its own.
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusableInTouchMode(false);
        mAdapter.setmData(detailBeans);
        // The count is the number of lines, not the sum of their quantities.
        tvAllCountNum.setText("共" + detailBeans.size() + "件商品  小计：");
        totalPrice = StringUtil.formatValue(allMoney);
        // Example: with a subtotal of 100 and a passed-in fee of 20 the paid amount shows 120;
        // with a passed-in fee of 0 and a computed installFees of 30 it shows 130.
        if(installMoney!=0){
            tvInstallMoney.setText(StringUtil.formatMoneyString(installMoney));

            showAllMoney(StringUtil.formatValue(allMoney+installMoney));

        }else {
            tvInstallMoney.setText(StringUtil.formatMoneyString(installFees));
            showAllMoney(StringUtil.formatValue(allMoney+installFees));

        }
        tvAllCountMoney.setText(StringUtil.formatValue(allMoney));
        // Picking a region in this dialog reports back through adressClick.
        addressDialog = new AddressDialog(this,  new AddressDataManager());
        addressDialog.setAdressResultCallBack(this);

        presenter = new SubcribeBuyPresenter(this);
        // Only purchase orders get the change-address button and a default address request.
        if (fromType == 1) {
            setRightText(getString(R.string.change_address), "#FFFFFF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only results returned with RESULT_OK reach the subscriber, and the
                    // subscription is registered through addDisposable. The received fields
                    // overwrite the customer data and are copied into the views.
                    addDisposable(getAvoidOnResult().startForResult(AddressSelectActivity.Companion.intentActivity(mContext, fromType))
                            .filter(activityResultInfo -> activityResultInfo.getResultCode() == RESULT_OK)
                            .subscribe(activityResultInfo -> {
                                customerID =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("id"));
                                peopleAddress =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("CUSTOMRE_ADDRESS"));
                                peopleProvice = StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("PROVICE"));
                                peopleCity =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("CITY"));
                                peopleDistrict =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("DISTRICT"));
                                adressDetails =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra(""));
                                peoplePhone =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("MOBILE"));
                                peopleName =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("CUSTOMER_NAME"));//客户姓名
                                etPeoplePhone.setText(peoplePhone);
                                tvPeopleAdress.setText(peopleAddress);
                                etPeopleAddressDetails.setText(adressDetails);
                                etPeopleName.setText(peopleName);
                            })
                    );


                }
            });

            // Asks the presenter for the default address when the purchase screen opens.
            presenter.defaultAddress();

        }


    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * All three views route here through the click listeners set up by the view binding.
     */
    @OnClick({R.id.tv_sure,R.id.iv_person,R.id.tv_people_address})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_person:
                // Opens the customer import screen and, on RESULT_OK, fills the same customer
                // fields as the address selection result does.
                addDisposable(
                        getAvoidOnResult().startForResult(ImportCusActivity.Companion.intentActivity(this,fromType))
                                .filter(activityResultInfo -> activityResultInfo.getResultCode() == RESULT_OK)
                                .subscribe(activityResultInfo -> {
                                    customerID =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("id"));
                                    peopleAddress =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("CUSTOMRE_ADDRESS"));
                                    peopleProvice = StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("PROVICE"));
                                    peopleCity =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("CITY"));
                                    peopleDistrict =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("DISTRICT"));
                                    adressDetails =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra(""));
                                    peoplePhone =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("MOBILE"));
                                    peopleName =StringUtil.checkStringBlank(activityResultInfo.getData().getStringExtra("CUSTOMER_NAME"));//客户姓名
                                    etPeoplePhone.setText(peoplePhone);
                                    tvPeopleAdress.setText(peopleAddress);
                                    etPeopleAddressDetails.setText(adressDetails);
                                    etPeopleName.setText(peopleName);
                                })
                );
                break;
            case R.id.tv_people_address:
                addressDialog.show();
                break;
            case R.id.tv_sure:
                // The order is sent only when all four customer fields are filled.
                if(isVaild()){
                    importOrder();
                }
                break;
            default:
                break;
        }
    }

    /**客户信息*/
    private boolean isVaild(){
        // Re-reads the views, so manual edits replace values set by an import or an event. The
        // checks run in order and stop at the first blank field, showing one toast for it.
        peopleName=etPeopleName.getText().toString().trim();
        peoplePhone=etPeoplePhone.getText().toString().trim();
        peopleAddress=tvPeopleAdress.getText().toString().trim();
        adressDetails=etPeopleAddressDetails.getText().toString().trim();
        if(StringUtil.isBlank(peopleName)){
            showToast("请完善客户姓名");
            return  false;
        }
        if(StringUtil.isBlank(peoplePhone)){
            showToast("请完善电话");
            return  false;
        }
        if(StringUtil.isBlank(peopleAddress)){
            showToast("请完善收货地址");
            return  false;
        }
        if(StringUtil.isBlank(adressDetails)){
            showToast("请完善详细地址");
            return  false;
        }
        return  true;
    }



    /**
     * Updates only the displayed amount to pay; totalPrice is kept separately.
     */
    public void showAllMoney(String money) {

        tvActualMoney.setText(money);
    }
    private int position;
    private HashMap<String,String> priceMap;



    /**
     * The adapter runs in no-select mode, and these adapter callbacks do nothing on this screen.
     */
    @Override
    public void check(int position) {
    }

    @Override
    public void attrClick(int position, String attrKey) {

    }
    @Override
    public void adressClick(String province, String city, String district) {
        // The text is province, city and district joined with no separator, and the detail field
        // is cleared so the street address must be entered again.
        tvPeopleAdress.setText(province+city+district);
        etPeopleAddressDetails.setText("");

    }

    @Override
    public void adressCodeClick(String province, String city, String district) {

    }

    @Override
    public void adressIdClick(String province, String city, String district) {

    }

    @Override
    public void numChange(int position, int num, String orderId) {
    }

    @Override
    public void itemClick(int position, String id) {
    }

    @Override
    public void itemLongClick(int position) {

    }

 /**
  * Builds one GoodsNumBean per cart line. If a line has no selected attributes, it takes every
  * value id of every sale attribute. For example, a colour with red and blue and a size with L
  * give three ids. Otherwise it takes the selected attribute ids.
  */
 private void importOrder(){
     SubcribeBuyPostBean subcribeBuyPostBean = new SubcribeBuyPostBean();
     List<GoodsNumBean> goodNumList = new ArrayList<>();
     for (int i = 0; i < detailBeans.size(); i++) {
         ShopCarBean.DataBeanX.DataBean.DetailBean detailsBean = detailBeans.get(i);
         List<String> attrs = new ArrayList<>();
         if (detailsBean.getSelect_attr() == null || detailsBean.getSelect_attr().size() == 0) {
             // 未选规格时取全部销售属性值
             if (detailsBean.getSale_attr() != null && detailsBean.getSale_attr().size() > 0) {
                 List<ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean> sale_attr = detailsBean.getSale_attr();
                 for (ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean attrBean : sale_attr) {
                     if (attrBean.getValue() != null && attrBean.getValue().size() > 0) {
                         List<ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean.ValueBean> value = attrBean.getValue();

                         for (ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean.ValueBean valueBean : value) {
                             attrs.add(valueBean.getGoods_attr_id());
                         }
                     }
                 }
             }

         } else {
             attrs.addAll(detailsBean.getSelect_attr_id_list());
         }
         // Every line is sent with the fixed "single" marker.
         goodNumList.add(new GoodsNumBean(detailsBean.getGoods_id(), detailsBean.getNum(), detailsBean.getItem_id(), detailsBean.getSale_num(), "single", attrs));
     }
     subcribeBuyPostBean.setCustomer_address(adressDetails);
     subcribeBuyPostBean.setCustomer_phone(peoplePhone);
     subcribeBuyPostBean.setCustomer_name(peopleName);
     // A customer id is sent only for sales orders; purchase orders send null.
     subcribeBuyPostBean.setCustomer_id(fromType==0?customerID:null);
     subcribeBuyPostBean.setCustomer_province(peopleProvice);
     subcribeBuyPostBean.setCustomer_city(peopleCity);
     subcribeBuyPostBean.setType(fromType);//0销售 1采购
     subcribeBuyPostBean.setCustomer_district(peopleDistrict);
     // Sales map to order type "2" and channel "3"; purchase maps to "3" and "4".
     subcribeBuyPostBean.setOrder_type(fromType==0?"2":"3");//订单类型
     subcribeBuyPostBean.setGoods_list(goodNumList);
     // The total sent excludes installation fees, which are only shown on screen.
     subcribeBuyPostBean.setTotal_price(totalPrice);
     subcribeBuyPostBean.setRemarks(etMark.getText().toString());
     subcribeBuyPostBean.setChannel(fromType==0?"3":"4");
     presenter.importOrder(subcribeBuyPostBean);
    }

    @Override
    public void subBuySucess() {
        // The string event lets other subscribers react to the finished order before this screen
        // closes.
        showToast("提交成功");
        SubBuySucessActivity.intentActivity(this, fromType);
        EventBus.getDefault().post("SUBCRIBE_BUY_SUCESS");
        finish();

    }

    @Override
    public void sucessGoodsPrice(GoodsPriceBean.DataBean bean) {
        // Sums the count_price of every line except the one at index position, then adds the new
        // price from the bean. For example, lines of 50, 30 and 20 with position 0 and a new
        // count_price of 60 give a total of 110. An erection price of 5 makes the displayed amount
        // 115.
        double otherMoney =0.00;
        for(int i=0;i<detailBeans.size();i++){
            if(position==i){

            }else {
                otherMoney+= StringUtil.checkStringBlankDouble(detailBeans.get(i).getCount_price());
            }

        }

        totalPrice=StringUtil.formatValue(StringUtil.checkStringBlankDouble(bean.getCount_price())+otherMoney);//总
         showAllMoney(StringUtil.formatValue(StringUtil.checkStringBlankDouble(bean.getCount_price())+otherMoney+ StringUtil.checkStringBlankDouble(bean.getErection_price())));
    }

    /**
     * Registers this screen with EventBus so onEvent below is called.
     */
    @Override
    public boolean setEventBusRegister() {
        return true;
    }

    @Subscribe
    public void onEvent(EventBusModel.CusInfoModel cusInfoModel) {
        // A null event is ignored; otherwise it fills the customer fields and views the same way
        // the import results do.
        if(cusInfoModel!=null){
            customerID =StringUtil.checkStringBlank(cusInfoModel.getCustomer_id());
            peopleAddress =StringUtil.checkStringBlank(cusInfoModel.getCustomer_address());
            peopleProvice = StringUtil.checkStringBlank(cusInfoModel.getProvice());
            peopleCity =StringUtil.checkStringBlank(cusInfoModel.getCity());
            peopleDistrict =StringUtil.checkStringBlank(cusInfoModel.getDistrict());
            adressDetails =StringUtil.checkStringBlank(cusInfoModel.getAddress_details());
            peoplePhone =StringUtil.checkStringBlank(cusInfoModel.getPhone());
            peopleName =StringUtil.checkStringBlank(cusInfoModel.getName());//客户姓名
            etPeoplePhone.setText(peoplePhone);
            tvPeopleAdress.setText(peopleAddress);
            etPeopleAddressDetails.setText(adressDetails);
            etPeopleName.setText(peopleName);
        }

    }
}
