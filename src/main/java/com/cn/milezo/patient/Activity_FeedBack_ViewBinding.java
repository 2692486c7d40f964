/*
 * Wires the feedback screen's view fields and two click handlers to views found under a root view,
 * and `unbind` undoes all of it. The constructor looks up each view by id and stores it on the
 * activity. The back and commit views get debouncing click listeners that call `action_back` and
 * `txt_commit` on the activity. The binding keeps its own references to those two views so
 * `unbind` can detach their listeners later.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eugeneek.smilebar.SmileBar;

public class Activity_FeedBack_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`. A second `unbind` call sees the null and throws instead of clearing
   * fields twice.
   */
  private Activity_FeedBack target;

  /**
   * Kept only so `unbind` can remove the click listener; the activity's own `actionBack` field is
   * cleared separately.
   */
  private View actionBackView;

  private View txtCommitView;

  @UiThread
  public Activity_FeedBack_ViewBinding(Activity_FeedBack target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_FeedBack_ViewBinding(final Activity_FeedBack target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is absent under `source`, so
    // a layout missing any of these views breaks binding at once.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls `action_back` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", SmileBar.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'txt_commit'");
    target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    txtCommitView = view;
    // Same debouncing applies to commit, so a rapid double tap does not call `txt_commit` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_commit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_FeedBack target = this.target;
    // Guards against clearing twice; the target is nulled before the fields so a throw above
    // leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBack = null;
    target.titile = null;
    target.edtContent = null;
    target.starBar = null;
    target.txtDesc = null;
    target.txtCommit = null;

    // The anonymous listeners capture the activity, so removing them releases it from the views.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
  }
}
