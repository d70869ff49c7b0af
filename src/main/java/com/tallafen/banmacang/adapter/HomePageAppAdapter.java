/*
 * Renders the home page's app area as nested lists: the outer adapter gets the raw groups, drops
 * any group with no app flagged for the home page, and binds each remaining group to a title plus
 * its own inner grid. Both the filter in update and each bind call shownApps, so a group's apps
 * are filtered again whenever its row is bound. The inner adapter draws each app as a round
 * coloured badge with the first character of its name and, on tap, hands the name to openApp,
 * which maps it to a screen and its extras or reports that none exists.
 */
package com.tallafen.banmacang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.AskOrderActivity;
import com.tallafen.banmacang.activity.AssistTaskActivity;
import com.tallafen.banmacang.activity.AddressBookActivity;
import com.tallafen.banmacang.activity.BjGoodsManagerActivity;
import com.tallafen.banmacang.activity.BjWalletActivity;
import com.tallafen.banmacang.activity.BuyOrderActivity;
import com.tallafen.banmacang.activity.CluePoolActivity;
import com.tallafen.banmacang.activity.CusSeaActivity;
import com.tallafen.banmacang.activity.CustomerManagerActivity;
import com.tallafen.banmacang.activity.DecorationCaseManagerActivity;
import com.tallafen.banmacang.activity.DecorationSchemeManagerActivity;
import com.tallafen.banmacang.activity.EngineManagerActivity;
import com.tallafen.banmacang.activity.GoodsManagerActivity;
import com.tallafen.banmacang.activity.GuideBuyActivity;
import com.tallafen.banmacang.activity.MyClueActivity;
import com.tallafen.banmacang.activity.MyTaskActivity;
import com.tallafen.banmacang.activity.NewCusManagerActivity;
import com.tallafen.banmacang.activity.NewMaterialShopActivity;
import com.tallafen.banmacang.activity.NewOrderActivity;
import com.tallafen.banmacang.activity.OrderCommissionActivity;
import com.tallafen.banmacang.activity.OrderSalesActivity;
import com.tallafen.banmacang.activity.ProgectShopActivity;
import com.tallafen.banmacang.activity.ProjectManagerActivity;
import com.tallafen.banmacang.activity.ReserveManagerActivity;
import com.tallafen.banmacang.activity.SelfOperatedOrderActivity;
import com.tallafen.banmacang.activity.ShareCusActivity;
import com.tallafen.banmacang.activity.ShopDecorateActivity;
import com.tallafen.banmacang.activity.ShopCarActivity;
import com.tallafen.banmacang.activity.TeamManagerActivity;
import com.tallafen.banmacang.activity.WalletActivity;
import com.tallafen.banmacang.activity.WorkPlaceManagerActivity;
import com.tallafen.banmacang.adapter.rv.CommonAdapter;
import com.tallafen.banmacang.adapter.rv.ViewHolder;
import com.tallafen.banmacang.bean.HomeAppBean;
import com.tallafen.banmacang.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Home app grid: one row per app group (its key as title) with a four-column grid of the group's
 * apps that are switched on for the home page (default_flag "1", set in AppManagerActivity).
 * Tapping an app opens its module by the app's name; the names are the permission menu names that
 * each module screen checks with ApplicationPermissionUtils.check.
 */
public class HomePageAppAdapter extends CommonAdapter<HomeAppBean.DataBean> {

    public HomePageAppAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemLayoutId() {
        return R.layout.home_page_app_adapter_layout;
    }

    /**
     * Groups with no app switched on are left out.
     */
    @Override
    public void update(List<HomeAppBean.DataBean> data, Boolean isRefresh) {
        // A fresh list is built, so the caller's list is left as it is, and a null input becomes
        // an empty list before it reaches the base update.
        List<HomeAppBean.DataBean> shown = new ArrayList<>();
        if (data != null) {
            for (HomeAppBean.DataBean group : data) {
                // A group is kept only if at least one of its apps has default_flag "1"; for
                // example, a group whose apps carry "0" and null is dropped along with its title.
                if (!shownApps(group).isEmpty()) shown.add(group);
            }
        }
        super.update(shown, isRefresh);
    }

