/*
 * Wires the profile screen views of Fragment_My. It finds each view in the source root, assigns
 * most of them to fragment fields, and attaches debounced click listeners that forward to the
 * fragment's handler methods. Clickable views are also kept in this object's own fields so unbind
 * can detach their listeners, including views the fragment never stores. The constructor has to
 * run before unbind, and unbind may run only once. Unbind first nulls the fragment fields, then
 * removes every listener it added.
 */
package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.patient.R;
import com.cn.milezo.patient.adapter.NoScrollGirdview;

import de.hdodenhof.circleimageview.CircleImageView;

public class Fragment_My_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings were cleared.
   */
  private Fragment_My target;

  /**
   * Each clickable view is kept here because unbind still needs it after the fragment fields are
   * nulled. For txt_patient and the five fly_ views this is the only reference, since the fragment
   * has no field for them.
   */
  private View layTelView;
  private View laySetView;
  private View layCouponView;
  private View layShareView;
  private View layCollectionView;
  private View layInformationView;
  private View txtPatientView;
  private View layMyIntegralView;
  private View flySeeView;
  private View flyPayView;
  private View flyCollectView;
  private View flyEvaView;
  private View flyAfterSaleView;

  @UiThread
  public Fragment_My_ViewBinding(final Fragment_My target, View source) {
    this.target = target;

    target.layInfo = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'layInfo'", LinearLayout.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtEdit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txtEdit'", TextView.class);
    // One lookup serves both the field assignment and the listener, so view is reassigned for each
    // clickable id in turn.
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks that the view is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.lay_tel, "field 'layTel' and method 'lay_tel'");
    target.layTel = Utils.castView(view, R.id.lay_tel, "field 'layTel'", LinearLayout.class);
    layTelView = view;
    // The debouncing listener ignores further clicks, on this or other debounced views, until a
    // re-enable posted to the main thread runs, so a quick double tap calls lay_tel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lay_tel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_set, "field 'laySet' and method 'lay_set'");
    target.laySet = Utils.castView(view, R.id.lay_set, "field 'laySet'", LinearLayout.class);
    laySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lay_set(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_coupon, "field 'layCoupon' and method 'lay_coupon'");
    target.layCoupon = Utils.castView(view, R.id.lay_coupon, "field 'layCoupon'", LinearLayout.class);
    layCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lay_coupon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share, "field 'layShare' and method 'lay_share'");
    target.layShare = Utils.castView(view, R.id.lay_share, "field 'layShare'", LinearLayout.class);
    layShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lay_share(v);
      }
    });
    // The layout id lay_collection routes to the fragment method lay_coll, not to a method named
    // after the field.
    view = Utils.findRequiredView(source, R.id.lay_collection, "field 'layCollection' and method 'lay_coll'");
    target.layCollection = Utils.castView(view, R.id.lay_collection, "field 'layCollection'", LinearLayout.class);
    layCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lay_coll(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_information, "field 'layInformation' and method 'lay_information'");
    target.layInformation = Utils.castView(view, R.id.lay_information, "field 'layInformation'", LinearLayout.class);
    layInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lay_information(v);
      }
    });
    // txtCollection and the text views after it are display-only: they get a field but no
    // listener, so unbind needs no view reference for them.
    target.txtCollection = Utils.findRequiredViewAsType(source, R.id.txt_collection, "field 'txtCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_my_integral, "field 'layMyIntegral' and method 'lay_my_integral'");
    target.layMyIntegral = Utils.castView(view, R.id.lay_my_integral, "field 'layMyIntegral'", LinearLayout.class);
    layMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lay_my_integral(v);
      }
    });
    target.txtSee = Utils.findRequiredViewAsType(source, R.id.txt_see, "field 'txtSee'", TextView.class);
    target.txtPay = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'txtPay'", TextView.class);
    target.txtCollect = Utils.findRequiredViewAsType(source, R.id.txt_collect, "field 'txtCollect'", TextView.class);
    target.txtEva = Utils.findRequiredViewAsType(source, R.id.txt_eva, "field 'txtEva'", TextView.class);
    target.txtAfterSale = Utils.findRequiredViewAsType(source, R.id.txt_after_sale, "field 'txtAfterSale'", TextView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.txtSeeNumber = Utils.findRequiredViewAsType(source, R.id.txt_see_number, "field 'txtSeeNumber'", TextView.class);
    target.txtPayNumber = Utils.findRequiredViewAsType(source, R.id.txt_pay_number, "field 'txtPayNumber'", TextView.class);
    target.txtCollectNumber = Utils.findRequiredViewAsType(source, R.id.txt_collect_number, "field 'txtCollectNumber'", TextView.class);
    target.txtEvaNumber = Utils.findRequiredViewAsType(source, R.id.txt_eva_number, "field 'txtEvaNumber'", TextView.class);
    target.txtAfterSaleNumber = Utils.findRequiredViewAsType(source, R.id.txt_after_sale_number, "field 'txtAfterSaleNumber'", TextView.class);
    // girdAddPatient must be a NoScrollGirdview in the layout, or the typed lookup throws.
    target.girdAddPatient = Utils.findRequiredViewAsType(source, R.id.gird_add_patient, "field 'girdAddPatient'", NoScrollGirdview.class);
    target.imgInformation = Utils.findRequiredViewAsType(source, R.id.img_information, "field 'imgInformation'", ImageView.class);
    // txt_patient is bound only for its click. The fragment gets no field for it, so
    // txtPatientView is the sole handle for removing the listener.
    view = Utils.findRequiredView(source, R.id.txt_patient, "method 'txt_patient'");
    txtPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txt_patient(v);
      }
    });
    // The five fly_ views all call the same target.onClick, so the fragment has to tell them apart
    // by the id of the view v it receives.
    view = Utils.findRequiredView(source, R.id.fly_see, "method 'onClick'");
    flySeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fly_pay, "method 'onClick'");
    flyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fly_collect, "method 'onClick'");
    flyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fly_eva, "method 'onClick'");
    flyEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fly_after_sale, "method 'onClick'");
    flyAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the method keep working on the
    // fragment while the binding is already marked cleared.
    Fragment_My target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view fields stops it from reaching views of a destroyed layout.
    target.layInfo = null;
    target.imgUser = null;
    target.txtName = null;
    target.txtEdit = null;
    target.layTel = null;
    target.laySet = null;
    target.layCoupon = null;
    target.layShare = null;
    target.layCollection = null;
    target.layInformation = null;
    target.txtCollection = null;
    target.layMyIntegral = null;
    target.txtSee = null;
    target.txtPay = null;
    target.txtCollect = null;
    target.txtEva = null;
    target.txtAfterSale = null;
    target.txtCoupon = null;
    target.txtIntegral = null;
    target.txtShare = null;
    target.txtSeeNumber = null;
    target.txtPayNumber = null;
    target.txtCollectNumber = null;
    target.txtEvaNumber = null;
    target.txtAfterSaleNumber = null;
    target.girdAddPatient = null;
    target.imgInformation = null;

    // Each listener captures target. Clearing the listeners as well as the view references keeps
    // the views from holding the fragment alive after unbind.
    layTelView.setOnClickListener(null);
    layTelView = null;
    laySetView.setOnClickListener(null);
    laySetView = null;
    layCouponView.setOnClickListener(null);
    layCouponView = null;
    layShareView.setOnClickListener(null);
    layShareView = null;
    layCollectionView.setOnClickListener(null);
    layCollectionView = null;
    layInformationView.setOnClickListener(null);
    layInformationView = null;
    layMyIntegralView.setOnClickListener(null);
    layMyIntegralView = null;
    txtPatientView.setOnClickListener(null);
    txtPatientView = null;
    flySeeView.setOnClickListener(null);
    flySeeView = null;
    flyPayView.setOnClickListener(null);
    flyPayView = null;
    flyCollectView.setOnClickListener(null);
    flyCollectView = null;
    flyEvaView.setOnClickListener(null);
    flyEvaView = null;
    flyAfterSaleView.setOnClickListener(null);
    flyAfterSaleView = null;
  }
}
