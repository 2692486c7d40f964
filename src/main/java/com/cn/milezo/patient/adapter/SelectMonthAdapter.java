/*
 * Lists date strings and marks the first as tomorrow, highlights one chosen row, and publishes the
 * chosen string in static str_month. A click stores the position in clickTemp and refreshes.
 * getView writes str_month while painting the highlighted row, and row 0 is the default before any
 * click.
 */
package com.cn.milezo.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.milezo.patient.R;

import java.util.List;

public class SelectMonthAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    Context context;
    List<String> list;

    public SelectMonthAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Static and shared across instances; it is set only when the selected row is rendered, so it
     * stays empty until then.
     */
    public static String str_month = "";
    private int clickTemp = -1;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_self_month, null);
        TextView txt_month = (TextView) convertView.findViewById(R.id.txt_month);

        if (position == 0) {
            // The "（明天）" suffix is display only; str_month always takes the raw list entry.
            txt_month.setText(list.get(position) + "（明天）");
        } else {
            txt_month.setText(list.get(position));
        }

        if (clickTemp == position) {
            txt_month.setBackgroundResource(R.color.white);
            str_month = list.get(position);
        } else {
            // Before any click, only row 0 is painted white and other rows keep the layout's own
            // background. After a click, every unselected row gets back_color.
            if (clickTemp == -1) {
                //默认选中
                if (position == 0) {
                    str_month = list.get(0);
                    txt_month.setBackgroundResource(R.color.white);
                }
            } else {
                txt_month.setBackgroundResource(R.color.back_color);
            }
        }
        return convertView;
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setSeclection(position);
        notifyDataSetChanged();
    }
}
