/*
 * Answers two questions about a chosen set of users from the local databases, each as a deferred
 * RxJava Observable that runs its queries on subscribe. filterSameEnter and filterEnter take the
 * first user's enterprise memberships as candidates and keep each enterprise whose member rows
 * cover the whole set. They emit those enterprises mapped to CompanyBean and sorted.
 * validateLocalHasGroup scans the current user's stored groups of types 0 and 1 for one of the
 * requested type whose member list equals the selection, and emits it or null.
 */
package pro.simba.domain.utils;

import cn.calnotra.bean.CompanyBean;
import cn.calnotra.bean.SelectMemberItem;
import cn.calnotra.bean.UserInfoBean;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.db.DaoFactory;
import cn.calnotra.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pro.simba.db.enter.EnterTableDao;
import pro.simba.db.enter.EnterUserTableDao;
import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.db.person.bean.GroupMemberTable;
import pro.simba.db.person.bean.GroupTable;
import pro.simba.utils.mapper.EnterMapper;

import rx.Observable;

public class FilterSameEnterUtil {
    /**
     * 根据选择人，过滤出所选人员共同所在的团体信息
     */
    public static Observable<ArrayList<CompanyBean>> filterSameEnter(List<SelectMemberItem> selectMemberItems) {
        // Deferred so the database work runs on each subscription, on the subscribing thread,
        // instead of when the method is called.
        return Observable.defer(() -> {
            ArrayList<CompanyBean> list = new ArrayList<>();
            Set<CompanyBean> presentSet = new HashSet<>();
            // A null or empty selection emits an empty list without touching the database.
            if(selectMemberItems == null || selectMemberItems.size() == 0){
                return Observable.just(list);
            }
            //移除自己
            selectMemberItems.remove(SelectMemberItem.createUserMember(GlobalVarData.getInstance().getCurrentUserId()));

            // The removal above edits the caller's list in place and relies on SelectMemberItem
            // equality to find the current user's entry.
            List<Long> userNumbers = new ArrayList<>();
            List<Long> userNumbersSignal = new ArrayList<>();
            List<Long> enterIds = new ArrayList<>();
            List<Long> enterIdsNotGet = new ArrayList<>();

            for (SelectMemberItem selectMemberItem : selectMemberItems) {

                // Ids are split: the first 500 go to userNumbers, the rest to userNumbersSignal,
                // and each list is queried with its own IN clause. For example, 620 users give
                // lists of 500 and 120.
                if (userNumbers.size() >= 500) {
                    userNumbersSignal.add(selectMemberItem.userid);
                } else {
                    userNumbers.add(selectMemberItem.userid);
                }
            }

            List<EnterUserTable> enterUserTablesFirstEnter = null;

            // Only the first user's memberships are fetched: any enterprise shared by all users
            // must be among them, so these rows are the candidates.
            if(userNumbers.size() > 0) {
                enterUserTablesFirstEnter = EnterDaoManager.getInstance().getSession().getEnterUserTableDao().queryBuilder()
                        .where(EnterUserTableDao.Properties.UserNumber.eq(userNumbers.get(0)))
                        .build().list();
            }

            if(enterUserTablesFirstEnter != null && enterUserTablesFirstEnter.size() > 0) {
                for(EnterUserTable enterUserTableFirstEnter: enterUserTablesFirstEnter){
                    if (enterUserTableFirstEnter != null) {
                        // For one candidate, its member rows are collected for both id lists, with
                        // the second query's rows appended to the first result.
                        List<EnterUserTable> enterUserTables = EnterDaoManager.getInstance().getSession().getEnterUserTableDao().queryBuilder()
                                .where(EnterUserTableDao.Properties.EnterId.eq(enterUserTableFirstEnter.getEnterId()),
                                        EnterUserTableDao.Properties.UserNumber.in(userNumbers)).list();

                        if (enterUserTables != null) {
                            enterUserTables.addAll(EnterDaoManager.getInstance().getSession().getEnterUserTableDao().queryBuilder()
                                    .where(EnterUserTableDao.Properties.EnterId.eq(enterUserTableFirstEnter.getEnterId()),
                                            EnterUserTableDao.Properties.UserNumber.in(userNumbersSignal)).list());
                        }


                        // A candidate is kept only when the rows found equal the number of
                        // selected users. For example, with 3 users, enterprise A returning 3 rows
                        // is kept and enterprise B returning 2 is dropped.
                        if (enterUserTables != null && enterUserTables.size() == (userNumbers.size() + userNumbersSignal.size())) {
                            enterIds.add(enterUserTableFirstEnter.getEnterId());
                        }
                    }
                }
            }

            // Enterprises are loaded only when at least one candidate matched; otherwise the list
            // stays empty.
            if(enterIds.size() > 0){
                List<EnterTable> enterTables = EnterDaoManager.getInstance().getSession().getEnterTableDao().queryBuilder()
                        .where(EnterTableDao.Properties.EnterId.in(enterIds)).list();
                if(enterTables != null){
                    enterTables.addAll(EnterDaoManager.getInstance().getSession().getEnterTableDao().queryBuilder()
                            .where(EnterTableDao.Properties.EnterId.in(enterIdsNotGet)).list());
                }else{
                    enterTables = EnterDaoManager.getInstance().getSession().getEnterTableDao().queryBuilder()
                            .where(EnterTableDao.Properties.EnterId.in(enterIdsNotGet)).list();
                }

                if(enterTables != null && enterTables.size() > 0){

                    // Table rows are converted by EnterMapper before being added to the result.
                    list.addAll(EnterMapper.enterTable2CompanyBean(enterTables));
                }
            }

            // The list is sorted in place by CommonUtil before emission, including when it is
            // empty.
            CommonUtil.sortOrgContact(list);

            return Observable.just(list);
        });
    }

