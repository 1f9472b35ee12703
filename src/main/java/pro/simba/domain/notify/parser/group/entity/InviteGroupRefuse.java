package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for a refused invitation; it adds nothing to GroupMsg.
 */
public class InviteGroupRefuse extends GroupMsg {
}
