/*
 * Binds Activity_Kefu_Detail's title bar views, a RecyclerView and a back area onto the activity,
 * sends back clicks to onViewClicked, and releases them all in unbind. The binding only fills the
 * view fields. It sets no adapter or layout manager on recyclerView, so that setup has to happen
 * elsewhere.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Kefu_Detail_ViewBinding implements Unbinder {
  private Activity_Kefu_Detail target;

  private View actionBackView;

  @UiThread
  public Activity_Kefu_Detail_ViewBinding(Activity_Kefu_Detail target) {
    // Roots the lookups at the decor view. The content must be set first, or the first required id
    // lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Kefu_Detail_ViewBinding(final Activity_Kefu_Detail target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // action_back is the only view that gets a listener, so it is the one view unbind must detach.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookup against the support library's RecyclerView; a different widget under this id
    // makes construction fail.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Kefu_Detail target = this.target;
    // The first unbind sets target to null, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titile = null;
    target.tvTitleCheck = null;
    target.txtRight = null;
    target.rlBack = null;
    target.actionBack = null;
    target.recyclerView = null;
    target.tvImageCheck = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
