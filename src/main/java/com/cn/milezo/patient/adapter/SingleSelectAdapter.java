/*
 * Single-choice option list for two categories: number 0 for marriage status and 1 for birth
 * status, per the inline comments. The chosen option's _id goes into the static marry_id or
 * birth_id. A click stores the position in clickTemp and refreshes, and getView highlights that
 * row and writes its ID while painting. Before any click, rows with default_index 1 are
 * highlighted and their IDs written instead.
 */
package com.cn.milezo.patient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.milezo.patient.R;
import com.cn.milezo.patient.bean.HealthyCommitBean;

import java.util.List;

public class SingleSelectAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    List<HealthyCommitBean.Child> child;
    TextView name;
    Context context;
    int number;
    /**
     * Static, so shared across instances and kept after the adapter is gone. They are null until a
     * selected or default row is rendered, and a number other than 0 or 1 writes neither.
     */
    public static String marry_id;
    public static String birth_id;

    public SingleSelectAdapter(List<HealthyCommitBean.Child> child, int number, Context context) {
        this.child = child;
        this.number = number;
        this.context = context;
    }

    @Override
    public int getCount() {
        return child.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private int clickTemp = -1;

    @Override
    public View getView(int position, View view, ViewGroup group) {
        view = LayoutInflater.from(context).inflate(R.layout.item_healthy_commit, null);
        name = (TextView) view.findViewById(R.id.txt_name);
        name.setText(child.get(position).cname);
        // Only the clicked position is highlighted, so choosing another row moves the selection.
        // Clicking the same row again keeps it selected, because setSeclection assigns rather than
        // toggles.
        if (clickTemp == position) {
            name.setBackgroundResource(R.drawable.shape_circle_red_40);
            switch (number) {
                case 0://婚姻状况
                    marry_id = child.get(position)._id;
                    break;
                case 1://生育状态
                    birth_id = child.get(position)._id;
                    break;

            }

            name.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            name.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r15);
            name.setTextColor(Color.parseColor("#9d9d9d"));

            // Defaults apply only while nothing has been clicked. If several rows have
            // default_index 1, each is highlighted and the stored ID is the last one rendered.
            // Example: with rows 1 and 3 both default and rendered in order, both show red and
            // marry_id ends as row 3's ID.
            if (clickTemp == -1) {

                switch (number) {
                    case 0://婚姻状况
                        if (child.get(position).default_index == 1) {
                            name.setBackgroundResource(R.drawable.shape_circle_red_40);
                            name.setTextColor(Color.parseColor("#FFFFFF"));
                            marry_id = child.get(position)._id;
                        }
                        break;
                    case 1://生育状态
                        if (child.get(position).default_index == 1) {
                            name.setBackgroundResource(R.drawable.shape_circle_red_40);
                            name.setTextColor(Color.parseColor("#FFFFFF"));
                            birth_id = child.get(position)._id;
                        }
                        break;

                }

            }
        }
        return view;
    }

    /**
     * Assigns without a range check and without refreshing; onItemClick follows it with
     * notifyDataSetChanged so getView updates the highlight and the static ID.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setSeclection(position);
        notifyDataSetChanged();
    }
}
