/*
 * Binds an Activity_Expert_Detail screen with Butter Knife: twenty-three views, among them an
 * AppBarLayout, a CollapsingToolbarLayout and a RefreshSwiepView, are looked up and stored in the
 * activity's fields. Three views (tv_submit, action_back and rl_shouchang) get debounced listeners
 * that all call the activity's onClick. They are kept in this object so unbind can detach them,
 * and unbind may run only once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Activity_Expert_Detail_ViewBinding implements Unbinder {
  private Activity_Expert_Detail target;

  private View tvSubmitView;

  private View actionBackView;

  /**
   * rl_shouchang has no field in the activity; this is the only reference to it, used to clear its
   * listener.
   */
  private View rlShouchangView;

  /**
   * Uses the decor view as the root, so it depends on the activity's layout already being in
   * place.
   */
  @UiThread
  public Activity_Expert_Detail_ViewBinding(Activity_Expert_Detail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are fetched in source order; a missing id or wrong class stops binding with
   * IllegalStateException, after the fields before it are already assigned.
   */
  @UiThread
  public Activity_Expert_Detail_ViewBinding(final Activity_Expert_Detail target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
    target.tvEvalNum = Utils.findRequiredViewAsType(source, R.id.tv_eval_num, "field 'tvEvalNum'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvMotto = Utils.findRequiredViewAsType(source, R.id.tv_motto, "field 'tvMotto'", TextView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", RefreshSwiepView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvServiceBespoke = Utils.findRequiredViewAsType(source, R.id.tv_service_bespoke, "field 'tvServiceBespoke'", TextView.class);
    // The same view object becomes the tvSubmit field, after castView's TextView check, and also
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debounced: a repeat click before the posted re-enable step runs is dropped, so onClick fires
    // once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id here: the app_bar id fills mAppBarLayout, and the string
    // carries the field name for error messages.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.ivShouchan = Utils.findRequiredViewAsType(source, R.id.iv_shouchan, "field 'ivShouchan'", ImageView.class);
    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    target.textBeapokeName = Utils.findRequiredViewAsType(source, R.id.text_beapoke_name, "field 'textBeapokeName'", TextView.class);
    target.layOn = Utils.findRequiredViewAsType(source, R.id.lay_on, "field 'layOn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onClick'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // Found only for its click; the string names the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_shouchang, "method 'onClick'");
    rlShouchangView = view;
    // All three listeners call onClick with the clicked view, which is the handler's only way to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this.target before anything else, so the guard throws on a repeated call.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_Expert_Detail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvOccupation = null;
    target.tvServiceCount = null;
    target.tvEvalNum = null;
    target.tvStar = null;
    target.llStar = null;
    target.tvDepartment = null;
    target.tvMotto = null;
    target.imgBackground = null;
    target.refreshview = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.tvServiceBespoke = null;
    target.tvSubmit = null;
    target.mAppBarLayout = null;
    target.imgTop = null;
    target.ivShouchan = null;
    target.collapseToolbar = null;
    target.textBeapokeName = null;
    target.layOn = null;
    target.actionBack = null;
    target.img_back = null;

    // Detaching the listeners drops the activity reference they capture, and nulling these fields
    // frees the views.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    rlShouchangView.setOnClickListener(null);
    rlShouchangView = null;
  }
}
