/*
 * Connects the personal-info screen's layout to its activity. The constructor finds each required
 * view under a source root and stores it in the matching activity field. It attaches click
 * listeners to seven views, each calling a separate activity method named after its view, such as
 * txt_back or lay_phone. unbind clears those fields and listeners and throws if it is called a
 * second time.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps one reference to each clicked view alongside the activity, so unbind can remove the same
 * seven listeners it added.
 */
public class Activity_Personal_Info_ViewBinding implements Unbinder {
  private Activity_Personal_Info target;

  private View txtBackView;

  private View imgUserView;

  private View layPhoneView;

  private View laySexView;

  private View layBirthView;

  private View layIsMarryView;

  private View layIdCardView;

  @UiThread
  public Activity_Personal_Info_ViewBinding(Activity_Personal_Info target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Personal_Info_ViewBinding(final Activity_Personal_Info target, View source) {
    // Stays set until unbind; the listeners capture the final parameter, not this field.
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    // Every clickable view follows one order: look it up, cast it into the activity field, keep it
    // for unbind, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each clickable view here has its own handler, so the view argument is passed along but
        // the method called already identifies the row.
        target.txt_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'img_icon'");
    // imgUser must be a CircleImageView from the hdodenhof circleimageview library in the layout,
    // or the cast throws.
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    imgUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_icon(p0);
      }
    });
    // layName is bound as a field but gets no listener from this binding.
    target.layName = Utils.findRequiredViewAsType(source, R.id.lay_name, "field 'layName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'layPhone' and method 'lay_phone'");
    target.layPhone = Utils.castView(view, R.id.lay_phone, "field 'layPhone'", LinearLayout.class);
    layPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_phone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sex, "field 'laySex' and method 'lay_sex'");
    target.laySex = Utils.castView(view, R.id.lay_sex, "field 'laySex'", LinearLayout.class);
    laySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_sex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_birth, "field 'layBirth' and method 'lay_birth'");
    target.layBirth = Utils.castView(view, R.id.lay_birth, "field 'layBirth'", LinearLayout.class);
    layBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_birth(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtBirth = Utils.findRequiredViewAsType(source, R.id.txt_birth, "field 'txtBirth'", TextView.class);
    // layAddress, like layName, is only a field, with no click handler attached here.
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", TextView.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imgName'", ImageView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_isMarry, "field 'layIsMarry' and method 'lay_isMarry'");
    target.layIsMarry = Utils.castView(view, R.id.lay_isMarry, "field 'layIsMarry'", LinearLayout.class);
    layIsMarryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_isMarry(p0);
      }
    });
    target.txtMarry = Utils.findRequiredViewAsType(source, R.id.txt_marry, "field 'txtMarry'", TextView.class);
    target.txtPregnant = Utils.findRequiredViewAsType(source, R.id.txt_pregnant, "field 'txtPregnant'", TextView.class);
    // The id lay_IdCard has mixed case and must match the layout id exactly.
    view = Utils.findRequiredView(source, R.id.lay_IdCard, "field 'layIdCard' and method 'lay_IdCard'");
    target.layIdCard = Utils.castView(view, R.id.lay_IdCard, "field 'layIdCard'", LinearLayout.class);
    layIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_IdCard(p0);
      }
    });
    target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_IdCard, "field 'txtIdCard'", TextView.class);
    target.imgId = Utils.findRequiredViewAsType(source, R.id.img_id, "field 'imgId'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Personal_Info target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, including those without listeners, so the
    // activity holds no views after unbind.
    target.txtTitle = null;
    target.txtRight = null;
    target.txtBack = null;
    target.imgUser = null;
    target.layName = null;
    target.layPhone = null;
    target.laySex = null;
    target.layBirth = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtPhone = null;
    target.txtBirth = null;
    target.layAddress = null;
    target.txtCity = null;
    target.txtDelete = null;
    target.imgName = null;
    target.imgArrow = null;
    target.layIsMarry = null;
    target.txtMarry = null;
    target.txtPregnant = null;
    target.layIdCard = null;
    target.txtIdCard = null;
    target.imgId = null;

    // Detaching each listener breaks the chain from view to listener to captured activity before
    // the references are dropped.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    imgUserView.setOnClickListener(null);
    imgUserView = null;
    layPhoneView.setOnClickListener(null);
    layPhoneView = null;
    laySexView.setOnClickListener(null);
    laySexView = null;
    layBirthView.setOnClickListener(null);
    layBirthView = null;
    layIsMarryView.setOnClickListener(null);
    layIsMarryView = null;
    layIdCardView.setOnClickListener(null);
    layIdCardView = null;
  }
}
