/*
 * Handles @-mention tags of the form <@digits> in chat text: convertAtTag rewrites each tag as "@"
 * plus a display name, and isAtUser tells whether any tag names a given user. Each tag found costs
 * its own member-table and user-cache lookup.
 */
package cn.calnotra.view.widget.emojitextview;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.cache.UserCacheManager;
import cn.calnotra.util.TextUtil;
import pro.simba.db.person.bean.GroupMemberTable;
import pro.simba.db.person.manager.PersonDaoManager;

/**
 * 聊天文本：@标记为 <@用户号>
 */
public class ChatContentTextUtil {
    private static final Pattern AT_TAG = Pattern.compile("<@(\\d+)>");

    /**
     * @标记换成 "@名字"：群里的群名片，其次群成员名，其次昵称，都没有时用用户号
     */
    public static String convertAtTag(String content, ChatContactBean contact) {
        if (content == null) {
            return null;
        }
        Matcher m = AT_TAG.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // Digits beyond the long range make Long.parseLong throw NumberFormatException.
            long userId = Long.parseLong(m.group(1));
            // quoteReplacement stops a "$" or "\" in a name from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement("@" + getAtName(userId, contact)));
        }
        // Example: "hi <@7>" with nickname "Li" becomes "hi @Li"; text without tags comes back
        // unchanged.
        m.appendTail(sb);
        return sb.toString();
    }

    /** 内容中是否有@该用户的标记 */
    public static boolean isAtUser(String content, long userId) {
        if (content == null) {
            return false;
        }
        Matcher m = AT_TAG.matcher(content);
        while (m.find()) {
            if (Long.parseLong(m.group(1)) == userId) {
                return true;
            }
        }
        return false;
    }

    private static String getAtName(long userId, ChatContactBean contact) {
        // Only type 2 contacts consult the member row, keyed by session id and user id joined with
        // "_", e.g. "1001_7".
        if (contact != null && contact.type == 2) {
            GroupMemberTable member = PersonDaoManager.getInstance().getSession().getGroupMemberTableDao()
                    .load(contact.sessionId + "_" + userId);
            if (member != null) {
                if (!TextUtil.isEmpty(member.getMemberAlias())) {
                    return member.getMemberAlias();
                }
                if (!TextUtil.isEmpty(member.getMemberName())) {
                    return member.getMemberName();
                }
            }
        }
        // After the member row, the nickname cache is tried, then the bare user number.
        String nickName = UserCacheManager.getInstance().getNickName(userId);
        return TextUtil.isEmpty(nickName) ? String.valueOf(userId) : nickName;
    }
}
