/*
 * Binds the evaluation activity's view fields to the views in its layout and routes clicks on the
 * back view to txt_back. All binding happens in the constructor. unbind() reverses it by nulling
 * the bound fields and detaching the click listener, and it may run only once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.lxz.photopicker.view.NoScrollGridview;

public class Activity_Medicinal_Eval_ViewBinding implements Unbinder {
  private Activity_Medicinal_Eval target;

  private View txtBackView;

  @UiThread
  public Activity_Medicinal_Eval_ViewBinding(Activity_Medicinal_Eval target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Medicinal_Eval_ViewBinding(final Activity_Medicinal_Eval target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.rbEva = Utils.findRequiredViewAsType(source, R.id.rb_eva, "field 'rbEva'", RatingBar.class);
    target.txtTypeAll = Utils.findRequiredViewAsType(source, R.id.txt_type_all, "field 'txtTypeAll'", TextView.class);
    target.rbLogistics = Utils.findRequiredViewAsType(source, R.id.rb_logistics, "field 'rbLogistics'", RatingBar.class);
    target.txtTypeLog = Utils.findRequiredViewAsType(source, R.id.txt_type_log, "field 'txtTypeLog'", TextView.class);
    target.girdAttitude = Utils.findRequiredViewAsType(source, R.id.gird_attitude, "field 'girdAttitude'", NoScrollGridview.class);
    target.girdDrugs = Utils.findRequiredViewAsType(source, R.id.gird_drugs, "field 'girdDrugs'", NoScrollGridview.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.txtCommit = Utils.findRequiredViewAsType(source, R.id.txt_commit, "field 'txtCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Medicinal_Eval target = this.target;
    // target is cleared before the fields, so a second unbind() call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.rbEva = null;
    target.txtTypeAll = null;
    target.rbLogistics = null;
    target.txtTypeLog = null;
    target.girdAttitude = null;
    target.girdDrugs = null;
    target.edtComment = null;
    target.txtCommit = null;

    // Removing the listener drops the view's reference to the anonymous callback that holds the
    // activity.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
