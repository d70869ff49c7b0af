/*
 * Builds one time picker from the pickerview library when the object is constructed, shows it on
 * demand, and hands the confirmed date to a TimeSelectCallBack. Which constructor ran sets the
 * picker's wheels, date range and layout. The boolean constructor with true limits choices to past
 * dates up to now. Otherwise the int type picks a variant: 0 for now onward, 1 for year and month
 * with a clear action, 2 for date and time to the minute, and anything else for full dates from
 * 1949 to 2100. The callbacks are read from fields at the moment of selection, so they may be set
 * after construction but before the user confirms or clears.
 */
package com.tallafen.banmacang.widget;

import android.graphics.Color;
import android.view.View;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.Viewable;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public class TimePickDialog {

    /**
     * The single picker built by init; every branch there assigns it, and the anonymous click
     * listeners below refer back to it to commit or dismiss.
     */
    private TimePickerView pvTime;
    /**
     * Receives the date on each confirmed selection; the listeners read this field when they fire,
     * not when the picker is built.
     */
    public TimeSelectCallBack timeSelectCallBack;
    private Viewable viewable;
    private Calendar cusStartCalendar;
    /**
     * Variant selector used only when times is false; the -1 default sends the boolean constructor
     * with false to the default branch.
     */
    private int type=-1;
    /**
     * When true, init ignores type and builds the past-dates-only picker.
     */
    private boolean times ;

    /**
     * Notified only by the clear control of the type 1 layout, after the wheels are reset.
     */
    public interface TimeClearCallBack {
        public void clear();
    }

    public TimeClearCallBack timeClearCallBack;

    public void setTimeClearCallBack(TimeClearCallBack timeClearCallBack) {
        this.timeClearCallBack = timeClearCallBack;
    }

    public interface TimeSelectCallBack {
        public void getTime(Date date);
    }

    public void setTimePickListener(TimeSelectCallBack back) {
        this.timeSelectCallBack = back;
    }


    /**
     * Builds the picker at once, so type must be known here; times stays false, so the switch on
     * type always decides the variant.
     */
    public TimePickDialog(Viewable viewable, int type) {
        this.viewable = viewable;
        this.type=type;
        init();
    }

    /**
     * Builds the picker at once; with false, type keeps its -1 default and the general 1949 to
     * 2100 full-date picker is built.
     */
    public TimePickDialog(Viewable viewable, boolean  times) {
        this.viewable = viewable;
        this.times=times;
        init();
    }

    /**
     * Builds pvTime once for the chosen variant; selectedDate, startDate and endDate are shared by
     * all branches, and the wheels start at the moment this runs.
     */
    private void init() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar.set only changes year, month and day and keeps the current time of day, so
        // month 0 here gives 1 January 1949.
        startDate.set(1949, 0, 1);
        // Month 11 is December, so the widest range ends on 31 December 2100.
        endDate.set(2100, 11, 31);
        // Range runs from 1 January 1949 up to the current moment, so future dates cannot be
        // reached; only the year, month and day wheels are shown.
        if (times){
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(new Date());
            pvTime = new TimePickerBuilder(viewable.getTargetActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Forwards the confirmed date; the library calls this when its submit button
                    // is pressed.
                    timeSelectCallBack.getTime(date);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("")
                    .setSubmitText("确认")
                    .setSubCalSize(14)
                    .setContentTextSize(15)
                    .setTitleSize(14)
                    .setTitleText("请选择时间")
                    .setOutSideCancelable(true)
                    .isCyclic(true)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.parseColor("#4A90FF"))
                    .setCancelColor(Color.WHITE)
                    .setTitleBgColor(Color.parseColor("#F4F4F4"))
                    .setBgColor(Color.parseColor("#FFFFFF"))
                    .setDate(selectedDate)
                    .setRangDate(startDate, nowCalendar)
                    .setLineSpacingMultiplier(2.0f)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build();
        }else{
            // Each case configures a different picker; any type other than 0, 1 or 2 uses the
            // default.
            switch (type) {
                case 0:
                    // Range starts at the current moment and ends in 2100, so only now and later
                    // can be chosen.
                    Calendar nowCalendar = Calendar.getInstance();
                    nowCalendar.setTime(new Date());
                    pvTime = new TimePickerBuilder(viewable.getTargetActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            timeSelectCallBack.getTime(date);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("")
                            .setSubmitText("确认")
                            .setSubCalSize(14)
                            .setContentTextSize(15)
                            .setTitleSize(14)
                            .setTitleText("请选择时间")
                            .setOutSideCancelable(true)
                            .isCyclic(true)
                            .setTitleColor(Color.BLACK)
                            .setSubmitColor(Color.parseColor("#4A90FF"))
                            .setCancelColor(Color.WHITE)
                            .setTitleBgColor(Color.parseColor("#F4F4F4"))
                            .setBgColor(Color.parseColor("#FFFFFF"))
                            .setDate(selectedDate)
                            .setRangDate(nowCalendar, endDate)
                            .setLineSpacingMultiplier(2.0f)
                            .setLabel("年", "月", "日", "时", "分", "秒")
                            .isCenterLabel(false)
                            .isDialog(false)
                            .build();
                    break;
                // Custom layout with year and month wheels only; its own cancel, finish and clear
                // views take the place of the library's title bar buttons.
                case 1:
                    //自定义布局
                    pvTime = new TimePickerBuilder(viewable.getTargetActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            timeSelectCallBack.getTime(date);
                        }
                    }).setLayoutRes(R.layout.item_time_wallet_bill_layout, new CustomListener() {
                        @Override
                        public void customLayout(final View v) {
                            // These ids must exist in item_time_wallet_bill_layout, since a null
                            // result from findViewById would make the setOnClickListener calls
                            // below throw.
                            View tv_cancel = v.findViewById(R.id.tv_cancel);
                            View tv_finish = v.findViewById(R.id.tv_finish);
                            View ll_clear = v.findViewById(R.id.ll_clear);
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Dismisses without returnData, so no date reaches
                                    // timeSelectCallBack.
                                    pvTime.dismiss();
                                }
                            });
                            tv_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData reads the wheels and fires onTimeSelect above, so
                                    // the callback runs before the picker closes.
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                            ll_clear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Moves the wheels back to the moment init ran so the next
                                    // opening starts there, then calls timeClearCallBack instead
                                    // of reporting a date.
                                    pvTime.setDate(selectedDate);
                                    timeClearCallBack.clear();
                                    pvTime.dismiss();
                                }
                            });
                        }
                    }).setType(new boolean[]{true, true, false, false, false, false})
                            .setSubCalSize(14)
                            .setContentTextSize(15)
                            .setOutSideCancelable(true)
                            .isCyclic(true)
                            .setDate(selectedDate)
                            .setRangDate(startDate, endDate)
                            .setLineSpacingMultiplier(4.0f)
                            .setDividerColor(Color.parseColor("#FFFFFF"))
                            .setLabel("年", "月", "日", "时", "分", "秒")
                            .isCenterLabel(true)
                            .isDialog(false)
                            .build();
                    break;
                // Custom layout with year, month, day, hour and minute wheels and no seconds; only
                // cancel and finish are wired, like case 1 without the clear action.
                case 2:
                    pvTime = new TimePickerBuilder(viewable.getTargetActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            timeSelectCallBack.getTime(date);
                        }
                    }).setLayoutRes(R.layout.item_time_room_layout, new CustomListener() {
                        @Override
                        public void customLayout(final View v) {
                            View tv_cancel = v.findViewById(R.id.tv_cancel);
                            View tv_finish = v.findViewById(R.id.tv_finish);
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvTime.dismiss();
                                }
                            });
                            tv_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false})
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setSubCalSize(14)
                            .setContentTextSize(15)
                            .setTitleSize(14)
                            .setTitleText("请选择时间")
                            .setOutSideCancelable(true)
                            .isCyclic(true)
                            .setDate(selectedDate)
                            .setRangDate(startDate, endDate)
                            .setLineSpacingMultiplier(4.0f)
                            .setDividerColor(Color.parseColor("#FFFFFF"))
                            .setLabel("年", "月", "日", "时", "分", "秒")
                            .isCenterLabel(true)
                            .isDialog(false)
                            .build();
                    break;
                // Full-date picker over 1949 to 2100 that uses the library's own title bar with
                // cancel and confirm buttons.
                default:
                    //时间选择器
                    pvTime = new TimePickerBuilder(viewable.getTargetActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            timeSelectCallBack.getTime(date);

                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setSubCalSize(14)
                            .setContentTextSize(15)
                            .setTitleSize(14)
                            .setTitleText("请选择时间")
                            .setOutSideCancelable(true)
                            .isCyclic(true)
                            .setTitleColor(Color.BLACK)
                            .setSubmitColor(Color.parseColor("#4A90FF"))
                            .setCancelColor(Color.parseColor("#73000000"))
                            .setTitleBgColor(Color.parseColor("#F4F4F4"))
                            .setBgColor(Color.parseColor("#FFFFFF"))
                            .setDate(selectedDate)
                            .setRangDate(startDate, endDate)
                            .setLineSpacingMultiplier(2.0f)
                            .setLabel("年", "月", "日", "时", "分", "秒")
                            .isCenterLabel(false)
                            .isDialog(false)
                            .build();
                    break;
            }
        }

    }


    /**
     * Each call reuses the one picker built by init rather than building a new one.
     */
    public void show() {
        if (pvTime != null) {
            pvTime.show();
        }
    }

}
