// Stand-in for the IM SDK's link to the IM server (pro.simba.imsdk, not served by any registry): an in-process
// server that answers from the data put into it (public groups, enterprises, groups and their members) and
// records the chat messages sent to it. Requests while offline answer CODE_OFFLINE.
package pro.simba.imsdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pro.simba.imsdk.handler.result.BaseResult;
import pro.simba.imsdk.handler.result.EnterDataResult;
import pro.simba.imsdk.handler.result.GroupListResult;
import pro.simba.imsdk.handler.result.SearchGroupResult;
import pro.simba.imsdk.types.DeptInfo;
import pro.simba.imsdk.types.EnterInfo;
import pro.simba.imsdk.types.EnterMemberInfo;
import pro.simba.imsdk.types.GroupInfo;
import pro.simba.imsdk.types.GroupPublicInfo;
import pro.simba.imsdk.types.ImMessage;

public class ImServer {
    private static final ImServer INSTANCE = new ImServer();

    private boolean online;
    private boolean sendRefused;
    private final Map<Long, GroupPublicInfo> publicGroups = new LinkedHashMap<>();
    private final List<ImMessage> messages = new ArrayList<>();
    private final Map<Long, EnterInfo> enters = new LinkedHashMap<>();
    private final List<DeptInfo> depts = new ArrayList<>();
    private final List<EnterMemberInfo> enterMembers = new ArrayList<>();
    private final Map<Long, GroupInfo> groups = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> groupMembers = new LinkedHashMap<>();

    public static ImServer getInstance() {
        return INSTANCE;
    }

    /** Forgets all data and goes offline. */
    public synchronized void reset() {
        online = false;
        sendRefused = false;
        publicGroups.clear();
        messages.clear();
        enters.clear();
        depts.clear();
        enterMembers.clear();
        groups.clear();
        groupMembers.clear();
    }

    public synchronized boolean isOnline() {
        return online;
    }

    public synchronized void setOnline(boolean online) {
        this.online = online;
    }

    public synchronized void putPublicGroup(GroupPublicInfo group) {
        publicGroups.put(group.getGroupNumber(), group);
    }

    /** Public groups whose name contains the key (ignoring case) or whose number is the key; pageNo counts from 1. */
    public synchronized SearchGroupResult searchPublicGroups(String key, int pageNo, int pageSize) {
        if (!online) {
            return new SearchGroupResult(BaseResult.CODE_OFFLINE, null);
        }
        String lowKey = key.toLowerCase();
        List<GroupPublicInfo> hits = new ArrayList<>();
        for (GroupPublicInfo group : publicGroups.values()) {
            if ((group.getGroupName() != null && group.getGroupName().toLowerCase().contains(lowKey))
                    || String.valueOf(group.getGroupNumber()).equals(key)) {
                hits.add(group);
            }
        }
        int from = Math.min(Math.max(pageNo - 1, 0) * pageSize, hits.size());
        int to = Math.min(from + pageSize, hits.size());
        return new SearchGroupResult(BaseResult.CODE_OK, new ArrayList<>(hits.subList(from, to)));
    }

    /** While refused, the server answers CODE_REFUSED to each message and keeps none. */
    public synchronized void setSendRefused(boolean refused) {
        sendRefused = refused;
    }

    public synchronized BaseResult sendMessage(ImMessage message) {
        if (!online) {
            return new BaseResult(BaseResult.CODE_OFFLINE);
        }
        if (sendRefused) {
            return new BaseResult(BaseResult.CODE_REFUSED);
        }
        messages.add(message);
        return new BaseResult(BaseResult.CODE_OK);
    }

    /** The messages the server accepted, in order. */
    public synchronized List<ImMessage> getSentMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized void putEnter(EnterInfo enter) {
        enters.put(enter.getEnterId(), enter);
    }

    public synchronized void putDept(DeptInfo dept) {
        depts.add(dept);
    }

    public synchronized void putEnterMember(EnterMemberInfo member) {
        enterMembers.add(member);
    }

    /** The enterprise with its departments and members; CODE_NOT_FOUND when the server has no such enterprise. */
    public synchronized EnterDataResult getEnterData(long enterId) {
        if (!online) {
            return new EnterDataResult(BaseResult.CODE_OFFLINE, null, null, null);
        }
        EnterInfo enter = enters.get(enterId);
        if (enter == null) {
            return new EnterDataResult(BaseResult.CODE_NOT_FOUND, null, null, null);
        }
        List<DeptInfo> enterDepts = new ArrayList<>();
        for (DeptInfo dept : depts) {
            if (dept.getEnterId() == enterId) {
                enterDepts.add(dept);
            }
        }
        List<EnterMemberInfo> members = new ArrayList<>();
        for (EnterMemberInfo member : enterMembers) {
            if (member.getEnterId() == enterId) {
                members.add(member);
            }
        }
        return new EnterDataResult(BaseResult.CODE_OK, enter, enterDepts, members);
    }

    public synchronized void putGroup(GroupInfo group, long... memberNumbers) {
        groups.put(group.getGroupNumber(), group);
        Set<Long> members = new HashSet<>();
        for (long member : memberNumbers) {
            members.add(member);
        }
        groupMembers.put(group.getGroupNumber(), members);
    }

    /** The groups that have this user as a member. */
    public synchronized GroupListResult getGroupList(long userNumber) {
        if (!online) {
            return new GroupListResult(BaseResult.CODE_OFFLINE, null);
        }
        List<GroupInfo> result = new ArrayList<>();
        for (GroupInfo group : groups.values()) {
            if (groupMembers.get(group.getGroupNumber()).contains(userNumber)) {
                result.add(group);
            }
        }
        return new GroupListResult(BaseResult.CODE_OK, result);
    }
}
