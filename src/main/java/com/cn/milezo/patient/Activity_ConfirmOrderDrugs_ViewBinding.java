/*
 * Looks up the confirm-order screen's views by resource id inside one root view, stores each on a
 * field of the Activity_ConfirmOrderDrugs instance, and hooks ten of them to click handlers on
 * that activity. Everything happens in the constructor, which must run after the activity's layout
 * is in place, or the lookups fail. unbind undoes it by nulling every activity field it filled and
 * removing the ten click listeners. It may be called only once per binding, because the second
 * call finds target null and throws.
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

/**
 * Holds the live link between one activity and its views. The activity fields stay valid from
 * construction until unbind.
 */
public class Activity_ConfirmOrderDrugs_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats a null value as proof that the bindings
   * were already cleared.
   */
  private Activity_ConfirmOrderDrugs target;

  /**
   * Raw references to the ten views that received click listeners. They are kept here so unbind
   * can detach those listeners without reading the activity's fields, which unbind has already
   * nulled by then.
   */
  private View actionBackView;
  private View rlYouhuiquanView;
  private View imgIntegralView;
  private View tvPayView;
  private View layPayView;
  private View layInvoiceView;
  private View txtTabWuliuView;
  private View txtTabZiquView;
  private View imgNavigationView;
  private View laySelfTimeView;

  @UiThread
  public Activity_ConfirmOrderDrugs_ViewBinding(Activity_ConfirmOrderDrugs target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found. The window's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ConfirmOrderDrugs_ViewBinding(final Activity_ConfirmOrderDrugs target,
      View source) {
    // Set before any lookup so the binding owns the target even while the fields below are being
    // filled.
    this.target = target;

    View view;
    // Finds the view by id and checks its type in one call. A missing id or a wrong class throws,
    // and the quoted text names the field in that error. If any lookup throws, the constructor
    // stops there, and fields assigned above it stay set on the activity.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Views that have a field and a click method are found first as a plain View, then cast. The
    // uncast reference can then be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been re-enabled on the main thread. For example, two taps on the same frame reach
    // action_back only once. The block is shared by all such listeners, so a tap on one view also
    // briefly blocks the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the constructor's final target parameter, not this.target. The listener keeps the
        // activity reachable until unbind removes it.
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
    // Bound as a LinearLayout for both the field and the click target. A layout that declares a
    // different class at this id fails in castView, not later.
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'rlYouhuiquan'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", LinearLayout.class);
    rlYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlYouhuiquan(p0);
      }
    });
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_integral, "field 'imgIntegral' and method 'img_integral'");
    target.imgIntegral = Utils.castView(view, R.id.img_integral, "field 'imgIntegral'", ImageView.class);
    imgIntegralView = view;
    // Same find, cast, store and listen pattern as above. The click reaches img_integral with the
    // clicked view as its argument.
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
    // Clicks on tvPay and layPay are wired to separate activity methods, tv_pay and lay_pay. The
    // two paths are independent here.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'tv_pay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_pay, "field 'layPay' and method 'lay_pay'");
    target.layPay = Utils.castView(view, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
    layPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_pay(p0);
      }
    });
    target.txtCollectName = Utils.findRequiredViewAsType(source, R.id.txt_collect_name, "field 'txtCollectName'", TextView.class);
    target.txtCollectPhone = Utils.findRequiredViewAsType(source, R.id.txt_collect_phone, "field 'txtCollectPhone'", TextView.class);
    target.txtCollectAddress = Utils.findRequiredViewAsType(source, R.id.txt_collect_address, "field 'txtCollectAddress'", TextView.class);
    target.txtFactoryName = Utils.findRequiredViewAsType(source, R.id.txt_factory_name, "field 'txtFactoryName'", TextView.class);
    target.txtDrugsName = Utils.findRequiredViewAsType(source, R.id.txt_drugs_name, "field 'txtDrugsName'", TextView.class);
    target.txtDrugsCount = Utils.findRequiredViewAsType(source, R.id.txt_drugs_count, "field 'txtDrugsCount'", TextView.class);
    target.txtDrugsPrice = Utils.findRequiredViewAsType(source, R.id.txt_drugs_price, "field 'txtDrugsPrice'", TextView.class);
    target.txtDrugsCost = Utils.findRequiredViewAsType(source, R.id.txt_drugs_cost, "field 'txtDrugsCost'", TextView.class);
    target.txtDrugsLook = Utils.findRequiredViewAsType(source, R.id.txt_drugs_look, "field 'txtDrugsLook'", TextView.class);
    target.txtAfterSale = Utils.findRequiredViewAsType(source, R.id.txt_after_sale, "field 'txtAfterSale'", TextView.class);
    // The invoice row is both stored as layInvoice and made clickable through lay_invoice.
    view = Utils.findRequiredView(source, R.id.lay_invoice, "field 'layInvoice' and method 'lay_invoice'");
    target.layInvoice = Utils.castView(view, R.id.lay_invoice, "field 'layInvoice'", LinearLayout.class);
    layInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_invoice(p0);
      }
    });
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    target.txtFreight = Utils.findRequiredViewAsType(source, R.id.txt_freight, "field 'txtFreight'", TextView.class);
    // txtTabWuliu and txtTabZiqu each get their own listener. Any switching between them is up to
    // txt_tab_wuliu and txt_tab_ziqu on the activity.
    view = Utils.findRequiredView(source, R.id.txt_tab_wuliu, "field 'txtTabWuliu' and method 'txt_tab_wuliu'");
    target.txtTabWuliu = Utils.castView(view, R.id.txt_tab_wuliu, "field 'txtTabWuliu'", TextView.class);
    txtTabWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_tab_wuliu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tab_ziqu, "field 'txtTabZiqu' and method 'txt_tab_ziqu'");
    target.txtTabZiqu = Utils.castView(view, R.id.txt_tab_ziqu, "field 'txtTabZiqu'", TextView.class);
    txtTabZiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_tab_ziqu(p0);
      }
    });
    target.txtAddressPrompt = Utils.findRequiredViewAsType(source, R.id.txt_address_prompt, "field 'txtAddressPrompt'", TextView.class);
    // imgNavigation is bound and made clickable, while imgArrow and imgLocation below are only
    // stored.
    view = Utils.findRequiredView(source, R.id.img_navigation, "field 'imgNavigation' and method 'img_navigation'");
    target.imgNavigation = Utils.castView(view, R.id.img_navigation, "field 'imgNavigation'", ImageView.class);
    imgNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_navigation(p0);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    // The laySelfTime row forwards its clicks to lay_self_time. txtSelfMonth and txtSelfTime are
    // plain fields.
    view = Utils.findRequiredView(source, R.id.lay_self_time, "field 'laySelfTime' and method 'lay_self_time'");
    target.laySelfTime = Utils.castView(view, R.id.lay_self_time, "field 'laySelfTime'", LinearLayout.class);
    laySelfTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_self_time(p0);
      }
    });
    target.txtSelfMonth = Utils.findRequiredViewAsType(source, R.id.txt_self_month, "field 'txtSelfMonth'", TextView.class);
    target.txtSelfTime = Utils.findRequiredViewAsType(source, R.id.txt_self_time, "field 'txtSelfTime'", TextView.class);
    target.txtServiceFee = Utils.findRequiredViewAsType(source, R.id.txt_serviceFee, "field 'txtServiceFee'", TextView.class);
    target.txtAdditionalFee = Utils.findRequiredViewAsType(source, R.id.txt_additionalFee, "field 'txtAdditionalFee'", TextView.class);
    // Last lookup. Once this returns, every field the constructor sets on the activity has a
    // non-null value.
    target.layAdditionalFee = Utils.findRequiredViewAsType(source, R.id.lay_additionalFee, "field 'layAdditionalFee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy, so the field can be cleared first and the rest of the method still
    // reaches the activity.
    Activity_ConfirmOrderDrugs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call hits the check above and throws instead of
    // running the clearing twice.
    this.target = null;

    // Nulls the same activity fields the constructor set, one for one. A field bound in the
    // constructor but left out here would keep its view reachable after unbind.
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
    target.txtFactoryName = null;
    target.txtDrugsName = null;
    target.txtDrugsCount = null;
    target.txtDrugsPrice = null;
    target.txtDrugsCost = null;
    target.txtDrugsLook = null;
    target.txtAfterSale = null;
    target.layInvoice = null;
    target.layAddress = null;
    target.txtFreight = null;
    target.txtTabWuliu = null;
    target.txtTabZiqu = null;
    target.txtAddressPrompt = null;
    target.imgNavigation = null;
    target.imgArrow = null;
    target.imgLocation = null;
    target.laySelfTime = null;
    target.txtSelfMonth = null;
    target.txtSelfTime = null;
    target.txtServiceFee = null;
    target.txtAdditionalFee = null;
    target.layAdditionalFee = null;

    // Removing each listener drops the anonymous class that captured the activity. Nulling the
    // stored view then releases the binding's own reference to it.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    rlYouhuiquanView.setOnClickListener(null);
    rlYouhuiquanView = null;
    imgIntegralView.setOnClickListener(null);
    imgIntegralView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    layPayView.setOnClickListener(null);
    layPayView = null;
    layInvoiceView.setOnClickListener(null);
    layInvoiceView = null;
    txtTabWuliuView.setOnClickListener(null);
    txtTabWuliuView = null;
    txtTabZiquView.setOnClickListener(null);
    txtTabZiquView = null;
    imgNavigationView.setOnClickListener(null);
    imgNavigationView = null;
    // The last of the ten listener views. After this, the binding holds no view and no activity.
    laySelfTimeView.setOnClickListener(null);
    laySelfTimeView = null;
  }
}
