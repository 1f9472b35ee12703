package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for an invitation; it adds nothing to GroupMsg.
 */
public class InviteGroup extends GroupMsg {
}