    /**
     * Filters one group's apps by default_flag and keeps their order; a null value list gives an
     * empty list.
     */
    private static List<HomeAppBean.DataBean.ValueBean> shownApps(HomeAppBean.DataBean group) {
        List<HomeAppBean.DataBean.ValueBean> apps = new ArrayList<>();
        if (group.getValue() != null) {
            for (HomeAppBean.DataBean.ValueBean app : group.getValue()) {
                // The constant comes first, so a null flag counts as not shown instead of
                // throwing.
                if ("1".equals(app.getDefault_flag())) apps.add(app);
            }
        }
        return apps;
    }

    @Override
    protected void convert(ViewHolder holder, HomeAppBean.DataBean group, int position) {
        holder.setText(R.id.tv_home_page_app_title, group.getKey());
        RecyclerView rv = holder.getView(R.id.rv_home_page_app_list);
        // A new layout manager and inner adapter are set on every bind, because the row's view may
        // be recycled from another group; the old inner adapter is replaced, not updated.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv.setNestedScrollingEnabled(false);
        AppAdapter appAdapter = new AppAdapter(mContext);
        rv.setAdapter(appAdapter);
        // The same filter as in update, worked out again here from the group.
        appAdapter.update(shownApps(group), true);
    }

    /**
     * Tiles of one group.
     */
    private static class AppAdapter extends CommonAdapter<HomeAppBean.DataBean.ValueBean> {

        /**
         * Badge colours, used in turn by a tile's position within its group.
         */
        private static final int[] BADGE_COLORS = {
                Color.parseColor("#4A90FF"), Color.parseColor("#FF8533"),
                Color.parseColor("#6F70FF"), Color.parseColor("#FE953C"), Color.parseColor("#FB4935")};

        AppAdapter(Context context) {
            super(context);
        }

        @Override
        protected int itemLayoutId() {
            return R.layout.home_page_app_adapter_item_layout;
        }

