/*
 * Builds a bottom popup with five wheel pickers for year, month, day, hour and minute, and reports
 * the picked values as one string when OK is tapped. The constructor inflates the layout, styles
 * the PopupWindow, loads the value lists from DatePackerUtil and then wires the wheels, in that
 * order, because initView reads the lists. Year and month selections swap the day wheel between
 * the 28, 29, 30 and 31 item lists. Day selection flips isFirst, so later swaps also reset the day
 * wheel. The five selection fields are written only by the wheel callbacks and read only by the OK
 * button.
 */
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
    /**
     * Holds the constructor's value until the day wheel reports a selection. While it is zero, a
     * day-list swap keeps the wheel's position; once it is nonzero, each swap moves the wheel back
     * to the first item.
     */
    int isFirst = 0;

    //当前选中的年月日时分
    private String year;
    /**
     * Month text with the 月 suffix stripped, so values look like "02". The month comparisons below
     * depend on this two-digit form.
     */
    private String month;
    private String day;
    private String hour;
    private String minute;

    private List<String> listYear = new ArrayList<>();
    private List<String> listMonth;
    /**
     * Replaced by the year and month callbacks. Its size tells which day list is loaded, which is
     * how the callbacks skip reloading the same list.
     */
    private List<String> listDay;
    private List<String> listHour;
    private List<String> listMinute;
    /**
     * Invoked by the OK button, so set it with setOnClickOkListener before the user can tap OK.
     */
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
        // With outside touches enabled, the background drawable is what lets a touch outside the
        // popup close it on older Android versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    private void initData() {
        listYear = DatePackerUtil.getBirthYearList();
        listMonth = DatePackerUtil.getBirthMonthList();
        // The day wheel starts on the 31-item list whatever today's month is. It changes only when
        // the year or month callback runs.
        listDay = DatePackerUtil.getBirthDay31List();
        listHour = DatePackerUtil.getHour();
        listMinute = DatePackerUtil.gethalfMinute();
    }

    private void initView() {
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnOk = view.findViewById(R.id.btn_ok);
        final LoopView lvYear = view.findViewById(R.id.lv1);
        final LoopView lvMonth = view.findViewById(R.id.lv2);
        final LoopView lvDay = view.findViewById(R.id.lv3);
        final LoopView lvHour = view.findViewById(R.id.lv4);
        final LoopView lvMinute = view.findViewById(R.id.lv5);

        //初始化数据
        final Calendar now = Calendar.getInstance();
        // Preselects today's year. The lookup text must match the list entries exactly: the year
        // number followed by 年.
        lvYear.setList(listYear);
        lvYear.setNotLoop();
        //设置原始数据为当前时间
        lvYear.setCurrentItem(listYear.indexOf(now.get(Calendar.YEAR) + "年"));
        lvMonth.setList(listMonth);
        lvMonth.setNotLoop();
        // Calendar.MONTH counts from 0, so March gives 2. Adding 1 and padding below yields "03月",
        // the form listMonth holds.
        int currentMonth = now.get(Calendar.MONTH) + 1;
        String currentM = currentMonth + "月";
        if ((currentMonth) < 10) {
            currentM = 0 + currentM;
        }
        lvMonth.setCurrentItem(listMonth.indexOf(currentM));
        lvDay.setList(listDay);
        lvDay.setNotLoop();
        // Days are padded the same way, e.g. 7 becomes "07日", so indexOf finds the matching entry.
        int currentDay = now.get(Calendar.DATE);
        String currentD = currentDay + "日";
        if (currentDay < 10) {
            currentD = 0 + currentD;
        }
        lvDay.setCurrentItem(listDay.indexOf(currentD));
        lvHour.setList(listHour);
        lvHour.setNotLoop();
        // Hour and minute start on their first entries rather than on the current time.
        lvHour.setCurrentItem(0);
        lvMinute.setList(listMinute);
        lvMinute.setNotLoop();
        lvMinute.setCurrentItem(0);

        //设置lvYear与lvDay联动
        lvYear.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Only February depends on the year, so a year change swaps the day list only when
                // the chosen month is already "02". Other months are left to the month callback,
                // and nothing happens before a month is chosen.
                PopDateHelperBirth.this.year = listYear.get(item).replace("年", "");
                if (!TextUtils.isEmpty(month)) {
                    if (month.equals("02")) {
                        // isRunYear decides between the list from getBirthDay29List and the one
                        // from getBirthDay28List. The size checks skip reloading a list that is
                        // already shown.
                        if (DatePackerUtil.isRunYear(year)) {
                            //闰年
                            if (listDay.size() != 29) {
                                //防止重复设置
                                listDay = DatePackerUtil.getBirthDay29List();
                                lvDay.setList(listDay);
                                // If isFirst is still 0, the day has not been picked yet, so the
                                // wheel keeps its index instead of jumping to the first day.
                                if (isFirst != 0) {
                                    lvDay.setCurrentItem(0);
                                }
                            }
                        } else {
                            if (listDay.size() != 28) {
                                listDay = DatePackerUtil.getBirthDay28List();
                                lvDay.setList(listDay);
                                //重置到第一项
                                if (isFirst != 0) {
                                    lvDay.setCurrentItem(0);
                                }
                            }
                        }
                    }
                }
            }
        });
        //设置lvMonth与lvDay联动
        lvMonth.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Each month picks a day list. "02" depends on the year and does nothing until a
                // year is chosen. The seven long months load the 31 list and the four short months
                // load the 30 list; e.g. moving from "01" to "04" replaces 31 days with 30.
                PopDateHelperBirth.this.month = listMonth.get(item).replace("月", "");
                if (month.equals("02")) {
                    if (!TextUtils.isEmpty(year)) {
                        if (DatePackerUtil.isRunYear(year)) {
                            //闰年
                            if (listDay.size() != 29) {
                                listDay = DatePackerUtil.getBirthDay29List();
                                lvDay.setList(listDay);
                                if (isFirst != 0) {
                                    lvDay.setCurrentItem(0);
                                }
                            }
                        } else {
                            if (listDay.size() != 28) {
                                listDay = DatePackerUtil.getBirthDay28List();
                                lvDay.setList(listDay);
                                if (isFirst != 0) {
                                    lvDay.setCurrentItem(0);
                                }

                            }
                        }
                    }
                } else if (month.equals("01") || month.equals("03") || month.equals("05") || month.equals("07") || month.equals("08") || month.equals("10") || month.equals("12")) {
                    if (listDay.size() != 31) {
                        listDay = DatePackerUtil.getBirthDay31List();
                        lvDay.setList(listDay);
                        if (isFirst != 0) {
                            lvDay.setCurrentItem(0);
                        }
                    }
                } else if (month.equals("04") || month.equals("06") || month.equals("09") || month.equals("11")) {
                    if (listDay.size() != 30) {
                        listDay = DatePackerUtil.getBirthDay30List();
                        lvDay.setList(listDay);
                        if (isFirst != 0) {
                            //重置到第一项
                            lvDay.setCurrentItem(0);
                        }
                    }
                }
            }
        });

        lvDay.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Strips 日 so day holds the bare two-digit text. Setting isFirst marks that the
                // day wheel has been used, which enables resets on later list swaps.
                day = listDay.get(item).replace("日", "");
                isFirst = 1;
            }
        });

        lvHour.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                hour = listHour.get(item);
            }
        });

        lvMinute.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                minute = listMinute.get(item);
            }
        });

        // 取消按钮
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 销毁弹出框
                pop.dismiss();
            }
        });

        // 确定按钮
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 销毁弹出框
                pop.dismiss();
                // The listener runs 300 ms after dismiss(), on a Handler created in the click,
                // which is on the main thread. The string joins the five fields as year-month-day
                // hour:minute, with month and day in their two-digit form.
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

    /**
     * Fires for Cancel, for OK and for outside touches alike, because each of them ends in the
     * popup being dismissed.
     */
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
