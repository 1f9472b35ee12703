/*
 * Checks which name ChatWaterMarkTextUtil.setWaterMarkTextBg writes into the chat watermark. The
 * first choice is the member's real name in the default enterprise, then the user-info nickname,
 * then the bare user number, each followed by 5678. The test seeds the account, enterprise,
 * member, default-org preference and user info. It then deletes one row at a time, so each later
 * call must fall through to the next source.
 */
package cn.calnotra.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import cn.calnotra.data.GlobalVarData;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pro.simba.db.common.bean.AccountTable;
import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.db.person.bean.UserInfoTable;
import pro.simba.db.person.manager.PersonDaoManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ChatWaterMarkTextUtilTest {

    /**
     * Current user's number, which also sits inside every memory-cache key that cachedFor checks.
     */
    private static final long USER = 123456789L;

    @Test
    public void watermarkNamesUserByCompanyNameElseNicknameElseId() {
        AccountTable account = new AccountTable();
        account.setUserNumber(USER);
        GlobalVarData.getInstance().initCurrentUser(account);
        EnterTable enter = new EnterTable();
        enter.setEnterId(12);
        enter.setEnterName("第一支部");
        EnterDaoManager.getInstance().getSession().getEnterTableDao().insert(enter);
        EnterUserTable member = new EnterUserTable();
        member.setEnterId(12);
        member.setUserNumber(USER);
        member.setRealName("张三");
        member.generatePrimaryKey();
        EnterDaoManager.getInstance().getSession().getEnterUserTableDao().insert(member);
        // Makes enterprise 12 the default organisation, where the member's real name 张三 is found.
        SharePrefs.setDefaultOrgFlag(USER, 12);
        UserInfoTable info = new UserInfoTable();
        info.setUserNumber(USER);
        info.setNickName("小张");
        PersonDaoManager.getInstance().getSession().getUserInfoTableDao().insert(info);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // Laying the view out at 720 by 480 gives it the size the watermark bitmap must share.
        view.layout(0, 0, 720, 480);

        Bitmap bitmap = cachedFor(view, activity, "张三5678");
        assertEquals(720, bitmap.getWidth());
        assertEquals(480, bitmap.getHeight());

        // With the membership row gone the real name is unavailable, so the nickname 小张 must be
        // used.
        EnterDaoManager.getInstance().getSession().getEnterUserTableDao().delete(member);
        cachedFor(view, activity, "小张5678");

        // Without user info as well, the text falls back to the user number, giving 123456789
        // followed by 5678.
        PersonDaoManager.getInstance().getSession().getUserInfoTableDao().delete(info);
        cachedFor(view, activity, "123456785678");
    }

    /**
     * Builds the background and asserts that the ImageLoader memory cache holds that very bitmap
     * under 水印： plus the user number plus the expected text, so a wrong name fails the assertSame.
     */
    private Bitmap cachedFor(View view, Activity activity, String text) {
        BitmapDrawable drawable = ChatWaterMarkTextUtil.setWaterMarkTextBg(view, activity);
        assertSame(ImageLoader.getInstance().getMemoryCache().get("水印：" + USER + text), drawable.getBitmap());
        return drawable.getBitmap();
    }
}
