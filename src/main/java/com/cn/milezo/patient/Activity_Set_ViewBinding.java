/*
 * Binds Activity_Set's view fields by id and attaches debounced click listeners that forward to
 * Activity_Set's handler methods; unbind clears them again. Seven fields are plain typed lookups.
 * Three views, lay_account, txt_exit and lay_evaluate_score, are stored as fields and are also
 * clickable. Seven more views are looked up only to receive a listener. Each of the ten clickable
 * views is also kept in a private field of this class so unbind can remove its listener.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class Activity_Set_ViewBinding implements Unbinder {
  private Activity_Set target;

  /**
   * One field for each clickable view, ten in all. Each is set next to its setOnClickListener call
   * in the constructor and cleared at the end of unbind.
   */
  private View view2131821343;

  private View view2131821350;

  private View view2131821348;

  private View view2131821345;

  private View view2131821340;

  private View view2131821342;

  private View view2131821344;

  private View view2131821341;

  private View view2131821406;

  private View view2131821347;

  @UiThread
  public Activity_Set_ViewBinding(Activity_Set target) {
    // Uses the window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Set_ViewBinding(final Activity_Set target, View source) {
    this.target = target;

    View view;
    // txt_back is bound only as a field here and gets no listener; back clicks come from
    // action_back further down.
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    // A view that is both a field and a click source is found once and then cast. The description
    // names both bindings, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.lay_account, "field 'layAccount' and method 'lay_account'");
    target.layAccount = Utils.castView(view, R.id.lay_account, "field 'layAccount'", LinearLayout.class);
    view2131821343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_account(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exit, "field 'txtExit' and method 'txt_exit'");
    target.txtExit = Utils.castView(view, R.id.txt_exit, "field 'txtExit'", TextView.class);
    view2131821350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_exit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_evaluate_score, "field 'layEvaluateScore' and method 'setLayEvaluateScore'");
    target.layEvaluateScore = Utils.castView(view, R.id.lay_evaluate_score, "field 'layEvaluateScore'", LinearLayout.class);
    view2131821348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLayEvaluateScore(p0);
      }
    });
    // Typed lookups with no listener. imgUser must be a CircleImageView, or the cast fails.
    target.cbSign = Utils.findRequiredViewAsType(source, R.id.cb_sign, "field 'cbSign'", CheckBox.class);
    target.imgAboutRed = Utils.findRequiredViewAsType(source, R.id.img_about_red, "field 'imgAboutRed'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // From here on, views are found only for their listeners and are not stored on Activity_Set.
    view = Utils.findRequiredView(source, R.id.lay_aboutUs, "method 'lay_aboutUs'");
    view2131821345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // lay_aboutUs and lay_look receive no View argument. Every other handler here is passed
        // the clicked view.
        target.lay_aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_edit, "method 'lay_edit'");
    view2131821340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_edit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_collect_address, "method 'lay_collect_address'");
    view2131821342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_collect_address(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_feed_back, "method 'lay_feed_back'");
    view2131821344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_feed_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_look_address, "method 'lay_look'");
    view2131821341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_look();
      }
    });
    // The click calls a method named txtBack, which has the same name as the txtBack field bound
    // from txt_back above.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'txtBack'");
    view2131821406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huanyinye, "method 'huanyin'");
    view2131821347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huanyin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Set target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all ten view fields, so Activity_Set keeps no view references after unbinding.
    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.layAccount = null;
    target.txtExit = null;
    target.layEvaluateScore = null;
    target.cbSign = null;
    target.imgAboutRed = null;
    target.imgUser = null;
    target.txtName = null;

    // Each stored view drops its listener before its reference is released. The anonymous
    // listeners capture target, so this keeps the views from holding the activity.
    view2131821343.setOnClickListener(null);
    view2131821343 = null;
    view2131821350.setOnClickListener(null);
    view2131821350 = null;
    view2131821348.setOnClickListener(null);
    view2131821348 = null;
    view2131821345.setOnClickListener(null);
    view2131821345 = null;
    view2131821340.setOnClickListener(null);
    view2131821340 = null;
    view2131821342.setOnClickListener(null);
    view2131821342 = null;
    view2131821344.setOnClickListener(null);
    view2131821344 = null;
    view2131821341.setOnClickListener(null);
    view2131821341 = null;
    view2131821406.setOnClickListener(null);
    view2131821406 = null;
    view2131821347.setOnClickListener(null);
    view2131821347 = null;
  }
}
