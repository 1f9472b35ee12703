package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for quitting a group; it adds nothing to GroupMsg.
 */
public class QuitGroup extends GroupMsg {
}
