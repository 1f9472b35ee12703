package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for joining a group; it adds nothing to GroupMsg.
 */
public class JoinGroup extends GroupMsg {
}
