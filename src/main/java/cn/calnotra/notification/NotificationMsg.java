/*
 * Builds and posts status-bar notifications for incoming chat messages, push messages and failed
 * sends. notificationMsg drops unwanted messages, turns the message type into preview text, and
 * picks an icon and a target Intent by contact type. It then passes them to showMultiMsgNotify,
 * which notificationPushMsg also calls. showMultiMsgNotify reads counts from the shared MsgQueue
 * to choose between a one-sender view and a summary. It posts under id CHATNOTIFITAG, so each new
 * chat or push notification replaces the last one. Failed sends post under the separate id
 * MSGSENDFAIL, so they sit alongside it.
 */
package cn.calnotra.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;

import cn.calnotra.activitys.MainActivity;
import cn.calnotra.activitys.chat.ChatActivity;
import cn.calnotra.activitys.notice.BusiMsgListActivity;
import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.GroupBean;
import cn.calnotra.bean.PushMessageBean;
import cn.calnotra.bean.SimbaChatMessage;
import cn.calnotra.cache.ATCacheManager;
import cn.calnotra.cache.GroupCacheManager;
import cn.calnotra.cache.UserCacheManager;
import cn.calnotra.data.CurrentChatData;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.im.msg.MsgQueue;
import cn.calnotra.image.Bitmaphelper;
import cn.calnotra.image.SimbaImageLoader;
import cn.calnotra.util.BadeNumberUtil;
import cn.calnotra.util.SystemSetSharePrefs;
import cn.calnotra.util.TextUtil;
import cn.calnotra.view.widget.emojitextview.ChatContentTextUtil;
import cn.calnotra.view.widget.emojitextview.Smileyhelper;

