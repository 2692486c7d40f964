/*
 * Binds AgreemetWebActivity's title and WebView by id and routes clicks on the back view to
 * action_back through a debounced listener. unbind nulls both fields and removes that listener.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreemetWebActivity_ViewBinding implements Unbinder {
  private AgreemetWebActivity target;

  /**
   * The back view has no activity field, so unbind reaches it only through this reference.
   */
  private View actionBackView;

  @UiThread
  public AgreemetWebActivity_ViewBinding(AgreemetWebActivity target) {
    // The decor view is the search root; the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreemetWebActivity_ViewBinding(final AgreemetWebActivity target, View source) {
    this.target = target;

    View view;
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // Found only as a click source; if the id is missing, IllegalStateException is thrown with the
    // given description.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'action_back'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreemetWebActivity target = this.target;
    // Only one unbind is allowed per binding; the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titile = null;
    target.web = null;

    // Detaching the listener releases the activity that the anonymous listener captured.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
