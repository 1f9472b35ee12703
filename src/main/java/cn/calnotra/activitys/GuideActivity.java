/*
 * Adds nothing to SimbaBaseActivity; having no handlers, its bus registration throws and the base
 * catches it.
 */
package cn.calnotra.activitys;

import cn.calnotra.activitys.base.SimbaBaseActivity;

public class GuideActivity extends SimbaBaseActivity {
}
