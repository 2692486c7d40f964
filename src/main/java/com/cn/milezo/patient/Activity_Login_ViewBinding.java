/*
 * Wires the views of an Activity_Login layout into that activity's fields, and routes clicks on
 * five of them to the activity's handler methods. Either constructor looks up each required view
 * under a root view and casts it to its field's type. It also keeps the five clickable views in
 * this object's own fields, so that unbind can detach their listeners later. unbind must run after
 * binding and only once: it nulls the activity's fields and the listeners, and a second call
 * throws.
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

public class Activity_Login_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a repeated unbind call is detected.
   */
  private Activity_Login target;

  /**
   * Kept only so that unbind can remove the back view's click listener; the other four view fields
   * do the same for their own views.
   */
  private View view2131821211;

  private View view2131821136;

  private View view2131821129;

  private View view2131821132;

  private View view2131821137;

  @UiThread
  public Activity_Login_ViewBinding(Activity_Login target) {
    // Searches the window's decor view, so the activity's layout must already be set; any required
    // view missing under the root makes its lookup fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Login_ViewBinding(final Activity_Login target, View source) {
    this.target = target;

    View view;
    // One lookup fills the field and is also kept for listener removal; the description string
    // appears in the error if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131821211 = view;
    // The debouncing listener ignores a click that comes before the previous click's debounce
    // resets, so quick repeated taps don't call txt_back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPsd = Utils.findRequiredViewAsType(source, R.id.edt_psd, "field 'edtPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'txt_login'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    view2131821136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_login(p0);
      }
    });
    target.imageWeixin = Utils.findRequiredViewAsType(source, R.id.image_weixin, "field 'imageWeixin'", ImageView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.txtGetCode = Utils.findRequiredViewAsType(source, R.id.txt_getCode, "field 'txtGetCode'", TextView.class);
    target.layCode = Utils.findRequiredViewAsType(source, R.id.lay_code, "field 'layCode'", LinearLayout.class);
    // lay_code_login and lay_psd_login both forward to the single onClick method, which must tell
    // them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.lay_code_login, "field 'layCodeLogin' and method 'onClick'");
    target.layCodeLogin = Utils.castView(view, R.id.lay_code_login, "field 'layCodeLogin'", LinearLayout.class);
    view2131821129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_psd_login, "field 'layPsdLogin' and method 'onClick'");
    target.layPsdLogin = Utils.castView(view, R.id.lay_psd_login, "field 'layPsdLogin'", LinearLayout.class);
    view2131821132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTab1 = Utils.findRequiredViewAsType(source, R.id.txt_tab1, "field 'txtTab1'", TextView.class);
    target.txtTab2 = Utils.findRequiredViewAsType(source, R.id.txt_tab2, "field 'txtTab2'", TextView.class);
    target.imgLine1 = Utils.findRequiredViewAsType(source, R.id.img_line1, "field 'imgLine1'", ImageView.class);
    target.imgLine2 = Utils.findRequiredViewAsType(source, R.id.img_line2, "field 'imgLine2'", ImageView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_forget, "field 'txtForget' and method 'txt_forget'");
    target.txtForget = Utils.castView(view, R.id.txt_forget, "field 'txtForget'", TextView.class);
    view2131821137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_forget(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Login target = this.target;
    // target was cleared by the first call, so a second unbind fails here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.edtPhone = null;
    target.edtPsd = null;
    target.txtLogin = null;
    target.imageWeixin = null;
    target.edtCode = null;
    target.txtGetCode = null;
    target.layCode = null;
    target.layCodeLogin = null;
    target.layPsdLogin = null;
    target.txtTab1 = null;
    target.txtTab2 = null;
    target.imgLine1 = null;
    target.imgLine2 = null;
    target.txtRight = null;
    target.txtForget = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    view2131821211.setOnClickListener(null);
    view2131821211 = null;
    view2131821136.setOnClickListener(null);
    view2131821136 = null;
    view2131821129.setOnClickListener(null);
    view2131821129 = null;
    view2131821132.setOnClickListener(null);
    view2131821132 = null;
    view2131821137.setOnClickListener(null);
    view2131821137 = null;
  }
}