    /**
     * Same intersection as filterSameEnter, but over UserInfoBean entries: null entries are
     * skipped and the current user is not removed, so the caller's list is left unchanged.
     */
    public static Observable<ArrayList<CompanyBean>> filterEnter(List<UserInfoBean> userInfoBeanList) {
        return Observable.defer(() -> {
            ArrayList<CompanyBean> list = new ArrayList<>();
            Set<CompanyBean> presentSet = new HashSet<>();

            if(userInfoBeanList == null || userInfoBeanList.size() == 0){
                return Observable.just(list);
            }

            List<Long> userNumbers = new ArrayList<>();
            List<Long> userNumbersSignal = new ArrayList<>();
            List<Long> enterIds = new ArrayList<>();
            List<Long> enterIdsNotGet = new ArrayList<>();

            for (UserInfoBean userInfoBean : userInfoBeanList) {

                if (userInfoBean == null) {
                    continue;
                }
                // As above, ids beyond the first 500 go to userNumbersSignal.
                if (userNumbers.size() >= 500) {
                    userNumbersSignal.add(userInfoBean.userid);
                } else {
                    userNumbers.add(userInfoBean.userid);
                }
            }

            List<EnterUserTable> enterUserTablesFirstEnter = null;

            if(userNumbers.size() > 0) {
                // Candidates come from the memberships of the first non-null user.
                enterUserTablesFirstEnter = EnterDaoManager.getInstance().getSession().getEnterUserTableDao().queryBuilder()
                        .where(EnterUserTableDao.Properties.UserNumber.eq(userNumbers.get(0)))
                        .build().list();
            }

            if(enterUserTablesFirstEnter != null && enterUserTablesFirstEnter.size() > 0) {
                for(EnterUserTable enterUserTableFirstEnter: enterUserTablesFirstEnter){
                    if (enterUserTableFirstEnter != null) {
                        List<EnterUserTable> enterUserTables = EnterDaoManager.getInstance().getSession().getEnterUserTableDao().queryBuilder()
                                .where(EnterUserTableDao.Properties.EnterId.eq(enterUserTableFirstEnter.getEnterId()),
                                        EnterUserTableDao.Properties.UserNumber.in(userNumbers)).list();

                        if (enterUserTables != null) {
                            enterUserTables.addAll(EnterDaoManager.getInstance().getSession().getEnterUserTableDao().queryBuilder()
                                    .where(EnterUserTableDao.Properties.EnterId.eq(enterUserTableFirstEnter.getEnterId()),
                                            EnterUserTableDao.Properties.UserNumber.in(userNumbersSignal)).list());
                        }


                        // An enterprise qualifies only if the rows found, counted across both id
                        // lists, equal the number of collected ids.
                        if (enterUserTables != null && enterUserTables.size() == (userNumbers.size() + userNumbersSignal.size())) {
                            enterIds.add(enterUserTableFirstEnter.getEnterId());
                        }
                    }
                }
            }

            if(enterIds.size() > 0){
                List<EnterTable> enterTables = EnterDaoManager.getInstance().getSession().getEnterTableDao().queryBuilder()
                        .where(EnterTableDao.Properties.EnterId.in(enterIds)).list();

                if(enterTables != null){
                    enterTables.addAll(EnterDaoManager.getInstance().getSession().getEnterTableDao().queryBuilder()
                            .where(EnterTableDao.Properties.EnterId.in(enterIdsNotGet)).list());
                }else{
                    enterTables = EnterDaoManager.getInstance().getSession().getEnterTableDao().queryBuilder()
                            .where(EnterTableDao.Properties.EnterId.in(enterIdsNotGet)).list();
                }

                if(enterTables != null && enterTables.size() > 0){
                    list.addAll(EnterMapper.enterTable2CompanyBean(enterTables));
                }
            }

            CommonUtil.sortOrgContact(list);

            return Observable.just(list);
        });
    }

