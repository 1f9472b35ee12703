package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for an accepted application; it adds nothing to GroupMsg.
 */
public class ApplyGroupAccept extends GroupMsg {
}
