/*
 * Binds SearchGroupFragment's annotated view fields to an inflated layout and wires the clear
 * icon's click to the fragment's clearText. The constructor stores each looked-up view in its
 * field and keeps the clear icon in view2131757184. unbind nulls the fields, removes that click
 * listener and drops target. A second unbind throws IllegalStateException.
 */
package cn.calnotra.activitys.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnotra.view.SearchEditText;

import com.dangjian.uc.R;

public class SearchGroupFragment_ViewBinding<T extends SearchGroupFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the clear icon.
   */
  private View view2131757184;

  @UiThread
  public SearchGroupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted name in its message if the id is missing or of the wrong
    // class.
    target.editSearchKey = Utils.findRequiredViewAsType(source, R.id.edit_search_key, "field 'editSearchKey'", SearchEditText.class);
    target.layoutNormal = Utils.findRequiredViewAsType(source, R.id.layout_normal, "field 'layoutNormal'", LinearLayout.class);
    target.layoutSearchEmptyResult = Utils.findRequiredViewAsType(source, R.id.layout_search_empty_result, "field 'layoutSearchEmptyResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchTextEmptyResult = Utils.findRequiredViewAsType(source, R.id.search_text_empty_result, "field 'searchTextEmptyResult'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    // Looked up once and used both as the imageClear field and as the click source, which is why
    // the description names the field and the method.
    View view = Utils.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'clearText'");
    target.imageClear = Utils.castView(view, R.id.image_clear, "field 'imageClear'", ImageView.class);
    view2131757184 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // calls clearText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editSearchKey = null;
    target.layoutNormal = null;
    target.layoutSearchEmptyResult = null;
    target.recyclerView = null;
    target.searchTextEmptyResult = null;
    target.progress = null;
    target.layoutProgress = null;
    target.imageSearch = null;
    target.imageClear = null;

    // Detaching the listener stops the clear icon from calling clearText on a fragment whose
    // fields have just been cleared.
    view2131757184.setOnClickListener(null);
    view2131757184 = null;

    this.target = null;
  }
}
