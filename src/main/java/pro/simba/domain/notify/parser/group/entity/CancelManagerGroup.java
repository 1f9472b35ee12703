package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for cancelling a manager; it adds nothing to GroupMsg.
 */
public class CancelManagerGroup extends GroupMsg {
}
