/*
 * Empty class that carries no data; only its type has meaning.
 */
package pro.simba.domain.event;

public class ShowSysMsgContact {
}
