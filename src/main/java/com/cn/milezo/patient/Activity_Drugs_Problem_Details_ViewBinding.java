/*
 * Connects Activity_Drugs_Problem_Details to its layout. The constructor looks up each view by id
 * under a root view, stores it in the activity's matching field and routes clicks on action_back
 * to action_back(View). unbind reverses this by clearing every field it set and detaching that
 * click listener, after which the binding holds no activity. afterOnCreate reads these fields, so
 * they stay null until this constructor has run, and unbind may run only once.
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

import me.lxz.photopicker.view.NoScrollGridview;

public class Activity_Drugs_Problem_Details_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private Activity_Drugs_Problem_Details target;

  /**
   * The action_back view is kept so that unbind can remove the click listener attached to it.
   */
  private View view2131821406;

  @UiThread
  public Activity_Drugs_Problem_Details_ViewBinding(Activity_Drugs_Problem_Details target) {
    // Uses the window's decor view as the root, so any view id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Drugs_Problem_Details_ViewBinding(final Activity_Drugs_Problem_Details target,
      View source) {
    this.target = target;

    View view;
    // Each lookup uses a Required variant, which throws an exception naming the field from the
    // description string when the id is absent or the view has another type; the data and number
    // fields are not touched here.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // action_back is fetched once as a plain view and then cast, because it serves both the
    // actionBack field and the click route.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    view2131821406 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled, so rapid taps call action_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    target.txt_call = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txt_call'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tv_problem_content = Utils.findRequiredViewAsType(source, R.id.tv_problem_content, "field 'tv_problem_content'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridview.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvAuditorTime = Utils.findRequiredViewAsType(source, R.id.tv_auditor_time, "field 'tvAuditorTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.layCall = Utils.findRequiredViewAsType(source, R.id.lay_call, "field 'layCall'", LinearLayout.class);
    target.txtTypeTitle = Utils.findRequiredViewAsType(source, R.id.txt_type_title, "field 'txtTypeTitle'", TextView.class);
    target.layProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'layProgress'", LinearLayout.class);
    target.layAuditor = Utils.findRequiredViewAsType(source, R.id.lay_auditor, "field 'layAuditor'", LinearLayout.class);
    target.layResult = Utils.findRequiredViewAsType(source, R.id.lay_result, "field 'layResult'", LinearLayout.class);
    target.layService = Utils.findRequiredViewAsType(source, R.id.lay_service, "field 'layService'", LinearLayout.class);
    target.layUpdated = Utils.findRequiredViewAsType(source, R.id.lay_updated, "field 'layUpdated'", LinearLayout.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Drugs_Problem_Details target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.actionBack = null;
    target.txt_call = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.titile = null;
    target.rlBack = null;
    target.tv_problem_content = null;
    target.tvDescribe = null;
    target.gridView = null;
    target.tvProgress = null;
    target.layImg = null;
    target.tvProblem = null;
    target.tvResult = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvService = null;
    target.tvAuditorTime = null;
    target.tvUpdateTime = null;
    target.layCall = null;
    target.txtTypeTitle = null;
    target.layProgress = null;
    target.layAuditor = null;
    target.layResult = null;
    target.layService = null;
    target.layUpdated = null;
    target.layTime = null;

    // Detaching the listener drops the inner class's hold on the activity through its captured
    // target.
    view2131821406.setOnClickListener(null);
    view2131821406 = null;
  }
}
