/*
 * Binds SearchActivity's search bar, result list, filters and department grid, and wires four
 * click sources. The search icon, the screening label and the back layout call onViewClicked with
 * the clicked view, while the city label calls onClick with no argument. unbind clears the twelve
 * fields and the four listeners, and may run only once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.adapter.NoScrollGirdview;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The four click sources are kept here so their listeners can be detached in unbind; the back
   * layout has no activity field at all.
   */
  private View searchView;

  private View tvCityView;

  private View tvScreeningView;

  private View layBackView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root, so every view in the window is searched; the content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // missing or the view has another type.
    target.etPutin = Utils.findRequiredViewAsType(source, R.id.et_putin, "field 'etPutin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field recyclerView is filled from id refreshView as a RefreshSwiepView; the id, the
    // field name and the type must stay paired like this.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'recyclerView'", RefreshSwiepView.class);
    target.rlTools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rlTools'", RelativeLayout.class);
    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", ImageView.class);
    target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
    target.gridDepartment = Utils.findRequiredViewAsType(source, R.id.grid_department, "field 'gridDepartment'", NoScrollGirdview.class);
    // lay_searchDoctorType comes from id lay_search_doctor_type and must be a LinearLayout.
    target.lay_searchDoctorType = Utils.findRequiredViewAsType(source, R.id.lay_search_doctor_type, "field 'lay_searchDoctorType'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.txtPromptSearch = Utils.findRequiredViewAsType(source, R.id.txt_prompt_search, "field 'txtPromptSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // Unlike the other three sources, the city label's handler receives no view, so onClick()
    // takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screening, "field 'tvScreening' and method 'onViewClicked'");
    target.tvScreening = Utils.castView(view, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    tvScreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back layout is found only as a click source; it shares onViewClicked with the search
    // icon and the screening label.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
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
    SearchActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPutin = null;
    target.search = null;
    target.recyclerView = null;
    target.rlTools = null;
    target.black = null;
    target.tvBlack = null;
    target.gridDepartment = null;
    target.lay_searchDoctorType = null;
    target.ivDelete = null;
    target.txtPromptSearch = null;
    target.tvCity = null;
    target.tvScreening = null;

    // Detaching the listeners drops each view's reference to the captured activity.
    searchView.setOnClickListener(null);
    searchView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvScreeningView.setOnClickListener(null);
    tvScreeningView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
