/*
 * Connects the views of a SeekActivity layout to fields of the activity and sends clicks from five
 * of those views to its onClick. The constructor finds each view by id in source, checks its type,
 * and assigns it to the target. It keeps the clickable views so unbind can detach their listeners
 * later. unbind clears every field and listener and can run only once.
 */
package cn.calnotra.activitys.search.seek;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnotra.view.SearchEditText;

import com.dangjian.uc.R;

public class SeekActivity_ViewBinding<T extends SeekActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131756224;

  private View view2131756225;

  private View view2131756226;

  private View view2131755790;

  private View view2131755791;

  /**
   * Must run on the UI thread. Butter Knife's Utils throws if a required id is missing or the view
   * has the wrong type, and the description string is used in that error message.
   */
  @UiThread
  public SeekActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SearchEditText.class);
    // The view is looked up and cast in two steps, so the same View can fill the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.type_org_iv, "field 'typeOrgIv' and method 'onClick'");
    target.typeOrgIv = Utils.castView(view, R.id.type_org_iv, "field 'typeOrgIv'", ImageView.class);
    view2131756224 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onClick once. All five listeners call the same
    // target.onClick, which has to branch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_contacts_iv, "field 'typeContactsIv' and method 'onClick'");
    target.typeContactsIv = Utils.castView(view, R.id.type_contacts_iv, "field 'typeContactsIv'", ImageView.class);
    view2131756225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_group_iv, "field 'typeGroupIv' and method 'onClick'");
    target.typeGroupIv = Utils.castView(view, R.id.type_group_iv, "field 'typeGroupIv'", ImageView.class);
    view2131756226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clean, "field 'searchClean' and method 'onClick'");
    target.searchClean = Utils.castView(view, R.id.search_clean, "field 'searchClean'", ImageView.class);
    view2131755790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are not clickable, so no reference to them is kept here.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel_tv, "field 'searchCancelTv' and method 'onClick'");
    target.searchCancelTv = Utils.castView(view, R.id.search_cancel_tv, "field 'searchCancelTv'", TextView.class);
    view2131755791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentFragment = Utils.findRequiredViewAsType(source, R.id.content_fragment, "field 'contentFragment'", FrameLayout.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_result_tv, "field 'noResultTv'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from reaching views after unbinding.
    target.searchEt = null;
    target.typeOrgIv = null;
    target.typeContactsIv = null;
    target.typeGroupIv = null;
    target.searchClean = null;
    target.searchLayout = null;
    target.searchRecyclerView = null;
    target.searchCancelTv = null;
    target.contentFragment = null;
    target.noResultTv = null;
    target.layoutProgress = null;

    // Removing each listener drops the view's reference to the anonymous listener, which in turn
    // holds the target.
    view2131756224.setOnClickListener(null);
    view2131756224 = null;
    view2131756225.setOnClickListener(null);
    view2131756225 = null;
    view2131756226.setOnClickListener(null);
    view2131756226 = null;
    view2131755790.setOnClickListener(null);
    view2131755790 = null;
    view2131755791.setOnClickListener(null);
    view2131755791 = null;

    // Marks the binding as used up.
    this.target = null;
  }
}
