package cn.calnotra.dialog.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dangjian.uc.R;

/**
 * A small dialog with a spinner and a message.
 */
public class ProgressDialogBuilder extends Dialog {

    public ProgressDialogBuilder(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress_builder);
        ((TextView) findViewById(R.id.dialog_progress_msg)).setText(message);
        setCanceledOnTouchOutside(false);
    }
}
