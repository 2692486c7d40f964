/*
 * Binds the views of an Activity_Condition_Description screen with Butter Knife: the constructor
 * looks up twelve views by id, stores them in the activity's fields, and hooks six clickable views
 * to the activity's lay_address or onViewClicked handlers through debounced listeners. The
 * clickable views are also kept in this object's own fields. That lets unbind, which must run
 * after the constructor and only once, strip their listeners and release every reference to the
 * activity and its views.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.lxz.photopicker.view.NoScrollGridview;

public class Activity_Condition_Description_ViewBinding implements Unbinder {
  private Activity_Condition_Description target;

  /**
   * Holds the lay_address view only so unbind can remove its listener; the activity gets no field
   * for this view.
   */
  private View layAddressView;

  /**
   * This and the next four fields hold views found by literal numeric ids rather than R.id
   * constants, kept for the same listener cleanup in unbind.
   */
  private View view2131820821;

  private View view2131821406;

  private View view2131821408;

  private View view2131821409;

  private View view2131820815;

  /**
   * The convenience constructor searches the window's decor view, so the activity's content view
   * must already be set; otherwise the required lookups below throw.
   */
  @UiThread
  public Activity_Condition_Description_ViewBinding(Activity_Condition_Description target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, and source must contain every id looked up below: each
   * findRequiredView call throws IllegalStateException, naming the missing field or method, when a
   * view is absent. target is final so the anonymous listeners can capture it.
   */
  @UiThread
  public Activity_Condition_Description_ViewBinding(final Activity_Condition_Description target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, throwing if, for example, the gridview1
    // view is not a NoScrollGridview.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.actionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", NoScrollGridview.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
    target.txtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.txt_customer_phone, "field 'txtCustomerPhone'", TextView.class);
    target.txtCustomerAddress = Utils.findRequiredViewAsType(source, R.id.txt_customer_address, "field 'txtCustomerAddress'", TextView.class);
    target.layCustomer = Utils.findRequiredViewAsType(source, R.id.lay_customer, "field 'layCustomer'", LinearLayout.class);
    // lay_address is found only for its click; the string names the handler for the error message
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.lay_address, "method 'lay_address'");
    layAddressView = view;
    // A debounced listener drops a click that arrives before the re-enable step posted by an
    // earlier debounced click has run on the main thread, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_address(p0);
      }
    });
    // The five views below all route to the same onViewClicked handler, which receives the clicked
    // view as its only clue to which one fired.
    view = Utils.findRequiredView(source, 2131820821, "method 'onViewClicked'");
    view2131820821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131821406, "method 'onViewClicked'");
    view2131821406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131821408, "method 'onViewClicked'");
    view2131821408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131821409, "method 'onViewClicked'");
    view2131821409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131820815, "method 'onViewClicked'");
    view2131820815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target to a local and clears this.target first, so a second call hits the null check
   * and throws IllegalStateException instead of touching cleared views.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_Condition_Description target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even if the activity
    // outlives it.
    target.rlBack = null;
    target.titile = null;
    target.txtRight = null;
    target.actionBack = null;
    target.editText = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.gridview1 = null;
    target.txtCustomerName = null;
    target.txtCustomerPhone = null;
    target.txtCustomerAddress = null;
    target.layCustomer = null;

    // Each anonymous listener captures target, so a view still holding one would keep the activity
    // reachable; the listeners are removed and the stored view fields cleared.
    layAddressView.setOnClickListener(null);
    layAddressView = null;
    view2131820821.setOnClickListener(null);
    view2131820821 = null;
    view2131821406.setOnClickListener(null);
    view2131821406 = null;
    view2131821408.setOnClickListener(null);
    view2131821408 = null;
    view2131821409.setOnClickListener(null);
    view2131821409 = null;
    view2131820815.setOnClickListener(null);
    view2131820815 = null;
  }
}
