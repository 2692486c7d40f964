/*
 * Connects the search-history screen's views to its activity. The constructor binds eight view
 * fields and sends clicks on black, tvScreening and tvBlack to the one onViewClicked method. That
 * method must tell the three apart by the view passed in. unbind clears the fields and listeners
 * and throws if it runs a second time.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;

public class Activity_SearchHistore_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the binding as already cleared.
   */
  private Activity_SearchHistore target;

  private View blackView;

  private View tvScreeningView;

  private View tvBlackView;

  @UiThread
  public Activity_SearchHistore_ViewBinding(Activity_SearchHistore target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_SearchHistore_ViewBinding(final Activity_SearchHistore target, View source) {
    this.target = target;

    View view;
    // black is an ImageView that is both stored in a field and made clickable.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPutin = Utils.findRequiredViewAsType(source, R.id.et_putin, "field 'etPutin'", EditText.class);
    // search and ivDelete are bound as plain fields, with no listeners from this binding.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The field recyclerView is filled from id refreshView and must be a RefreshSwiepView from the
    // com.cn.milezo.doctor.view package; any other type makes the cast throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'recyclerView'", RefreshSwiepView.class);
    view = Utils.findRequiredView(source, R.id.tv_screening, "field 'tvScreening' and method 'onViewClicked'");
    target.tvScreening = Utils.castView(view, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    tvScreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rlTools'", RelativeLayout.class);
    // tvBlack has its own id, separate from black, but shares onViewClicked with black and
    // tvScreening.
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onViewClicked'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    tvBlackView = view;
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
    Activity_SearchHistore target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity holds no views after unbind.
    target.black = null;
    target.etPutin = null;
    target.search = null;
    target.ivDelete = null;
    target.recyclerView = null;
    target.tvScreening = null;
    target.rlTools = null;
    target.tvBlack = null;

    // Detaching the listeners drops each view's reference to its listener and the activity that
    // listener captured.
    blackView.setOnClickListener(null);
    blackView = null;
    tvScreeningView.setOnClickListener(null);
    tvScreeningView = null;
    tvBlackView.setOnClickListener(null);
    tvBlackView = null;
  }
}
