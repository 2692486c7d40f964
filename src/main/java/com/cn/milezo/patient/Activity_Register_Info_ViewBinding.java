/*
 * Connects an Activity_Register_Info screen to its layout. The two-argument constructor looks up
 * each required view by id under the source view, checks its type, and stores it in the matching
 * field of the activity. For six of those views it also installs a click listener that forwards
 * the click to an activity method. unbind reverses all of this and may run only once; afterwards
 * the activity's fields are null and the clickable views no longer call back into it.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Register_Info_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a binding that
   * is already cleared.
   */
  private Activity_Register_Info target;

  /**
   * The clickable views are also kept in these fields, separate from the activity's typed fields,
   * so unbind can still detach their listeners after nulling the activity's references.
   */
  private View txtBackView;

  private View layProvinceView;

  private View layCityView;

  private View layAreaView;

  private View txtBirthdayView;

  private View txtLoginView;

  @UiThread
  public Activity_Register_Info_ViewBinding(Activity_Register_Info target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found; call only after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Register_Info_ViewBinding(final Activity_Register_Info target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description names the
    // field and method that needed the view. castView then fails the same way if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has processed the first one, so a quick double tap reaches txt_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtProvince = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txtProvince'", TextView.class);
    // The province, city and area clicks go to these layout containers; the text views inside them
    // are bound as fields only.
    view = Utils.findRequiredView(source, R.id.lay_province, "field 'layProvince' and method 'lay_province'");
    target.layProvince = Utils.castView(view, R.id.lay_province, "field 'layProvince'", LinearLayout.class);
    layProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_province(p0);
      }
    });
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_city, "field 'layCity' and method 'lay_city'");
    target.layCity = Utils.castView(view, R.id.lay_city, "field 'layCity'", LinearLayout.class);
    layCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_city(p0);
      }
    });
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_area, "field 'layArea' and method 'lay_area'");
    target.layArea = Utils.castView(view, R.id.lay_area, "field 'layArea'", LinearLayout.class);
    layAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_area(p0);
      }
    });
    // txtAddress is cast to EditText, so the view at this id must be an EditText or a subclass, or
    // binding throws.
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_birthday, "field 'txtBirthday' and method 'txt_birthday'");
    target.txtBirthday = Utils.castView(view, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
    txtBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_birthday(p0);
      }
    });
    // The six radio buttons are bound as fields only; this binding attaches no listener to them.
    target.checkFemale = Utils.findRequiredViewAsType(source, R.id.check_female, "field 'checkFemale'", RadioButton.class);
    target.checkMale = Utils.findRequiredViewAsType(source, R.id.check_male, "field 'checkMale'", RadioButton.class);
    target.checkUnmarried = Utils.findRequiredViewAsType(source, R.id.check_unmarried, "field 'checkUnmarried'", RadioButton.class);
    target.checkMarried = Utils.findRequiredViewAsType(source, R.id.check_married, "field 'checkMarried'", RadioButton.class);
    target.checkNoChildren = Utils.findRequiredViewAsType(source, R.id.check_no_children, "field 'checkNoChildren'", RadioButton.class);
    target.checkChildren = Utils.findRequiredViewAsType(source, R.id.check_children, "field 'checkChildren'", RadioButton.class);
    // The field and the handler method share the name txtLogin: the field holds the view, and the
    // method receives its clicks.
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'txtLogin'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Register_Info target = this.target;
    // A second unbind fails here; without this check it would reach setOnClickListener on view
    // fields that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtProvince = null;
    target.layProvince = null;
    target.txtCity = null;
    target.layCity = null;
    target.txtArea = null;
    target.layArea = null;
    target.txtAddress = null;
    target.txtBirthday = null;
    target.checkFemale = null;
    target.checkMale = null;
    target.checkUnmarried = null;
    target.checkMarried = null;
    target.checkNoChildren = null;
    target.checkChildren = null;
    target.txtLogin = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer call into it or keep it reachable.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    layProvinceView.setOnClickListener(null);
    layProvinceView = null;
    layCityView.setOnClickListener(null);
    layCityView = null;
    layAreaView.setOnClickListener(null);
    layAreaView = null;
    txtBirthdayView.setOnClickListener(null);
    txtBirthdayView = null;
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
  }
}
