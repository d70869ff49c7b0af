/*
 * Confirms a successful subscription purchase and offers two exits. Callers start it through
 * intentActivity with an int origin code. The look-order button opens NewOrderActivity when that
 * code is 0 and BuyOrderActivity for any other value. Both buttons then finish this screen.
 */
package com.tallafen.banmacang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseTitleActivity;

public class SubBuySucessActivity extends BaseTitleActivity{

    @BindView(R.id.tv_sucess)
    TextView tvSucess;
    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    private int fromType;

    /**
     * Passes fromType as the FROM_TYPE extra; it is read back in initView().
     */
    public static final void intentActivity(Context context, int fromType){
        Intent intent = new Intent(context, SubBuySucessActivity.class);
        intent.putExtra("FROM_TYPE",fromType);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        setHeadTitle(getString(R.string.subcribe_buy_sucess));
        setTitleLine(true);
        // A missing extra reads as 0, which selects NewOrderActivity below.
        fromType = getIntent().getIntExtra("FROM_TYPE",0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvLookOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 0 picks NewOrderActivity; every other value, for example 1, opens
                // BuyOrderActivity.
                if (fromType == 0){
                    startActivity(NewOrderActivity.class);
                }else {
                    startActivity(BuyOrderActivity.class);
                }
                // Closes the success screen after the order screen opens, so going back skips it.
                finish();
            }
        });
        tvBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_subbuy_sucess;
    }
}