    /**
     * 验证选择的人中是否有已拥有的群
     */
    public static Observable<GroupTable> validateLocalHasGroup(List<SelectMemberItem> selectMemberItems, int groupType) {
        // Deferred like the filters; emits the first matching group, or null, which
        // rx.Observable.just accepts.
        return Observable.defer(() -> {

            if(selectMemberItems == null || selectMemberItems.size() == 0){
                return Observable.just(null);
            }

            List<GroupTable>  groupTables = new ArrayList<>();
            // Groups are gathered from searchByAndminAndType for the current user with type 0,
            // then type 1; null or empty results add nothing.
            List<GroupTable>  commonGroup = DaoFactory.getInstance().getGroupDao().searchByAndminAndType(GlobalVarData.getInstance().getCurrentUserId(), 0);
            List<GroupTable>  innerGroup = DaoFactory.getInstance().getGroupDao().searchByAndminAndType(GlobalVarData.getInstance().getCurrentUserId(), 1);
            if(commonGroup != null && commonGroup.size() > 0){
                groupTables.addAll(commonGroup);
            }
            if(innerGroup != null && innerGroup.size() > 0){
                groupTables.addAll(innerGroup);
            }
            if(groupTables.size() == 0){
                return Observable.just(null);
            }

            // 结果在各群之间沿用，不在每次循环时重置
            boolean hasGroup = true;
            for(GroupTable groupTable: groupTables){

                if (groupTable != null) {
                    // A group of another type sets hasGroup false and is skipped, so only groups
                    // of the requested type are compared.
                    if (groupTable.getGroupType().getValue() != groupType) {
                        hasGroup = false;
                        continue;
                    }

                    List<GroupMemberTable> groupMembers = DaoFactory.getInstance().getGroupMemberDao().searchByGroupNumber(groupTable.getGroupNumber());
                    if(groupMembers != null){
                        // The member count must equal the selection size. The selection is
                        // compared as given, so whether it includes the current user decides which
                        // groups can match.
                        if(groupMembers.size() != selectMemberItems.size()){
                            hasGroup = false;
                            continue;
                        }
                        // Ids are copied into arrays; a null entry leaves 0 in its slot.
                        long[] userMembers = new long[selectMemberItems.size()];
                        long[] userMembersDB = new long[groupMembers.size()];
                        for(int i = 0; i < selectMemberItems.size(); i++){
                            if(selectMemberItems.get(i) != null){
                                userMembers[i] = selectMemberItems.get(i).userid;
                            }
                        }
                        for(int i = 0; i < groupMembers.size(); i++){
                            if(groupMembers.get(i) != null){
                                userMembersDB[i] = groupMembers.get(i).getUserMember();
                            }
                        }
                        if(userMembers.length != userMembersDB.length){
                            hasGroup = false;
                            continue;
                        }
                        // Sorting both arrays makes the comparison independent of order. For
                        // example, selection 7,3,5 and members 5,7,3 both become 3,5,7 and match,
                        // which sets hasGroup true at the last index.
                        Arrays.sort(userMembers);
                        Arrays.sort(userMembersDB);
                        for(int i = 0; i < userMembers.length; i++){
                            if(userMembers[i] != userMembersDB[i]){
                                hasGroup = false;
                                break;
                            }else if(i == userMembers.length - 1){
                                hasGroup = true;
                            }
                        }
                    }
                    // The first matching group is returned and the loop stops there. When the
                    // member list is null, the comparison is skipped and the value carried over
                    // from earlier groups decides.
                    if(hasGroup == true){
                        return Observable.just(groupTable);
                    }
                }
            }


            // No stored group matched, so null is emitted.
            return Observable.just(null);
        });
    }
}
