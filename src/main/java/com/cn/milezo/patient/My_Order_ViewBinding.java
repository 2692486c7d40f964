/*
 * A ButterKnife binder for My_Order. The constructor finds each bound view id under the source
 * view and stores it in the activity's fields. It also attaches a debouncing click listener that
 * forwards to action_back. unbind reverses this: it nulls every field and detaches the listener,
 * and can run only once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.util.StickTabsView;

public class My_Order_ViewBinding implements Unbinder {
  private My_Order target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131821406;

  @UiThread
  public My_Order_ViewBinding(My_Order target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_Order_ViewBinding(final My_Order target, View source) {
    this.target = target;

    View view;
    // If an id is missing or has the wrong type, these lookups fail with an exception whose
    // message uses the quoted field description.
    target.stvTabs = Utils.findRequiredViewAsType(source, R.id.stv_tabs, "field 'stvTabs'", StickTabsView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // A single lookup serves both the field and the click method, and castView then checks its
    // type.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    view2131821406 = view;
    // The debouncing listener ignores extra clicks arriving in quick succession, so a double tap
    // calls action_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    My_Order target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvTabs = null;
    target.container = null;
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

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    view2131821406.setOnClickListener(null);
    view2131821406 = null;
  }
}
