package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.patient.R;
import com.cn.milezo.patient.adapter.NoScrollGirdview;
import com.cn.milezo.patient.adapter.NoScrollListview;

/**
 * ButterKnife binding for Fragment_HomePage. The constructor finds each view by id in the inflated
 * layout, assigns the seven view fields, and attaches click listeners that call the fragment's
 * handler methods; unbind reverses both steps. Each clickable view is kept in a field so that
 * unbind can detach its listener later.
 */
public class Fragment_HomePage_ViewBinding implements Unbinder {
  private Fragment_HomePage target;

  private View txtSearchView;

  private View imgMessageView;

  private View txtKefuView;

  private View layDoorView;

  private View layExpertView;

  private View layPhyView;

  @UiThread
  public Fragment_HomePage_ViewBinding(final Fragment_HomePage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
    target.txtDoorTitle = Utils.findRequiredViewAsType(source, R.id.txt_door_title, "field 'txtDoorTitle'", TextView.class);
    target.txtDoorContent = Utils.findRequiredViewAsType(source, R.id.txt_door_content, "field 'txtDoorContent'", TextView.class);
    target.txtExpertTitle = Utils.findRequiredViewAsType(source, R.id.txt_expert_title, "field 'txtExpertTitle'", TextView.class);
    target.txtExpertContent = Utils.findRequiredViewAsType(source, R.id.txt_expert_content, "field 'txtExpertContent'", TextView.class);
    target.gridCategory = Utils.findRequiredViewAsType(source, R.id.grid_category, "field 'gridCategory'", NoScrollGirdview.class);
    target.listArticle = Utils.findRequiredViewAsType(source, R.id.list_article, "field 'listArticle'", NoScrollListview.class);
    // findRequiredView throws when the id is absent, and the quoted text names the handler method
    // in that error.
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'txt_search'");
    txtSearchView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before clicks are re-enabled on
    // the main thread, so a double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_search(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'img_message'");
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_kefu, "method 'txt_kefu'");
    txtKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_kefu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_door, "method 'lay_door'");
    layDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_door(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_expert, "method 'lay_expert'");
    layExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_expert(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_phy, "method 'lay_phy'");
    layPhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_phy(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_HomePage target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGuide = null;
    target.txtDoorTitle = null;
    target.txtDoorContent = null;
    target.txtExpertTitle = null;
    target.txtExpertContent = null;
    target.gridCategory = null;
    target.listArticle = null;

    // Listeners are removed before the views are dropped, so the views stop holding the fragment
    // through the anonymous listener classes.
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    txtKefuView.setOnClickListener(null);
    txtKefuView = null;
    layDoorView.setOnClickListener(null);
    layDoorView = null;
    layExpertView.setOnClickListener(null);
    layExpertView = null;
    layPhyView.setOnClickListener(null);
    layPhyView = null;
  }
}
