/*
 * An empty Activity subclass with no fields, methods or behaviour of its own.
 */
package cn.calnotra.activitys.plusapp;

import android.app.Activity;

public class OncePlusActivity extends Activity {
}
