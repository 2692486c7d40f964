/*
 * Connects an Activity_Healthy_Case's view fields to views found in a layout, wires the back
 * text's clicks to its txt_back method, and undoes both in unbind. Every lookup is a required one,
 * so the layout must already hold each listed id when the constructor runs, and unbind may run
 * only once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;

public class Activity_Healthy_Case_ViewBinding implements Unbinder {
  private Activity_Healthy_Case target;

  private View txtBackView;

  @UiThread
  public Activity_Healthy_Case_ViewBinding(Activity_Healthy_Case target) {
    // With no source given, views are looked up from the window's decor view, so the whole
    // activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Healthy_Case_ViewBinding(final Activity_Healthy_Case target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // The anonymous listener captures target, which is why unbind clears it; the debouncing base
    // class drops a repeat click that arrives before the earlier one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
    target.txtPrompt = Utils.findRequiredViewAsType(source, R.id.txt_prompt, "field 'txtPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Healthy_Case target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.refreshView = null;
    target.txtPrompt = null;

    // txt_back is the only view given a listener, so it is the only view whose reference is kept
    // and released here.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
