/*
 * Wires Activity_Kefu's layout. It fills the titile field, and three areas, action_back, lay_chat
 * and lay_tel, all send clicks to the one onViewClicked, which switches on the view id. The three
 * clickable views are kept here only for unbind; none of them is stored on the activity.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Kefu_ViewBinding implements Unbinder {
  private Activity_Kefu target;

  private View actionBackView;

  private View layChatView;

  private View layTelView;

  @UiThread
  public Activity_Kefu_ViewBinding(Activity_Kefu target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Kefu_ViewBinding(final Activity_Kefu target, View source) {
    this.target = target;

    View view;
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    // Bound only for the method, so if the id is missing the error text mentions only
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chat, "method 'onViewClicked'");
    layChatView = view;
    // Debounced: a second tap that arrives before the main thread has finished with the first is
    // dropped, so one double tap does not open the chat twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tel, "method 'onViewClicked'");
    layTelView = view;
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
    Activity_Kefu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // titile is the only activity field to clear; the other references are listener views held by
    // this object.
    target.titile = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
    layChatView.setOnClickListener(null);
    layChatView = null;
    layTelView.setOnClickListener(null);
    layTelView = null;
  }
}
