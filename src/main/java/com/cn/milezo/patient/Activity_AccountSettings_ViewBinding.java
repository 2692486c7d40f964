/*
 * Connects the views of Activity_AccountSettings to its fields and click methods through Butter
 * Knife, and later disconnects them. The constructor finds each id under the source view and
 * stores it in the activity field. For the four clickable views it also keeps a private reference
 * and sets a debouncing listener that calls the matching activity method. unbind clears the
 * activity fields, then removes those listeners through the kept references; it may run only once
 * per binding.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_AccountSettings_ViewBinding implements Unbinder {
  private Activity_AccountSettings target;

  private View layBindWeiXinView;

  private View layChangePsdView;

  private View layRealNameView;

  private View txtBackView;

  @UiThread
  public Activity_AccountSettings_ViewBinding(Activity_AccountSettings target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_AccountSettings_ViewBinding(final Activity_AccountSettings target, View source) {
    this.target = target;

    View view;
    // The description ends up in the exception findRequiredView throws when the layout lacks the
    // id, so a missing view fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.lay_BindWeiXin, "field 'layBindWeiXin' and method 'layBindWeiXin'");
    target.layBindWeiXin = Utils.castView(view, R.id.lay_BindWeiXin, "field 'layBindWeiXin'", LinearLayout.class);
    // Kept so unbind can detach the listener after the activity field is already null.
    layBindWeiXinView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls layBindWeiXin
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layBindWeiXin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_changePsd, "field 'layChangePsd' and method 'lay_changePsd'");
    target.layChangePsd = Utils.castView(view, R.id.lay_changePsd, "field 'layChangePsd'", LinearLayout.class);
    layChangePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_changePsd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_realName, "field 'layRealName' and method 'lay_realName'");
    target.layRealName = Utils.castView(view, R.id.lay_realName, "field 'layRealName'", LinearLayout.class);
    layRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_realName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    // These five are only found and cast; having no listener, they need no kept reference.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtRealname = Utils.findRequiredViewAsType(source, R.id.txt_realname, "field 'txtRealname'", TextView.class);
    target.img_realname = Utils.findRequiredViewAsType(source, R.id.img_realname, "field 'img_realname'", ImageView.class);
    target.imgGou = Utils.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_AccountSettings target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBindWeiXin = null;
    target.layChangePsd = null;
    target.layRealName = null;
    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.txtRealname = null;
    target.img_realname = null;
    target.imgGou = null;

    // Listeners are removed through the kept views, since the activity's fields were nulled just
    // above.
    layBindWeiXinView.setOnClickListener(null);
    layBindWeiXinView = null;
    layChangePsdView.setOnClickListener(null);
    layChangePsdView = null;
    layRealNameView.setOnClickListener(null);
    layRealNameView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
