package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for a group name change; it adds no fields to GroupMsg.
 */
public class GroupNameChange extends GroupMsg {
}
