/*
 * Feeds a month grid. setYearMonth works out how many blank cells come before the month and
 * whether the month shown is the current one. setItems then rebuilds the list as those blanks
 * followed by the caller's day entries. getView binds each entry to a recycled cell: today is red,
 * later days of the current month are grey and disabled, and the status text from the entry's
 * detail is shown. A tap reaches the OnDayClickListener only while the entry's click flag is still
 * set. setYearMonth must run before setItems, because setItems reads leadingBlanks.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.dinggangshixi.Bean.ResultSet;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.util.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历适配器 重写了BaseAdapter
 */
public class CalendarAdapter extends BaseAdapter {
    private CalendarUtil calendarUtil;
    private List<ResultSet> items;
    private Context context;
    /**
     * Day of month to highlight; it is 0 when the grid is not the current month, so no day
     * matches.
     */
    private Integer today;
    /**
     * Value from CalendarUtil for the month's first day; setItems adds one blank fewer than this,
     * e.g. 4 gives 3 blanks.
     */
    private Integer leadingBlanks;
    private LayoutInflater inflater;
    private OnDayClickListener listener;
    private int cellHeight;
    private boolean isCurrentMonth;
    private static String TAG = "NewTextAdapter";

    public interface OnDayClickListener {
        // 按天单击事件
        void onDayClick(int position);
    }

    public CalendarAdapter(Context context, OnDayClickListener listener, int
            cellHeight) {
        this.context = context;
        this.listener = listener;
        this.cellHeight = cellHeight;
        this.items = new ArrayList<>();
        calendarUtil = new CalendarUtil();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<ResultSet> getItems() {
        return items;
    }

    // 设置年月
    public void setYearMonth(Integer year, Integer month) {
        // Both flags are reset first, so a grid moved away from the current month no longer marks
        // a day.
        isCurrentMonth = false;
        today = 0;
        // 当月第一天是星期几，决定前面的空白格数
        leadingBlanks = calendarUtil.getWeekdayOfFirstDay(year, month);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, hence the +1; the caller's month must therefore be 1-based to
        // match.
        int tmonth = calendar.get(Calendar.MONTH) + 1;
        int tyear = calendar.get(Calendar.YEAR);
        int tday = calendar.get(Calendar.DATE);
        // Only the real current year and month set today, e.g. showing March while the date is
        // March 15 sets today to 15.
        if (year == tyear && month == tmonth) {
            isCurrentMonth = true;
            today = tday;
        }
    }

    // 传入数据源，重画
    public void setItems(List<ResultSet> list) {
        // The list is cleared in place, so anyone holding the list from getItems keeps seeing the
        // same object.
        if (items.size() > 0) {
            items.clear();
        }
        // The loop starts at 1, so a leadingBlanks of 1 adds no blank and 7 adds six; getView
        // draws each blank entry as an empty cell when its day is null.
        for (int i = 1; i < leadingBlanks; i++) {
            items.add(new ResultSet());
        }
        for (int i = 0; i < list.size(); i++) {
            items.add(list.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        // A new holder is made on every call, but it is replaced by the stored tag when a view is
        // recycled.
        ViewHolder holder = new ViewHolder();
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.custom_text, null);
            holder.dateText = (TextView) convertView
                    .findViewById(R.id.custom_text_view_date_text);
            holder.ztText = (TextView) convertView
                    .findViewById(R.id.custom_text_view_zt_text);
            holder.dateLayout = (LinearLayout) convertView
                    .findViewById(R.id.custom_text_view_date_layout);
            // Row height is cellHeight / 9 using integer division, e.g. 900 gives 100 px and 905
            // also gives 100.
            convertView
                    .setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, cellHeight / 9));
            convertView.setTag(holder);
        }

        // 得到一项数据
        final ResultSet item = items.get(position);

        // 默认颜色为黑色
        holder.dateText.setTextColor(Color.parseColor("#030303"));
        // The day text is parsed as an integer for the today and future checks, so a non-numeric
        // day throws NumberFormatException. The colour was reset to black just above because a
        // recycled cell may still carry red or grey from an earlier position.
        if (item.getDay() != null) {
            // 如果为当天，设为红色
            if (isCurrentMonth && Integer.parseInt(item.getDay()) == today) {
                holder.dateText.setTextColor(Color.parseColor("#FF0000"));
                // 如果为今天之后的日期，设为灰色，并设置为不可点击
            } else if (isCurrentMonth && Integer.parseInt(item.getDay()) > today) {
                holder.dateText.setTextColor(Color.parseColor("#666666"));
                // Clearing the flag changes the shared entry itself, so the day stays unclickable
                // until setItems brings fresh entries; outside the current month no day is
                // disabled here.
                item.setIsonclick(false);
            }
            holder.dateText.setText(item.getDay());
            // 没有数据源
        } else {
            // Blank cells must clear the text, or a recycled view would still show a previous day
            // number.
            holder.dateText.setText("");
        }

        // Both the detail and its status must be non-null for a status to show; otherwise the text
        // is cleared, for the same recycling reason.
        if (item.getDetail() != null && item.getDetail().getZt() != null) {
            holder.ztText.setText(item.getDetail().getZt());
        } else {
            holder.ztText.setText("");
        }

        // The listener is reattached on every bind, so the captured position and item match the
        // cell's current entry.
        holder.dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked at tap time. The position passed on counts the leading
                // blanks, e.g. with 3 blanks day 1 is position 3.
                if (item.getIsonclick()) {
                    listener.onDayClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the three views found once per inflated cell, so rebinding avoids findViewById.
     */
    static class ViewHolder {
        public TextView dateText;
        public TextView ztText;
        public LinearLayout dateLayout;
    }
}
