package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for setting a manager; it adds nothing to GroupMsg.
 */
public class SetManagerGroup extends GroupMsg {
}
