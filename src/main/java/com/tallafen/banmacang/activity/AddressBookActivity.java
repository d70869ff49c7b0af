package com.tallafen.banmacang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.FragmentListAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.contract.AddressBookContract;
import com.tallafen.banmacang.fragment.AdsBookFragment;
import com.tallafen.banmacang.presenter.AddressBookPresenter;
import com.tallafen.banmacang.utils.ApplicationPermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * 通讯录: two contact lists in tabs (AdsBookFragment at position 0 asks the server for type 1,
 * position 1 for type 2), with search and, when the 新增人员 permission is granted, adding a
 * contact. Calling from a row needs the 拨打电话 permission, read by the fragments through isCall().
 */
public class AddressBookActivity extends BaseTitleActivity<AddressBookContract.AddressBookPresenter> implements AddressBookContract.AddressBookView<AddressBookContract.AddressBookPresenter> {

    private boolean isCall = false;
    private boolean isAdd = false;
    private final List<AdsBookFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;

    /**
     * Whether rows may start a phone call.
     */
    public boolean isCall() {
        return isCall;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_address_book;
    }

    @Override
    public void initView() {
        setTitleMainBackground(R.color.cl_FFFFFF);
        setHeadTitle("通讯录");
        // The flags arrive synchronously from check, before the fragments read isCall.
        ApplicationPermissionUtils.INSTANCE.setAdresBookBack((add, call) -> {
            isAdd = add;
            isCall = call;
            return Unit.INSTANCE;
        });
        ApplicationPermissionUtils.INSTANCE.check("通讯录");

        setRightImage(R.mipmap.icon_search_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key goes to the list on show, which reloads from page 1 with it.
                addDisposable(getAvoidOnResult().startForResult(CustomerManagerSearchActivity.intentActivity(AddressBookActivity.this))
                        .filter(activityResultInfo -> activityResultInfo.getResultCode() == RESULT_OK)
                        .subscribe(activityResultInfo -> {
                            String key = activityResultInfo.getData().getStringExtra("SEARCH_KEY");
                            fragments.get(viewPager.getCurrentItem()).setSearchKey(key == null ? "" : key);
                        }));
            }
        });
        if (isAdd) {
            setRightTwoImage(R.mipmap.icon_add_user, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode 0 is the address book form; a saved contact reloads the lists on show.
                    addDisposable(getAvoidOnResult().startForResult(PeopleAddActivity.intentActivity(AddressBookActivity.this, 0))
                            .filter(activityResultInfo -> activityResultInfo.getResultCode() == RESULT_OK)
                            .subscribe(activityResultInfo -> {
                                for (AdsBookFragment fragment : fragments) {
                                    if (fragment.isAdded() && fragment.getView() != null) fragment.onRefresh();
                                }
                            }));
                }
            });
        }

        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            AdsBookFragment fragment = new AdsBookFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            pages.add(fragment);
        }
        viewPager = findViewById(R.id.vp_address_book);
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), pages, Arrays.asList("内部通讯录", "外部通讯录")));
        ((TabLayout) findViewById(R.id.tab_address_book)).setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        presenter = new AddressBookPresenter(this);
    }
}
