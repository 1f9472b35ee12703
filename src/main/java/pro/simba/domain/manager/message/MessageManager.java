/*
 * Builds a chat message's JSON body and sends it. buildMessageContent must run first, because
 * sending reads the mMsgBody it stores.
 */
package pro.simba.domain.manager.message;

import com.google.gson.JsonObject;

import cn.calnotra.bean.SimbaChatMessage;
import pro.simba.imsdk.ImServer;
import pro.simba.imsdk.handler.result.BaseResult;
import pro.simba.imsdk.types.ImMessage;

/**
 * 聊天消息的组装与发送
 */
public class MessageManager {

    /**
     * 消息体：{"msgType":类型,"content":内容}
     */
    public static void buildMessageContent(SimbaChatMessage msg) {
        // For example, msgType 1 with content "hi" yields {"msgType":1,"content":"hi"}. Gson
        // escapes quotes and control characters inside content.
        JsonObject body = new JsonObject();
        body.addProperty("msgType", msg.mMsgType);
        body.addProperty("content", msg.mContent);
        msg.mMsgBody = body.toString();
    }

    /**
     * @return 服务器是否收下
     */
    public static boolean sendChatMessage(SimbaChatMessage msg) {
        // Waits for the server's reply and returns false for any result code other than OK.
        ImMessage imMessage = new ImMessage(msg.msgid, msg.mSessionid, msg.mMsgBody);
        return ImServer.getInstance().sendMessage(imMessage).getResultCode() == BaseResult.CODE_OK;
    }
}
