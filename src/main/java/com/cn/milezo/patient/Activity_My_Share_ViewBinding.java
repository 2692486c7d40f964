/*
 * Binds Activity_My_Share's view fields from its layout and sends back-button taps to txt_back;
 * unbind nulls those fields and clears the listener. It binds the same ids as the second screen's
 * binding except txt. Each view is looked up as required, so construction throws if an id is
 * absent or has the wrong view type.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_My_Share_ViewBinding implements Unbinder {
  private Activity_My_Share target;

  /**
   * Stored only so unbind can detach its click listener.
   */
  private View txtBackView;

  @UiThread
  public Activity_My_Share_ViewBinding(Activity_My_Share target) {
    // Uses the decor view as the search root, which works only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_My_Share_ViewBinding(final Activity_My_Share target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // Debounced, so a rapid second tap does not call finish() and IntentUtils.anims a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'imgQrCode'", ImageView.class);
    // txtAuthentication gets its click listener later, from the customer_info reply, not here.
    target.txtAuthentication = Utils.findRequiredViewAsType(source, R.id.txt_authentication, "field 'txtAuthentication'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_My_Share target = this.target;
    // target doubles as an "already unbound" marker: null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.txtUser = null;
    target.txtScore = null;
    target.imgQrCode = null;
    target.txtAuthentication = null;

    // Detached before the reference is dropped, so the back view no longer holds the activity.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
