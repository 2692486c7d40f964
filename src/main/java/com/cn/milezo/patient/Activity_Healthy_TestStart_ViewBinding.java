/*
 * Connects Activity_Healthy_TestStart's layout to its fields and sends clicks on the back area and
 * on btn_test to the activity's single onClick method; unbind reverses both. Lookups go through
 * ButterKnife's Utils, which throw IllegalStateException naming the field when a required id is
 * missing or has the wrong widget type. The listeners hold the activity, so unbind is what
 * releases it once the view is torn down.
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

public class Activity_Healthy_TestStart_ViewBinding implements Unbinder {
  private Activity_Healthy_TestStart target;

  private View actionBackView;

  private View btnTestView;

  @UiThread
  public Activity_Healthy_TestStart_ViewBinding(Activity_Healthy_TestStart target) {
    // Searches from the decor view, which contains the layout's ids only once the activity has set
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Healthy_TestStart_ViewBinding(final Activity_Healthy_TestStart target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onClick'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending on the main thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // btn_test is bound only for its click handler. No activity field receives it, so it is kept
    // here solely for unbind.
    view = Utils.findRequiredView(source, R.id.btn_test, "method 'onClick'");
    btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Healthy_TestStart target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners are removed after the fields are cleared; each anonymous listener keeps a
    // reference to the activity until this runs.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}
