package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload typed ForbidtalkGroup; it adds nothing to GroupMsg.
 */
public class ForbidtalkGroup extends GroupMsg {
}
