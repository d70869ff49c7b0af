/*
 * Shows a three-level address options picker and reports the chosen province, city and district as
 * names, ids and area codes. Construction registers the dialog with an OnAddressDataInterface, and
 * show asks that manager for data, which comes back through OnAddressDialog. The picker is built
 * only on the first delivery, while the manager still reports not loaded, and is reused on every
 * later show.
 */
package com.tallafen.banmacang.widget.address;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.Viewable;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class AddressDialog implements OnAddressDialogInterface {
    private Viewable viewable;
    private OnAddressDataInterface addressDataManager;
    private OptionsPickerView pvOptions;

    /**
     * Read when a selection is committed, so it must be set before the user confirms.
     */
    private AdressResultCallBack adressResultCallBack;

    public void setAdressResultCallBack(AdressResultCallBack adressResultCallBack) {
        this.adressResultCallBack = adressResultCallBack;
    }

    public interface AdressResultCallBack {
        public void adressClick(String province, String city, String area);

        public void adressIdClick(String province_id, String city_id, String area_id);

        public void adressCodeClick(String province_code, String city_code, String area_code);
    }

    public AddressDialog(Viewable viewable, OnAddressDataInterface manager) {
        this.viewable = viewable;
        this.addressDataManager = manager;
        // Registers this object as the receiver of loaded lists, which show depends on.
        addressDataManager.initContext(viewable, this);
    }


    /**
     * Builds pvOptions with a custom layout and binds the three linked lists, with the second and
     * third indexed by the first-level and second-level positions.
     */
    private <T> void initAdressOption(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        pvOptions = new OptionsPickerBuilder(viewable.getTargetActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                // All three lookups use the same wheel positions, then the callbacks fire in
                // order: names, ids, codes.
                String[] adress = addressDataManager.onAddressSelect(options1, options2, option3, v);
                String[] adressId = addressDataManager.onAddressIdSelect(options1, options2, option3, v);
                String[] addressCode = addressDataManager.onAddressCodeSelect(options1, options2, option3, v);
                adressResultCallBack.adressClick(adress[0], adress[1], adress[2]);
                adressResultCallBack.adressIdClick(adressId[0], adressId[1], adressId[2]);
                adressResultCallBack.adressCodeClick(addressCode[0], addressCode[1], addressCode[2]);
            }
        })
                .setLayoutRes(R.layout.unite_dialog_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The view with id tv_add commits the wheels through returnData, which
                        // triggers onOptionsSelect above, then closes; the tv_finish view only
                        // closes without reporting.
                        TextView tx_dialog_cancel = (TextView) v.findViewById(R.id.tv_add);
                        TextView tx_dialog_confirm = (TextView) v.findViewById(R.id.tv_finish);
                        tx_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        tx_dialog_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });

                    }
                }).
                        setTitleText("")
                .setDividerColor(Color.parseColor("#C5C5C5"))
                .setTextColorCenter(Color.parseColor("#444444")) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);

    }

    public void show() {
        addressDataManager.initAddressData();
    }

    @Override
    public void OnAddressDialog(List options1Items, List options2Items, List options3Items) {
        // True only after the first load has finished, so the picker is built once from the first
        // lists delivered.
        if (!addressDataManager.isAddressLoading()) {
            initAdressOption(options1Items, options2Items, options3Items);
        }
        // Skips show while the picker is already visible; if no picker was built, nothing appears.
        if (pvOptions != null && !pvOptions.isShowing()) {
            pvOptions.show();
        }
    }
}
