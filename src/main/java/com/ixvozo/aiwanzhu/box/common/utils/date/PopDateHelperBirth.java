package com.ixvozo.aiwanzhu.box.common.utils.date;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ixvozo.aiwanzhu.box.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 生日日期时间选择器
 */
public class PopDateHelperBirth {

    private PopupWindow pop;
    private View view;
    private Context context;
    int isFirst = 0;

    //当前选中的年月日时分
    private String year;
    private String month;
    private String day;
    private String hour;
    private String minute;

    private List<String> listYear = new ArrayList<>();
    private List<String> listMonth;
    private List<String> listDay;
    private List<String> listHour;
    private List<String> listMinute;
    private OnClickOkListener onClickOkListener;

    public PopDateHelperBirth(Context context, int isFirst) {
        this.context = context;
        this.isFirst = isFirst;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_picker_birth_date, null);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initPop();
        initData();
        initView();
    }

    private void initPop() {
        pop.setAnimationStyle(android.R.style.Animation_InputMethod);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    private void initData() {
        listYear = DatePackerUtil.getBirthYearList();
        listMonth = DatePackerUtil.getBirthMonthList();
        listDay = DatePackerUtil.getBirthDay31List();
        listHour = DatePackerUtil.getHour();
        listMinute = DatePackerUtil.gethalfMinute();
    }

    private void initView() {
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_Ok = (Button) view.findViewById(R.id.btn_ok);
        final LoopView lv1 = (LoopView) view.findViewById(R.id.lv1);
        final LoopView lv2 = (LoopView) view.findViewById(R.id.lv2);
        final LoopView lv3 = (LoopView) view.findViewById(R.id.lv3);
        final LoopView lv4 = (LoopView) view.findViewById(R.id.lv4);
        final LoopView lv5 = (LoopView) view.findViewById(R.id.lv5);

        //初始化数据
        final Calendar instance = Calendar.getInstance();
        lv1.setList(listYear);
        lv1.setNotLoop();
        //设置原始数据为当前时间
        lv1.setCurrentItem(listYear.indexOf(instance.get(Calendar.YEAR) + "年"));
        lv2.setList(listMonth);
        lv2.setNotLoop();
        int currentMonth = instance.get(Calendar.MONTH) + 1;
        String currentM = currentMonth + "月";
        if ((currentMonth) < 10) {
            currentM = 0 + currentM;
        }
        lv2.setCurrentItem(listMonth.indexOf(currentM));
        lv3.setList(listDay);
        lv3.setNotLoop();
        int currentDay = instance.get(Calendar.DATE);
        String currentD = currentDay + "日";
        if (currentDay < 10) {
            currentD = 0 + currentD;
        }
        lv3.setCurrentItem(listDay.indexOf(currentD));
        lv4.setList(listHour);
        lv4.setNotLoop();
        lv4.setCurrentItem(0);
        lv5.setList(listMinute);
        lv5.setNotLoop();
        lv5.setCurrentItem(0);

        //设置lv1与lv3联动
        lv1.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                PopDateHelperBirth.this.year = listYear.get(item).replace("年", "");
                if (!TextUtils.isEmpty(month)) {
                    if (month.equals("02")) {
                        if (DatePackerUtil.isRunYear(year)) {
                            //闰年
                            if (listDay.size() != 29) {
                                //防止重复设置
                                listDay = DatePackerUtil.getBirthDay29List();
                                lv3.setList(listDay);
                                if (isFirst != 0) {
                                    lv3.setCurrentItem(0);
                                }
                            }
                        } else {
                            if (listDay.size() != 28) {
                                listDay = DatePackerUtil.getBirthDay28List();
                                lv3.setList(listDay);
                                //重置到第一项
                                if (isFirst != 0) {
                                    lv3.setCurrentItem(0);
                                }
                            }
                        }
                    }
                }
            }
        });
        //设置lv2与lv3联动
        lv2.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                PopDateHelperBirth.this.month = listMonth.get(item).replace("月", "");
                if (month.equals("02")) {
                    if (!TextUtils.isEmpty(year)) {
                        if (DatePackerUtil.isRunYear(year)) {
                            //闰年
                            if (listDay.size() != 29) {
                                listDay = DatePackerUtil.getBirthDay29List();
                                lv3.setList(listDay);
                                if (isFirst != 0) {
                                    lv3.setCurrentItem(0);
                                }
                            }
                        } else {
                            if (listDay.size() != 28) {
                                listDay = DatePackerUtil.getBirthDay28List();
                                lv3.setList(listDay);
                                if (isFirst != 0) {
                                    lv3.setCurrentItem(0);
                                }

                            }
                        }
                    }
                } else if (month.equals("01") || month.equals("03") || month.equals("05") || month.equals("07") || month.equals("08") || month.equals("10") || month.equals("12")) {
                    if (listDay.size() != 31) {
                        listDay = DatePackerUtil.getBirthDay31List();
                        lv3.setList(listDay);
                        if (isFirst != 0) {
                            lv3.setCurrentItem(0);
                        }
                    }
                } else if (month.equals("04") || month.equals("06") || month.equals("09") || month.equals("11")) {
                    if (listDay.size() != 30) {
                        listDay = DatePackerUtil.getBirthDay30List();
                        lv3.setList(listDay);
                        if (isFirst != 0) {
                            //重置到第一项
                            lv3.setCurrentItem(0);
                        }
                    }
                }
            }
        });

        lv3.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                day = listDay.get(item).replace("日", "");
                isFirst = 1;
            }
        });

        lv4.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                hour = listHour.get(item);
            }
        });

        lv5.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                minute = listMinute.get(item);
            }
        });

        // 取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 销毁弹出框
                pop.dismiss();
            }
        });

        // 确定按钮
        btn_Ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 销毁弹出框
                pop.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClickOkListener.onClickOk(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                    }
                }, 300);
            }
        });
    }

    /**
     * 显示弹出框
     */
    public void show(View view) {
        //在底部显示
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        pop.setOnDismissListener(onDismissListener);
    }

    /**
     * 确定按钮回调接口
     */
    public interface OnClickOkListener {
        void onClickOk(String timeDesc);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

}
