/*
 * Shows or hides the soft keyboard for an EditText through the input method service of the view's
 * own context.
 */
package cn.calnotra.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    public static void showKeyBoard(EditText editText) {
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
        // ignore it.
        imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(EditText editText) {
        // Hiding needs the window token, so the view must be attached to a window.
        imm(editText).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static InputMethodManager imm(EditText editText) {
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
