/*
 * Connects the phone-change screen's views to its activity. The constructor binds four view fields
 * and attaches debounced listeners that call txt_getCode, action_back and txt_commit. unbind
 * clears both the fields and the listeners exactly once. Its clearing of txtGetCode is what the
 * activity's countdown callbacks check for.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Personal_Phone_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; a second unbind detects that and throws.
   */
  private Activity_Personal_Phone target;

  private View txtGetCodeView;

  private View actionBackView;

  private View txtCommitView;

  @UiThread
  public Activity_Personal_Phone_ViewBinding(Activity_Personal_Phone target) {
    // Roots the search at the decor view, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Personal_Phone_ViewBinding(final Activity_Personal_Phone target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // txtGetCode is both a field and a click target, so it is looked up once and cast; the
    // countdown later changes its text and whether it can be clicked.
    view = Utils.findRequiredView(source, R.id.txt_getCode, "field 'txtGetCode' and method 'txt_getCode'");
    target.txtGetCode = Utils.castView(view, R.id.txt_getCode, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_getCode(p0);
      }
    });
    // action_back and txt_commit get listeners but no fields, so their views are kept here only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'action_back'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'txt_commit'");
    txtCommitView = view;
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
    Activity_Personal_Phone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtPhone = null;
    target.edtCode = null;
    // After this line, the activity's timer callbacks find null and skip their updates.
    target.txtGetCode = null;

    // Removing the listeners drops each view's reference to the activity captured by its listener.
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
  }
}
