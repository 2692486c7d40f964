/*
 * Renders health-history options as pill labels that toggle on click, and mirrors the chosen
 * option IDs into one of seven static lists picked by number (2 to 8, per the inline category
 * comments). Selection state lives in isChoice: onItemClick flips one flag, records the position
 * in temp and refreshes. getView then paints each cell and adds or removes that cell's _id in the
 * matching list. Before the first click (temp == -1), options with default_index 1 are preselected
 * while rendering. The lists are static, so callers read whatever getView last synced, shared
 * across every instance.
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

import java.util.ArrayList;
import java.util.List;

public class MultiselectAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    List<HealthyCommitBean.Child> child;
    TextView name;
    /**
     * Static lists, one per category, shared by all instances and kept after an adapter is gone;
     * nothing in this class clears them, so IDs from an earlier screen stay until cleared
     * elsewhere.
     */
    public static ArrayList<String> operation_id = new ArrayList<>();
    public static ArrayList<String> chronic_id = new ArrayList<>();
    public static ArrayList<String> contagion_id = new ArrayList<>();
    public static ArrayList<String> family_id = new ArrayList<>();
    public static ArrayList<String> drugs_id = new ArrayList<>();
    public static ArrayList<String> food_id = new ArrayList<>();
    public static ArrayList<String> habit_id = new ArrayList<>();
    /**
     * Chooses which static list this adapter syncs; a value outside 2 to 8 still renders labels
     * but updates no list.
     */
    int number;
    private Context context;

    /**
     * Last clicked position, -1 until the first click; while it is -1, default_index preselection
     * is applied during rendering.
     */
    int temp = -1;


    /**
     * One flag per option, indexed by position; its length is fixed from child.size() at
     * construction, so the child list must not grow afterwards or getView would index past the
     * array.
     */
    private boolean[] isChoice;

    public MultiselectAdapter(List<HealthyCommitBean.Child> child, int number, Context context) {
        this.child = child;
        this.number = number;
        this.context = context;
        isChoice = new boolean[child.size()];
        for (int i = 0; i < child.size(); i++) {
            isChoice[i] = false;
        }
    }

    @Override
    public int getCount() {
        return child.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call and the recycled view is ignored, so appearance
        // comes only from isChoice and temp. IDs are synced only for positions actually rendered,
        // so an off-screen option's ID is not added or removed until it is shown.
        view = LayoutInflater.from(context).inflate(R.layout.item_healthy_commit, null);
        name = (TextView) view.findViewById(R.id.txt_name);
        name.setText(child.get(position).cname);
        if (isChoice[position]) {
            //选中
            name.setBackgroundResource(R.drawable.shape_circle_red_40);
            name.setTextColor(Color.parseColor("#FFFFFF"));


            // The contains check matters because getView runs again on every refresh; without it
            // the same ID would be added once per render.
            switch (number) {
                case 2://手术史
                    if (!operation_id.contains(child.get(position)._id)) {
                        operation_id.add(child.get(position)._id);
                    }
                    break;
                case 3://慢病史
                    if (!chronic_id.contains(child.get(position)._id)) {
                        chronic_id.add(child.get(position)._id);
                    }
                    break;
                case 4://传染病史
                    if (!contagion_id.contains(child.get(position)._id)) {
                        contagion_id.add(child.get(position)._id);
                    }

                    break;
                case 5://家族遗传史
                    if (!family_id.contains(child.get(position)._id)) {
                        family_id.add(child.get(position)._id);
                    }

                    break;
                case 6://药物禁忌
                    if (!drugs_id.contains(child.get(position)._id)) {
                        drugs_id.add(child.get(position)._id);
                    }

                    break;
                case 7://食物禁忌
                    if (!food_id.contains(child.get(position)._id)) {
                        food_id.add(child.get(position)._id);
                    }

                    break;
                case 8://不良习惯
                    if (!habit_id.contains(child.get(position)._id)) {
                        habit_id.add(child.get(position)._id);
                    }

                    break;

            }
        } else {
            //未选中
            switch (number) {
                case 2://手术史
                    // Before any click, a default option is marked chosen while rendering. Setting
                    // isChoice makes later renders take the selected branch, and
                    // notifyDataSetChanged schedules that pass. Example: A has default_index 1 and
                    // B has 0. The first render highlights A and adds A's ID. If the user then
                    // clicks B, temp becomes B's index and both stay selected, because isChoice
                    // for A is still true.
                    if (temp == -1 && child.get(position).default_index == 1) {
                        name.setBackgroundResource(R.drawable.shape_circle_red_40);
                        name.setTextColor(Color.parseColor("#FFFFFF"));
                        if (!operation_id.contains(child.get(position)._id)) {
                            operation_id.add(child.get(position)._id);
                        }
                        isChoice[position] = true;
                        notifyDataSetChanged();
                    } else {
                        // Each unselected option drops its ID here, which is how a deselect click
                        // reaches the static list. Clicking a selected option flips its flag to
                        // false and sets temp, so this branch removes it; removing an absent ID
                        // changes nothing.
                        operation_id.remove(child.get(position)._id);
                    }
                    break;
                case 3://慢病史
                    if (temp == -1 && child.get(position).default_index == 1) {
                        name.setBackgroundResource(R.drawable.shape_circle_red_40);
                        name.setTextColor(Color.parseColor("#FFFFFF"));
                        if (!chronic_id.contains(child.get(position)._id)) {
                            chronic_id.add(child.get(position)._id);
                        }
                        isChoice[position] = true;
                        notifyDataSetChanged();
                    } else {
                        chronic_id.remove(child.get(position)._id);

                    }
                    break;
                case 4://传染病史
                    if (temp == -1 && child.get(position).default_index == 1) {
                        name.setBackgroundResource(R.drawable.shape_circle_red_40);
                        name.setTextColor(Color.parseColor("#FFFFFF"));
                        if (!contagion_id.contains(child.get(position)._id)) {
                            contagion_id.add(child.get(position)._id);
                        }
                        isChoice[position] = true;
                        notifyDataSetChanged();
                    } else {
                        contagion_id.remove(child.get(position)._id);

                    }
                    break;
                case 5://家族遗传史
                    if (temp == -1 && child.get(position).default_index == 1) {
                        name.setBackgroundResource(R.drawable.shape_circle_red_40);
                        name.setTextColor(Color.parseColor("#FFFFFF"));
                        if (!family_id.contains(child.get(position)._id)) {
                            family_id.add(child.get(position)._id);
                        }
                        isChoice[position] = true;
                        notifyDataSetChanged();
                    } else {
                        family_id.remove(child.get(position)._id);

                    }
                    break;
                case 6://药物禁忌
                    if (temp == -1 && child.get(position).default_index == 1) {
                        name.setBackgroundResource(R.drawable.shape_circle_red_40);
                        name.setTextColor(Color.parseColor("#FFFFFF"));
                        if (!drugs_id.contains(child.get(position)._id)) {
                            drugs_id.add(child.get(position)._id);
                        }
                        isChoice[position] = true;
                        notifyDataSetChanged();
                    } else {
                        drugs_id.remove(child.get(position)._id);

                    }
                    break;
                case 7://食物禁忌
                    if (temp == -1 && child.get(position).default_index == 1) {
                        name.setBackgroundResource(R.drawable.shape_circle_red_40);
                        name.setTextColor(Color.parseColor("#FFFFFF"));
                        if (!food_id.contains(child.get(position)._id)) {
                            food_id.add(child.get(position)._id);
                        }
                        isChoice[position] = true;
                        notifyDataSetChanged();
                    } else {
                        food_id.remove(child.get(position)._id);

                    }
                    break;
                case 8://不良习惯
                    if (temp == -1 && child.get(position).default_index == 1) {
                        name.setBackgroundResource(R.drawable.shape_circle_red_40);
                        name.setTextColor(Color.parseColor("#FFFFFF"));
                        if (!habit_id.contains(child.get(position)._id)) {
                            habit_id.add(child.get(position)._id);
                        }
                        isChoice[position] = true;
                        notifyDataSetChanged();
                    } else {
                        habit_id.remove(child.get(position)._id);

                    }
                    break;
            }
        }
        return view;
    }

    /**
     * Flips the flag and records the position but does not refresh, so a caller other than
     * onItemClick must call notifyDataSetChanged itself; i must be within the option count.
     */
    public void setSelect(int i) {
        temp = i;
        isChoice[i] = !isChoice[i];
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        setSelect(i);
        notifyDataSetChanged();

    }
}
