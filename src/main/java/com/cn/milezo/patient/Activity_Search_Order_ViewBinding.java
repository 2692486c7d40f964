/*
 * Connects Activity_Search_Order's views to its fields by id, taking them from a root view. It
 * also gives the cancel, back and delete views debounced click listeners that call the activity's
 * handlers. unbind undoes this: it clears the target's fields and the listeners, and can run only
 * once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.cn.milezo.doctor.view.RefreshSwiepView;

public class Activity_Search_Order_ViewBinding implements Unbinder {
  private Activity_Search_Order target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View txtCancelView;

  private View layBackView;

  private View layDeleteView;

  @UiThread
  public Activity_Search_Order_ViewBinding(Activity_Search_Order target) {
    // With only an activity given, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Search_Order_ViewBinding(final Activity_Search_Order target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", EditText.class);
    // The description string names the field and method for the error thrown if txt_cancel is not
    // in the layout.
    View view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'txt_cancel'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_cancel(p0);
      }
    });
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.girdAttitude = Utils.findRequiredViewAsType(source, R.id.gird_attitude, "field 'girdAttitude'", TagContainerLayout.class);
    target.layHistory = Utils.findRequiredViewAsType(source, R.id.lay_history, "field 'layHistory'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'lay_back'");
    target.layBack = Utils.castView(view, R.id.lay_back, "field 'layBack'", LinearLayout.class);
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_back(p0);
      }
    });
    // lay_delete gets no field on the target, only a click listener that calls img_delete.
    view = Utils.findRequiredView(source, R.id.lay_delete, "method 'img_delete'");
    layDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_delete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Search_Order target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tvText = null;
    target.txtCancel = null;
    target.imgDelete = null;
    target.girdAttitude = null;
    target.layHistory = null;
    target.refreshView = null;
    target.back = null;
    target.layBack = null;

    // Removing the listeners stops the views from still calling the activity after unbind.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
    layDeleteView.setOnClickListener(null);
    layDeleteView = null;
  }
}
