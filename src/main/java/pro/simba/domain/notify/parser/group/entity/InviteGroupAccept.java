package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for an accepted invitation; it adds nothing to GroupMsg.
 */
public class InviteGroupAccept extends GroupMsg {
}