import com.dangjian.uc.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NotificationMsg {

    /**
     * Overwritten on every post; only the most recent builder is kept.
     */
    private NotificationCompat.Builder mBuilder;
    private MsgQueue msgQueue = MsgQueue.getInstance();
    private Context mContext;
    private NotificationManager mNotifyManager;
    private static final String TAG = "NotificationMsg";
    /**
     * Id passed to NotificationManager.notify and cancel; chat and push notifications share it, so
     * a later post replaces the earlier one.
     */
    public static final int CHATNOTIFITAG = 2;
    /** 未发送成功的提示tag **/
    public static final int MSGSENDFAIL = 8;


    /**
     * Created when the class loads, so SimbaApplication.mContext must already be set by then, or
     * the constructor's getSystemService call fails with a NullPointerException.
     */
    private static NotificationMsg instance = new NotificationMsg();

    public static NotificationMsg getInstance(){
        if(instance!=null){
            return instance;
        }else{
            instance = new NotificationMsg();
        }
        return instance;
    }

    private NotificationMsg(){
        mContext = SimbaApplication.mContext;
        mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notificationMsg(SimbaChatMessage simbaMsg){
        if(simbaMsg == null){
            return;
        }

        //发送方是当前用户或者消息是同步消息就不弹通知栏
        if((simbaMsg.isMyTalk() && simbaMsg.mSessionid != GlobalVarData.getInstance().getCurrentSimbaId())
                || simbaMsg.isSyncMsg()){
            return;
        }
        ChatContactBean currentChatContact = CurrentChatData.getInstance().getCurrentChatContact();
        // Only notifies when no chat is open or the open chat is with a different contact. Own
        // messages get this far only when their session id equals the current user's id, which the
        // contact type 1 branch shows with the PC-device icon.
        if(currentChatContact == null || !(currentChatContact.equals(simbaMsg.getContact()))){
            if(!SystemSetSharePrefs.getNewMsgNotify()){
                return;
            }

            //清除会话和系统消息的“系统通知”
            cancelChatNotify();
            // Both calls cancel id CHATNOTIFITAG, and the first also cancels MSGSENDFAIL, so a
            // pending send-failure notice is cleared as well.
            cancelSysMsgNotify();

            String ticker = "新消息";
            String content;
            String name;
            Bitmap largeBitmap = null;
            // The tap target opens ChatActivity with the message id; NEW_TASK|CLEAR_TASK start it
            // in a fresh task in place of any existing task of the app.
            Intent resultIntent = new Intent(SimbaApplication.mContext, ChatActivity.class);
            resultIntent.putExtra("msgid", simbaMsg.msgid);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // For contact type 2 the smiley-filtered text is replaced: at tags are first converted
            // from the raw content, then smileys are filtered from that result.
            switch(simbaMsg.mMsgType){
            case 1:
            case 6:
            case 8:
            case 11:
            case 12:
            case 13:
                content = Smileyhelper.getInstance().filterSmileyText(simbaMsg.mContent);
                if(simbaMsg.mContactType == 2){
                    content = ChatContentTextUtil.convertAtTag(simbaMsg.mContent, simbaMsg.getContact());//at标记显示
                    content = Smileyhelper.getInstance().filterSmileyText(content);
                }
                break;
            case 2:
                content = "[图片]";
                break;
            case 3:
                content = "[语音]";
                break;
            case 4:
                content = "[位置]";
                break;
            case 7:
                // A type 7 message shows its own content when present, otherwise the fixed file
                // label.
                if(TextUtil.isEmpty(simbaMsg.mContent)){
                    content = "[文件]";
                }else{
                    content = simbaMsg.mContent;
                }
                break;
            case 9:
                content = "[视频]";
                break;
            case 14:
                content = "[应急会商邀请]";
                break;
            default:
                content = "[未知消息类型]";
                break;
            }
            //设置图标、名称和跳转地址
            name = simbaMsg.getContactName();
            //设置消息类型和联系人id
            resultIntent.putExtra("contacttype", simbaMsg.mContactType);
            resultIntent.putExtra("jump_type", 1);
            // Type 1 carries a user id and type 2 a group id. Any other contact type leaves
            // largeBitmap null and the content without a name prefix.
            switch(simbaMsg.mContactType){
            case 1:
                if(simbaMsg.mSessionid == GlobalVarData.getInstance().getCurrentSimbaId()){
                    largeBitmap = Bitmaphelper.getRoundedCornerBitmapbAastrict(BitmapFactory.decodeResource(SimbaApplication.mContext.getResources(), R.drawable.face_pc_device),0);
                }else{
                    //加载Bitmap的By UserId
                    largeBitmap = Bitmaphelper.getRoundedCornerBitmapbAastrict(SimbaImageLoader.getBitmapByUserId(simbaMsg.mSessionid),0);
                }
                resultIntent.putExtra("userid", simbaMsg.mSessionid);

                // Example: name "A" and an image message give the content "A: [图片]".
                if(!TextUtil.isEmpty(name)){
                    content = name + ": " + content;
                }

                break;
            case 2:
                resultIntent.putExtra("groupid", simbaMsg.mSessionid);

                // Icon order: group picture URL, then fixed icons for group type 3 and type 2,
                // then the generic group face. loadImageSync blocks the calling thread until the
                // image is loaded.
                GroupBean groupBean = GroupCacheManager.getInstance().getGroup(simbaMsg.mSessionid);
                if(groupBean!=null && !TextUtil.isEmpty(groupBean.picUrl)){
                    largeBitmap = Bitmaphelper.getRoundedCornerBitmapbAastrict(ImageLoader.getInstance().loadImageSync(groupBean.picUrl),0);
                }else if(groupBean!=null && groupBean.type==3){
                    largeBitmap = Bitmaphelper.getRoundedCornerBitmapbAastrict(BitmapFactory
                            .decodeResource(SimbaApplication.mContext.getResources(), R.drawable.icon_depart),0);
                }else if(groupBean!=null && groupBean.type==2){
                    largeBitmap = Bitmaphelper.getRoundedCornerBitmapbAastrict(BitmapFactory
                            .decodeResource(SimbaApplication.mContext.getResources(), R.drawable.icon_enter),0);
                }else{
                    largeBitmap = Bitmaphelper.getRoundedCornerBitmapbAastrict(BitmapFactory
                        .decodeResource(SimbaApplication.mContext.getResources(), R.drawable.face_group),0);
                }
                // Type 7 messages get neither the sender-name prefix nor the at marker.
                if(simbaMsg.mMsgType!=7){
                    String sendName = UserCacheManager.getInstance().getNickName(simbaMsg.mFromId);
                    if(!TextUtil.isEmpty(sendName)){
                        content = sendName + ": " + content;
                    }
                    content = addAtMy(content, simbaMsg);
                }
                break;
            }
            ticker = ticker.trim();
            //ticker最多保留100个字符
            if(ticker.length()>100){
                ticker = ticker.substring(0, 100);
            }
            showMultiMsgNotify(ticker, name, content, largeBitmap, resultIntent);
        }
    }

    /**
     * Prepends the has_at_my_msg string when ATCacheManager reports this message as one that
     * mentions the user. For example, "B: hi" becomes that string followed by "B: hi".
     */
    private static String addAtMy(String content, SimbaChatMessage simbaMsg) {
        boolean atMy = ATCacheManager.getInstance().isContainsValue(simbaMsg);
        if(atMy){
            content = SimbaApplication.mContext.getString(R.string.has_at_my_msg)+content;
        }
        return content;
    }

    /**
     * Shared by both posting paths: stamps the current time and sets the small icon, large icon,
     * tap Intent, title, text and ticker.
     */
    public static NotificationCompat.Builder newBaseNotify(Context context, int resId, String ticker, Bitmap icon, PendingIntent pendingIntent, String title, String content){
        return new NotificationCompat.Builder(context)
        .setContentTitle(title)    //设置标题
        .setWhen(System.currentTimeMillis())    //显示时间戳
        .setContentText(content) //设置正文
        .setSmallIcon(resId) //设置状态栏小图标
        .setContentIntent(pendingIntent) //通知触发的intent
        .setLargeIcon(icon) //通知的大图标
        .setTicker(ticker);
    }

    /**
     * 清除会话消息和发送失败的通知
     */
    public void cancelChatNotify(){
        cancelNotify(CHATNOTIFITAG);
        cancelNotify(MSGSENDFAIL);
    }

    /**
     * 清除系统消息的通知
     */
    public void cancelSysMsgNotify(){
        cancelNotify(CHATNOTIFITAG);
    }



    /**
     * Does nothing without a manager; any exception from cancel is printed and swallowed so
     * callers keep going.
     */
    public void cancelNotify(int flag){
    	if(mNotifyManager!=null){
    		try{
	    	   mNotifyManager.cancel(flag);
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    	}
    }

    /**
     * 清除所有的消息警告
     */
    public void cancelNotifyAll(){
    	if(mNotifyManager!=null){
    		try{
    			mNotifyManager.cancelAll();
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    	}
    }

    /**
     * 推送消息的通知
     **/
    public void notificationPushMsg(PushMessageBean pushMsg) {
        // Unlike chat messages, push messages skip the open-chat check and do not cancel earlier
        // notifications; the later notify on the same id replaces them anyway.
        if(pushMsg == null || !SystemSetSharePrefs.getNewMsgNotify()){
            return;
        }

        String content;
        String name;
        Bitmap largeBitmap;
        Intent resultIntent = new Intent(SimbaApplication.mContext, BusiMsgListActivity.class);
        // getContact must return a Parcelable, otherwise this cast throws ClassCastException.
        resultIntent.putExtra("busi_msg_contact", (Parcelable) pushMsg.getContact());
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

        //设置图标、名称和content
        resultIntent.putExtra("notification", true);
        content = pushMsg.title;
        name = pushMsg.msg_type_name;
        largeBitmap = Bitmaphelper.getRoundedCornerBitmapbAastrict(BitmapFactory
        .decodeResource(SimbaApplication.mContext.getResources(), R.drawable.img_notice),0);
        String ticker = pushMsg.msg_type_name;
        showMultiMsgNotify(ticker, name, content, largeBitmap, resultIntent);
    }

    /**
     * Re-checks the notify setting, then rewrites title, content, icon and Intent from queue
     * counts before posting.
     */
    private void showMultiMsgNotify(String ticker, String title, String content, Bitmap icon, Intent notifyIntent){
        //判断是否显示通知消息
        if(SystemSetSharePrefs.getNewMsgNotify()){
            PendingIntent pendingIntent;
            // Example: 3 senders and 7 messages give the app-name title with "有3个联系人给你发过来7条消息" and
            // open MainActivity with chldid 1. One sender with 4 messages gives title "A(4条新消息)".
            // A single message, or no sender counted, keeps the arguments unchanged.
            int msgCount = msgQueue.getCount();
            int senderCount = msgQueue.getSenderCount();
            //多个联系人发来消息时显示汇总；只有一个联系人且消息数大于1时，按设置隐藏消息内容
            if(senderCount>1){
                title = SimbaApplication.mContext.getResources().getString(R.string.app_name);
                content = "有"+senderCount+"个联系人给你发过来"+msgCount+"条消息";
                icon = Bitmaphelper.getRoundedCornerBitmapbAastrict(BitmapFactory.decodeResource(SimbaApplication.mContext.getResources(),
                        R.drawable.ic_launcher),0);
                notifyIntent = new Intent(SimbaApplication.mContext, MainActivity.class);
                notifyIntent.putExtra("chldid", 1);
            }else if(msgCount>1 && senderCount==1){
                title = title + "("+msgCount+"条新消息)";
                if(!SystemSetSharePrefs.getNewMsgNotifyDetail()){
                    content = "你收到一条新消息";
                }
            }

            //PendingIntent.FLAG_UPDATE_CURRENT可以保证动态更新
            pendingIntent = PendingIntent.getActivity(mContext, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // PendingIntents with the same request code and equal Intents (extras ignored) are
            // shared, so FLAG_UPDATE_CURRENT swaps in this post's extras.
            mBuilder = newBaseNotify(mContext, R.drawable.ic_launcher, ticker, icon, pendingIntent, title, content);
            Notification notification = mBuilder.build();
            // Removes the notification once it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Sends the queue's message count along with the notification for the launcher badge.
            BadeNumberUtil.getInstance().sendToXiaoMi(notification, MsgQueue.getInstance().getCount());
            mNotifyManager.notify(CHATNOTIFITAG, notification);
        }
    }

    /**
     * Posts regardless of the new-message setting and without auto-cancel. It stays until
     * cancelChatNotify or cancelNotifyAll removes it.
     */
    public void notificationMsgSendFail() {
        Intent resultIntent = new Intent(SimbaApplication.mContext, MainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Targets MainActivity with request code 0, so it shares a PendingIntent with the summary
        // notification and FLAG_UPDATE_CURRENT replaces that one's chldid extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String ticker = SimbaApplication.mContext.getString(R.string.app_name);
        String content = "您有消息发送失败，请查看";
        String name = SimbaApplication.mContext.getString(R.string.app_name);
        Bitmap largeBitmap = Bitmaphelper.getRoundedCornerBitmapbAastrict(BitmapFactory.decodeResource(SimbaApplication.mContext.getResources(), R.drawable.ic_launcher),0);
        mBuilder = newBaseNotify(mContext, R.drawable.ic_launcher,ticker, largeBitmap, pendingIntent, name, content);
        Notification notification = mBuilder.build();
        mNotifyManager.notify(MSGSENDFAIL, notification);
    }
}
