/*
 * Binds the Activity_Order_Condition_Description layout's views to that activity's fields and
 * routes their clicks. Five views go to onViewClicked, and the back image goes to a separate back
 * method. The submit view gets a listener but no field, so the activity reaches it only through
 * that click. Each clickable view is also kept here, because unbind must remove its listener after
 * nulling the activity's fields; calling unbind twice throws.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.lxz.photopicker.view.NoScrollGridview;

public class Activity_Order_Condition_Description_ViewBinding implements Unbinder {
  private Activity_Order_Condition_Description target;

  /**
   * This and the five view fields below exist only so unbind can detach the matching click
   * listener.
   */
  private View tvNameView;

  private View rlJiuzhenrenView;

  private View tvAddressView;

  private View tvTelView;

  private View backView;

  private View tvSubmitView;

  @UiThread
  public Activity_Order_Condition_Description_ViewBinding(Activity_Order_Condition_Description target) {
    // Roots the lookups at the window's decor view, which must already hold the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Order_Condition_Description_ViewBinding(final Activity_Order_Condition_Description target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Clickable views are found untyped, cast for the field, and then given the listener on the
    // same object.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // Debounced listener: extra clicks are ignored until its posted reset runs, so a double tap
    // triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    // Both the name text and this row are clickable and share onViewClicked, which receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.rl_jiuzhenren, "field 'rlJiuzhenren' and method 'onViewClicked'");
    target.rlJiuzhenren = Utils.castView(view, R.id.rl_jiuzhenren, "field 'rlJiuzhenren'", RelativeLayout.class);
    rlJiuzhenrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // Bound as NoScrollGridview from the photo picker library; the lookup fails if the layout uses
    // another type.
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", NoScrollGridview.class);
    // Unlike the other clickable views, this click goes to back rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    // Bound as a field only; no listener is set on it here.
    target.actionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    // Only the click is wired; the activity has no matching field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Order_Condition_Description target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call stops at the check above.
    this.target = null;

    target.rlBack = null;
    target.tvName = null;
    target.tvTitleCheck = null;
    target.ivName = null;
    target.rlJiuzhenren = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.tvTel = null;
    target.ivTel = null;
    target.tvImageCheck = null;
    target.editText = null;
    target.gridview1 = null;
    target.back = null;
    target.titile = null;
    target.txtRight = null;
    target.actionBack = null;

    // Listeners are removed because each one captures the activity. tvSubmitView is the only
    // reference to the submit view held here.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    rlJiuzhenrenView.setOnClickListener(null);
    rlJiuzhenrenView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
