/*
 * Connects Activity_LongTime_Login's views to the activity. The constructor finds each required
 * view in the layout by id, casts it and stores it in the matching activity field. Clicks on five
 * of those views go through debouncing listeners to the activity's handlers. The five clicked
 * views are also kept here, so unbind can detach their listeners. Call unbind once: afterwards the
 * activity's view fields are null and a second call throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class Activity_LongTime_Login_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and uses that null to detect a repeated call.
   */
  private Activity_LongTime_Login target;

  /**
   * Kept only so unbind can clear this view's click listener; the other four View fields below
   * serve the same purpose for their views.
   */
  private View txtBackView;

  private View txtLoginView;

  private View txtForgetView;

  private View layCodeLoginView;

  private View layPsdLoginView;

  @UiThread
  public Activity_LongTime_Login_ViewBinding(Activity_LongTime_Login target) {
    // Searches from the window's decor view, so the layout must already be set on the window, or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_LongTime_Login_ViewBinding(final Activity_LongTime_Login target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, and castView then checks
    // the type. This two-step form is used instead of findRequiredViewAsType wherever the raw view
    // is also needed for a listener.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // The debouncing listener collapses rapid repeated taps, so one double tap does not run back()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.edtPsd = Utils.findRequiredViewAsType(source, R.id.edt_psd, "field 'edtPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'txt_login'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget, "field 'txtForget' and method 'txt_forget'");
    target.txtForget = Utils.castView(view, R.id.txt_forget, "field 'txtForget'", TextView.class);
    txtForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_forget(p0);
      }
    });
    target.imageWeixin = Utils.findRequiredViewAsType(source, R.id.image_weixin, "field 'imageWeixin'", ImageView.class);
    target.txtBindWeixin = Utils.findRequiredViewAsType(source, R.id.txt_bind_weixin, "field 'txtBindWeixin'", TextView.class);
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.txtTab1 = Utils.findRequiredViewAsType(source, R.id.txt_tab1, "field 'txtTab1'", TextView.class);
    target.imgLine1 = Utils.findRequiredViewAsType(source, R.id.img_line1, "field 'imgLine1'", ImageView.class);
    // This layout and layPsdLogin below both forward to the same onClick(View), which has to tell
    // them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.lay_code_login, "field 'layCodeLogin' and method 'onClick'");
    target.layCodeLogin = Utils.castView(view, R.id.lay_code_login, "field 'layCodeLogin'", LinearLayout.class);
    layCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTab2 = Utils.findRequiredViewAsType(source, R.id.txt_tab2, "field 'txtTab2'", TextView.class);
    target.imgLine2 = Utils.findRequiredViewAsType(source, R.id.img_line2, "field 'imgLine2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_psd_login, "field 'layPsdLogin' and method 'onClick'");
    target.layPsdLogin = Utils.castView(view, R.id.lay_psd_login, "field 'layPsdLogin'", LinearLayout.class);
    layPsdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.txtGetCode = Utils.findRequiredViewAsType(source, R.id.txt_getCode, "field 'txtGetCode'", TextView.class);
    target.layCode = Utils.findRequiredViewAsType(source, R.id.lay_code, "field 'layCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_LongTime_Login target = this.target;
    // A repeated unbind fails here, before it touches fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call is caught by the check above.
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.txtName = null;
    target.edtPsd = null;
    target.txtLogin = null;
    target.txtForget = null;
    target.imageWeixin = null;
    target.txtBindWeixin = null;
    target.iconUser = null;
    target.txtTab1 = null;
    target.imgLine1 = null;
    target.layCodeLogin = null;
    target.txtTab2 = null;
    target.imgLine2 = null;
    target.layPsdLogin = null;
    target.edtCode = null;
    target.txtGetCode = null;
    target.layCode = null;

    // Removing the listeners leaves the views without the anonymous listeners, which hold a
    // reference to the activity.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
    txtForgetView.setOnClickListener(null);
    txtForgetView = null;
    layCodeLoginView.setOnClickListener(null);
    layCodeLoginView = null;
    layPsdLoginView.setOnClickListener(null);
    layPsdLoginView = null;
  }
}
