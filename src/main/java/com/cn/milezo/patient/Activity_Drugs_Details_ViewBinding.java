/*
 * Connects an Activity_Drugs_Details screen to its layout: the constructor finds each required
 * view by id under a root view, stores it in the matching activity field, and routes clicks on the
 * action_back view to the activity's action_back method. unbind reverses this by nulling every
 * field and detaching the one click listener. The two share the target and actionBackView fields,
 * so the expected order is one construction on the UI thread followed by at most one unbind; a
 * second unbind throws.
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

public class Activity_Drugs_Details_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private Activity_Drugs_Details target;

  /**
   * Kept apart from target.actionBack because unbind nulls that field but still needs this view to
   * remove its click listener.
   */
  private View actionBackView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * activity's content view must already be set or the required lookups fail.
   */
  @UiThread
  public Activity_Drugs_Details_ViewBinding(Activity_Drugs_Details target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception whose message names the field when the id is absent
   * under source or the view has another type, so a layout mismatch fails here rather than later
   * as a null field.
   */
  @UiThread
  public Activity_Drugs_Details_ViewBinding(final Activity_Drugs_Details target, View source) {
    this.target = target;

    // Plain field bindings like this one only assign the view and attach no listener.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    View view;
    // The view is fetched once as a plain View and then cast, so the same instance serves both the
    // field and the click handler; the description names both so an error points at each.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    // Saved so unbind can detach the listener set just below.
    actionBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished being handled, so one quick double tap does not run action_back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed straight through; here it is always the action_back view.
        target.action_back(p0);
      }
    });
    // From here on every binding is a field assignment only; action_back is the sole method wired
    // to a view.
    target.txt_call = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txt_call'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.rlLookDrugs = Utils.findRequiredViewAsType(source, R.id.rl_look_drugs, "field 'rlLookDrugs'", RelativeLayout.class);
    target.rlLookLogistics = Utils.findRequiredViewAsType(source, R.id.rl_look_logistics, "field 'rlLookLogistics'", RelativeLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTransactionNum = Utils.findRequiredViewAsType(source, R.id.tv_transaction_num, "field 'tvTransactionNum'", TextView.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.tvCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tvCollectTime'", TextView.class);
    target.layBtn = Utils.findRequiredViewAsType(source, R.id.lay_btn, "field 'layBtn'", LinearLayout.class);
    target.layTransaction = Utils.findRequiredViewAsType(source, R.id.lay_transaction, "field 'layTransaction'", LinearLayout.class);
    target.layDown = Utils.findRequiredViewAsType(source, R.id.lay_down, "field 'layDown'", LinearLayout.class);
    target.layPayTime = Utils.findRequiredViewAsType(source, R.id.lay_pay_time, "field 'layPayTime'", LinearLayout.class);
    target.layDeliver = Utils.findRequiredViewAsType(source, R.id.lay_deliver, "field 'layDeliver'", LinearLayout.class);
    target.layCollection = Utils.findRequiredViewAsType(source, R.id.lay_collection, "field 'layCollection'", LinearLayout.class);
    target.tvLookPres = Utils.findRequiredViewAsType(source, R.id.tv_look_pres, "field 'tvLookPres'", TextView.class);
    target.txtPaytype = Utils.findRequiredViewAsType(source, R.id.txt_paytype, "field 'txtPaytype'", TextView.class);
    target.layFinalPrice = Utils.findRequiredViewAsType(source, R.id.lay_final_price, "field 'layFinalPrice'", LinearLayout.class);
    target.txtFinalPrice = Utils.findRequiredViewAsType(source, R.id.txt_final_price, "field 'txtFinalPrice'", TextView.class);
    // Bound as plain View with no cast, so any view type with this id is accepted.
    target.viewDrugs = Utils.findRequiredView(source, R.id.view_drugs, "field 'viewDrugs'");
    target.viewLogistics = Utils.findRequiredView(source, R.id.view_logistics, "field 'viewLogistics'");
    target.layDrugs = Utils.findRequiredViewAsType(source, R.id.lay_drugs, "field 'layDrugs'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layAppointment = Utils.findRequiredViewAsType(source, R.id.lay_appointment, "field 'layAppointment'", LinearLayout.class);
    target.tvDrugsPrice = Utils.findRequiredViewAsType(source, R.id.tv_drugs_price, "field 'tvDrugsPrice'", TextView.class);
    target.tvFriedDrugsPrice = Utils.findRequiredViewAsType(source, R.id.tv_fried_drugs_price, "field 'tvFriedDrugsPrice'", TextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.rlYouhuiquan = Utils.findRequiredViewAsType(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", RelativeLayout.class);
    target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    target.tvYouhuiquanContent = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_content, "field 'tvYouhuiquanContent'", TextView.class);
    target.ivCkFen = Utils.findRequiredViewAsType(source, R.id.iv_ck_fen, "field 'ivCkFen'", ImageView.class);
    target.rlCkFen = Utils.findRequiredViewAsType(source, R.id.rl_ck_fen, "field 'rlCkFen'", RelativeLayout.class);
    target.rlJifen = Utils.findRequiredViewAsType(source, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Drugs_Details target = this.target;
    // A binding can be released only once; a second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even if a later step throws, the next call still sees the
    // binding as released.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the view tree is not
    // kept alive through the activity after unbind.
    target.back = null;
    target.actionBack = null;
    target.txt_call = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.titile = null;
    target.rlBack = null;
    target.tvFreight = null;
    target.rlLookDrugs = null;
    target.rlLookLogistics = null;
    target.tvOrderNum = null;
    target.tvTransactionNum = null;
    target.tvDownTime = null;
    target.tvPayTime = null;
    target.tvDeliverTime = null;
    target.tvCollectTime = null;
    target.layBtn = null;
    target.layTransaction = null;
    target.layDown = null;
    target.layPayTime = null;
    target.layDeliver = null;
    target.layCollection = null;
    target.tvLookPres = null;
    target.txtPaytype = null;
    target.layFinalPrice = null;
    target.txtFinalPrice = null;
    target.viewDrugs = null;
    target.viewLogistics = null;
    target.layDrugs = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvDoctorName = null;
    target.tvServiceName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layAppointment = null;
    target.tvDrugsPrice = null;
    target.tvFriedDrugsPrice = null;
    target.allPrice = null;
    target.tvYouhuiquan = null;
    target.rlYouhuiquan = null;
    target.ivIntegral = null;
    target.tvYouhuiquanContent = null;
    target.ivCkFen = null;
    target.rlCkFen = null;
    target.rlJifen = null;
    target.tvFinalPrice = null;
    target.tvPay = null;

    // The anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view even after the fields are cleared.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
