/*
 * Binds the order-pay screen's views to the fields of an Activity_Order_Pay_New and routes clicks
 * from three of them into its onViewClicked. The constructor finds each view by ID, casts it to
 * the field's widget type and stores it on the activity. For the back bar, the integral row and
 * the coupon row it also keeps the raw View here and attaches a debouncing click listener.
 * unbind() must run at most once after binding: it nulls every activity field, then detaches and
 * drops the three listened views.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Order_Pay_New_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null between construction and the first unbind(), null
   * afterwards.
   */
  private Activity_Order_Pay_New target;

  /**
   * The raw clickable views are kept only so unbind() can remove their listeners later.
   */
  private View actionBackView;

  private View rlJifenView;

  private View rlYouhuiquanView;

  @UiThread
  public Activity_Order_Pay_New_ViewBinding(Activity_Order_Pay_New target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // window; the activity's layout must already be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Order_Pay_New_ViewBinding(final Activity_Order_Pay_New target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the ID is
    // absent or the view has the wrong type, so a layout edit surfaces here at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Clickable views are fetched as plain View first, then cast, because the uncast reference is
    // what gets stored for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three handlers call the same method with the clicked view, so that view is the only
        // thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    target.ivCkFen = Utils.findRequiredViewAsType(source, R.id.iv_ck_fen, "field 'ivCkFen'", ImageView.class);
    target.rlCkFen = Utils.findRequiredViewAsType(source, R.id.rl_ck_fen, "field 'rlCkFen'", RelativeLayout.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.tv_time_of_appointment = Utils.findRequiredViewAsType(source, R.id.tv_time_of_appointment, "field 'tv_time_of_appointment'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvYouhuiquanContent = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_content, "field 'tvYouhuiquanContent'", TextView.class);
    // Same find, cast, keep and listen sequence as the back bar, for the integral row.
    view = Utils.findRequiredView(source, R.id.rl_jifen, "field 'rlJifen' and method 'onViewClicked'");
    target.rlJifen = Utils.castView(view, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
    rlJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDstatus = Utils.findRequiredViewAsType(source, R.id.txt_dstatus, "field 'txtDstatus'", TextView.class);
    target.txtDtime = Utils.findRequiredViewAsType(source, R.id.txt_dtime, "field 'txtDtime'", TextView.class);
    target.txtDoctorDname = Utils.findRequiredViewAsType(source, R.id.txt_doctor_dname, "field 'txtDoctorDname'", TextView.class);
    target.txtVisitDname = Utils.findRequiredViewAsType(source, R.id.txt_visit_dname, "field 'txtVisitDname'", TextView.class);
    target.txtPrescription = Utils.findRequiredViewAsType(source, R.id.txt_prescription, "field 'txtPrescription'", TextView.class);
    target.layAppointment = Utils.findRequiredViewAsType(source, R.id.lay_appointment, "field 'layAppointment'", LinearLayout.class);
    // Same sequence again for the coupon row; its listener also forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'onViewClicked'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", RelativeLayout.class);
    rlYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.layDrugs = Utils.findRequiredViewAsType(source, R.id.lay_drugs, "field 'layDrugs'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtYuyue = Utils.findRequiredViewAsType(source, R.id.txt_yuyue, "field 'txtYuyue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the clearing below after the field has been
    // nulled.
    Activity_Order_Pay_New target = this.target;
    // A second unbind() fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree after it is unbound.
    target.back = null;
    target.actionBack = null;
    target.txtRight = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.titile = null;
    target.rlBack = null;
    target.tvId = null;
    target.tvCreatetime = null;
    target.tvName = null;
    target.tvTel = null;
    target.ivIntegral = null;
    target.ivCkFen = null;
    target.rlCkFen = null;
    target.tvFinalPrice = null;
    target.tv_time_of_appointment = null;
    target.tvAddress = null;
    target.tvYouhuiquan = null;
    target.tvYouhuiquanContent = null;
    target.rlJifen = null;
    target.txtDstatus = null;
    target.txtDtime = null;
    target.txtDoctorDname = null;
    target.txtVisitDname = null;
    target.txtPrescription = null;
    target.layAppointment = null;
    target.rlYouhuiquan = null;
    target.tvPay = null;
    target.layDrugs = null;
    target.txtName = null;
    target.rlNum = null;
    target.txtTime = null;
    target.txtAddress = null;
    target.txtYuyue = null;

    // Each anonymous listener captured the activity, so removing it breaks the view-to-activity
    // reference; without the null check above, a second call would throw NullPointerException
    // here.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    rlJifenView.setOnClickListener(null);
    rlJifenView = null;
    rlYouhuiquanView.setOnClickListener(null);
    rlYouhuiquanView = null;
  }
}
