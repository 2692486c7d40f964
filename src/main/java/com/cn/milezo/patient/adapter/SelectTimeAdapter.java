/*
 * Shows the pickup times in item_self_month rows. getView paints the chosen row white and copies
 * its text into the static str_time. setSeclection only stores the index, so both change when the
 * rows are next drawn.
 */
package com.cn.milezo.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.milezo.patient.R;

import java.util.List;

/**
 * The pickup time list beside SelectMonthAdapter's day list: the same rows, with the chosen text
 * kept in str_time, and without the "明天" suffix.
 */
public class SelectTimeAdapter extends SelectMonthAdapter {

    public static String str_time = "";
    /**
     * -1 means nothing has been tapped yet, which makes row 0 the default choice.
     */
    private int clickTemp = -1;

    public SelectTimeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row; convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_self_month, null);
        TextView txt_month = (TextView) convertView.findViewById(R.id.txt_month);
        txt_month.setText(list.get(position));

        if (clickTemp == position) {
            txt_month.setBackgroundResource(R.color.white);
            str_time = list.get(position);
        } else {
            // With clickTemp at 2, row 2 is white, str_time is list[2] and the other rows get
            // back_color; at -1, the rows after 0 keep the layout's background.
            if (clickTemp == -1) {
                //默认选中
                if (position == 0) {
                    str_time = list.get(0);
                    txt_month.setBackgroundResource(R.color.white);
                }
            } else {
                txt_month.setBackgroundResource(R.color.back_color);
            }
        }
        return convertView;
    }

    @Override
    public void setSeclection(int position) {
        clickTemp = position;
    }
}
