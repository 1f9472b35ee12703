package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for a join application; it adds nothing to GroupMsg.
 */
public class ApplyGroup extends GroupMsg {
}
