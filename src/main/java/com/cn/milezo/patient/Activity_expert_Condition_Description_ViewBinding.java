/*
 * Binds Activity_expert_Condition_Description's title, text input and image grid by id. Clicks on
 * the back and submit views both go to the one onViewClicked method. unbind clears the three
 * fields and detaches both listeners, and throws if it is called again.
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

import me.lxz.photopicker.view.NoScrollGridview;

public class Activity_expert_Condition_Description_ViewBinding implements Unbinder {
  private Activity_expert_Condition_Description target;

  /**
   * Neither clickable view has a field in the activity, so these two are the only references
   * unbind has to them.
   */
  private View actionBackView;

  private View tvSubmitView;

  @UiThread
  public Activity_expert_Condition_Description_ViewBinding(Activity_expert_Condition_Description target) {
    // Searches the whole window from its decor view; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_expert_Condition_Description_ViewBinding(final Activity_expert_Condition_Description target, View source) {
    this.target = target;

    View view;
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // gridview1 is typed as the photopicker NoScrollGridview; any other view type under that id
    // makes the cast throw.
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", NoScrollGridview.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and submit both call onViewClicked; the view passed in is what tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_expert_Condition_Description target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titile = null;
    target.editText = null;
    target.gridview1 = null;

    // Removing the listeners stops the views from referencing the captured activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
