/*
 * Makes the opened chat the current one in CurrentChatData with an empty message list, and on
 * destroy clears it only if it is still this chat's contact.
 */
package cn.calnotra.activitys.chat;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.SimbaChatMessage;
import cn.calnotra.data.CurrentChatData;

/**
 * 聊天界面：extras contacttype（1 个人，2 群组）与 userid 或 groupid。打开期间为当前会话
 */
public class ChatActivity extends FragmentActivity {
    private ChatContactBean contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("contacttype", 1);
        // Type 2 reads groupid and any other type reads userid; a missing id gives 0.
        long sessionId = getIntent().getLongExtra(type == 2 ? "groupid" : "userid", 0);
        contact = new ChatContactBean(sessionId, type);
        CurrentChatData.getInstance().setCurrentChatContact(contact, new ArrayList<SimbaChatMessage>());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A chat opened later may have replaced the current contact; this check, by
        // ChatContactBean.equals, keeps this one from clearing it.
        if (contact.equals(CurrentChatData.getInstance().getCurrentChatContact())) {
            CurrentChatData.getInstance().setCurrentChatContact(null, null);
        }
    }

    /** 刷新聊天界面 */
    public static class RefreshChatUI {
    }

    public static class JustRefreshChatUI {
    }
}
