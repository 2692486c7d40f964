/*
 * Looks up the views of an Activity_ConfirmOrderPhysiotherapy screen, stores them in the
 * activity's fields, and wires ten of them to the activity's click methods. Construction does all
 * the binding in one pass over the given root view, and unbind reverses it. Between the two calls
 * this object holds the activity plus the ten clickable views, and only those views are kept so
 * their listeners can be removed later. Any id that is missing from the layout, or whose view has
 * the wrong type, makes construction throw instead of leaving a field null.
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

import com.cn.milezo.patient.adapter.NoScrollListview;

public class Activity_ConfirmOrderPhysiotherapy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it back to null, and that null is how a
   * second unbind is detected.
   */
  private Activity_ConfirmOrderPhysiotherapy target;

  /**
   * This and the nine fields below each keep one clickable view. unbind needs the view to remove
   * the listener set here, because the activity field pointing at it is nulled first.
   */
  private View view2131296316;

  private View view2131298437;

  private View view2131297140;

  private View view2131297944;

  private View view2131297044;

  private View view2131298045;

  private View view2131298599;

  private View view2131298718;

  private View view2131297622;

  private View view2131297663;

  @UiThread
  public Activity_ConfirmOrderPhysiotherapy_ViewBinding(Activity_ConfirmOrderPhysiotherapy target) {
    // The decor view is the root of the activity's window, so every id is searched across the
    // whole window content. The activity must therefore already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener below captures it. Each listener
   * keeps a reference to the activity until unbind detaches it.
   */
  @UiThread
  public Activity_ConfirmOrderPhysiotherapy_ViewBinding(final Activity_ConfirmOrderPhysiotherapy target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view is not an
    // ImageView. The quoted text names the field in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // A view that is both a field and a click target is looked up once. It is then cast
    // separately, so it can be kept as a plain View and also typed for the activity field.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    view2131296316 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back calls
    // action_back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged to the activity's handler.
        target.action_back(p0);
      }
    });
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txt_see_doctor = Utils.findRequiredViewAsType(source, R.id.txt_see_doctor, "field 'txt_see_doctor'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // The layout must contain a LinearLayout with this id; the cast fails for any other view type.
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'rlYouhuiquan'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", LinearLayout.class);
    view2131298437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlYouhuiquan(p0);
      }
    });
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    // Tapping the image calls img_integral, while the surrounding rlJifen row below is bound
    // without a click handler.
    view = Utils.findRequiredView(source, R.id.img_integral, "field 'imgIntegral' and method 'img_integral'");
    target.imgIntegral = Utils.castView(view, R.id.img_integral, "field 'imgIntegral'", ImageView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_integral(p0);
      }
    });
    target.rlJifen = Utils.findRequiredViewAsType(source, R.id.rl_jifen, "field 'rlJifen'", LinearLayout.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.payStyle = Utils.findRequiredViewAsType(source, R.id.pay_style, "field 'payStyle'", TextView.class);
    target.layAppointment = Utils.findRequiredViewAsType(source, R.id.lay_appointment, "field 'layAppointment'", LinearLayout.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    // Both tv_pay here and lay_pay below get their own handler, each calling a different activity
    // method. A tap reaches whichever view receives it.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'tv_pay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_pay, "field 'layPay' and method 'lay_pay'");
    target.layPay = Utils.castView(view, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_pay(p0);
      }
    });
    target.txtCollectName = Utils.findRequiredViewAsType(source, R.id.txt_collect_name, "field 'txtCollectName'", TextView.class);
    target.txtCollectPhone = Utils.findRequiredViewAsType(source, R.id.txt_collect_phone, "field 'txtCollectPhone'", TextView.class);
    target.txtCollectAddress = Utils.findRequiredViewAsType(source, R.id.txt_collect_address, "field 'txtCollectAddress'", TextView.class);
    // Same find, cast, store and listen sequence as the other clickable views. Adding a new
    // clickable view needs a new stored-view field and a matching line pair in unbind.
    view = Utils.findRequiredView(source, R.id.lay_invoice, "field 'layInvoice' and method 'lay_invoice'");
    target.layInvoice = Utils.castView(view, R.id.lay_invoice, "field 'layInvoice'", LinearLayout.class);
    view2131298045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_invoice(p0);
      }
    });
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    // txt_tab_wuliu and txt_tab_ziqu are two sibling tabs, each routed to its own method. Any
    // switching between them is left to the activity.
    view = Utils.findRequiredView(source, R.id.txt_tab_wuliu, "field 'txtTabWuliu' and method 'txt_tab_wuliu'");
    target.txtTabWuliu = Utils.castView(view, R.id.txt_tab_wuliu, "field 'txtTabWuliu'", TextView.class);
    view2131298599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_tab_wuliu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tab_ziqu, "field 'txtTabZiqu' and method 'txt_tab_ziqu'");
    target.txtTabZiqu = Utils.castView(view, R.id.txt_tab_ziqu, "field 'txtTabZiqu'", TextView.class);
    view2131298718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_tab_ziqu(p0);
      }
    });
    target.txtAddressPrompt = Utils.findRequiredViewAsType(source, R.id.txt_address_prompt, "field 'txtAddressPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_navigation, "field 'imgNavigation' and method 'img_navigation'");
    target.imgNavigation = Utils.castView(view, R.id.img_navigation, "field 'imgNavigation'", ImageView.class);
    view2131297622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_navigation(p0);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    // lay_self_time is the last clickable view bound. Its stored view is released last in unbind.
    view = Utils.findRequiredView(source, R.id.lay_self_time, "field 'laySelfTime' and method 'lay_self_time'");
    target.laySelfTime = Utils.castView(view, R.id.lay_self_time, "field 'laySelfTime'", LinearLayout.class);
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_self_time(p0);
      }
    });
    target.txtSelfMonth = Utils.findRequiredViewAsType(source, R.id.txt_self_month, "field 'txtSelfMonth'", TextView.class);
    target.txtSelfTime = Utils.findRequiredViewAsType(source, R.id.txt_self_time, "field 'txtSelfTime'", TextView.class);
    // The list is typed as NoScrollListview from the adapter package, so the layout must declare
    // that class for this id.
    target.listPhy = Utils.findRequiredViewAsType(source, R.id.list_phy, "field 'listPhy'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_ConfirmOrderPhysiotherapy target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled. The method works on its local copy, so the
    // activity is released even though the work continues afterwards.
    this.target = null;

    // Every field set in the constructor is nulled here. A view field added to the constructor
    // needs its matching line in this list.
    target.back = null;
    target.actionBack = null;
    target.txtBack = null;
    target.txtTitle = null;
    target.titile = null;
    target.txtRight = null;
    target.txtCall = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.layImg = null;
    target.rlBack = null;
    target.txtPhone = null;
    target.txtTime = null;
    target.txt_see_doctor = null;
    target.tvCouponNum = null;
    target.tvCoupon = null;
    target.rlYouhuiquan = null;
    target.tvIntegralNum = null;
    target.imgIntegral = null;
    target.rlJifen = null;
    target.tvInvoice = null;
    target.payStyle = null;
    target.layAppointment = null;
    target.tvFinalPrice = null;
    target.tvPay = null;
    target.layPay = null;
    target.txtCollectName = null;
    target.txtCollectPhone = null;
    target.txtCollectAddress = null;
    target.layInvoice = null;
    target.layAddress = null;
    target.txtTabWuliu = null;
    target.txtTabZiqu = null;
    target.txtAddressPrompt = null;
    target.imgNavigation = null;
    target.imgArrow = null;
    target.imgLocation = null;
    target.laySelfTime = null;
    target.txtSelfMonth = null;
    target.txtSelfTime = null;
    target.listPhy = null;

    // Removing each listener drops the listener's captured reference to the activity. The stored
    // view is nulled afterwards so this binding no longer keeps it either.
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131298437.setOnClickListener(null);
    view2131298437 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131298045.setOnClickListener(null);
    view2131298045 = null;
    view2131298599.setOnClickListener(null);
    view2131298599 = null;
    view2131298718.setOnClickListener(null);
    view2131298718 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131297663.setOnClickListener(null);
    // After this line the binding holds no views and no activity.
    view2131297663 = null;
  }
}
