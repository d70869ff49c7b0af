/*
 * Collects fields for adding a contact, and postAddressBookAdd posts them through MainService.
 * params is a single map shared by both builder methods. Each builder clears it first, so keys
 * from an earlier call never carry over. postHeadImage must run before a builder for the image URL
 * to be included as desc_img. The URL stays stored and is reused by later builds until it is
 * replaced.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.PeopleAddContract;
import com.tallafen.banmacang.netService.ComResultListener;
import com.tallafen.banmacang.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class PeopleAddPresenter implements PeopleAddContract.PeopleAddPresenter{

    private PeopleAddContract.PeopleAddView mView;
    
    private MainService mainService;
    
    /**
     * Reused request map, filled by whichever builder ran last.
     */
    private Map<String,String>params;
    /**
     * Set only by postHeadImage. While StringUtil.isBlank reports it blank, desc_img is left out
     * of the request.
     */
    private String imageUrl;

    public PeopleAddPresenter(PeopleAddContract.PeopleAddView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
        // Created once here, so the builders can call clear on it without a null check.
        this.params = new HashMap<>();
    }

    @Override
    public void start() {
    }

    @Override
    public void postCustomerAdd(String customer_name, String customer_phone, String customer_address,String customer_province,
                                String customer_city,String customer_district) {

        /*
    <p>desc_img 头像</p>
    <p>customer_name 客户姓名</p>
    <p>customer_phone 客户手机</p>
    <p>customer_address 客户地址</p>
    <p>customer_province 省份</p>
    <p>customer_city 城市</p>
    <p>customer_district 区县</p>
         */

        params.clear();
        // A blank imageUrl leaves desc_img out entirely instead of sending an empty value.
        if(!StringUtil.isBlank(imageUrl)){
            params.put("desc_img",imageUrl);
        }
        // These six keys are always put, even when a value is empty.
        params.put("customer_name",customer_name);
        params.put("customer_phone",customer_phone);
        params.put("customer_address",customer_address);
        params.put("customer_province",customer_province);
        params.put("customer_city",customer_city);
        params.put("customer_district",customer_district);

    }

    @Override
    public void postAddressBookAdd(String name, String phone, String remark) {

        params.clear();
        if(!StringUtil.isBlank(imageUrl)){
            params.put("desc_img",imageUrl);
        }
        // remark is optional and a blank one is left out, while name and phone are always put.
        if(!StringUtil.isBlank(remark)){
            params.put("remark",remark);
        }
        params.put("name",name);
        params.put("phone",phone);

        mainService.addAddressBookData(params, new ComResultListener<BaseBean>(mView) {

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public void success(BaseBean t) {
                // A null body is dropped, and addressBookAddSuccess is not called.
                if (t != null){
                    mView.addressBookAddSuccess();
                }
            }
        });
    }

    @Override
    public void postHeadImage(String headImgurl) {
        // Only stores the URL. Nothing is sent until a builder runs, and the value persists across
        // later builds.
        this.imageUrl = headImgurl;
    }

}
