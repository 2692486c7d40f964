/*
 * Connects an Activity_Healthy_TestResult to the views of its layout. The constructor looks up
 * each view by resource id under a root view, casts it to the field's type and stores it on the
 * target. It also wires two clickable views to the target's action_back and btn_res methods
 * through debounced listeners. The binding keeps the target and those two views so that unbind can
 * later null every field and detach both listeners. Construct it once per target after the layout
 * is in place, and call unbind at most once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements butterknife's Unbinder so the owner can release every bound view with a single unbind
 * call.
 */
public class Activity_Healthy_TestResult_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private Activity_Healthy_TestResult target;

  /**
   * The view carrying the action_back listener, kept only so unbind can remove that listener.
   */
  private View view2131821406;

  /**
   * The view carrying the btn_res listener, kept only so unbind can remove that listener.
   */
  private View view2131821090;

  @UiThread
  public Activity_Healthy_TestResult_ViewBinding(Activity_Healthy_TestResult target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, makes butterknife throw an
   * IllegalStateException whose message includes the quoted field description. The layout and
   * these ids must therefore change together.
   */
  @UiThread
  public Activity_Healthy_TestResult_ViewBinding(final Activity_Healthy_TestResult target,
      View source) {
    this.target = target;

    // Scratch variable reused for the two views that need both a field and a click listener.
    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Looked up untyped first because the same view is both cast into actionBack and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    view2131821406 = view;
    // The debounced listener drops a repeated click that arrives before butterknife re-enables
    // clicks, then passes the clicked view on to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.btnTestCommit = Utils.findRequiredViewAsType(source, R.id.btn_test_commit, "field 'btnTestCommit'", Button.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.txtPromptTitle = Utils.findRequiredViewAsType(source, R.id.txt_prompt_title, "field 'txtPromptTitle'", TextView.class);
    target.txtPromptContent = Utils.findRequiredViewAsType(source, R.id.txt_prompt_content, "field 'txtPromptContent'", TextView.class);
    target.txtLongUpdateTime = Utils.findRequiredViewAsType(source, R.id.txt_long_update_time, "field 'txtLongUpdateTime'", TextView.class);
    target.listLongType = Utils.findRequiredViewAsType(source, R.id.list_long_type, "field 'listLongType'", ListView.class);
    target.layLongBox = Utils.findRequiredViewAsType(source, R.id.lay_long_box, "field 'layLongBox'", LinearLayout.class);
    target.layShortBox = Utils.findRequiredViewAsType(source, R.id.lay_short_box, "field 'layShortBox'", LinearLayout.class);
    target.viewPagerLong = Utils.findRequiredViewAsType(source, R.id.viewPager_long, "field 'viewPagerLong'", ViewPager.class);
    target.viewPagerShort = Utils.findRequiredViewAsType(source, R.id.viewPager_short, "field 'viewPagerShort'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.imgLeftPage = Utils.findRequiredViewAsType(source, R.id.img_left_page, "field 'imgLeftPage'", ImageView.class);
    target.txtPageName = Utils.findRequiredViewAsType(source, R.id.txt_page_name, "field 'txtPageName'", TextView.class);
    target.imgRightPage = Utils.findRequiredViewAsType(source, R.id.img_right_page, "field 'imgRightPage'", ImageView.class);
    // Same pattern as action_back: one lookup feeds both btnRes and the btn_res click handler.
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'btn_res'");
    target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", Button.class);
    view2131821090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_res(p0);
      }
    });
    target.layPrompt = Utils.findRequiredViewAsType(source, R.id.lay_prompt, "field 'layPrompt'", LinearLayout.class);
    target.txtShortUpdateTime = Utils.findRequiredViewAsType(source, R.id.txt_short_update_time, "field 'txtShortUpdateTime'", TextView.class);
    target.txtShortUpdateDoc = Utils.findRequiredViewAsType(source, R.id.txt_short_update_doc, "field 'txtShortUpdateDoc'", TextView.class);
    target.txtShortUpdateResult = Utils.findRequiredViewAsType(source, R.id.txt_short_update_result, "field 'txtShortUpdateResult'", TextView.class);
    target.imgLeftPageDoc = Utils.findRequiredViewAsType(source, R.id.img_left_page_doc, "field 'imgLeftPageDoc'", ImageView.class);
    target.txtPageNameDoc = Utils.findRequiredViewAsType(source, R.id.txt_page_name_doc, "field 'txtPageNameDoc'", TextView.class);
    target.imgRightPageDoc = Utils.findRequiredViewAsType(source, R.id.img_right_page_Doc, "field 'imgRightPageDoc'", ImageView.class);
    target.llDotDoc = Utils.findRequiredViewAsType(source, R.id.ll_dot_doc, "field 'llDotDoc'", LinearLayout.class);
    target.ivRedDoc = Utils.findRequiredViewAsType(source, R.id.iv_red_doc, "field 'ivRedDoc'", ImageView.class);
    target.relRedPoint = Utils.findRequiredViewAsType(source, R.id.rel_red_point, "field 'relRedPoint'", RelativeLayout.class);
    target.relRedPointDoc = Utils.findRequiredViewAsType(source, R.id.rel_red_point_doc, "field 'relRedPointDoc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // it while a second call sees null.
    Activity_Healthy_TestResult target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.actionBack = null;
    target.txtBack = null;
    target.txtTitle = null;
    target.titile = null;
    target.txtRight = null;
    target.txtCall = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.layImg = null;
    target.rlBack = null;
    target.btnTestCommit = null;
    target.layTop = null;
    target.txtPromptTitle = null;
    target.txtPromptContent = null;
    target.txtLongUpdateTime = null;
    target.listLongType = null;
    target.layLongBox = null;
    target.layShortBox = null;
    target.viewPagerLong = null;
    target.viewPagerShort = null;
    target.llDot = null;
    target.ivRed = null;
    target.imgLeftPage = null;
    target.txtPageName = null;
    target.imgRightPage = null;
    target.btnRes = null;
    target.layPrompt = null;
    target.txtShortUpdateTime = null;
    target.txtShortUpdateDoc = null;
    target.txtShortUpdateResult = null;
    target.imgLeftPageDoc = null;
    target.txtPageNameDoc = null;
    target.imgRightPageDoc = null;
    target.llDotDoc = null;
    target.ivRedDoc = null;
    target.relRedPoint = null;
    target.relRedPointDoc = null;

    // Removing the listeners stops these views from holding anonymous listeners that capture the
    // target, which would otherwise keep the activity reachable after unbind.
    view2131821406.setOnClickListener(null);
    view2131821406 = null;
    view2131821090.setOnClickListener(null);
    view2131821090 = null;
  }
}
