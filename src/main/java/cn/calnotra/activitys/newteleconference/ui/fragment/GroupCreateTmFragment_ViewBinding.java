/*
 * Connects a GroupCreateTmFragment to its views. The constructor looks up five views in the source
 * view by id, casts each one and stores it in a field of the fragment. unbind later sets those
 * fields back to null. One binding serves one target and takes one unbind call.
 */
package cn.calnotra.activitys.newteleconference.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dangjian.uc.R;

public class GroupCreateTmFragment_ViewBinding<T extends GroupCreateTmFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GroupCreateTmFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout and the fields must stay in step.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.header_search_bar_tv, "field 'tv_search'", TextView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.rvSelectMembers = Utils.findRequiredViewAsType(source, R.id.rv_select_members, "field 'rvSelectMembers'", RecyclerView.class);
    target.no_result_tv = Utils.findRequiredViewAsType(source, R.id.no_result_tv, "field 'no_result_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_search = null;
    target.tv_search = null;
    target.edit_search = null;
    target.rvSelectMembers = null;
    target.no_result_tv = null;

    this.target = null;
  }
}
