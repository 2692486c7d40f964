/*
 * Binds the single ImageView of an Activity_Guide_Page screen into its image field with Butter
 * Knife, and unbind nulls it again.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Activity_Guide_Page_ViewBinding implements Unbinder {
  private Activity_Guide_Page target;

  /**
   * Uses the decor view, so the layout must be set or the required lookup throws.
   */
  @UiThread
  public Activity_Guide_Page_ViewBinding(Activity_Guide_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Guide_Page_ViewBinding(Activity_Guide_Page target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  /**
   * With no listeners to remove, unbind only guards against a second call and clears the image
   * field.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_Guide_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
