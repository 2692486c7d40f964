/*
 * Attaches the views of an Activity_Drug_Details screen to that activity's fields, and routes taps
 * on four of those views to its handler methods. The constructor finds each view by id under a
 * source view, which defaults to the window's decor view. It casts each one to the widget type its
 * field expects and assigns it. For the four clickable views it also keeps the view here and
 * attaches a debouncing click listener. unbind reverses all of this once: it clears the fields,
 * detaches the listeners and drops the target, and a second call throws.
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

public class Activity_Drug_Details_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private Activity_Drug_Details target;

  /**
   * Kept only so that unbind can remove the listener set on the action_back view; the field on the
   * target is cast to RelativeLayout, but this copy is a plain View.
   */
  private View actionBackView;

  /**
   * Held for the same reason as actionBackView, so unbind can detach the onClick listener from the
   * drugs-look view.
   */
  private View txtDrugsLookView;

  /**
   * Holds the after-sale view so unbind can detach its listener; this view shares the onClick
   * handler with txtDrugsLookView.
   */
  private View txtAfterSaleView;

  /**
   * Holds the invoice-look view so unbind can detach the listener that calls txt_invoice_look.
   */
  private View txtInvoiceLookView;

  /**
   * Convenience entry point that searches the whole window, so it only works once the activity's
   * content view has been set; otherwise the lookups below find nothing and throw.
   */
  @UiThread
  public Activity_Drug_Details_ViewBinding(Activity_Drug_Details target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread because it reads views and attaches listeners. The lookups follow
   * layout order, and the first missing id or wrong widget type throws IllegalStateException. In
   * that case the target is left with only the fields assigned before the failure.
   */
  @UiThread
  public Activity_Drug_Details_ViewBinding(final Activity_Drug_Details target, View source) {
    this.target = target;

    // Reused scratch variable for the four views that need both a field and a listener, so each is
    // found once and then cast and wired.
    View view;
    // findRequiredViewAsType is a lookup plus a cast, so this one call covers both checks. The
    // quoted description only feeds the exception message when the id is absent or the view has
    // another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Split into a lookup and a separate cast here because the raw View is also needed for the
    // listener and for actionBackView. The description names both the field and the method so a
    // failure points at both bindings.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass. A quick double tap therefore reaches action_back once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged, so the handler receives the same object as
        // target.actionBack.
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
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtTransportStatus = Utils.findRequiredViewAsType(source, R.id.txt_transport_status, "field 'txtTransportStatus'", TextView.class);
    target.txtTransportTime = Utils.findRequiredViewAsType(source, R.id.txt_transport_time, "field 'txtTransportTime'", TextView.class);
    target.txtTransportAddress = Utils.findRequiredViewAsType(source, R.id.txt_transport_address, "field 'txtTransportAddress'", TextView.class);
    target.txtCollectName = Utils.findRequiredViewAsType(source, R.id.txt_collect_name, "field 'txtCollectName'", TextView.class);
    target.txtCollectPhone = Utils.findRequiredViewAsType(source, R.id.txt_collect_phone, "field 'txtCollectPhone'", TextView.class);
    target.txtCollectAddress = Utils.findRequiredViewAsType(source, R.id.txt_collect_address, "field 'txtCollectAddress'", TextView.class);
    target.txtFactoryName = Utils.findRequiredViewAsType(source, R.id.txt_factory_name, "field 'txtFactoryName'", TextView.class);
    target.txtDrugsName = Utils.findRequiredViewAsType(source, R.id.txt_drugs_name, "field 'txtDrugsName'", TextView.class);
    target.txtDrugsCount = Utils.findRequiredViewAsType(source, R.id.txt_drugs_count, "field 'txtDrugsCount'", TextView.class);
    target.txtDrugsPrice = Utils.findRequiredViewAsType(source, R.id.txt_drugs_price, "field 'txtDrugsPrice'", TextView.class);
    target.txtDrugsCost = Utils.findRequiredViewAsType(source, R.id.txt_drugs_cost, "field 'txtDrugsCost'", TextView.class);
    // The drugs-look view is bound to the shared onClick handler rather than to a method of its
    // own.
    view = Utils.findRequiredView(source, R.id.txt_drugs_look, "field 'txtDrugsLook' and method 'onClick'");
    target.txtDrugsLook = Utils.castView(view, R.id.txt_drugs_look, "field 'txtDrugsLook'", TextView.class);
    txtDrugsLookView = view;
    // Each clickable view gets its own listener instance, but the two onClick routes end in the
    // same method. The activity must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as txtDrugsLook; if this id is missing, the drugs-look listener above has
    // already been attached before the exception is thrown.
    view = Utils.findRequiredView(source, R.id.txt_after_sale, "field 'txtAfterSale' and method 'onClick'");
    target.txtAfterSale = Utils.castView(view, R.id.txt_after_sale, "field 'txtAfterSale'", TextView.class);
    txtAfterSaleView = view;
    // Second route into target.onClick; p0 here is the after-sale view, which is how the shared
    // handler can distinguish it from the drugs-look view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtSeeName = Utils.findRequiredViewAsType(source, R.id.txt_see_name, "field 'txtSeeName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_Coupon, "field 'txtCoupon'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtInvoiceType = Utils.findRequiredViewAsType(source, R.id.txt_invoice_type, "field 'txtInvoiceType'", TextView.class);
    // The invoice-look view gets its own handler, txt_invoice_look, instead of the shared onClick.
    view = Utils.findRequiredView(source, R.id.txt_invoice_look, "field 'txtInvoiceLook' and method 'txt_invoice_look'");
    target.txtInvoiceLook = Utils.castView(view, R.id.txt_invoice_look, "field 'txtInvoiceLook'", TextView.class);
    txtInvoiceLookView = view;
    // Debounced like the others, so repeated taps on the invoice-look view reach txt_invoice_look
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_invoice_look(p0);
      }
    });
    target.txtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.txt_invoice_title, "field 'txtInvoiceTitle'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.txtInvoicePhone = Utils.findRequiredViewAsType(source, R.id.txt_invoice_phone, "field 'txtInvoicePhone'", TextView.class);
    target.layInvoicePhone = Utils.findRequiredViewAsType(source, R.id.lay_invoice_phone, "field 'layInvoicePhone'", LinearLayout.class);
    target.txtInvoiceMails = Utils.findRequiredViewAsType(source, R.id.txt_invoice_mails, "field 'txtInvoiceMails'", TextView.class);
    target.txtInvoiceMails1 = Utils.findRequiredViewAsType(source, R.id.txt_invoice_mails1, "field 'txtInvoiceMails1'", TextView.class);
    target.layInvoiceMails = Utils.findRequiredViewAsType(source, R.id.lay_invoice_mails, "field 'layInvoiceMails'", LinearLayout.class);
    target.layInvoice = Utils.findRequiredViewAsType(source, R.id.lay_invoice, "field 'layInvoice'", LinearLayout.class);
    target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'txtOrderNumber'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtPayMode = Utils.findRequiredViewAsType(source, R.id.txt_pay_mode, "field 'txtPayMode'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.layPay = Utils.findRequiredViewAsType(source, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
    target.layLook = Utils.findRequiredViewAsType(source, R.id.lay_look, "field 'layLook'", LinearLayout.class);
    // btn1 and btn2 are only assigned as TextViews; no listener is attached to them here, so any
    // click handling for them must be set elsewhere.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.imgWuliu = Utils.findRequiredViewAsType(source, R.id.img_wuliu, "field 'imgWuliu'", ImageView.class);
    target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
    target.layWuliu = Utils.findRequiredViewAsType(source, R.id.lay_wuliu, "field 'layWuliu'", LinearLayout.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    target.imgWuliuArrow = Utils.findRequiredViewAsType(source, R.id.img_wuliu_arrow, "field 'imgWuliuArrow'", ImageView.class);
    target.layTransport = Utils.findRequiredViewAsType(source, R.id.lay_transport, "field 'layTransport'", LinearLayout.class);
    target.txtShippingMethods = Utils.findRequiredViewAsType(source, R.id.txt_shipping_methods, "field 'txtShippingMethods'", TextView.class);
    target.txtDeliveryTime = Utils.findRequiredViewAsType(source, R.id.txt_delivery_time, "field 'txtDeliveryTime'", TextView.class);
    target.txtCollectTime = Utils.findRequiredViewAsType(source, R.id.txt_collect_time, "field 'txtCollectTime'", TextView.class);
    target.layMoney = Utils.findRequiredViewAsType(source, R.id.lay_money, "field 'layMoney'", LinearLayout.class);
    target.layPrice = Utils.findRequiredViewAsType(source, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    target.tvAftersale = Utils.findRequiredViewAsType(source, R.id.tv_aftersale, "field 'tvAftersale'", TextView.class);
    target.layCoupon = Utils.findRequiredViewAsType(source, R.id.lay_coupon, "field 'layCoupon'", LinearLayout.class);
    target.layIntegral = Utils.findRequiredViewAsType(source, R.id.lay_integral, "field 'layIntegral'", LinearLayout.class);
    target.layDeliveryTime = Utils.findRequiredViewAsType(source, R.id.lay_delivery_time, "field 'layDeliveryTime'", LinearLayout.class);
    target.layCollectTime = Utils.findRequiredViewAsType(source, R.id.lay_collect_time, "field 'layCollectTime'", LinearLayout.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", LinearLayout.class);
    target.txtFreightCost = Utils.findRequiredViewAsType(source, R.id.txt_freight_cost, "field 'txtFreightCost'", TextView.class);
    target.txtSelfName = Utils.findRequiredViewAsType(source, R.id.txt_self_name, "field 'txtSelfName'", TextView.class);
    target.txtSelfPhone = Utils.findRequiredViewAsType(source, R.id.txt_self_phone, "field 'txtSelfPhone'", TextView.class);
    target.txtSelfAddress = Utils.findRequiredViewAsType(source, R.id.txt_self_address, "field 'txtSelfAddress'", TextView.class);
    target.imgNavigation = Utils.findRequiredViewAsType(source, R.id.img_navigation, "field 'imgNavigation'", ImageView.class);
    target.laySelfAddress = Utils.findRequiredViewAsType(source, R.id.lay_self_address, "field 'laySelfAddress'", LinearLayout.class);
    target.txtSelfTime = Utils.findRequiredViewAsType(source, R.id.txt_self_time, "field 'txtSelfTime'", TextView.class);
    target.laySelfTime = Utils.findRequiredViewAsType(source, R.id.lay_self_time, "field 'laySelfTime'", LinearLayout.class);
    target.txtSelfFee = Utils.findRequiredViewAsType(source, R.id.txt_self_fee, "field 'txtSelfFee'", TextView.class);
    target.layFee = Utils.findRequiredViewAsType(source, R.id.lay_fee, "field 'layFee'", LinearLayout.class);
    // Both lists are cast to the project's NoScrollListview type, so the layout must declare that
    // class for these ids or the cast fails.
    target.listPhy = Utils.findRequiredViewAsType(source, R.id.list_phy, "field 'listPhy'", NoScrollListview.class);
    target.listSee = Utils.findRequiredViewAsType(source, R.id.list_see, "field 'listSee'", NoScrollListview.class);
    target.txtAdditionalFee = Utils.findRequiredViewAsType(source, R.id.txt_additionalFee, "field 'txtAdditionalFee'", TextView.class);
    target.layAdditionalFee = Utils.findRequiredViewAsType(source, R.id.lay_additionalFee, "field 'layAdditionalFee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has an
    // object to work on.
    Activity_Drug_Details target = this.target;
    // Guards against a second unbind. After the first call the field is null, so calling again
    // reports the misuse instead of failing later on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a call that throws partway through cannot be
    // retried and reach the same activity again.
    this.target = null;

    // Nulls the same fields, in the same order, that the constructor assigned, so the activity
    // keeps no view references after unbinding. Any field added to the constructor needs a
    // matching line here.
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
    target.txtStatus = null;
    target.txtTransportStatus = null;
    target.txtTransportTime = null;
    target.txtTransportAddress = null;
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
    target.txtSeeName = null;
    target.txtPhone = null;
    target.txtTime = null;
    target.txtTotalPrice = null;
    target.txtCoupon = null;
    target.txtIntegral = null;
    target.txtPrice = null;
    target.txtInvoiceType = null;
    target.txtInvoiceLook = null;
    target.txtInvoiceTitle = null;
    target.layTitle = null;
    target.txtInvoicePhone = null;
    target.layInvoicePhone = null;
    target.txtInvoiceMails = null;
    target.txtInvoiceMails1 = null;
    target.layInvoiceMails = null;
    target.layInvoice = null;
    target.txtOrderNumber = null;
    target.txtOrderTime = null;
    target.txtPayMode = null;
    target.txtPayTime = null;
    target.layPay = null;
    target.layLook = null;
    target.btn1 = null;
    target.btn2 = null;
    target.layBottom = null;
    target.imgWuliu = null;
    target.txtWuliu = null;
    target.layWuliu = null;
    target.layAddress = null;
    target.imgWuliuArrow = null;
    target.layTransport = null;
    target.txtShippingMethods = null;
    target.txtDeliveryTime = null;
    target.txtCollectTime = null;
    target.layMoney = null;
    target.layPrice = null;
    target.tvAftersale = null;
    target.layCoupon = null;
    target.layIntegral = null;
    target.layDeliveryTime = null;
    target.layCollectTime = null;
    target.layTime = null;
    target.txtFreightCost = null;
    target.txtSelfName = null;
    target.txtSelfPhone = null;
    target.txtSelfAddress = null;
    target.imgNavigation = null;
    target.laySelfAddress = null;
    target.txtSelfTime = null;
    target.laySelfTime = null;
    target.txtSelfFee = null;
    target.layFee = null;
    target.listPhy = null;
    target.listSee = null;
    target.txtAdditionalFee = null;
    target.layAdditionalFee = null;

    // Listeners are removed before the references are dropped. Otherwise each view would keep an
    // anonymous listener that captures the target activity, and a late click could call into it.
    // Clicks arriving after this point do nothing.
    actionBackView.setOnClickListener(null);
    // Dropping each view reference completes the release of that view's binding.
    actionBackView = null;
    txtDrugsLookView.setOnClickListener(null);
    txtDrugsLookView = null;
    txtAfterSaleView.setOnClickListener(null);
    txtAfterSaleView = null;
    // The last of the four detachments; after it, this binding holds no views, and only a new
    // binding can reattach them.
    txtInvoiceLookView.setOnClickListener(null);
    txtInvoiceLookView = null;
  }
}
