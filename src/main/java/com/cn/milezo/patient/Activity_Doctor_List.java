/*
 * Shows the current user's doctors. It requests the list by the user id kept in DataShare, and the
 * response arrives in onReceive under the "doctor_list" tag. An empty result swaps the list for a
 * placeholder text; otherwise each doctor gets a row with name, occupation, appointment time and
 * avatar. Tapping a row opens the doctor's detail, and the row's rebook button branches on the
 * doctor's type into one of two booking flows. A separate posted event closes the page.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.DoctorListBean;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.share.DataShare;

//查看医生
@LayoutId(R.layout.activity_doctor_list)
public class Activity_Doctor_List extends BaseLangActivity {


    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.recyclerView)
    ListView recyclerView;
    @BindView(R.id.txt_doctor)
    TextView txtDoctor;

    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        this.finish();
        IntentUtils.anims(Activity_Doctor_List.this);
    }

    DoctorViewBean data ;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("我的医生");
        request();
    }

    public void request() {
        // Relies on a RegisterUserBean already stored in DataShare; its _id selects whose doctors
        // are listed.
        Api.service().doctorList(DataShare.getSerializableObject(RegisterUserBean.class)._id).compose(AsHttp.transformer("doctor_list"));
    }

    MyAdapter myAdapter;

    Handler handle = new Handler();

    @Receive("doctor_list")
    public void onReceive(List<DoctorListBean> bean) {
        // With no doctors, the list is hidden and the placeholder shown; no adapter or click
        // listener is set in that case.
        if (bean.size() == 0) {
            txtDoctor.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            myAdapter = new MyAdapter(bean);
            recyclerView.setAdapter(myAdapter);
            recyclerView.setOnItemClickListener(myAdapter);
        }

    }

    //关闭当前页
    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close() {
        // Runs whenever the CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST event is posted and closes this
        // page with the usual transition.
        finish();
        IntentUtils.anims(Activity_Doctor_List.this);
    }

    /**
     * Serves as both adapter and item-click listener over the received list; positions index
     * straight into doctorListBean.
     */
    public class MyAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        List<DoctorListBean> doctorListBean;

        public MyAdapter(List<DoctorListBean> doctorListBean) {
            this.doctorListBean = doctorListBean;
        }

        @Override
        public int getCount() {
            return doctorListBean.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }


        /**
         * Inflates a fresh row on each call and reads SystemText from DataShare anew for every
         * row.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            SystemText systemText = DataShare.getSerializableObject(SystemText.class);
            View inflate = LayoutInflater.from(Activity_Doctor_List.this).inflate(R.layout.item_doctor_list, null);
            TextView txt_name = inflate.findViewById(R.id.txt_name);
            TextView txt_doctortype = inflate.findViewById(R.id.txt_doctortype);
            TextView txt_time = inflate.findViewById(R.id.txt_time);
            TextView txt_status = inflate.findViewById(R.id.txt_status);
            ImageView img = inflate.findViewById(R.id.img);

            txt_name.setText("" + doctorListBean.get(i).doctorInfo.name);
            txt_doctortype.setText("" + doctorListBean.get(i).doctorInfo.occupation);
            // With SystemText present, the label comes from customer_doctor.server_time and a
            // space separates date and slot: date "D" and slot "S" give "D S". Without it a fixed
            // label is used and the two are joined directly as "DS".
            if (systemText != null) {
                txt_time.setText(systemText.customer_doctor.server_time+":"+doctorListBean.get(i).appointment.serverDate + " " + doctorListBean.get(i).appointment.timeSlotString);
            } else {
                txt_time.setText("预约时间:"+doctorListBean.get(i).appointment.serverDate + doctorListBean.get(i).appointment.timeSlotString);
            }

            // Same avatar fallback as the rating screen: sex 1 gets the male icon and any other
            // value the female one.
            if (doctorListBean.get(i).doctorInfo.picture.isEmpty()) {
                if (doctorListBean.get(i).doctorInfo.sex == 1) {
                    img.setBackgroundResource(R.drawable.icon_doctor_boy);
                } else {
                    img.setBackgroundResource(R.drawable.icon_doctor_girl);
                }
            } else {
                ImageLoadTools.displayCircleImageView(doctorListBean.get(i).doctorInfo.picture, img);
            }

            txt_status.setText("再次预约");
            // The listener captures i, so each button acts on its own row's doctor.
            txt_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 opens the condition-description flow with the doctor id between two
                    // "1" arguments; any other type opens expert appointment with the id and data.
                    if (doctorListBean.get(i).doctorInfo.type == 1) {
                        IntentUtils.goto_Activity_Condition_Description(Activity_Doctor_List.this, "1", doctorListBean.get(i).doctorInfo._id, "1");
                    } else {
                        //挂号

                        IntentUtils.goto_Activity_Expert_Appointment(Activity_Doctor_List.this,
                                doctorListBean.get(i).doctorInfo._id, data);
                    }
                }
            });

            return inflate;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Passes the whole list entry to the detail screen, along with its doctor id.
            IntentUtils.goto_Activity_Expert_Detail(Activity_Doctor_List.this, doctorListBean.get(i).doctorInfo._id, doctorListBean.get(i), "1");

        }
    }

}
