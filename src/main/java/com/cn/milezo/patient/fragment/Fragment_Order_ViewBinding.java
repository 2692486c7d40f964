package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.util.StickTabsView;
import com.cn.milezo.patient.R;

/**
 * ButterKnife binding that finds the tab bar, the search text field and the cancel text by id and
 * assigns them to Fragment_Order; it wires no click handlers.
 */
public class Fragment_Order_ViewBinding implements Unbinder {
  private Fragment_Order target;

  @UiThread
  public Fragment_Order_ViewBinding(Fragment_Order target, View source) {
    this.target = target;

    target.stvTabs = Utils.findRequiredViewAsType(source, R.id.stv_tabs, "field 'stvTabs'", StickTabsView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Order target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of running again.
    this.target = null;

    target.stvTabs = null;
    target.tv_text = null;
    target.tv_cancel = null;
  }
}