        @Override
        protected void convert(ViewHolder holder, final HomeAppBean.DataBean.ValueBean app, int position) {
            // A null name is treated as empty: the tile shows no text, and a tap on it reaches
            // openApp's default branch and shows the toast.
            final String name = app.getName() == null ? "" : app.getName();
            holder.setText(R.id.tv_home_page_app_name, name);
            TextView icon = holder.getView(R.id.tv_home_page_app_icon);
            // Only the first character is shown; for example, "我的客户" gives "我".
            icon.setText(name.isEmpty() ? "" : name.substring(0, 1));
            GradientDrawable badge = new GradientDrawable();
            badge.setShape(GradientDrawable.OVAL);
            // Position modulo the five colours: position 7 gives 7 % 5 = 2, the third colour, so
            // tiles 2 and 7 of a group match.
            badge.setColor(BADGE_COLORS[position % BADGE_COLORS.length]);
            icon.setBackground(badge);
            // The listener is set again on each bind, so a recycled tile opens its new app, not
            // the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // openApp returns false only from its default branch, that is, for a name with
                    // no case.
                    if (!openApp(mContext, name)) {
                        Toast.makeText(mContext, "暂未开放", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Opens the module screen for an app name. Each case is the menu name that screen checks
     * (ApplicationPermissionUtils.check), started with the extras that make it check that name.
     *
     * @return false when no screen belongs to the name
     */
    private static boolean openApp(Context context, String name) {
        // Set by every case that breaks out of the switch; the cases that hand off to a companion
        // method return first and leave it unset.
        Intent intent;
        // A string switch compares with equals, so names must match the server's app names
        // character for character.
        switch (name) {
            case "我的客户":
                // Handed to the companion with 0 (1 for 全部客户 below), and the method returns here,
                // skipping startActivity at the end.
                NewCusManagerActivity.Companion.intentActivity(context, 0);
                return true;
            case "全部客户":
                NewCusManagerActivity.Companion.intentActivity(context, 1);
                return true;
            case "工程列表":
                // The same pattern for the engineering screen: 0 for 工程列表, 1 for 我的工程.
                EngineManagerActivity.Companion.intentActivity(context, 0);
                return true;
            case "我的工程":
                EngineManagerActivity.Companion.intentActivity(context, 1);
                return true;
            case "方案商城":
                // Built by the screen's own intentActivity with two empty strings, then started at
                // the end like the plain intents.
                intent = ProgectShopActivity.intentActivity(context, "", "");
                break;
            case "客户公海":
                intent = new Intent(context, CusSeaActivity.class);
                break;
            case "共享客户":
                intent = new Intent(context, ShareCusActivity.class);
                break;
            case "线索池":
                intent = new Intent(context, CluePoolActivity.class);
                break;
            case "我的线索":
                intent = new Intent(context, MyClueActivity.class);
                break;
            case "通讯录":
                intent = new Intent(context, AddressBookActivity.class);
                break;
            case "项目管理":
                intent = new Intent(context, ProjectManagerActivity.class);
                break;
            case "导购":
                intent = new Intent(context, GuideBuyActivity.class);
                break;
            case "装修工地":
                intent = new Intent(context, WorkPlaceManagerActivity.class);
                break;
            case "预约管理":
                intent = new Intent(context, ReserveManagerActivity.class);
                break;
            // Screens that check no menu name (the assist tasks, the requisition list, the store's
            // 斑集 screens) go by their titles.
            case "协助任务":
                intent = new Intent(context, AssistTaskActivity.class);
                break;
            case "要货单":
                intent = new Intent(context, AskOrderActivity.class);
                break;
            case "斑集钱包":
                intent = new Intent(context, BjWalletActivity.class);
                break;
            case "我销售的订单":
                intent = new Intent(context, OrderSalesActivity.class);
                break;
            case "斑集商品管理":
                intent = new Intent(context, BjGoodsManagerActivity.class);
                break;
            case "我的分佣订单":
                intent = new Intent(context, OrderCommissionActivity.class);
                break;
            case "客户管理":
                // Like the first cases, this goes through the companion and returns without
                // reaching startActivity.
                CustomerManagerActivity.Companion.intentActivity(context);
                return true;
            case "店铺装修":
                intent = new Intent(context, ShopDecorateActivity.class);
                break;
            case "装修案例":
                intent = new Intent(context, DecorationCaseManagerActivity.class);
                break;
            case "装修方案":
                intent = new Intent(context, DecorationSchemeManagerActivity.class);
                break;
            case "我的团队":
                intent = new Intent(context, TeamManagerActivity.class);
                break;
            case "商品管理":
                intent = new Intent(context, GoodsManagerActivity.class);
                break;
            case "我的任务":
                // One screen serves two entries: KEY 0 for 我的任务 and 1 for 我的工单.
                intent = new Intent(context, MyTaskActivity.class).putExtra("KEY", 0);
                break;
            case "我的工单":
                intent = new Intent(context, MyTaskActivity.class).putExtra("KEY", 1);
                break;
            case "云展厅":
                intent = new Intent(context, NewMaterialShopActivity.class)
                        .putExtra("INTENT_FROM", "").putExtra("FROM_TYPE", 0);
                break;
            case "采购商城":
                intent = new Intent(context, NewMaterialShopActivity.class)
                        .putExtra("INTENT_FROM", "").putExtra("FROM_TYPE", 1);
                break;
            case "采购订单":
                // PAGE_TYPE 1 opens the list for 采购订单 and 0 for 我的采购; the sales entries below use
                // the same 1 and 0 split on NewOrderActivity.
                intent = new Intent(context, BuyOrderActivity.class).putExtra(Constants.PAGE_TYPE, 1);
                break;
            case "我的采购":
                intent = new Intent(context, BuyOrderActivity.class).putExtra(Constants.PAGE_TYPE, 0);
                break;
            case "自营订单":
                intent = new Intent(context, SelfOperatedOrderActivity.class);
                break;
            case "销售订单":
                intent = new Intent(context, NewOrderActivity.class).putExtra(Constants.PAGE_TYPE, 1);
                break;
            case "我的销售":
                intent = new Intent(context, NewOrderActivity.class).putExtra(Constants.PAGE_TYPE, 0);
                break;
            case "公户钱包":
                // WALLET_TYPE is passed as a string, "1" for 公户钱包 and "2" for 私户钱包, not as an int.
                intent = new Intent(context, WalletActivity.class).putExtra(Constants.WALLET_TYPE, "1");
                break;
            case "私户钱包":
                intent = new Intent(context, WalletActivity.class).putExtra(Constants.WALLET_TYPE, "2");
                break;
            case "购物车":
                intent = new Intent(context, ShopCarActivity.class)
                        .putExtra("INTENT_FROM", "").putExtra("FROM_TYPE", 0);
                break;
            case "采购清单":
                intent = new Intent(context, ShopCarActivity.class)
                        .putExtra("INTENT_FROM", "").putExtra("FROM_TYPE", 1);
                break;
            default:
                // An unknown name starts nothing, and the caller then shows 暂未开放.
                return false;
        }
        // Reached only by the cases that built an intent; it is started from the context the inner
        // adapter holds.
        context.startActivity(intent);
        return true;
    }
}
