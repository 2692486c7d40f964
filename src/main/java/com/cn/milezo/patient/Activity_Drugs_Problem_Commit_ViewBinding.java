/*
 * Connects Activity_Drugs_Problem_Commit's view fields to the views in its layout and routes
 * clicks on the action_back view to its action_back method. unbind undoes all of it.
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

import com.cn.milezo.patient.adapter.NoScrollGirdview;

import me.lxz.photopicker.view.NoScrollGridview;

public class Activity_Drugs_Problem_Commit_ViewBinding implements Unbinder {
  private Activity_Drugs_Problem_Commit target;

  /**
   * The action_back view, held so unbind can remove its click listener.
   */
  private View view2131821406;

  @UiThread
  public Activity_Drugs_Problem_Commit_ViewBinding(Activity_Drugs_Problem_Commit target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Drugs_Problem_Commit_ViewBinding(final Activity_Drugs_Problem_Commit target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws if the id is missing from the layout or
    // the view has another type, naming the field in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    view2131821406 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls action_back
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back();
      }
    });
    target.txt_call = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txt_call'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", NoScrollGridview.class);
    target.edtSolve = Utils.findRequiredViewAsType(source, R.id.edt_solve, "field 'edtSolve'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.girdProblem = Utils.findRequiredViewAsType(source, R.id.gird_problem, "field 'girdProblem'", NoScrollGirdview.class);
    target.girdSolve = Utils.findRequiredViewAsType(source, R.id.gird_solve, "field 'girdSolve'", NoScrollGirdview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Drugs_Problem_Commit target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbind.
    target.back = null;
    target.actionBack = null;
    target.txt_call = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.titile = null;
    target.rlBack = null;
    target.editText = null;
    target.gridview1 = null;
    target.edtSolve = null;
    target.tvSubmit = null;
    target.girdProblem = null;
    target.girdSolve = null;

    // Removing the listener drops the anonymous listener's reference back to target.
    view2131821406.setOnClickListener(null);
    view2131821406 = null;
  }
}
