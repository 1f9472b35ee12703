package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for a refused application; it adds nothing to GroupMsg.
 */
public class ApplyGroupRefuse extends GroupMsg {
}
