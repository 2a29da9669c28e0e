// Stand-in for the DatePickDialog library (com.codbking.widget), which no registry here serves:
// only the members this app calls, built from the platform's DatePicker.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog with a title, a line showing the current pick (in the message format), a DatePicker
 * and the buttons "取消" and "确定". Each change of the picker goes to the OnChangeLisener;
 * "确定" closes the dialog and hands the picked date to the OnSureLisener. The picked day keeps
 * the time of day at which the dialog was made.
 */
public class DatePickDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final DatePicker datePicker;
    private final Calendar start = Calendar.getInstance();

    private DateType type = DateType.TYPE_YMD;
    private SimpleDateFormat messageFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private OnChangeLisener changeListener;
    private OnSureLisener sureListener;

    public DatePickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, matchWrap());

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(messageView, matchWrap());

        datePicker = new DatePicker(context);
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Date date = getSelectDate();
                        showMessage(date);
                        if (changeListener != null) {
                            changeListener.onChanged(date);
                        }
                    }
                });
        root.addView(datePicker, matchWrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = getSelectDate();
                dismiss();
                if (sureListener != null) {
                    sureListener.onSure(date);
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(sure);
        root.addView(buttons, matchWrap());

        setContentView(root);
        showMessage(start.getTime());
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showMessage(Date date) {
        messageView.setText(messageFormat.format(date));
    }

    /** The date now shown by the picker, at the dialog's time of day. */
    private Date getSelectDate() {
        Calendar c = (Calendar) start.clone();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return c.getTime();
    }

    /** Lets the picker go from January 1st, {@code years} years back, to December 31st, {@code years} years on. */
    public void setYearLimt(int years) {
        int year = start.get(Calendar.YEAR);
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(year - years, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(year + years, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(max.getTimeInMillis());
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** What to pick; TYPE_YMD, the only type, picks a day. */
    public void setType(DateType type) {
        this.type = type;
    }

    /** SimpleDateFormat pattern of the line that shows the current pick, e.g. "yyyy:MM:dd". */
    public void setMessageFormat(String format) {
        messageFormat = new SimpleDateFormat(format, Locale.getDefault());
        showMessage(getSelectDate());
    }

    public void setOnChangeLisener(OnChangeLisener listener) {
        changeListener = listener;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        sureListener = listener;
    }
}
