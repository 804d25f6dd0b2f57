/*
 * Shows a popup at the bottom with year, month and day wheels that start at today's date, and
 * keeps the day wheel's length matching the chosen month and year. The OK button joins the three
 * selected labels, stripped of their units, into the string passed to the listener. Cancel only
 * closes the popup.
 */
package com.ixvozo.aiwanzhu.box.common.utils.date;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ixvozo.aiwanzhu.box.R;

import java.util.Calendar;
import java.util.List;

/**
 * 日期（年月日）选择弹窗，确定时回调 "yyyy-MM-dd"
 */
public class PopDateHelper {

    private PopupWindow pop;
    private View view;

    private List<String> listYear;
    private List<String> listMonth;
    private List<String> listDay;

    private LoopView lvYear, lvMonth, lvDay;

    private OnClickOkListener onClickOkListener;

    public PopDateHelper(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_picker_date, null);
        // The popup is focusable, so it takes key events such as back.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setAnimationStyle(android.R.style.Animation_InputMethod);
        pop.setOutsideTouchable(true);
        // A background together with setOutsideTouchable lets a touch outside close the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    private void initView() {
        lvYear = view.findViewById(R.id.lv1);
        lvMonth = view.findViewById(R.id.lv2);
        lvDay = view.findViewById(R.id.lv3);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnOk = view.findViewById(R.id.btn_ok);

        listYear = DatePackerUtil.getBirthYearList();
        listMonth = DatePackerUtil.getBirthMonthList();
        Calendar now = Calendar.getInstance();
        lvYear.setList(listYear);
        lvYear.setNotLoop();
        // The year wheel starts at its last entry, the current year. Calendar.MONTH is zero-based,
        // so it matches the month index directly.
        lvYear.setCurrentItem(listYear.size() - 1);
        lvMonth.setList(listMonth);
        lvMonth.setNotLoop();
        lvMonth.setCurrentItem(now.get(Calendar.MONTH));
        // The day wheel is made non-looping before updateDays fills it, and today's day is chosen
        // only after the list exists.
        lvDay.setNotLoop();
        updateDays();
        lvDay.setCurrentItem(now.get(Calendar.DATE) - 1);

        // 年、月改变时按当月天数更新日列表
        lvYear.setListener(item -> updateDays());
        lvMonth.setListener(item -> updateDays());

        btnCancel.setOnClickListener(v -> pop.dismiss());
        btnOk.setOnClickListener(v -> {
            pop.dismiss();
            if (onClickOkListener != null) {
                // The labels are zero-padded, so 02月 and 05日 yield the month 02 and the day 05 in
                // yyyy-MM-dd.
                onClickOkListener.onClickOk(listYear.get(lvYear.getSelectedItem()).replace("年", "")
                        + "-" + listMonth.get(lvMonth.getSelectedItem()).replace("月", "")
                        + "-" + listDay.get(lvDay.getSelectedItem()).replace("日", ""));
            }
        });
    }

    private void updateDays() {
        // Reads the wheels' current selections, so it must run after the year and month lists are
        // set.
        String year = listYear.get(lvYear.getSelectedItem()).replace("年", "");
        int month = lvMonth.getSelectedItem() + 1;
        if (month == 2) {
            listDay = DatePackerUtil.isRunYear(year) ? DatePackerUtil.getBirthDay29List() : DatePackerUtil.getBirthDay28List();
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            listDay = DatePackerUtil.getBirthDay30List();
        } else {
            listDay = DatePackerUtil.getBirthDay31List();
        }
        lvDay.setList(listDay);
    }

    /**
     * 在底部显示
     */
    public void show(View parent) {
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnClickOkListener {
        void onClickOk(String date);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }
}
