/*
 * Binds MainActivity's bottom tab bar and content container. Each of the four tab layouts (home,
 * order, healthy and my) is stored in its field along with its icon and label views. Each tab also
 * gets a debounced listener that calls onClick with the tapped layout. unbind nulls all fifteen
 * fields and detaches the four listeners, and a second call throws.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The four tab layouts are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View layMainView;

  private View layOrderView;

  private View layHealthyView;

  private View layMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The container must be a FrameLayout; any other type makes the lookup throw.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    // The tab is found once, cast to LinearLayout for the field, and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.lay_main, "field 'layMain' and method 'onClick'");
    target.layMain = Utils.castView(view, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    layMainView = view;
    // The listener captures target, keeping the activity reachable from the view until unbind;
    // quick repeated taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.txtOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'txtOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_order, "field 'layOrder' and method 'onClick'");
    target.layOrder = Utils.castView(view, R.id.lay_order, "field 'layOrder'", LinearLayout.class);
    layOrderView = view;
    // All four tabs call the same onClick; the layout passed in is what distinguishes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtHealthy = Utils.findRequiredViewAsType(source, R.id.txt_healthy, "field 'txtHealthy'", TextView.class);
    target.ivHealthy = Utils.findRequiredViewAsType(source, R.id.iv_healthy, "field 'ivHealthy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_healthy, "field 'layHealthy' and method 'onClick'");
    target.layHealthy = Utils.castView(view, R.id.lay_healthy, "field 'layHealthy'", LinearLayout.class);
    layHealthyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtMy = Utils.findRequiredViewAsType(source, R.id.txt_my, "field 'txtMy'", TextView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_my, "field 'layMy' and method 'onClick'");
    target.layMy = Utils.castView(view, R.id.lay_my, "field 'layMy'", LinearLayout.class);
    layMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layBottom and lay_trans are plain field lookups with no listeners.
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.lay_trans = Utils.findRequiredViewAsType(source, R.id.lay_trans, "field 'lay_trans'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.ivHome = null;
    target.txtHome = null;
    target.layMain = null;
    target.ivOrder = null;
    target.txtOrder = null;
    target.layOrder = null;
    target.txtHealthy = null;
    target.ivHealthy = null;
    target.layHealthy = null;
    target.txtMy = null;
    target.ivMy = null;
    target.layMy = null;
    target.layBottom = null;
    target.lay_trans = null;

    // Removing each listener breaks the tab view's reference to the captured activity.
    layMainView.setOnClickListener(null);
    layMainView = null;
    layOrderView.setOnClickListener(null);
    layOrderView = null;
    layHealthyView.setOnClickListener(null);
    layHealthyView = null;
    layMyView.setOnClickListener(null);
    layMyView = null;
  }
}
