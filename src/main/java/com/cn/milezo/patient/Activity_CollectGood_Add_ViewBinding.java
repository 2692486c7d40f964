/*
 * Binds the views of the Activity_CollectGood_Add layout to the activity's fields through
 * ButterKnife. It also routes clicks on five of those views to the activity's handler methods. The
 * constructor finds each view by id, type-checks it and assigns it to the matching field. For
 * clickable views it also keeps the view in a private field, so unbind can detach the listener
 * later. unbind may be called once; afterwards every bound field on the activity is null and the
 * click listeners are removed.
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

public class Activity_CollectGood_Add_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private Activity_CollectGood_Add target;

  /**
   * Views with click listeners are kept here, apart from the activity's fields, so unbind can
   * still reach them after it has cleared the activity's references.
   */
  private View actionBackView;

  private View txtBoyView;

  private View txtGirlView;

  private View txtCommitView;

  private View layAddressView;

  /**
   * Uses the window's decor view as the search root, so every required id must already exist in
   * the activity's content when this runs.
   */
  @UiThread
  public Activity_CollectGood_Add_ViewBinding(Activity_CollectGood_Add target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_CollectGood_Add_ViewBinding(final Activity_CollectGood_Add target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, if the id is
    // absent. A layout without action_back therefore fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    // castView throws if the found view is not a RelativeLayout. The required type comes from the
    // field's declared type.
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one, so a quick double tap calls action_back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    // Views that need no click handler are found and type-checked in a single call, and no View
    // reference is kept for them.
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_boy, "field 'txtBoy' and method 'txt_boy'");
    target.txtBoy = Utils.castView(view, R.id.txt_boy, "field 'txtBoy'", TextView.class);
    txtBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_boy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_girl, "field 'txtGirl' and method 'txt_girl'");
    target.txtGirl = Utils.castView(view, R.id.txt_girl, "field 'txtGirl'", TextView.class);
    txtGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_girl(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    // txt_commit follows the same find, cast, keep and listen pattern as action_back, so its view
    // can be detached in unbind.
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'txt_commit'");
    target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    txtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_commit(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_address, "field 'layAddress' and method 'lay_address'");
    target.layAddress = Utils.castView(view, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    layAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_address(p0);
      }
    });
    target.editHouseNumber = Utils.findRequiredViewAsType(source, R.id.edit_house_number, "field 'editHouseNumber'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.layPhone = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'layPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before clearing the field so the rest of the method can still reach the
    // activity. A second call sees null and throws.
    Activity_CollectGood_Add target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be collected even if the activity
    // object lives on.
    target.actionBack = null;
    target.titile = null;
    target.txtBoy = null;
    target.txtGirl = null;
    target.back = null;
    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.txtCall = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.layImg = null;
    target.rlBack = null;
    target.imgPhone = null;
    target.txtCommit = null;
    target.editPhone = null;
    target.edtAddress = null;
    target.layAddress = null;
    target.editHouseNumber = null;
    target.edtName = null;
    target.layPhone = null;

    // Removing the listeners releases the anonymous classes, each of which captures target.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    txtBoyView.setOnClickListener(null);
    txtBoyView = null;
    txtGirlView.setOnClickListener(null);
    txtGirlView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
    layAddressView.setOnClickListener(null);
    layAddressView = null;
  }
}
