/*
 * Loads the province, city and district tree once through MainService, splits it into three
 * index-linked lists for a three-wheel options picker, and hands them to the registered
 * OnAddressDialogInterface. initContext must run first, because initAddressData uses the service
 * and the dialog it sets. The first successful load builds the lists and makes the dialog build
 * its picker, and later calls skip the network and pass on the cached lists. After the user picks,
 * the same three wheel indexes look up the names, ids or area codes of the chosen entries.
 */
package com.tallafen.banmacang.widget.address;

import android.view.View;

import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.NewCityBeanModel;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.netService.ComResultListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressDataManager implements OnAddressDataInterface {
    /**
     * Turns true only after a response has been parsed and is never reset here, so it marks the
     * cached lists as ready.
     */
    private boolean isAddressLoading = false;
    private Viewable viewable;
    private MainService mainService;
    private OnAddressDialogInterface onAddressDialogInterface;
    /**
     * options2Items.get(i) holds the cities of options1Items.get(i), and
     * options3Items.get(i).get(c) holds the districts of that city, so the three wheel indexes
     * address them in that order.
     */
    private List<NewCityBeanModel.DataBean.ListBean> options1Items = new ArrayList<>();
    private List<List<NewCityBeanModel.DataBean.ListBean.ChildrenBeanX>> options2Items = new ArrayList<>();
    private List<List<List<NewCityBeanModel.DataBean.ListBean.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();


    @Override
    public boolean isAddressLoading() {
        return isAddressLoading;
    }

    public void setAddressLoading(boolean addressLoading) {
        isAddressLoading = addressLoading;
    }

    @Override
    public void initContext(Viewable viewable, OnAddressDialogInterface onAddressDialogInterface) {
        this.viewable = viewable;
        this.onAddressDialogInterface = onAddressDialogInterface;
        mainService = new MainService(this.viewable);
    }


    @Override
    public void initAddressData() {
        if (!isAddressLoading) {
            // The flag is set only on success, so a null payload or a failed call leaves it false
            // and the next call fetches again.
            mainService.getAddressData(new ComResultListener<NewCityBeanModel>(viewable) {
                @Override
                public void success(NewCityBeanModel data) {
                    if (data != null && data.getData() != null) {
                        // initJsonData calls OnAddressDialog while the flag is still false, which
                        // is what makes the dialog build its picker; setting the flag first would
                        // skip building and leave nothing to show.
                        initJsonData(data);
                        isAddressLoading = true;
                    }
                }
            });
        } else {
            // Cached path: the dialog sees the flag true and shows the picker it already built.
            onAddressDialogInterface.OnAddressDialog(options1Items, options2Items, options3Items);
        }
    }

    @Override
    public String[] onAddressSelect(int options1, int options2, int option3, View v) {
        String tx = options1Items.get(options1).getPickerViewText()
                + options2Items.get(options1).get(options2).getPickerViewText()
                + options3Items.get(options1).get(options2).get(option3).getPickerViewText();
        // Returns province, city and district names in that order; the indexes must fall inside
        // the lists, which hold at least one city per province and one district per city.
        return new String[]{options1Items.get(options1).getPickerViewText(),
                options2Items.get(options1).get(options2).getPickerViewText(),
                options3Items.get(options1).get(options2).get(option3).getPickerViewText()};
    }

    @Override
    public String[] onAddressIdSelect(int options1, int options2, int option3, View v) {
        // Same lookup as onAddressSelect, giving each level's id as text.
        return new String[]{String.valueOf(options1Items.get(options1).getId()),
                String.valueOf(options2Items.get(options1).get(options2).getId()),
                String.valueOf(options3Items.get(options1).get(options2).get(option3).getId())};
    }


    @Override
    public String[] onAddressCodeSelect(int options1, int options2, int option3, View v) {
        // Same lookup again, giving each level's area code as text.
        return new String[]{String.valueOf(options1Items.get(options1).getArea_code()),
                String.valueOf(options2Items.get(options1).get(options2).getArea_code()),
                String.valueOf(options3Items.get(options1).get(options2).get(option3).getArea_code())};
    }

    /**
     * 将地址数据拆分为省、市、区三级列表
     *
     * @param data
     */
    private void initJsonData(Object data) {
        // The parsed list becomes options1Items itself, so the placeholder cities added below also
        // land in the response object.
        List<NewCityBeanModel.DataBean.ListBean> jsonBean = ((NewCityBeanModel) data).getData().getList();
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            List<NewCityBeanModel.DataBean.ListBean.ChildrenBeanX> cityList = new ArrayList<>();
            List<List<NewCityBeanModel.DataBean.ListBean.ChildrenBeanX.ChildrenBean>> province_AreaList = new ArrayList<>();
            // A province without cities gets one placeholder city with an empty name, so the city
            // wheel is never empty for any province.
            if (jsonBean.get(i).getChildren() == null || jsonBean.get(i).getChildren().size() <= 0) {
                ArrayList<NewCityBeanModel.DataBean.ListBean.ChildrenBeanX> childlist = new ArrayList<>();
                childlist.add(new NewCityBeanModel.DataBean.ListBean.ChildrenBeanX(""));
                jsonBean.get(i).setChildren(childlist);
            }
            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {
                cityList.add(jsonBean.get(i).getChildren().get(c));
                List<NewCityBeanModel.DataBean.ListBean.ChildrenBeanX.ChildrenBean> city_AreaList = new ArrayList<>();
                if (jsonBean.get(i).getChildren().get(c).getChildren() != null && jsonBean.get(i).getChildren().get(c).getChildren().size() != 0) {
                    for (int d = 0; d < jsonBean.get(i).getChildren().get(c).getChildren().size(); d++) {
                        //添加区域数据
                        city_AreaList.add(jsonBean.get(i).getChildren().get(c).getChildren().get(d));
                    }
                } else {
                    // A city without districts likewise gets one empty-named district, keeping
                    // every options3Items entry non-empty.
                    city_AreaList.add(new NewCityBeanModel.DataBean.ListBean.ChildrenBeanX.ChildrenBean(""));
                }
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
        // Hands the lists on before initAddressData sets the flag.
        onAddressDialogInterface.OnAddressDialog(options1Items, options2Items, options3Items);
    }

    /**
     * Parses a JSON array string and converts each element with Gson; on any exception it logs the
     * trace and returns the entries parsed so far, possibly none.
     */
    public ArrayList<NewCityBeanModel> parseData(String result) {//Gson 解析
        ArrayList<NewCityBeanModel> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                NewCityBeanModel entity = gson.fromJson(data.optJSONObject(i).toString(), NewCityBeanModel.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


}
