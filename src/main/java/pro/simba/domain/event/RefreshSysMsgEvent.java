/*
 * EventBus marker with no data. VerifyResultSyncOperator posts it after updating verify messages
 * outside a sync.
 */
package pro.simba.domain.event;

public class RefreshSysMsgEvent {
}
