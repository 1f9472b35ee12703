/*
 * Binds the four LinearLayout fields of a ContactAdapter.ContactFunViewHolder to views found under
 * a source view and sends a click on each view to the matching holder method. The constructor
 * looks up each view by id, casts it into the target field, keeps the view in a private field and
 * attaches a debounced click listener. unbind undoes this by clearing the target fields, detaching
 * every listener and dropping the target, so the binding can be cleared only once.
 */
package cn.calnotra.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dangjian.uc.R;

public class ContactAdapter$ContactFunViewHolder_ViewBinding<T extends ContactAdapter.ContactFunViewHolder> implements Unbinder {
  /**
   * Holder that receives the views and clicks; it stays set until unbind, and null marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three fields do the same
   * for the other views.
   */
  private View view2131757896;

  private View view2131757897;

  private View view2131757898;

  private View view2131757899;

  @UiThread
  public ContactAdapter$ContactFunViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the source layout has no view with this id, and the text names the field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.layout_my_friends, "field 'layoutMyFriends' and method 'toFriendsList'");
    target.layoutMyFriends = Utils.castView(view, R.id.layout_my_friends, "field 'layoutMyFriends'", LinearLayout.class);
    view2131757896 = view;
    // A debounced listener, so quick repeated taps do not each reach the holder method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFriendsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_list, "field 'layoutContactList' and method 'toContactList'");
    target.layoutContactList = Utils.castView(view, R.id.layout_contact_list, "field 'layoutContactList'", LinearLayout.class);
    view2131757897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContactList();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_group, "field 'layoutMyGroup' and method 'toGroupList'");
    target.layoutMyGroup = Utils.castView(view, R.id.layout_my_group, "field 'layoutMyGroup'", LinearLayout.class);
    view2131757898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGroupList();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_discuz, "field 'layoutMyDiscuz' and method 'toDiscuzList'");
    target.layoutMyDiscuz = Utils.castView(view, R.id.layout_my_discuz, "field 'layoutMyDiscuz'", LinearLayout.class);
    view2131757899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDiscuzList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutMyFriends = null;
    target.layoutContactList = null;
    target.layoutMyGroup = null;
    target.layoutMyDiscuz = null;

    // Listeners are detached before the view references are dropped, so the views stop calling
    // into a holder whose fields are now null.
    view2131757896.setOnClickListener(null);
    view2131757896 = null;
    view2131757897.setOnClickListener(null);
    view2131757897 = null;
    view2131757898.setOnClickListener(null);
    view2131757898 = null;
    view2131757899.setOnClickListener(null);
    view2131757899 = null;

    this.target = null;
  }
}
