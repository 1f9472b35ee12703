/*
 * Shows a public group found by search. The static starter puts the GroupPublicInfo into the
 * intent under GROUP_INFO and starts the activity from the given context.
 */
package cn.calnotra.activitys.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import pro.simba.imsdk.types.GroupPublicInfo;

public class SearchGroupInfoActivity extends Activity {
    public static final String GROUP_INFO = "GROUP_INFO";

    public static void startSearchGroupInfoActivity(Context context, GroupPublicInfo groupInfo) {
        Intent intent = new Intent(context, SearchGroupInfoActivity.class);
        intent.putExtra(GROUP_INFO, groupInfo);
        context.startActivity(intent);
    }
}
