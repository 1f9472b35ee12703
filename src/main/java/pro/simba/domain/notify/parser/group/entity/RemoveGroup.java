package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for removal from a group; it adds nothing to GroupMsg.
 */
public class RemoveGroup extends GroupMsg {
}
