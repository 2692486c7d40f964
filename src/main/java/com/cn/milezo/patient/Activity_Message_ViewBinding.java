/*
 * Binds the Activity_Message layout's views to that activity's fields, sends clicks on three views
 * to its onViewClicked, and undoes both in unbind. The back area has a field as well as a
 * listener. The other two clickable views are found by raw numeric id, have no field in the
 * activity, and are held here only so their listeners can be removed. Each of the three is kept so
 * unbind can detach its listener.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.util.StickTabsView;

public class Activity_Message_ViewBinding implements Unbinder {
  private Activity_Message target;

  private View actionBackView;

  /**
   * Named after the numeric id it is looked up with; holds the view only until unbind.
   */
  private View view2131821209;

  private View view2131821141;

  @UiThread
  public Activity_Message_ViewBinding(Activity_Message target) {
    // Uses the decor view as the root, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Message_ViewBinding(final Activity_Message target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    // The tab strip comes from another package of the project; the lookup fails if the layout's
    // view is not a StickTabsView.
    target.stvTabs = Utils.findRequiredViewAsType(source, R.id.stv_tabs, "field 'stvTabs'", StickTabsView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // No field is assigned, so only the click handler uses this view. The lookup still throws if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, 2131821209, "method 'onViewClicked'");
    view2131821209 = view;
    // All three listeners are debounced, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131821141, "method 'onViewClicked'");
    view2131821141 = view;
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
    Activity_Message target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked unbound first; a second call throws at the check above.
    this.target = null;

    target.actionBack = null;
    target.rlBack = null;
    target.back = null;
    target.titile = null;
    target.txtRight = null;
    target.stvTabs = null;
    target.tvImageCheck = null;
    target.tvTitleCheck = null;
    target.container = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
    // These two views are reachable only through this binding, so this is the one place their
    // listeners are removed.
    view2131821209.setOnClickListener(null);
    view2131821209 = null;
    view2131821141.setOnClickListener(null);
    view2131821141 = null;
  }
}
