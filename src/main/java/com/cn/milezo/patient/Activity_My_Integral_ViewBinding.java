/*
 * Binds the activity layout's views to Activity_My_Integral's fields and routes the back button to
 * action_back, then undoes both in unbind. The constructor needs the activity's content to be set
 * already, because each view is looked up by id under the given root. unbind may run only once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;

public class Activity_My_Integral_ViewBinding implements Unbinder {
  private Activity_My_Integral target;

  private View backView;

  @UiThread
  public Activity_My_Integral_ViewBinding(Activity_My_Integral target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_My_Integral_ViewBinding(final Activity_My_Integral target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, and the quoted field name
    // goes into that error message.
    target.layIntegralSign = Utils.findRequiredViewAsType(source, R.id.lay_integral_sign, "field 'layIntegralSign'", LinearLayout.class);
    target.layIntegralSpend = Utils.findRequiredViewAsType(source, R.id.lay_integral_spend, "field 'layIntegralSpend'", LinearLayout.class);
    target.layIntegralShare = Utils.findRequiredViewAsType(source, R.id.lay_integral_share, "field 'layIntegralShare'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSign = Utils.findRequiredViewAsType(source, R.id.txt_sign, "field 'txtSign'", TextView.class);
    target.laySign = Utils.findRequiredViewAsType(source, R.id.lay_sign, "field 'laySign'", LinearLayout.class);
    target.cbSign = Utils.findRequiredViewAsType(source, R.id.cb_sign, "field 'cbSign'", CheckBox.class);
    target.txtIntegralNum = Utils.findRequiredViewAsType(source, R.id.txt_integral_num, "field 'txtIntegralNum'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
    // The back view is kept in backView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'action_back'");
    backView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap calls action_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_My_Integral target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and reading them after this
    // gives null.
    target.layIntegralSign = null;
    target.layIntegralSpend = null;
    target.layIntegralShare = null;
    target.img1 = null;
    target.txt1 = null;
    target.img2 = null;
    target.txt2 = null;
    target.img3 = null;
    target.txt3 = null;
    target.txtTitle = null;
    target.txtSign = null;
    target.laySign = null;
    target.cbSign = null;
    target.txtIntegralNum = null;
    target.refreshView = null;

    // Removing the listener lets go of the anonymous listener, which holds the activity through
    // target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
