package pro.simba.domain.notify.parser.group.entity;

/**
 * Group notification payload for dissolving a group; it adds nothing to GroupMsg.
 */
public class DissolveGroup extends GroupMsg {
}
