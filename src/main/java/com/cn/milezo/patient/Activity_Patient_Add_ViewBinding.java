/*
 * Connects the patient-add screen's layout to its activity. The two-argument constructor looks up
 * each required view under a source root and casts it into a field of the target activity. It also
 * sends clicks on eleven of those views to the activity's single onViewClicked method. unbind
 * reverses this by clearing every field and listener it set, and it may run only once per binding.
 * The binding must be built after the activity's layout is in place, because each lookup is
 * required and throws when a view is absent or has the wrong type.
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

/**
 * Holds the bound activity and one reference to each clicked view, so unbind can later detach
 * exactly the listeners it attached.
 */
public class Activity_Patient_Add_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null here as a sign that it has
   * already run.
   */
  private Activity_Patient_Add target;

  /**
   * Each *View field keeps the raw view that received a click listener. For rlAddress and
   * rlBirthday these are the only references, since the activity gets no field for them.
   */
  private View actionBackView;

  private View rlCkGirlView;

  private View rlCkBoyView;

  private View rlCkWeihunView;

  private View rlYihunView;

  private View rlCkWeiyuView;

  private View rlCkYiyuView;

  private View tvCheckCodeView;

  private View tvSubmitView;

  private View rlAddressView;

  private View rlBirthdayView;

  @UiThread
  public Activity_Patient_Add_ViewBinding(Activity_Patient_Add target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Patient_Add_ViewBinding(final Activity_Patient_Add target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is looked up once, cast into the activity field,
    // saved for unbind and then given its listener.
    View view;
    // The description string only feeds the error message thrown when R.id.action_back is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout. A layout using another type for
    // this id makes construction throw, rather than failing later on a click.
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been let through, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and keep no extra reference
    // in this binding.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The field name titile is used as it stands and must match the activity's field exactly.
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_ck_girl, "field 'rlCkGirl' and method 'onViewClicked'");
    target.rlCkGirl = Utils.castView(view, R.id.rl_ck_girl, "field 'rlCkGirl'", RelativeLayout.class);
    rlCkGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCkGirl = Utils.findRequiredViewAsType(source, R.id.iv_ck_girl, "field 'ivCkGirl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ck_boy, "field 'rlCkBoy' and method 'onViewClicked'");
    target.rlCkBoy = Utils.castView(view, R.id.rl_ck_boy, "field 'rlCkBoy'", RelativeLayout.class);
    rlCkBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCkBoy = Utils.findRequiredViewAsType(source, R.id.iv_ck_boy, "field 'ivCkBoy'", ImageView.class);
    target.etPutId = Utils.findRequiredViewAsType(source, R.id.et_put_id, "field 'etPutId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_ck_weihun, "field 'rlCkWeihun' and method 'onViewClicked'");
    target.rlCkWeihun = Utils.castView(view, R.id.rl_ck_weihun, "field 'rlCkWeihun'", RelativeLayout.class);
    rlCkWeihunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCkWeihun = Utils.findRequiredViewAsType(source, R.id.iv_ck_weihun, "field 'ivCkWeihun'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yihun, "field 'rlYihun' and method 'onViewClicked'");
    target.rlYihun = Utils.castView(view, R.id.rl_yihun, "field 'rlYihun'", RelativeLayout.class);
    rlYihunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCkYihun = Utils.findRequiredViewAsType(source, R.id.iv_ck_yihun, "field 'ivCkYihun'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ck_weiyu, "field 'rlCkWeiyu' and method 'onViewClicked'");
    target.rlCkWeiyu = Utils.castView(view, R.id.rl_ck_weiyu, "field 'rlCkWeiyu'", RelativeLayout.class);
    rlCkWeiyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCkWeiyu = Utils.findRequiredViewAsType(source, R.id.iv_ck_weiyu, "field 'ivCkWeiyu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ck_yiyu, "field 'rlCkYiyu' and method 'onViewClicked'");
    target.rlCkYiyu = Utils.castView(view, R.id.rl_ck_yiyu, "field 'rlCkYiyu'", RelativeLayout.class);
    rlCkYiyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCkYiyu = Utils.findRequiredViewAsType(source, R.id.iv_ck_yiyu, "field 'ivCkYiyu'", ImageView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvCheckCode' and method 'onViewClicked'");
    target.tvCheckCode = Utils.castView(view, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    tvCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvImageCheck is bound as an ImageView despite its tv prefix, so the cast throws if the
    // layout uses a TextView for this id.
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // rlAddress gets only a click listener and no activity field, so rlAddressView is the only
    // handle unbind can use to remove that listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBirthday is handled the same way as rlAddress: it gets a listener only, kept in
    // rlBirthdayView.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayView = view;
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
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity.
    Activity_Patient_Add target = this.target;
    // A second unbind finds target null and throws, so callers must unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the activity so it stops holding views from its layout after
    // unbind.
    target.actionBack = null;
    target.rlBack = null;
    target.titile = null;
    target.txtRight = null;
    target.etName = null;
    target.rlCkGirl = null;
    target.ivCkGirl = null;
    target.rlCkBoy = null;
    target.ivCkBoy = null;
    target.etPutId = null;
    target.rlCkWeihun = null;
    target.ivCkWeihun = null;
    target.rlYihun = null;
    target.ivCkYihun = null;
    target.rlCkWeiyu = null;
    target.ivCkWeiyu = null;
    target.rlCkYiyu = null;
    target.ivCkYiyu = null;
    target.etTel = null;
    target.etCode = null;
    target.tvCheckCode = null;
    target.tvImageCheck = null;
    target.tvTitleCheck = null;
    target.tvSubmit = null;
    target.tvAddress = null;
    target.tvBirthday = null;
    target.et_address = null;

    // Removing each listener drops the view's reference to the anonymous listener, which itself
    // holds the activity captured in the constructor.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    rlCkGirlView.setOnClickListener(null);
    rlCkGirlView = null;
    rlCkBoyView.setOnClickListener(null);
    rlCkBoyView = null;
    rlCkWeihunView.setOnClickListener(null);
    rlCkWeihunView = null;
    rlYihunView.setOnClickListener(null);
    rlYihunView = null;
    rlCkWeiyuView.setOnClickListener(null);
    rlCkWeiyuView = null;
    rlCkYiyuView.setOnClickListener(null);
    rlCkYiyuView = null;
    tvCheckCodeView.setOnClickListener(null);
    tvCheckCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
  }
}
