/*
 * Binds Activity_Register_Join's six view fields from the layout and sends clicks on four of them
 * to the activity's handlers. unbind clears all fields and listeners and may be called only once.
 * The back view differs from the others: the activity declares two handlers for that id, so one
 * listener calls txt_back and then onViewClicked, in that order.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Register_Join_ViewBinding implements Unbinder {
  private Activity_Register_Join target;

  private View txtBackView;

  private View txtJoinView;

  private View tvZhucexieyiView;

  private View tvFalvshengmingView;

  @UiThread
  public Activity_Register_Join_ViewBinding(Activity_Register_Join target) {
    // Searches the whole window's decor view, so it must run after the activity's content view
    // exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Register_Join_ViewBinding(final Activity_Register_Join target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack', method 'txt_back', and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // A view holds only one OnClickListener, so the two handlers for the back id are merged into
    // this single debounced listener rather than each installing its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_join, "field 'txtJoin' and method 'onViewClicked'");
    target.txtJoin = Utils.castView(view, R.id.txt_join, "field 'txtJoin'", TextView.class);
    txtJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtTitle and txtRight are bound as fields only and get no click listener.
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhucexieyi, "field 'tvZhucexieyi' and method 'onViewClicked'");
    target.tvZhucexieyi = Utils.castView(view, R.id.tv_zhucexieyi, "field 'tvZhucexieyi'", TextView.class);
    tvZhucexieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_falvshengming, "field 'tvFalvshengming' and method 'onViewClicked'");
    target.tvFalvshengming = Utils.castView(view, R.id.tv_falvshengming, "field 'tvFalvshengming'", TextView.class);
    tvFalvshengmingView = view;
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
    Activity_Register_Join target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtJoin = null;
    target.txtRight = null;
    target.tvZhucexieyi = null;
    target.tvFalvshengming = null;

    // Clearing each listener removes the anonymous listener's hold on the activity, so the views
    // cannot call into it after unbinding.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    txtJoinView.setOnClickListener(null);
    txtJoinView = null;
    tvZhucexieyiView.setOnClickListener(null);
    tvZhucexieyiView = null;
    tvFalvshengmingView.setOnClickListener(null);
    tvFalvshengmingView = null;
  }
}
