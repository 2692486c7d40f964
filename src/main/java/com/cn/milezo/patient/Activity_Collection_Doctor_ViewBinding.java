/*
 * Connects Activity_Collection_Doctor's annotated fields and its back-button handler to views in a
 * given root view. It looks up each id once in the constructor and stores the back view, so that
 * unbind can detach its listener later. unbind is meant to run once, after which the activity's
 * view fields are null.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;

public class Activity_Collection_Doctor_ViewBinding implements Unbinder {
  private Activity_Collection_Doctor target;

  private View viewTxtBack;

  @UiThread
  public Activity_Collection_Doctor_ViewBinding(Activity_Collection_Doctor target) {
    // When only the activity is given, the window's decor view is used as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Collection_Doctor_ViewBinding(final Activity_Collection_Doctor target,
      View source) {
    this.target = target;

    View view;
    // These are required lookups, so binding fails with an exception if the layout lacks any of
    // these ids.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", LinearLayout.class);
    // The back view is kept so that unbind can remove its click listener.
    viewTxtBack = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, and
    // only then calls txt_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtPromptSearch = Utils.findRequiredViewAsType(source, R.id.txt_prompt_search, "field 'txtPromptSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Collection_Doctor target = this.target;
    // A second unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.edtSearch = null;
    target.laySearch = null;
    target.txtBack = null;
    target.txtPromptSearch = null;

    // Removing the listener releases the anonymous class that holds the activity.
    viewTxtBack.setOnClickListener(null);
    viewTxtBack = null;
  }
}
