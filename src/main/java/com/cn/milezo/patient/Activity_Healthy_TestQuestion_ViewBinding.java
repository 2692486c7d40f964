/*
 * Attaches the activity's view fields to the views found by id under a source view and wires two
 * click targets to its action_back and btn_test_commit methods, then undoes all of it in unbind.
 * The one-argument constructor uses the activity window's decor view as the source. Each lookup is
 * required, so a missing or wrongly typed view makes binding fail with the quoted field
 * description. The two clickable views are kept in fields only so that unbind can detach their
 * listeners.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Healthy_TestQuestion_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private Activity_Healthy_TestQuestion target;

  /**
   * Held so unbind can remove its click listener.
   */
  private View view2131821406;

  private View view2131821083;

  @UiThread
  public Activity_Healthy_TestQuestion_ViewBinding(Activity_Healthy_TestQuestion target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Healthy_TestQuestion_ViewBinding(final Activity_Healthy_TestQuestion target,
      View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Found once and used both for the field cast and for the click listener, so the message names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    view2131821406 = view;
    // The debouncing listener filters rapid repeated taps before forwarding to action_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnTest'", Button.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.listQuestion = Utils.findRequiredViewAsType(source, R.id.list_question, "field 'listQuestion'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_test_commit, "field 'btnTestCommit' and method 'btn_test_commit'");
    target.btnTestCommit = Utils.castView(view, R.id.btn_test_commit, "field 'btnTestCommit'", Button.class);
    view2131821083 = view;
    // Commit taps reach btn_test_commit through the same debouncing wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_test_commit(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.layProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'layProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Healthy_TestQuestion target = this.target;
    // A second call throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.actionBack = null;
    target.txtBack = null;
    target.titile = null;
    target.txtRight = null;
    target.txtCall = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.layImg = null;
    target.rlBack = null;
    target.txtTitle = null;
    target.btnTest = null;
    target.textTitle = null;
    target.listQuestion = null;
    target.btnTestCommit = null;
    target.progressBar = null;
    target.txtProgress = null;
    target.layProgress = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // classes that captured target.
    view2131821406.setOnClickListener(null);
    view2131821406 = null;
    view2131821083.setOnClickListener(null);
    view2131821083 = null;
  }
}
